/*
 * Inflates or wraps layout_empty_home_taskview and checks that its ConstraintLayout root contains
 * an ImageView with ID activity_indicator and a TextView with ID title. bind throws a
 * NullPointerException naming the first of these that is missing. The binding keeps only the root.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class LayoutEmptyHomeTaskviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * activityIndicator and title are checked by bind but not stored, so only getRoot is available
     * to callers.
     */
    public LayoutEmptyHomeTaskviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityIndicator, @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyHomeTaskviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyHomeTaskviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching. If attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_empty_home_taskview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyHomeTaskviewBinding bind(@NonNull View rootView) {
        // id keeps the ID of the current lookup so the error after a break can name it.
        int id;
        missingId: {
            // activity_indicator is checked before title, so when both are absent the message
            // names activity_indicator.
            id = R.id.activity_indicator;
            ImageView activityIndicator = rootView.findViewById(id);
            if (activityIndicator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after
            // both lookups succeed.
            return new LayoutEmptyHomeTaskviewBinding((ConstraintLayout) rootView,
                    activityIndicator, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
