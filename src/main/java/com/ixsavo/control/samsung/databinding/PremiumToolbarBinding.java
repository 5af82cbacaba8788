package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for premium_toolbar. Its Impl casts the fields from the layout's view slots.
 */
public abstract class PremiumToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  protected PremiumToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }
}
