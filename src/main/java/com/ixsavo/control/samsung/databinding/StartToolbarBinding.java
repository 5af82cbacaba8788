package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for start_toolbar. Its Impl casts the fields from the layout's view slots.
 */
public abstract class StartToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar thisToolbar;

  protected StartToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar thisToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thisToolbar = thisToolbar;
  }
}
