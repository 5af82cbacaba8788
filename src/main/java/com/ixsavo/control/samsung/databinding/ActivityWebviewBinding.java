/*
 * Holds the back button, progress bar and WebView of the webview layout as public final fields,
 * set once in the protected constructor after ViewDataBinding is built.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_webview. Its Impl casts the fields from the layout's view slots.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * This is the only field marked nullable, so callers should null-check it before use.
   */
  @Nullable
  public final ProgressBar loadingData;

  @NonNull
  public final WebView webview;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ProgressBar loadingData, WebView webview) {
    // The superclass must be constructed before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.loadingData = loadingData;
    this.webview = webview;
  }
}
