/*
 * Builds and holds the views of the dialog_common_tips layout. inflate creates the view tree from
 * that layout and passes its root to bind. bind finds the cancel and confirm containers, their two
 * labels, a divider, and the content and title texts by id, then keeps them in final fields.
 * Callers use inflate for a fresh tree and bind for a tree that already exists. In both cases
 * every lookup must succeed, or construction stops with an exception naming the first id that was
 * not found.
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
 * 通用提示弹框
 */
public final class DialogCommonTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout cancelLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final FrameLayout confirmLayout;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind passes the found views in this parameter order, so any change to the parameter list
     * needs the same change at the end of bind.
     */
    public DialogCommonTipsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cancelLayout,
            @NonNull TextView tvCancel, @NonNull FrameLayout confirmLayout, @NonNull TextView tvConfirm,
            @NonNull View divider, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
        this.tvCancel = tvCancel;
        this.confirmLayout = confirmLayout;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_width and layout_height attributes have no effect until the view is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false because on true inflate would return the parent rather than the layout's
        // root, and bind needs that root.
        View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id holding the view
        // that was missing, and the code after the block reports it. Reaching the return means all
        // seven ids were found.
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

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new DialogCommonTipsBinding((LinearLayout) rootView, cancelLayout, tvCancel,
                    confirmLayout, tvConfirm, divider, tvContent, tvTitle);
        }
        // getResourceName gives the full "package:type/entry" form. A missing title, for example,
        // is reported as "com.dordevio.cashapp:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
