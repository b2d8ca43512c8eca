/*
 * Builds and holds the views of the fragment_code_invitation layout: an action text, an image view
 * for the invite QR code, the invite code text, a MyLinearLayout container and a rule text under a
 * LinearLayout root. inflate creates the tree and calls bind. bind checks five ids in a fixed
 * order and throws with the resource name of the first one that is missing. Callers write the code
 * and image into the public fields once binding succeeds.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.dordevio.cashapp.widget.linearlayout.MyLinearLayout;

/**
 * An immutable holder for one inflated tree. Each instance belongs to the root it was built from,
 * and all fields are fixed at construction.
 */
public final class FragmentCodeInvitationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final ImageView ivInviteQRCode;

    @NonNull
    public final TextView tvInviteCode;

    /**
     * bind passes the views in lookup order. Keep this signature and bind's final call aligned.
     */
    public FragmentCodeInvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
            @NonNull ImageView ivInviteQRCode, @NonNull TextView tvInviteCode,
            @NonNull MyLinearLayout invitationLayout, @NonNull TextView tvInviteRule) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.ivInviteQRCode = ivInviteQRCode;
        this.tvInviteCode = tvInviteCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCodeInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes take effect only after a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind needs.
        // Attaching, if asked for, happens below.
        View root = inflater.inflate(R.layout.fragment_code_invitation, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodeInvitationBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves it at the first view not found, and the
        // code after the block turns that into the error.
        missingId: {
            id = R.id.tvAction;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.ivInviteQRCode;
            ImageView ivInviteQRCode = rootView.findViewById(id);
            if (ivInviteQRCode == null) {
                break missingId;
            }

            id = R.id.tvInviteCode;
            TextView tvInviteCode = rootView.findViewById(id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.invitationLayout;
            MyLinearLayout invitationLayout = rootView.findViewById(id);
            if (invitationLayout == null) {
                break missingId;
            }

            id = R.id.tvInviteRule;
            TextView tvInviteRule = rootView.findViewById(id);
            if (tvInviteRule == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentCodeInvitationBinding((LinearLayout) rootView, tvAction,
                    ivInviteQRCode, tvInviteCode, invitationLayout, tvInviteRule);
        }
        // For example, a missing QR image is reported as "com.dordevio.cashapp:id/ivInviteQRCode".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
