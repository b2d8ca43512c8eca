/*
 * Wraps the popup_list layout, whose root is a single ListView. bind needs no ID lookup, and the
 * root serves as the list itself.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class PopupListBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  public PopupListBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PopupListBinding bind(@NonNull View view) {
    // Only a null view is rejected. A non-null view of another type instead fails at the ListView
    // cast below with ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupListBinding((ListView) view, (ListView) view);
  }
}
