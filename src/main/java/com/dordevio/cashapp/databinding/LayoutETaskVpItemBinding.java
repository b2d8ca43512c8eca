/*
 * Inflates or wraps layout_e_task_vp_item, whose root is itself a TextView, so bind needs no ID
 * lookups and has no missing-view path. Only the root is kept.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

import java.util.Objects;

public final class LayoutETaskVpItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * text1 is the same view as rootView and is not stored separately.
     */
    public LayoutETaskVpItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutETaskVpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutETaskVpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_e_task_vp_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutETaskVpItemBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException whose message is rootView. No child
        // is looked up, so this is the only null check.
        Objects.requireNonNull(rootView, "rootView");

        // The root and text1 are the same view. A root of any other type throws
        // ClassCastException.
        TextView text1 = (TextView) rootView;
        return new LayoutETaskVpItemBinding((TextView) rootView, text1);
    }
}
