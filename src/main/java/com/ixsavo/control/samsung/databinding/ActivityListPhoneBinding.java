package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_list_phone. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityListPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button irCheck;

  @NonNull
  public final ImageView ivBack;

  protected ActivityListPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button irCheck, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.irCheck = irCheck;
    this.ivBack = ivBack;
  }
}
