/*
 * Base binding type for activity_main; it declares no view fields, so its constructor only
 * forwards its arguments to ViewDataBinding.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_main, which binds no views.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
