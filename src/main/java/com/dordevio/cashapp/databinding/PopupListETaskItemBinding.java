/*
 * Binds the popup_list_e_task_item layout, a LinearLayout row holding a text view and an icon
 * image, to a wrapper whose getRoot returns the row. inflate and inflateAttached both hand the
 * inflated root to bind. bind requires text_view and then iv_icon before building the wrapper.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PopupListETaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupListETaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ShapeableImageView vLineHome) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListETaskItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only provides layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.popup_list_e_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListETaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PopupListETaskItemBinding bind(@NonNull View view) {
    @Nullable
    TextView textView;
    @Nullable
    ShapeableImageView vLineHome;
    final int id;
    // Checked first, so when both views are absent the exception names text_view.
    textView = view.findViewById(R.id.text_view);
    if (textView == null) {
      id = R.id.text_view;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The vLineHome local is filled from the iv_icon ID, so a missing icon is reported under
    // iv_icon.
    vLineHome = view.findViewById(R.id.iv_icon);
    if (vLineHome == null) {
      id = R.id.iv_icon;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The cast assumes the root is a LinearLayout.
    return new PopupListETaskItemBinding((LinearLayout) view, textView, vLineHome);
  }
}
