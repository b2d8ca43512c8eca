/*
 * Wraps a layout rooted in a FrameLayout and exposes only its root. bind still requires one
 * background ImageView to be present, and otherwise throws naming it.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IncludeRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. A true attachToParent relies on the explicit addView and a non-null
    // parent.
    View root = inflater.inflate(2131427416, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the exception after the labeled block can report the missing
    // view's resource name.
    int id;
    missingId: {
      id = 2131231189;
      ImageView bgImageView = rootView.findViewById(id);
      if (bgImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new IncludeRefreshHeaderBinding((FrameLayout) rootView, bgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
