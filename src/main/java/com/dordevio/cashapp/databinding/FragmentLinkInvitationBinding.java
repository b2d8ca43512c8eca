/*
 * Wraps a layout rooted in a LinearLayout that holds one required TextView, invitationLink. The
 * view tree can come from inflate, which passes its root to bind, or from an existing tree handed
 * directly to bind.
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

public final class FragmentLinkInvitationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView invitationLink;

  public FragmentLinkInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitationLink) {
    this.rootView = rootView;
    this.invitationLink = invitationLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. When attachToParent is true, the root is
    // then added by hand, which needs a non-null parent.
    View root = inflater.inflate(2131427409, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkInvitationBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that the code after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = 2131231040;
      TextView invitationLink = rootView.findViewById(id);
      if (invitationLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentLinkInvitationBinding((LinearLayout) rootView, invitationLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
