/*
 * Builds and holds the views of the dialog_network_error layout: a cancel container with its
 * label, plus content and title texts under a LinearLayout root. inflate creates the tree and
 * calls bind. bind checks four ids in order and throws with the resource name of the first one it
 * cannot find.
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
 * 网络错误弹框
 */
public final class DialogNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout cancelLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind fills the parameters in this order, so the two must change together.
     */
    public DialogNetworkErrorBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout cancelLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so any layout params on the root come only from
        // whatever container the caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
        // If attaching is requested, it is done afterwards by hand.
        View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code. id still holds
        // the failed lookup's value, so the message names the right view.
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

            // Requires the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new DialogNetworkErrorBinding((LinearLayout) rootView, cancelLayout,
                    tvCancel, tvContent, tvTitle);
        }
        // Throws NullPointerException with text such as "Missing required view with ID:
        // com.dordevio.cashapp:id/tvContent".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
