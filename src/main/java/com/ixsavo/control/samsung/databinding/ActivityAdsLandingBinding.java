/*
 * Abstract data-binding class for the activity_ads_landing layout. It exposes the layout's ID'd
 * views as final fields and the included toolbar as a nested PremiumToolbarBinding. Every static
 * inflate and bind method routes through ViewDataBinding, which creates the concrete subclass for
 * this layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.R;

public abstract class ActivityAdsLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rCicle1;

  @NonNull
  public final ImageView rCicle2;

  @NonNull
  public final ImageView rCicle3;

  @NonNull
  public final PremiumToolbarBinding toolbar;

  @NonNull
  public final TextView txtCountTime;

  /**
   * Called by the concrete subclass with views already found in the inflated tree;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityAdsLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rCicle1, ImageView rCicle2, ImageView rCicle3, PremiumToolbarBinding toolbar,
      TextView txtCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rCicle1 = rCicle1;
    this.rCicle2 = rCicle2;
    this.rCicle3 = rCicle3;
    this.toolbar = toolbar;
    this.txtCountTime = txtCountTime;
  }

  @NonNull
  public static ActivityAdsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for the inflated tree.
    return ViewDataBinding.<ActivityAdsLandingBinding>inflateInternal(inflater, R.layout.activity_ads_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached and the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityAdsLandingBinding>inflateInternal(inflater, R.layout.activity_ads_landing, null, false, component);
  }

  public static ActivityAdsLandingBinding bind(@NonNull View view) {
    // Delegates to the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdsLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the base class can pick the binding class for view; the cast relies
    // on that choice.
    return (ActivityAdsLandingBinding)bind(component, view, R.layout.activity_ads_landing);
  }
}
