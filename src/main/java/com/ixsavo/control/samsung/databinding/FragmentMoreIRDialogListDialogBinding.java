/*
 * View binding for a layout whose root view is itself the RecyclerView. inflate builds the view
 * and optionally attaches it, then hands it to bind. bind casts the root once and stores the same
 * object both as the root and as the list field.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.samsung.R;

/**
 * View binding for fragment_more_i_r_dialog_list_dialog, whose root is the list itself.
 */
public final class FragmentMoreIRDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentMoreIRDialogListDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreIRDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_i_r_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreIRDialogListDialogBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView throws ClassCastException. There is no id lookup, so list
    // and rootView are the same object.
    RecyclerView list = (RecyclerView) rootView;
    return new FragmentMoreIRDialogListDialogBinding((RecyclerView) rootView, list);
  }
}
