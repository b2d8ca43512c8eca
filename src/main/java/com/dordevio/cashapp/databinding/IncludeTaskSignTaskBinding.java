/*
 * Inflates or wraps the include_task_sign_task layout and confirms that twenty required child
 * views exist before returning a binding. Both inflate overloads pass the new view to bind. bind
 * looks the IDs up in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The binding keeps only the root RelativeLayout, so no child view is reachable
 * through a field of this class.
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
import com.dordevio.cashapp.widget.dailysignview.DailySignView;
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn;

/**
 * An instance is only known to have passed the presence checks if it came from bind, directly or
 * through inflate. Calling the public constructor directly skips every check.
 */
public final class IncludeTaskSignTaskBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes the root, the twenty looked-up views and the root again as taskRootLayout, but stores
     * only rootView. The other arguments have already been checked by bind and are not kept.
     */
    public IncludeTaskSignTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull DailySignView signDailySignView, @NonNull CountDownTimeView signCountDownTimeView,
            @NonNull LinearLayout signTopLayout, @NonNull LinearLayout signFooterLayout,
            @NonNull TextView signTitle, @NonNull TextView signSubTitle,
            @NonNull LinearLayout taskProgressLayout, @NonNull LinearLayout taskProgressLayout2,
            @NonNull TextView taskProgressTv, @NonNull ImageView taskThumbImg,
            @NonNull LinearLayout taskProgressLayout3, @NonNull LinearLayout taskFooterFillLayout,
            @NonNull TextView taskFooterFillText, @NonNull TaskActionBtn taskActionBtn2,
            @NonNull RelativeLayout taskRootLayout, @NonNull ImageView taskFreeImg,
            @NonNull TextView taskTitle, @NonNull TextView taskRewardTv, @NonNull TextView taskReward,
            @NonNull TextView taskReward2, @NonNull FrameLayout taskLockLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTaskSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no parent to be resolved
        // against and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTaskSignTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while the add happens in the next step. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.include_task_sign_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTaskSignTaskBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup returned null.
        int id;
        // Each step assigns id before calling findViewById and breaks out on null, so the first
        // missing view in this order is the one reported. For example, if sign_title and
        // task_title are both absent, the message names sign_title.
        missingId: {
            id = R.id.sign_daily_sign_view;
            DailySignView signDailySignView = rootView.findViewById(id);
            if (signDailySignView == null) { break missingId; }

            id = R.id.sign_count_down_time_view;
            CountDownTimeView signCountDownTimeView = rootView.findViewById(id);
            if (signCountDownTimeView == null) { break missingId; }

            id = R.id.sign_top_layout;
            LinearLayout signTopLayout = rootView.findViewById(id);
            if (signTopLayout == null) { break missingId; }

            id = R.id.sign_footer_layout;
            LinearLayout signFooterLayout = rootView.findViewById(id);
            if (signFooterLayout == null) { break missingId; }

            id = R.id.sign_title;
            TextView signTitle = rootView.findViewById(id);
            if (signTitle == null) { break missingId; }

            id = R.id.sign_sub_title;
            TextView signSubTitle = rootView.findViewById(id);
            if (signSubTitle == null) { break missingId; }

            id = R.id.task_progress_layout_1;
            LinearLayout taskProgressLayout = rootView.findViewById(id);
            if (taskProgressLayout == null) { break missingId; }

            id = R.id.task_progress_layout_2;
            LinearLayout taskProgressLayout2 = rootView.findViewById(id);
            if (taskProgressLayout2 == null) { break missingId; }

            id = R.id.task_progress_tv;
            TextView taskProgressTv = rootView.findViewById(id);
            if (taskProgressTv == null) { break missingId; }

            id = R.id.task_thumb_img;
            ImageView taskThumbImg = rootView.findViewById(id);
            if (taskThumbImg == null) { break missingId; }

            id = R.id.task_progress_layout_3;
            LinearLayout taskProgressLayout3 = rootView.findViewById(id);
            if (taskProgressLayout3 == null) { break missingId; }

            id = R.id.task_footer_fill_layout;
            LinearLayout taskFooterFillLayout = rootView.findViewById(id);
            if (taskFooterFillLayout == null) { break missingId; }

            id = R.id.task_footer_fill_text;
            TextView taskFooterFillText = rootView.findViewById(id);
            if (taskFooterFillText == null) { break missingId; }

            id = R.id.task_action_btn;
            TaskActionBtn taskActionBtn2 = rootView.findViewById(id);
            if (taskActionBtn2 == null) { break missingId; }

            // The root itself serves as taskRootLayout, so no lookup is made and this entry can
            // never be the missing one. The cast throws ClassCastException if the inflated root is
            // not a RelativeLayout.
            RelativeLayout taskRootLayout = (RelativeLayout) rootView;

            id = R.id.task_free_img;
            ImageView taskFreeImg = rootView.findViewById(id);
            if (taskFreeImg == null) { break missingId; }

            id = R.id.task_title;
            TextView taskTitle = rootView.findViewById(id);
            if (taskTitle == null) { break missingId; }

            id = R.id.task_reward_tv;
            TextView taskRewardTv = rootView.findViewById(id);
            if (taskRewardTv == null) { break missingId; }

            // The local named taskReward holds the view with ID task_reward_unit, and taskReward2
            // below holds task_reward. The constructor receives them in that order.
            id = R.id.task_reward_unit;
            TextView taskReward = rootView.findViewById(id);
            if (taskReward == null) { break missingId; }

            id = R.id.task_reward;
            TextView taskReward2 = rootView.findViewById(id);
            if (taskReward2 == null) { break missingId; }

            id = R.id.task_lock_layout;
            FrameLayout taskLockLayout = rootView.findViewById(id);
            if (taskLockLayout == null) { break missingId; }

            // Reached only when all twenty lookups returned non-null views.
            return new IncludeTaskSignTaskBinding((RelativeLayout) rootView, signDailySignView,
                    signCountDownTimeView, signTopLayout, signFooterLayout, signTitle, signSubTitle,
                    taskProgressLayout, taskProgressLayout2, taskProgressTv, taskThumbImg,
                    taskProgressLayout3, taskFooterFillLayout, taskFooterFillText, taskActionBtn2,
                    taskRootLayout, taskFreeImg, taskTitle, taskRewardTv, taskReward, taskReward2,
                    taskLockLayout);
        }
        // getResourceName turns the failing int ID into its package:id/name form, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
