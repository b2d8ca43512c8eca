/*
 * Binds the layout_task_action_btn layout, a FrameLayout holding a Lottie animation, an image, a
 * LinearLayout and a text view, to a wrapper that exposes each child as a public final field. Both
 * inflate entry points funnel into bind. bind looks up all four children by ID and builds the
 * wrapper only once every one is found, so the fields are never null.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordevio.cashapp.R;

public final class LayoutTaskActionBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvAction;

  public LayoutTaskActionBtnBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView ivAction,
      @NonNull LinearLayout llAction, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.ivAction = ivAction;
    this.llAction = llAction;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskActionBtnBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. addView below
    // does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_action_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskActionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied, so the caller
    // sets them when adding the root to a container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskActionBtnBinding bind(@NonNull View view) {
    @Nullable
    LottieAnimationView lottieView;
    @Nullable
    ImageView ivAction;
    @Nullable
    LinearLayout llAction;
    @Nullable
    TextView tvAction;
    final int id;
    // Lookups run in a fixed order and stop at the first failure, so the exception names only the
    // first missing ID. For example, if both lottieView and tv_action are absent, only lottieView
    // is reported.
    lottieView = view.findViewById(R.id.lottieView);
    if (lottieView == null) {
      id = R.id.lottieView;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    ivAction = view.findViewById(R.id.iv_action);
    if (ivAction == null) {
      id = R.id.iv_action;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    llAction = view.findViewById(R.id.ll_action);
    if (llAction == null) {
      id = R.id.ll_action;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    tvAction = view.findViewById(R.id.tv_action);
    if (tvAction == null) {
      id = R.id.tv_action;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new LayoutTaskActionBtnBinding((FrameLayout) view, lottieView, ivAction, llAction,
        tvAction);
  }
}
