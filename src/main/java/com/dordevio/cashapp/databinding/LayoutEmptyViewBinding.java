/*
 * Inflates or wraps layout_empty_view and requires the same two IDs as
 * LayoutEmptyHomeTaskviewBinding: an ImageView activity_indicator and a TextView title under a
 * ConstraintLayout root. A missing view produces a NullPointerException naming its resource. The
 * binding keeps only the root.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two child views are accepted but not stored, so the binding exposes nothing beyond
     * getRoot.
     */
    public LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityIndicator, @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent so its layout params are resolved, then attached only
        // on request. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break the message reports that ID.
        int id;
        missingId: {
            // Order decides what is reported: with both views absent, the message names
            // activity_indicator rather than title.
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

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException.
            return new LayoutEmptyViewBinding((ConstraintLayout) rootView, activityIndicator,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
