/*
 * Holds typed references to thirty views of the activity_ir_remote_control layout: twenty-six
 * Buttons, two ImageViews, a LinearLayout and a RelativeLayout. The fields are final and @NonNull.
 * They are set once when ActivityIrRemoteControlBindingImpl passes the views it found by slot into
 * the constructor, which copies each argument into the field of the same name.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_ir_remote_control. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityIrRemoteControlBinding extends ViewDataBinding {
  /**
   * btnEight to btnZero are the ten number-named Buttons; their order here is alphabetical, not
   * numeric, and the constructor keeps that order.
   */
  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final Button channelDown;

  @NonNull
  public final Button channelUp;

  @NonNull
  public final Button down;

  @NonNull
  public final Button ibBack;

  @NonNull
  public final Button ibExit;

  @NonNull
  public final Button ibHome;

  @NonNull
  public final Button ibMenu;

  @NonNull
  public final Button ibMore;

  @NonNull
  public final Button ibMute;

  @NonNull
  public final Button ibNumpadSwitch;

  @NonNull
  public final Button ibOk;

  /**
   * ivBack and ivPower are ImageViews, not Buttons, so Button-only calls do not apply to them.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final Button left;

  /**
   * lnNumpad and rvDpad are layout containers rather than Buttons.
   */
  @NonNull
  public final LinearLayout lnNumpad;

  @NonNull
  public final Button right;

  @NonNull
  public final RelativeLayout rvDpad;

  @NonNull
  public final Button up;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button volumeUp;

  /**
   * Parameters run in the same alphabetical order as the fields; the Impl must pass its views in
   * exactly this order, since a shift would put a view in the wrong field or fail a cast.
   */
  protected ActivityIrRemoteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEight, Button btnFive, Button btnFour, Button btnNine,
      Button btnOne, Button btnSeven, Button btnSix, Button btnThree, Button btnTwo, Button btnZero,
      Button channelDown, Button channelUp, Button down, Button ibBack, Button ibExit,
      Button ibHome, Button ibMenu, Button ibMore, Button ibMute, Button ibNumpadSwitch,
      Button ibOk, ImageView ivBack, ImageView ivPower, Button left, LinearLayout lnNumpad,
      Button right, RelativeLayout rvDpad, Button up, Button volumeDown, Button volumeUp) {
    // _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0 as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.channelDown = channelDown;
    this.channelUp = channelUp;
    this.down = down;
    this.ibBack = ibBack;
    this.ibExit = ibExit;
    this.ibHome = ibHome;
    this.ibMenu = ibMenu;
    this.ibMore = ibMore;
    this.ibMute = ibMute;
    this.ibNumpadSwitch = ibNumpadSwitch;
    this.ibOk = ibOk;
    this.ivBack = ivBack;
    this.ivPower = ivPower;
    this.left = left;
    this.lnNumpad = lnNumpad;
    this.right = right;
    this.rvDpad = rvDpad;
    this.up = up;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }
}
