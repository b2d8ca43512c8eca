/*
 * Binds the rv_exchange_currency_item layout, a LinearLayout with two text views, to a wrapper.
 * inflate and inflateAttached both end in bind. bind checks the tv_exchange_amount view and then
 * the name view, throwing at the first one missing.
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

public final class RvExchangeCurrencyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RvExchangeCurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountDue, @NonNull TextView tvRemoteCurrency) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExchangeCurrencyItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_exchange_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExchangeCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static RvExchangeCurrencyItemBinding bind(@NonNull View view) {
    @Nullable
    TextView tvAmountDue;
    @Nullable
    TextView tvRemoteCurrency;
    final int id;
    // The tvAmountDue local is read from the tv_exchange_amount ID, so errors for it name
    // tv_exchange_amount.
    tvAmountDue = view.findViewById(R.id.tv_exchange_amount);
    if (tvAmountDue == null) {
      id = R.id.tv_exchange_amount;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // tvRemoteCurrency comes from the name ID; findViewById returns the first view carrying that
    // ID in this tree.
    tvRemoteCurrency = view.findViewById(R.id.name);
    if (tvRemoteCurrency == null) {
      id = R.id.name;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The cast assumes a LinearLayout root.
    return new RvExchangeCurrencyItemBinding((LinearLayout) view, tvAmountDue, tvRemoteCurrency);
  }
}
