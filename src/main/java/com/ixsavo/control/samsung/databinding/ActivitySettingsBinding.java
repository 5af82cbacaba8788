/*
 * Exposes thirteen views of the settings layout as public final fields: two ImageViews, seven
 * RelativeLayouts, one ToggleButton and three TextViews. They are assigned once in the protected
 * constructor, in its fixed parameter order, after ViewDataBinding receives the binding component,
 * root and tracked-field count.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_settings. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGreenTick;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlMoreTools;

  /**
   * Like the other RelativeLayout fields, this is a row container, so a click handler goes on the
   * container rather than on the text inside it.
   */
  @NonNull
  public final RelativeLayout rlPremiumBanner;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlReviewThisApp;

  @NonNull
  public final RelativeLayout rlShareThisApp;

  @NonNull
  public final RelativeLayout rlVibrateOnTouch;

  /**
   * This is the only view here with its own on/off state. The binding never sets it, so callers
   * read and write its checked state directly.
   */
  @NonNull
  public final ToggleButton tbVibrate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPremium;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivGreenTick, RelativeLayout rlEmail, RelativeLayout rlMoreTools,
      RelativeLayout rlPremiumBanner, RelativeLayout rlPrivacyPolicy,
      RelativeLayout rlReviewThisApp, RelativeLayout rlShareThisApp,
      RelativeLayout rlVibrateOnTouch, ToggleButton tbVibrate, TextView tvDays, TextView tvDes,
      TextView tvPremium) {
    // The superclass must be constructed before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGreenTick = ivGreenTick;
    this.rlEmail = rlEmail;
    this.rlMoreTools = rlMoreTools;
    this.rlPremiumBanner = rlPremiumBanner;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlReviewThisApp = rlReviewThisApp;
    this.rlShareThisApp = rlShareThisApp;
    this.rlVibrateOnTouch = rlVibrateOnTouch;
    this.tbVibrate = tbVibrate;
    this.tvDays = tvDays;
    this.tvDes = tvDes;
    this.tvPremium = tvPremium;
  }
}
