/*
 * Binds the activity_invite_validation layout: an icon, a title, a DslTabLayout, five step text
 * views and a ViewPager2 under a LinearLayout root. inflate builds the tree and calls bind, which
 * searches ten ids in a fixed order. It constructs the binding only if all of them are present;
 * otherwise it throws NullPointerException with the name of the first missing resource.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dordevio.cashapp.R;

/**
 * Fields are final and assigned once; nothing here observes or changes the views after
 * construction.
 */
public final class ActivityInviteValidationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView firstStepView;

  @NonNull
  public final TextView secondStepView;

  @NonNull
  public final TextView thirdStepView;

  @NonNull
  public final TextView fourthStepView;

  @NonNull
  public final TextView fifthStepView;

  @NonNull
  public final ViewPager2 pagerView;

  public ActivityInviteValidationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull DslTabLayout tabLayout,
      @NonNull TextView firstStepView, @NonNull TextView secondStepView,
      @NonNull TextView thirdStepView, @NonNull TextView extraTextView,
      @NonNull TextView fourthStepView, @NonNull TextView fifthStepView,
      @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.firstStepView = firstStepView;
    this.secondStepView = secondStepView;
    this.thirdStepView = thirdStepView;
    this.fourthStepView = fourthStepView;
    this.fifthStepView = fifthStepView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate hand back the root rather than the parent; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteValidationBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still set.
    int id;
    // Every lookup stores its id in the shared variable first, so a break leaves exactly the id
    // that was not found for the message below.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The titleView field is filled from invite_title_view, not a plain title id, so renaming
      // that id in the layout breaks this lookup.
      id = R.id.invite_title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.first_step_view;
      TextView firstStepView = rootView.findViewById(id);
      if (firstStepView == null) {
        break missingId;
      }

      id = R.id.second_step_view;
      TextView secondStepView = rootView.findViewById(id);
      if (secondStepView == null) {
        break missingId;
      }

      id = R.id.third_step_view;
      TextView thirdStepView = rootView.findViewById(id);
      if (thirdStepView == null) {
        break missingId;
      }

      // extra_text_view is required like the others: a layout without it makes bind throw. It is
      // passed to the constructor between thirdStepView and fourthStepView.
      id = R.id.extra_text_view;
      TextView extraTextView = rootView.findViewById(id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.fourth_step_view;
      TextView fourthStepView = rootView.findViewById(id);
      if (fourthStepView == null) {
        break missingId;
      }

      id = R.id.fifth_step_view;
      TextView fifthStepView = rootView.findViewById(id);
      if (fifthStepView == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager2 pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; since it happens only after all lookups, a wrong
      // root type surfaces as ClassCastException only when every child exists.
      return new ActivityInviteValidationBinding((LinearLayout) rootView, iconView, titleView,
          tabLayout, firstStepView, secondStepView, thirdStepView, extraTextView, fourthStepView,
          fifthStepView, pagerView);
    }
    // Reached only through a break; the leftover id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
