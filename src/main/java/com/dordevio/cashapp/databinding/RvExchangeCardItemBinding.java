/*
 * Binds the rv_exchange_card_item layout, a ConstraintLayout holding the iv_bag
 * ShapeableImageView, to a wrapper. Both inflate paths pass the inflated root to bind, which
 * requires that image before construction.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RvExchangeCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RvExchangeCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExchangeCardItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching. addView then attaches when requested, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_exchange_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExchangeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static RvExchangeCardItemBinding bind(@NonNull View view) {
    @Nullable
    ShapeableImageView ivBag;
    final int id;
    ivBag = view.findViewById(R.id.iv_bag);
    // A missing iv_bag throws NullPointerException carrying the resource name from
    // getResourceName, so no partly built wrapper is returned.
    if (ivBag == null) {
      id = R.id.iv_bag;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // Assumes the root is a ConstraintLayout.
    return new RvExchangeCardItemBinding((ConstraintLayout) view, ivBag);
  }
}
