/*
 * Wraps a layout rooted in a FrameLayout and exposes only its root. bind still requires a
 * background ImageView and a message TextView to be present, and throws naming the first one
 * missing.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IncludeRefreshFooterBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImageView,
      @NonNull TextView msgTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(2131427415, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the code after the labeled block can name a
    // missing view.
    int id;
    missingId: {
      id = 2131231160;
      ImageView bgImageView = rootView.findViewById(id);
      if (bgImageView == null) {
        break missingId;
      }

      id = 2131231179;
      TextView msgTextView = rootView.findViewById(id);
      if (msgTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new IncludeRefreshFooterBinding((FrameLayout) rootView, bgImageView, msgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
