/*
 * Wraps a layout rooted in a RelativeLayout that is made of four included sections: header,
 * loginInfo, gold and option. bind finds each section's root view in that order and at once wraps
 * it in the matching Include binding. Each nested bind therefore checks its own children before
 * the next section is searched. Binding ends with an exception at the first missing section root
 * or the first missing view inside a section.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeHeaderBinding header;

  @NonNull
  public final IncludeUserLoginInfoBinding loginInfo;

  @NonNull
  public final IncludeUserGoldBinding gold;

  @NonNull
  public final IncludeUserOptionBinding option;

  public FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull IncludeHeaderBinding header,
      @NonNull IncludeUserLoginInfoBinding loginInfo, @NonNull IncludeUserGoldBinding gold,
      @NonNull IncludeUserOptionBinding option) {
    this.rootView = rootView;
    this.header = header;
    this.loginInfo = loginInfo;
    this.gold = gold;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the manual addView requires a
    // non-null parent.
    View root = inflater.inflate(2131427411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131231136;
      // Sections are found as plain Views because their required types are checked by the nested
      // bind calls.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_header = IncludeHeaderBinding.bind(header);

      id = 2131231166;
      View loginInfo = rootView.findViewById(id);
      if (loginInfo == null) {
        break missingId;
      }
      // An exception thrown from a nested bind names a view inside that section, not the section
      // root id held here.
      IncludeUserLoginInfoBinding binding_loginInfo = IncludeUserLoginInfoBinding.bind(loginInfo);

      id = 2131231238;
      View gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }
      IncludeUserGoldBinding binding_gold = IncludeUserGoldBinding.bind(gold);

      id = 2131231243;
      View option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }
      IncludeUserOptionBinding binding_option = IncludeUserOptionBinding.bind(option);

      // The root must be a RelativeLayout. The fields store the four section bindings, not their
      // raw root views.
      return new FragmentUserBinding((RelativeLayout) rootView, binding_header, binding_loginInfo,
          binding_gold, binding_option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
