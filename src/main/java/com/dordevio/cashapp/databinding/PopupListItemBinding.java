/*
 * Wraps the popup_list_item layout, whose root is a single TextView. bind has no child to find,
 * and the root doubles as the row's text view.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class PopupListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PopupListItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView; with false, the caller adds the
    // row itself.
    View root = inflater.inflate(R.layout.popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PopupListItemBinding bind(@NonNull View view) {
    // Rejects only null; the TextView cast below throws ClassCastException for any other root
    // type.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupListItemBinding((TextView) view, (TextView) view);
  }
}
