/*
 * Wraps a layout whose only bound view is its RelativeLayout root: inflate and inflateAndAttach
 * inflate the layout and hand the root to bind, which stores it without looking up any children.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityWebViewBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // bind does no lookup, so the only requirement on this layout is a RelativeLayout root.
        View root = inflater.inflate(2131427371, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming rootView. After that, the cast accepts any
        // RelativeLayout, whatever children it has.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityWebViewBinding((RelativeLayout) rootView);
    }
}
