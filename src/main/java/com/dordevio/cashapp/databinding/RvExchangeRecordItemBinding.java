/*
 * Binds the rv_exchange_record_item layout, a ConstraintLayout row with five text views and an
 * image, to a wrapper. Entry goes through inflate, inflateAttached or bind directly, and the first
 * two inflate the layout and pass the root to bind. bind resolves date, image_terms, name, rate,
 * status and tv_amount_due in that order and throws on the first absent one, so the wrapper is
 * built only when all six are present.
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

import com.dordevio.cashapp.R;

public final class RvExchangeRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the six children already checked by bind and performs no checks of its own.
   */
  public RvExchangeRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView imageTerms, @NonNull TextView name,
      @NonNull TextView rate, @NonNull TextView status, @NonNull TextView tvAmountDue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExchangeRecordItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root. addView
    // attaches it later and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_exchange_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static RvExchangeRecordItemBinding bind(@NonNull View view) {
    @Nullable
    TextView date;
    @Nullable
    ImageView imageTerms;
    @Nullable
    TextView name;
    @Nullable
    TextView rate;
    @Nullable
    TextView status;
    @Nullable
    TextView tvAmountDue;
    // id is final yet assigned in every failing branch. This compiles because each assignment is
    // followed by a throw, so at most one runs.
    final int id;
    date = view.findViewById(R.id.date);
    if (date == null) {
      id = R.id.date;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    imageTerms = view.findViewById(R.id.image_terms);
    if (imageTerms == null) {
      id = R.id.image_terms;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    name = view.findViewById(R.id.name);
    if (name == null) {
      id = R.id.name;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    rate = view.findViewById(R.id.rate);
    if (rate == null) {
      id = R.id.rate;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    status = view.findViewById(R.id.status);
    if (status == null) {
      id = R.id.status;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // Checked last, so it is reported only when the five earlier views are all present. For
    // example, a row missing both rate and tv_amount_due reports rate.
    tvAmountDue = view.findViewById(R.id.tv_amount_due);
    if (tvAmountDue == null) {
      id = R.id.tv_amount_due;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    return new RvExchangeRecordItemBinding((ConstraintLayout) view, date, imageTerms, name, rate,
        status, tvAmountDue);
  }
}
