/*
 * Wraps the popup_list_e_task layout, whose root is a RecyclerView. The wrapper's root is
 * therefore the RecyclerView itself, and bind performs no child lookup.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class PopupListETaskBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public PopupListETaskBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListETaskBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the root is added only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_list_e_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListETaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PopupListETaskBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both constructor arguments; a root of another type throws
    // ClassCastException.
    return new PopupListETaskBinding((RecyclerView) view, (RecyclerView) view);
  }
}
