/*
 * Binds the layout_sign_item_ellipsis layout to a typed wrapper whose root is a FrameLayout.
 * Callers either go through inflate or inflateAttached, which both end in bind, or pass an already
 * inflated view straight to bind. bind requires the tv_week view to exist before it builds the
 * wrapper.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class LayoutSignItemEllipsisBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutSignItemEllipsisBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWeek) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignItemEllipsisBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching
    // happens separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sign_item_ellipsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignItemEllipsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static LayoutSignItemEllipsisBinding bind(@NonNull View view) {
    @Nullable
    TextView tvWeek;
    final int id;
    tvWeek = view.findViewById(R.id.tv_week);
    if (tvWeek == null) {
      id = R.id.tv_week;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    return new LayoutSignItemEllipsisBinding((FrameLayout) view, tvWeek);
  }
}
