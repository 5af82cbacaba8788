/*
 * View binding for a list row whose root RelativeLayout holds a TextView with id tv_func. inflate
 * builds the row and optionally attaches it before calling bind. bind reuses the root as the text
 * field and looks up tv_func under it. If that view is missing, bind fails with the view's
 * resource name instead of returning a binding with a null field.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.samsung.R;

/**
 * View binding for fragment_more_i_r_dialog_list_dialog_item. The root is the text row.
 */
public final class FragmentMoreIRDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final TextView tvFunc;

  private FragmentMoreIRDialogListDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout text, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.text = text;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreIRDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the row itself only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_i_r_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreIRDialogListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the throw below, while a successful
    // lookup returns from inside the block.
    missingId: {
      // The root itself serves as the text field, so the cast fails if the row's root is not a
      // RelativeLayout.
      RelativeLayout text = (RelativeLayout) rootView;

      // id is kept outside the block so the error below can name the view that was not found.
      id = R.id.tv_func;
      TextView tvFunc = rootView.findViewById(id);
      if (tvFunc == null) {
        break missingId;
      }

      return new FragmentMoreIRDialogListDialogItemBinding((RelativeLayout) rootView, text, tvFunc);
    }
    // Turns the numeric id into its resource name, so the error message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
