/*
 * Wraps an inflated layout rooted in a LinearLayout and exposes countDownTime, an included header,
 * recyclerView with its SmartRefreshLayout, mSignBtn, topArea and underArea. inflate builds the
 * tree and passes it to bind, and bind can also be called on an existing tree. bind finds nine
 * required views in a fixed order and wraps the included header in its own IncludeHeaderBinding.
 * It throws, naming the first view that is absent.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.widget.countdowntime.CountDownTimeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountDownTimeView countDownTime;

  @NonNull
  public final IncludeHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView mSignBtn;

  @NonNull
  public final FrameLayout topArea;

  @NonNull
  public final FrameLayout underArea;

  public FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTimeView countDownTime, @NonNull TextView currentStatus,
      @NonNull ConstraintLayout fansContent, @NonNull IncludeHeaderBinding header,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView mSignBtn, @NonNull FrameLayout topArea,
      @NonNull FrameLayout underArea) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.mSignBtn = mSignBtn;
    this.topArea = topArea;
    this.underArea = underArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. When attachToParent is true, the explicit addView
    // below needs parent to be non-null.
    View root = inflater.inflate(2131427408, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131231102;
      CountDownTimeView countDownTime = rootView.findViewById(id);
      if (countDownTime == null) {
        break missingId;
      }

      id = 2131231108;
      TextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = 2131231109;
      ConstraintLayout fansContent = rootView.findViewById(id);
      if (fansContent == null) {
        break missingId;
      }

      id = 2131231136;
      // The header is looked up as a plain View because the nested IncludeHeaderBinding.bind is
      // what checks its concrete type and children.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // If a view inside the header is missing, the nested bind throws its own exception naming
      // that inner view. The lookups after this point then never run.
      IncludeHeaderBinding binding_header = IncludeHeaderBinding.bind(header);

      // This list id and the refresh id below are the same values FragmentTaskBinding looks up.
      id = 2131231188;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231190;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231196;
      TextView mSignBtn = rootView.findViewById(id);
      if (mSignBtn == null) {
        break missingId;
      }

      id = 2131231197;
      FrameLayout topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }

      id = 2131231199;
      FrameLayout underArea = rootView.findViewById(id);
      if (underArea == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The header is passed as its binding, not
      // as the raw view.
      return new FragmentHomeBinding((LinearLayout) rootView, countDownTime, currentStatus,
          fansContent, binding_header, recyclerView, refreshLayout, mSignBtn, topArea,
          underArea);
    }
    // Only a break lands here, so id names the first of the nine lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
