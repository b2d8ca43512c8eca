/*
 * Wraps a layout with a LinearLayout root that must contain a LottieAnimationView at one id.
 * inflate and inflateAndAttach inflate the layout and pass the root to bind. bind checks for the
 * animation view and builds the binding, and getRoot returns the root.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class BaseLoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * root and container are the same object when called from bind; only root is kept as a field.
     */
    public BaseLoadingLayoutBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull LinearLayout container,
                                    @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BaseLoadingLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(2131427373, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoadingLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view message.
        LinearLayout container = (LinearLayout) rootView;
        // With only one lookup there is no labeled block. The id is repeated in the lookup and in
        // the message, so both must change together.
        LottieAnimationView animationView = rootView.findViewById(2131231169);
        if (animationView == null) {
            String missingName = rootView.getResources().getResourceName(2131231169);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The root is passed twice, once as the binding's root and once as the container.
        return new BaseLoadingLayoutBinding(container, container, animationView);
    }
}
