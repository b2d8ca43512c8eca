/*
 * Builds and holds the views of the dialog_update layout. inflate creates the tree from the layout
 * resource and hands the root to bind. bind finds the cancel and confirm containers with their
 * labels, an icon container, the update tip text and the LinearLayout that holds the tip, all by
 * id. The first id that cannot be found ends construction with an exception naming it. On success,
 * callers use the public fields and getRoot to fill in and show the dialog.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

/**
 * 更新弹框
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout cancelLayout;

    @NonNull
    public final FrameLayout confirmLayout;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final TextView tvUpdateTips;

    @NonNull
    public final LinearLayout updateTipsLayout;

    /**
     * bind passes views in the same order it finds them. Keep the parameter order and bind's final
     * constructor call in step.
     */
    public DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cancelLayout,
            @NonNull TextView tvCancel, @NonNull FrameLayout confirmLayout,
            @NonNull TextView tvConfirm, @NonNull FrameLayout iconLayout,
            @NonNull TextView tvUpdateTips, @NonNull LinearLayout updateTipsLayout) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
        this.confirmLayout = confirmLayout;
        this.iconLayout = iconLayout;
        this.tvUpdateTips = tvUpdateTips;
        this.updateTipsLayout = updateTipsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root's layout_* attributes only take
        // effect once a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params. With attachToRoot
        // true, inflate would return the parent instead of the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, each setting id first. A break leaves id at the view that
        // failed, and control falls to the error code after the block.
        missingId: {
            id = R.id.cancelLayout;
            FrameLayout cancelLayout = rootView.findViewById(id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            FrameLayout confirmLayout = rootView.findViewById(id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // An icon container is required here too, so a layout without it fails binding even
            // though the tip text is present.
            id = R.id.iconLayout;
            FrameLayout iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.tvUpdateTips;
            TextView tvUpdateTips = rootView.findViewById(id);
            if (tvUpdateTips == null) {
                break missingId;
            }

            id = R.id.updateTipsLayout;
            LinearLayout updateTipsLayout = rootView.findViewById(id);
            if (updateTipsLayout == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogUpdateBinding((LinearLayout) rootView, cancelLayout, tvCancel,
                    confirmLayout, tvConfirm, iconLayout, tvUpdateTips, updateTipsLayout);
        }
        // getResourceName gives a readable name, for example "com.dordevio.cashapp:id/iconLayout",
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
