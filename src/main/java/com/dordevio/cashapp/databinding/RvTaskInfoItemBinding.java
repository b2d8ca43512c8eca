/*
 * Binds the task-info list item layout to typed views, with a ConstraintLayout as the root.
 * inflate builds the tree from rv_task_info_item and hands it to bind. bind checks each required
 * child id in turn and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn;
import com.google.android.material.imageview.ShapeableImageView;

public final class RvTaskInfoItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot for insertion into a list or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public RvTaskInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityLl, @NonNull LinearLayout fiftyFiftyLl,
      @NonNull ImageView greatView, @NonNull View lineSep, @NonNull TextView priceTv,
      @NonNull TextView taskAward, @NonNull TaskActionBtn taskBtn, @NonNull TextView taskContent,
      @NonNull ShapeableImageView taskImg, @NonNull TextView taskInfo, @NonNull ImageView taskIv,
      @NonNull LinearLayout taskLlIcon, @NonNull TextView tvActivityCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTaskInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTaskInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this step so the returned View is the item root itself; parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.rv_task_info_item, parent, false);
    // Requires parent to be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTaskInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // id is updated before every lookup so that breaking out of this block leaves it pointing at
    // the missing view's resource.
    missingId: {
      id = R.id.activity_ll;
      LinearLayout activityLl = rootView.findViewById(id);
      if (activityLl == null) {
        break missingId;
      }

      id = R.id.fifty_fifty_ll;
      LinearLayout fiftyFiftyLl = rootView.findViewById(id);
      if (fiftyFiftyLl == null) {
        break missingId;
      }

      id = R.id.great_view;
      ImageView greatView = rootView.findViewById(id);
      if (greatView == null) {
        break missingId;
      }

      // line_sep is taken as a plain View, so any widget type under that id satisfies the check.
      id = R.id.line_sep;
      View lineSep = rootView.findViewById(id);
      if (lineSep == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.task_award;
      TextView taskAward = rootView.findViewById(id);
      if (taskAward == null) {
        break missingId;
      }

      id = R.id.task_btn;
      TaskActionBtn taskBtn = rootView.findViewById(id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      // task_img must be a ShapeableImageView, while task_iv below is a separate, plain ImageView;
      // both must exist.
      id = R.id.task_img;
      ShapeableImageView taskImg = rootView.findViewById(id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.task_info;
      TextView taskInfo = rootView.findViewById(id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.task_iv;
      ImageView taskIv = rootView.findViewById(id);
      if (taskIv == null) {
        break missingId;
      }

      id = R.id.task_ll_icon;
      LinearLayout taskLlIcon = rootView.findViewById(id);
      if (taskLlIcon == null) {
        break missingId;
      }

      id = R.id.tv_activity_count;
      TextView tvActivityCount = rootView.findViewById(id);
      if (tvActivityCount == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root is another
      // type.
      return new RvTaskInfoItemBinding((ConstraintLayout) rootView, activityLl, fiftyFiftyLl,
          greatView, lineSep, priceTv, taskAward, taskBtn, taskContent, taskImg, taskInfo, taskIv,
          taskLlIcon, tvActivityCount);
    }
    // A missing task_award, for example, yields a message ending in ":id/task_award" after the
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
