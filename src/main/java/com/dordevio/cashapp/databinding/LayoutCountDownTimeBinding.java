/*
 * Inflates or wraps layout_count_down_time and checks that its LinearLayout root contains
 * TextViews with IDs day, hour and minute. bind checks them in that order and throws a
 * NullPointerException naming the first one missing. The binding keeps only the root.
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

import com.dordevio.cashapp.R;

public final class LayoutCountDownTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * day, hour and minute are accepted but not stored, so getRoot is the only view the binding
     * offers.
     */
    public LayoutCountDownTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView day, @NonNull TextView hour, @NonNull TextView minute) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root's layout params come from it. Attaching is left to
        // the next step, and a null parent there throws.
        View root = inflater.inflate(R.layout.layout_count_down_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountDownTimeBinding bind(@NonNull View rootView) {
        // Records which ID is being checked so the exception can name it after a break.
        int id;
        missingId: {
            // day is checked first, so if day and minute are both missing the message names day.
            id = R.id.day;
            TextView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            TextView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.minute;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root must also be a LinearLayout, or
            // the cast throws ClassCastException.
            return new LayoutCountDownTimeBinding((LinearLayout) rootView, day, hour, minute);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
