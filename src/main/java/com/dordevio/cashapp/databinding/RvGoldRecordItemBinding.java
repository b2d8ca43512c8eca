/*
 * Binds the rv_gold_record_item layout, a ConstraintLayout row with four text views, to a wrapper.
 * inflate and inflateAttached inflate the layout and pass the root to bind. bind finds tv_date,
 * name, tv_status and tv_amount_due in that order and throws on the first missing one, so
 * construction happens only when all four exist.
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

public final class RvGoldRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RvGoldRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView status,
      @NonNull TextView tvAmountDue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGoldRecordItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView instead of the inflater, so true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_gold_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGoldRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static RvGoldRecordItemBinding bind(@NonNull View view) {
    @Nullable
    TextView date;
    @Nullable
    TextView name;
    @Nullable
    TextView status;
    @Nullable
    TextView tvAmountDue;
    final int id;
    // The date local reads the tv_date ID, and status below reads tv_status, so error messages
    // name those IDs rather than the local names.
    date = view.findViewById(R.id.tv_date);
    if (date == null) {
      id = R.id.tv_date;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // findViewById returns the first view with the name ID found in this tree.
    name = view.findViewById(R.id.name);
    if (name == null) {
      id = R.id.name;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    status = view.findViewById(R.id.tv_status);
    if (status == null) {
      id = R.id.tv_status;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // Checked last, so a row missing both tv_status and tv_amount_due reports tv_status.
    tvAmountDue = view.findViewById(R.id.tv_amount_due);
    if (tvAmountDue == null) {
      id = R.id.tv_amount_due;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The cast assumes a ConstraintLayout root, and the four children passed in are the ones the
    // checks above have verified.
    return new RvGoldRecordItemBinding((ConstraintLayout) view, date, name, status, tvAmountDue);
  }
}
