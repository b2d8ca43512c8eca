/*
 * Binds the task-detail list item layout to typed views. Both inflate overloads build the view
 * tree from rv_task_detail_item and pass it to bind, which looks up every required child by id in
 * a fixed order before creating the binding. getRoot then exposes the RelativeLayout at the top of
 * that tree. A layout lacking any checked id makes bind throw rather than return a partial
 * binding, so bind is also the entry point for a view that was inflated elsewhere.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.dordevio.cashapp.widget.countdowntime.CountDownTimeView;
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn;

public final class RvTaskDetailItemBinding implements ViewBinding {
  /**
   * The inflated layout's root, handed back by getRoot; callers insert this view, not the binding,
   * into the hierarchy.
   */
  @NonNull
  public final RelativeLayout rootView;

  public RvTaskDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityLl, @NonNull CountDownTimeView countDownTimeView,
      @NonNull LinearLayout fiftyFiftyLl, @NonNull LinearLayout hardLevelLl,
      @NonNull TextView hardLevelTv, @NonNull TextView levelTv, @NonNull LinearLayout minutesLl,
      @NonNull TextView priceTv, @NonNull ImageView selectCb, @NonNull LinearLayout specialLl,
      @NonNull LinearLayout taskBtnGroup, @NonNull TextView taskDetail,
      @NonNull TaskActionBtn taskDetailBtn, @NonNull ImageView taskImg, @NonNull TextView taskName,
      @NonNull TextView tv9patchEntry, @NonNull TextView tvActivityCount, @NonNull TextView tvTime,
      @NonNull FrameLayout topShadow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned View is the layout's own root rather than
    // parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.rv_task_detail_item, parent, false);
    // Attaching needs a non-null parent: true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTaskDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Reaching the return skips the throw below entirely.
    missingId: {
      id = R.id.activityLl;
      LinearLayout activityLl = rootView.findViewById(id);
      if (activityLl == null) {
        break missingId;
      }

      id = R.id.countDownTimeView;
      CountDownTimeView countDownTimeView = rootView.findViewById(id);
      if (countDownTimeView == null) {
        break missingId;
      }

      id = R.id.fiftyFiftyLl;
      LinearLayout fiftyFiftyLl = rootView.findViewById(id);
      if (fiftyFiftyLl == null) {
        break missingId;
      }

      id = R.id.hardLevelLl;
      LinearLayout hardLevelLl = rootView.findViewById(id);
      if (hardLevelLl == null) {
        break missingId;
      }

      id = R.id.hardLevelTv;
      TextView hardLevelTv = rootView.findViewById(id);
      if (hardLevelTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.minutesLl;
      LinearLayout minutesLl = rootView.findViewById(id);
      if (minutesLl == null) {
        break missingId;
      }

      // Field names and ids differ in places: priceTv is found as taskPriceTv, taskDetailBtn as
      // task_btn, taskImg as task_iv and topShadow as top_shadow.
      id = R.id.taskPriceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.selectCb;
      ImageView selectCb = rootView.findViewById(id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.specialLl;
      LinearLayout specialLl = rootView.findViewById(id);
      if (specialLl == null) {
        break missingId;
      }

      id = R.id.taskBtnGroup;
      LinearLayout taskBtnGroup = rootView.findViewById(id);
      if (taskBtnGroup == null) {
        break missingId;
      }

      id = R.id.taskDetail;
      TextView taskDetail = rootView.findViewById(id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.task_btn;
      TaskActionBtn taskDetailBtn = rootView.findViewById(id);
      if (taskDetailBtn == null) {
        break missingId;
      }

      id = R.id.task_iv;
      ImageView taskImg = rootView.findViewById(id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.tv9patchEntry;
      TextView tv9patchEntry = rootView.findViewById(id);
      if (tv9patchEntry == null) {
        break missingId;
      }

      id = R.id.tvActivityCount;
      TextView tvActivityCount = rootView.findViewById(id);
      if (tvActivityCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      FrameLayout topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type throws
      // ClassCastException even when every child was found.
      return new RvTaskDetailItemBinding((RelativeLayout) rootView, activityLl, countDownTimeView,
          fiftyFiftyLl, hardLevelLl, hardLevelTv, levelTv, minutesLl, priceTv, selectCb, specialLl,
          taskBtnGroup, taskDetail, taskDetailBtn, taskImg, taskName, tv9patchEntry, tvActivityCount,
          tvTime, topShadow);
    }
    // getResourceName returns the full name, so a missing taskPriceTv produces a message ending in
    // the app's package followed by ":id/taskPriceTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
