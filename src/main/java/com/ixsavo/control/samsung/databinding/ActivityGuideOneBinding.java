package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_guide_one. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityGuideOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  protected ActivityGuideOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }
}
