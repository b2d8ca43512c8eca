/*
 * Binds the activity_private_task layout, holding its header include, a DslTabLayout and a
 * ViewPager2 under a LinearLayout root. bind looks up header_binding, task_tab_layout and
 * task_pager_view in that order and wraps the header with IncludeHeaderWithBackBinding. It throws
 * NullPointerException with the resource name of the first id it misses.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dordevio.cashapp.R;

public final class ActivityPrivateTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeHeaderWithBackBinding headerBinding;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pagerView;

  public ActivityPrivateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeaderWithBackBinding headerBinding, @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.tabLayout = tabLayout;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate returns it, not the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateTaskBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.header_binding;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      IncludeHeaderWithBackBinding binding_headerBinding = IncludeHeaderWithBackBinding.bind(headerBinding);

      // The tab and pager ids carry a task_ prefix, so this binding does not match the plain
      // tab_layout or pager_view ids used by other screens.
      id = R.id.task_tab_layout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_pager_view;
      ViewPager2 pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type only shows once all three children
      // have been found.
      return new ActivityPrivateTaskBinding((LinearLayout) rootView, binding_headerBinding,
          tabLayout, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
