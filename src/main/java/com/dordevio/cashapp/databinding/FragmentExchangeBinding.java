/*
 * Wraps an inflated layout rooted in a RelativeLayout and gives typed access to coinExchange,
 * contentLayout, recyclerView and titleText. A caller either uses inflate, which creates the view
 * tree and hands its root to bind, or calls bind on a tree it already has. bind looks up eight
 * child views in a fixed order and throws on the first one that is absent. A binding object
 * therefore exists only when every required view was found.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView coinExchange;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The other views are checked in bind() and passed here, but only rootView, coinExchange,
   * contentLayout, recyclerView and titleText are stored.
   */
  public FragmentExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinExchange, @NonNull TextView contentShow,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView exchangeCoins, @NonNull TextView exchangeValue,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coinExchange = coinExchange;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // matching layout params. Attaching is done by the explicit addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131427407, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131231119;
      TextView coinExchange = rootView.findViewById(id);
      if (coinExchange == null) {
        break missingId;
      }

      id = 2131231122;
      TextView contentShow = rootView.findViewById(id);
      if (contentShow == null) {
        break missingId;
      }

      id = 2131231137;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131231170;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231172;
      TextView exchangeCoins = rootView.findViewById(id);
      if (exchangeCoins == null) {
        break missingId;
      }

      id = 2131231173;
      TextView exchangeValue = rootView.findViewById(id);
      if (exchangeValue == null) {
        break missingId;
      }

      id = 2131231188;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231439;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new FragmentExchangeBinding((RelativeLayout) rootView, coinExchange, contentShow,
          constraintLayout3, contentLayout, exchangeCoins, exchangeValue, recyclerView, titleText);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, a
    // tree that lacks the list but holds the six views looked up before it reports the list's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
