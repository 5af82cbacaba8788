/*
 * Wraps the control fragment layout with no view fields, passing everything to ViewDataBinding.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_control, which binds no views.
 */
public abstract class FragmentControlBinding extends ViewDataBinding {
  protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
