/*
 * Binds the msg_num layout, a LinearLayout containing the iv_unread_msg_red image, to a wrapper
 * returned by getRoot. inflate and inflateAttached both end in bind, which checks that the image
 * exists.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class MsgNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MsgNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnreadMsgRed) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgNumBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent.
    // addView attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static MsgNumBinding bind(@NonNull View view) {
    @Nullable
    ImageView ivUnreadMsgRed;
    final int id;
    // findViewById searches the view and its descendants, so the image must sit inside this
    // layout's tree.
    ivUnreadMsgRed = view.findViewById(R.id.iv_unread_msg_red);
    if (ivUnreadMsgRed == null) {
      id = R.id.iv_unread_msg_red;
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    return new MsgNumBinding((LinearLayout) view, ivUnreadMsgRed);
  }
}
