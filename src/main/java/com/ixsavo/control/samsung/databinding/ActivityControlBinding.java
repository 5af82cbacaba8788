/*
 * View binding for activity_control. It finds the bottom navigation view and the included toolbar
 * by ID and throws if either is absent. Inflation never lets the inflater attach; the root is
 * added to parent only when asked, and the binding is built through bind.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsavo.control.samsung.R;

public final class ActivityControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id holding the ID that failed, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own ToolbarBinding over the found view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root view is a ConstraintLayout.
      return new ActivityControlBinding((ConstraintLayout) rootView, navView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource's full name, ending for example in id/nav_view, rather
    // than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
