package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_guide_two. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityGuideTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  protected ActivityGuideTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }
}
