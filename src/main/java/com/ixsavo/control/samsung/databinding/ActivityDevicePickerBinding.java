/*
 * Abstract data-binding class for activity_device_picker. It exposes twelve ID'd views as final
 * fields: four ImageViews, a RecyclerView, two RelativeLayouts, a Toolbar and four TextViews.
 * Every static inflate and bind method routes through ViewDataBinding, which creates the concrete
 * subclass for this layout. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.samsung.R;

public abstract class ActivityDevicePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOops;

  @NonNull
  public final ImageView ivSearchingGif;

  @NonNull
  public final ImageView ivSwitchIr;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final RelativeLayout rlNotFound;

  @NonNull
  public final RelativeLayout rlSearching;

  @NonNull
  public final Toolbar thisToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMakeSure;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvNotFoundMakeSure;

  /**
   * Parameters are in alphabetical order of field name, not layout order. The concrete subclass
   * picks its slot indices to match, for example slot 2 goes to ivBack and slot 6 to ivOops.
   */
  protected ActivityDevicePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivOops, ImageView ivSearchingGif, ImageView ivSwitchIr,
      RecyclerView rcvDevices, RelativeLayout rlNotFound, RelativeLayout rlSearching,
      Toolbar thisToolbar, TextView toolbarTitle, TextView tvMakeSure, TextView tvNotFound,
      TextView tvNotFoundMakeSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOops = ivOops;
    this.ivSearchingGif = ivSearchingGif;
    this.ivSwitchIr = ivSwitchIr;
    this.rcvDevices = rcvDevices;
    this.rlNotFound = rlNotFound;
    this.rlSearching = rlSearching;
    this.thisToolbar = thisToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMakeSure = tvMakeSure;
    this.tvNotFound = tvNotFound;
    this.tvNotFoundMakeSure = tvNotFoundMakeSure;
  }

  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for the inflated tree.
    return ViewDataBinding.<ActivityDevicePickerBinding>inflateInternal(inflater, R.layout.activity_device_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached and the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityDevicePickerBinding>inflateInternal(inflater, R.layout.activity_device_picker, null, false, component);
  }

  public static ActivityDevicePickerBinding bind(@NonNull View view) {
    // Delegates to the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the base class can pick the binding class for view; the cast relies
    // on that choice.
    return (ActivityDevicePickerBinding)bind(component, view, R.layout.activity_device_picker);
  }
}
