/*
 * Holds the three views of activity_ir_start that code reaches: two Buttons and the ivBack
 * ImageView, all final and filled once by the constructor.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_ir_start. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityIrStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnListPhoneIr;

  @NonNull
  public final Button btnStartIrRemote;

  @NonNull
  public final ImageView ivBack;

  /**
   * Argument order is btnListPhoneIr, btnStartIrRemote, ivBack; the Impl must pass its slots in
   * this order.
   */
  protected ActivityIrStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnListPhoneIr, Button btnStartIrRemote, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListPhoneIr = btnListPhoneIr;
    this.btnStartIrRemote = btnStartIrRemote;
    this.ivBack = ivBack;
  }
}
