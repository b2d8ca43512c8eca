/*
 * Holds direct references to the views of the activity_exchange_default layout, so callers need no
 * lookups of their own. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root to bind. bind looks up each required
 * child by id in a fixed order and hands the included header to IncludeHeaderExchangeBinding. It
 * builds the object only when every lookup succeeds; the first missing view aborts with a
 * NullPointerException that names its resource. The root must be a RelativeLayout, since bind
 * casts it.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

/**
 * Instances cannot change: every field is final and set once by the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityExchangeDefaultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final IncludeHeaderExchangeBinding headerBinding;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityExchangeDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView amountView, @NonNull TextView balanceView, @NonNull TextView hintView,
      @NonNull IncludeHeaderExchangeBinding headerBinding, @NonNull EditText inputEdit,
      @NonNull EditText amountEdit, @NonNull EditText codeEdit,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.balanceView = balanceView;
    this.hintView = hintView;
    this.headerBinding = headerBinding;
    this.inputEdit = inputEdit;
    this.amountEdit = amountEdit;
    this.codeEdit = codeEdit;
    this.scrollView = scrollView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityExchangeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root itself rather than the
    // parent, while a non-null parent can still supply layout params. Attaching is then done by
    // hand below, and a true flag requires a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_exchange_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDefaultBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still set.
    int id;
    // Each lookup sets id before searching, and a miss breaks out of this labeled block; reaching
    // the return inside it means all thirteen children were found.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a RelativeLayout fails with
      // ClassCastException before the remaining lookups run.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.amount_view;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.balance_view;
      TextView balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to IncludeHeaderExchangeBinding.bind, whose
      // result is kept as headerBinding; this comes after the null check, so that bind never
      // receives null.
      IncludeHeaderExchangeBinding binding_headerBinding = IncludeHeaderExchangeBinding.bind(headerBinding);

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.amount_edit;
      EditText amountEdit = rootView.findViewById(id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityExchangeDefaultBinding((RelativeLayout) rootView, containerLayout,
          titleView, subtitleView, relativeLayout, amountView, balanceView, hintView,
          binding_headerBinding, inputEdit, amountEdit, codeEdit, scrollView, listContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
