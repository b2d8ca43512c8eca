/*
 * Inflates or wraps include_user_login_info and resolves eight required child IDs under a
 * ConstraintLayout root. inflate passes the new view to bind, which checks the IDs in a fixed
 * order and throws a NullPointerException naming the first missing one. Otherwise bind hands the
 * found views to the constructor, which keeps six of them as fields alongside the root.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeUserLoginInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView mCopyIv;

    @NonNull
    public final TextView mInviteCodeTv;

    @NonNull
    public final TextView mLoginBtn;

    /**
     * Filled from the view with ID userAvatar. Likewise, descriptionText and statusText come from
     * userDescriptionText and userStatusText, so the field names do not match the layout IDs.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    /**
     * Each argument is matched to its field by position, not by name; amountLabelText (textView3)
     * is dropped.
     */
    public IncludeUserLoginInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mCopyIv, @NonNull FrameLayout frameLayout,
            @NonNull TextView mInviteCodeTv, @NonNull TextView amountLabelText,
            @NonNull TextView mLoginBtn, @NonNull ShapeableImageView avatarImage,
            @NonNull TextView descriptionText, @NonNull TextView statusText) {
        // frameLayout, the layout_tag view, also gets no field, so only the root and six children
        // are reachable from the binding.
        this.rootView = rootView;
        this.mCopyIv = mCopyIv;
        this.mInviteCodeTv = mInviteCodeTv;
        this.mLoginBtn = mLoginBtn;
        this.avatarImage = avatarImage;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-based layout params.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.include_user_login_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserLoginInfoBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break the error can name the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.mCopyIv;
            ImageView mCopyIv = rootView.findViewById(id);
            if (mCopyIv == null) {
                break missingId;
            }

            // layout_tag must exist even though the binding keeps no reference to it. A layout
            // without it fails bind, and the message names layout_tag.
            id = R.id.layout_tag;
            FrameLayout layoutTag = rootView.findViewById(id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.mInviteCodeTv;
            TextView mInviteCodeTv = rootView.findViewById(id);
            if (mInviteCodeTv == null) {
                break missingId;
            }

            // textView3 is required in the same way and is checked before mLoginBtn, so if both
            // are absent the message names textView3.
            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.mLoginBtn;
            TextView mLoginBtn = rootView.findViewById(id);
            if (mLoginBtn == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            ShapeableImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.userDescriptionText;
            TextView userDescriptionText = rootView.findViewById(id);
            if (userDescriptionText == null) {
                break missingId;
            }

            id = R.id.userStatusText;
            TextView userStatusText = rootView.findViewById(id);
            if (userStatusText == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter order: layoutTag goes
            // into frameLayout, textView3 into amountLabelText, and userAvatar into avatarImage.
            return new IncludeUserLoginInfoBinding((ConstraintLayout) rootView, mCopyIv,
                    layoutTag, mInviteCodeTv, textView3, mLoginBtn, userAvatar, userDescriptionText,
                    userStatusText);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
