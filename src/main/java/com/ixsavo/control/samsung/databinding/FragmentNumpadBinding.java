/*
 * Base type for the fragment_numpad binding: it declares no view fields, and its constructor only
 * passes the component, root and local-field count to ViewDataBinding.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_numpad, which binds no views.
 */
public abstract class FragmentNumpadBinding extends ViewDataBinding {
  protected FragmentNumpadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
