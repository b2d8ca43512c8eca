/*
 * Binds the layout_task_first_item layout, whose root is a ConstraintLayout, to a wrapper exposing
 * three text views and a ShapeableImageView as public final fields. inflate delegates to
 * inflateAttached with no parent, and inflateAttached inflates the layout and optionally attaches
 * it. Both hand the root to bind, which resolves the four children by ID and throws before
 * construction if any is absent.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTaskFirstItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTaskRewardsAmount;

  @NonNull
  public final ShapeableImageView vLineHome;

  /**
   * Takes views that bind has already resolved and does no lookup or null check itself, so callers
   * that build it directly must pass the matching children.
   */
  public LayoutTaskFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlatform, @NonNull TextView tvStyle,
      @NonNull TextView tvTaskRewardsAmount, @NonNull ShapeableImageView vLineHome) {
    this.rootView = rootView;
    this.tvPlatform = tvPlatform;
    this.tvStyle = tvStyle;
    this.tvTaskRewardsAmount = tvTaskRewardsAmount;
    this.vLineHome = vLineHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskFirstItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The root is attached by addView afterwards,
    // which fails if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.layout_task_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskFirstItemBinding bind(@NonNull View view) {
    @Nullable
    TextView tvPlatform;
    @Nullable
    TextView tvStyle;
    @Nullable
    TextView tvTaskRewardsAmount;
    @Nullable
    ShapeableImageView vLineHome;
    // id is final and is assigned only in a branch that throws, so at most one assignment ever
    // runs.
    final int id;
    tvPlatform = view.findViewById(R.id.tv_platform);
    if (tvPlatform == null) {
      id = R.id.tv_platform;
      // getResourceName turns the numeric ID into its package-qualified resource name, so the
      // message shows the ID as it is named in resources.
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    tvStyle = view.findViewById(R.id.tv_style);
    if (tvStyle == null) {
      id = R.id.tv_style;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    tvTaskRewardsAmount = view.findViewById(R.id.tv_task_rewards_amount);
    if (tvTaskRewardsAmount == null) {
      id = R.id.tv_task_rewards_amount;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    vLineHome = view.findViewById(R.id.v_line_home);
    if (vLineHome == null) {
      id = R.id.v_line_home;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    return new LayoutTaskFirstItemBinding((ConstraintLayout) view, tvPlatform, tvStyle,
        tvTaskRewardsAmount, vLineHome);
  }
}
