/*
 * Inflates or wraps layout_sign_item and checks that its FrameLayout root holds four views:
 * ImageView timeView_icon, TextView timeView_title, LinearLayout footer_text_layout and TextView
 * leftTimeView. bind checks them in that order and throws a NullPointerException naming the first
 * missing one. The binding stores only the root.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class LayoutSignItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The four child views are checked by bind and passed in, but only rootView is kept, so none
     * of them is reachable through this binding.
     */
    public LayoutSignItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView timeViewIcon, @NonNull TextView timeViewTitle,
            @NonNull LinearLayout footerTextLayout, @NonNull TextView leftTimeView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params without attaching it. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_sign_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignItemBinding bind(@NonNull View rootView) {
        // id is kept outside the block so the ID that failed is still known after a break.
        int id;
        missingId: {
            // The icon is checked first. If the icon and leftTimeView are both missing, the
            // message names timeView_icon.
            id = R.id.timeView_icon;
            ImageView timeViewIcon = rootView.findViewById(id);
            if (timeViewIcon == null) {
                break missingId;
            }

            id = R.id.timeView_title;
            TextView timeViewTitle = rootView.findViewById(id);
            if (timeViewTitle == null) {
                break missingId;
            }

            // The footer container must be a LinearLayout. A view with this ID of another type
            // throws ClassCastException at the assignment rather than being reported as missing.
            id = R.id.footer_text_layout;
            LinearLayout footerTextLayout = rootView.findViewById(id);
            if (footerTextLayout == null) {
                break missingId;
            }

            id = R.id.leftTimeView;
            TextView leftTimeView = rootView.findViewById(id);
            if (leftTimeView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must also be a FrameLayout, or
            // the cast throws ClassCastException.
            return new LayoutSignItemBinding((FrameLayout) rootView, timeViewIcon, timeViewTitle,
                    footerTextLayout, leftTimeView);
        }
        // getResourceName converts the failing ID into its package:id/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
