/*
 * Inflates or wraps include_user_gold, whose root must be a FrameLayout containing a TextView with
 * ID textView. bind throws a NullPointerException naming that ID if the TextView is absent. The
 * binding keeps the root and that TextView.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

public final class IncludeUserGoldBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The only child view the binding exposes. bind fills it from R.id.textView, found anywhere in
     * the root's tree.
     */
    @NonNull
    public final TextView textView;

    /**
     * frameLayout is the root itself, so it is not stored a second time.
     */
    public IncludeUserGoldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_user_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserGoldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casts the root itself, so no lookup is needed. A root that is not a FrameLayout
            // fails here with ClassCastException before textView is checked.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new IncludeUserGoldBinding((FrameLayout) rootView, frameLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
