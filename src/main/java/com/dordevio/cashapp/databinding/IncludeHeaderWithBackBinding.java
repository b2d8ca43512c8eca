/*
 * Wraps a layout rooted in a ConstraintLayout that has an icon, an openImageView and a titleText.
 * The views come either from inflate, which passes the new tree to bind, or from bind on an
 * existing tree. bind checks the three views in order and throws, naming the first one that is
 * missing.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeHeaderWithBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView openImageView;

  @NonNull
  public final TextView titleText;

  public IncludeHeaderWithBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView openImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.openImageView = openImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true triggers the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(2131427414, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderWithBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131231053;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // IncludeHeaderBinding stores this id as icon. Here it fills openImageView, while icon comes
      // from the id above.
      id = 2131231120;
      ImageView openImageView = rootView.findViewById(id);
      if (openImageView == null) {
        break missingId;
      }

      id = 2131231138;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new IncludeHeaderWithBackBinding((ConstraintLayout) rootView, icon, openImageView,
          titleText);
    }
    // Only a break reaches this line, so id holds the first of the three lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
