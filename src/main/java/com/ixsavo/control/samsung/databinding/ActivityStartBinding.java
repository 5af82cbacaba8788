/*
 * Gives the start screen four buttons, a FrameLayout and an included toolbar binding as public
 * final fields, set once in the protected constructor after ViewDataBinding is built.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_start. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIrRemote;

  @NonNull
  public final Button btnMoreTools;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnSmartRemote;

  /**
   * This is a plain FrameLayout container. Content is placed into it at run time rather than
   * declared through this binding.
   */
  @NonNull
  public final FrameLayout templateView;

  /**
   * This field is the nested binding object for the included layout, not a View. Its views are
   * reached through toolbar's own fields.
   */
  @NonNull
  public final StartToolbarBinding toolbar;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIrRemote, Button btnMoreTools, Button btnSettings, Button btnSmartRemote,
      FrameLayout templateView, StartToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIrRemote = btnIrRemote;
    this.btnMoreTools = btnMoreTools;
    this.btnSettings = btnSettings;
    this.btnSmartRemote = btnSmartRemote;
    this.templateView = templateView;
    this.toolbar = toolbar;
  }
}
