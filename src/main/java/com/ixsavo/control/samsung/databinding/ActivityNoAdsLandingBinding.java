/*
 * Holds nine views of the no-ads landing layout in public final fields, each assigned once in the
 * protected constructor. The constructor first hands the binding component, root view and
 * tracked-field count to ViewDataBinding. Its parameter order is fixed. Subclasses must pass the
 * cast views in that order, which differs from the order of their slots.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Abstract binding for activity_no_ads_landing. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityNoAdsLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final LinearLayout lnMonthly;

  @NonNull
  public final LinearLayout lnYearly;

  /**
   * Typed as RadioGroupPlus from the worker8 radiogroupplus package, not as the platform
   * RadioGroup, so the two rate buttons are grouped by that class.
   */
  @NonNull
  public final RadioGroupPlus radioGroupPlus;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbYearly;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvYearlyPrice;

  protected ActivityNoAdsLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContinue, LinearLayout lnMonthly, LinearLayout lnYearly,
      RadioGroupPlus radioGroupPlus, RadioButton rbMonthly, RadioButton rbYearly,
      TextView tvMonthlyPrice, TextView tvSkip, TextView tvYearlyPrice) {
    // The superclass must be constructed before the final fields below can be assigned, and each
    // field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContinue = ivContinue;
    this.lnMonthly = lnMonthly;
    this.lnYearly = lnYearly;
    this.radioGroupPlus = radioGroupPlus;
    this.rbMonthly = rbMonthly;
    this.rbYearly = rbYearly;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSkip = tvSkip;
    this.tvYearlyPrice = tvYearlyPrice;
  }
}
