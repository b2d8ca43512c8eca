/*
 * Binds a small layout holding a Banner from the com.youth.banner library and an included header,
 * exposing both as typed fields. inflate creates the layout and passes its root to bind. bind
 * looks up the banner and then the header, and fails with a NullPointerException naming the first
 * one missing.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ActivityExampleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final IncludeHeaderWithBackBinding headerInclude;

    @NonNull
    public final Banner banner;

    public ActivityExampleBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner banner,
            @NonNull IncludeHeaderWithBackBinding headerInclude) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.headerInclude = headerInclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater uses the parent only for layout params here; the addView below does the
        // attaching when asked.
        View root = inflater.inflate(2131427359, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExampleBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the missing view for the error below.
        int id;
        missingId: {
            id = 2131231054;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            // Reached only after the banner is found, so when both are missing the error names the
            // banner's id.
            id = 2131231136;
            View headerInclude = rootView.findViewById(id);
            if (headerInclude == null) {
                break missingId;
            }
            IncludeHeaderWithBackBinding binding_headerInclude = IncludeHeaderWithBackBinding.bind(headerInclude);

            // The cast requires rootView to be the layout's RelativeLayout top; otherwise it
            // throws ClassCastException after both lookups succeed.
            return new ActivityExampleBinding((RelativeLayout) rootView, banner,
                    binding_headerInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
