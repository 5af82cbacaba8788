/*
 * Base binding for the toolbar layout; it exposes no views, so callers get only the root and the
 * binding lifecycle.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.R;

/**
 * Abstract binding for toolbar, which binds no views.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    // Binds with the app-wide default component, keyed by R.layout.toolbar.
    return (ToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar);
  }
}
