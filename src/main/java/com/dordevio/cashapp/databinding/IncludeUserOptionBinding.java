/*
 * Inflates or wraps include_user_option, a LinearLayout root holding twelve required child views.
 * inflate passes the new view to bind, which looks the IDs up in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException carrying its resource name. The constructor
 * keeps the root and eight of the twelve views as public fields. option_icon, option_right_arrow,
 * the ImageView with ID text and the textView3 label are only checked for presence.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

/**
 * Instances built by bind are guaranteed to have every field non-null. A direct constructor call
 * carries no such check.
 */
public final class IncludeUserOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout mAboutUsFl;

    @NonNull
    public final FrameLayout mFollowFl;

    @NonNull
    public final RelativeLayout mInputCodeRl;

    /**
     * Filled from option_hint by findViewById, which returns the first match in the tree. If the
     * layout repeats that ID, this field refers to only one of those views.
     */
    @NonNull
    public final TextView optionHint;

    /**
     * Filled from option_title. The same first-match rule as optionHint applies.
     */
    @NonNull
    public final TextView optionTitle;

    @NonNull
    public final RelativeLayout mInviteRl;

    @NonNull
    public final FrameLayout mMailFl;

    @NonNull
    public final FrameLayout mOliGeiFl;

    /**
     * Arguments are assigned by position. titleText receives the view bound from textView3, and
     * optionIcon, optionRightArrow, textImage and titleText are not stored.
     */
    public IncludeUserOptionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mAboutUsFl, @NonNull ImageView optionIcon,
            @NonNull ImageView optionRightArrow, @NonNull ImageView textImage,
            @NonNull FrameLayout mFollowFl, @NonNull RelativeLayout mInputCodeRl,
            @NonNull TextView optionHint, @NonNull TextView optionTitle,
            @NonNull RelativeLayout mInviteRl, @NonNull FrameLayout mMailFl,
            @NonNull FrameLayout mOliGeiFl, @NonNull TextView titleText) {
        // Only the nine assignments below keep references; every other argument is dropped once
        // the constructor returns.
        this.rootView = rootView;
        this.mAboutUsFl = mAboutUsFl;
        this.mFollowFl = mFollowFl;
        this.mInputCodeRl = mInputCodeRl;
        this.optionHint = optionHint;
        this.optionTitle = optionTitle;
        this.mInviteRl = mInviteRl;
        this.mMailFl = mMailFl;
        this.mOliGeiFl = mOliGeiFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.include_user_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserOptionBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so the error after a break names the missing
        // view.
        int id;
        missingId: {
            id = R.id.mAboutUsFl;
            FrameLayout mAboutUsFl = rootView.findViewById(id);
            if (mAboutUsFl == null) {
                break missingId;
            }

            id = R.id.option_icon;
            ImageView optionIcon = rootView.findViewById(id);
            if (optionIcon == null) {
                break missingId;
            }

            id = R.id.option_right_arrow;
            ImageView optionRightArrow = rootView.findViewById(id);
            if (optionRightArrow == null) {
                break missingId;
            }

            // The ID text is bound as an ImageView. findViewById casts to the declared type, so a
            // view with that ID that is not an ImageView throws ClassCastException here instead of
            // being reported as missing.
            id = R.id.text;
            ImageView textImage = rootView.findViewById(id);
            if (textImage == null) {
                break missingId;
            }

            id = R.id.mFollowFl;
            FrameLayout mFollowFl = rootView.findViewById(id);
            if (mFollowFl == null) {
                break missingId;
            }

            id = R.id.mInputCodeRl;
            RelativeLayout mInputCodeRl = rootView.findViewById(id);
            if (mInputCodeRl == null) {
                break missingId;
            }

            id = R.id.option_hint;
            TextView optionHint = rootView.findViewById(id);
            if (optionHint == null) {
                break missingId;
            }

            id = R.id.option_title;
            TextView optionTitle = rootView.findViewById(id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.mInviteRl;
            RelativeLayout mInviteRl = rootView.findViewById(id);
            if (mInviteRl == null) {
                break missingId;
            }

            id = R.id.mMailFl;
            FrameLayout mMailFl = rootView.findViewById(id);
            if (mMailFl == null) {
                break missingId;
            }

            id = R.id.mOliGeiFl;
            FrameLayout mOliGeiFl = rootView.findViewById(id);
            if (mOliGeiFl == null) {
                break missingId;
            }

            // textView3 is checked last, so a layout missing only this view passes every earlier
            // check and then fails with textView3 named in the message.
            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. A different root type
            // throws ClassCastException even when all twelve views were found.
            return new IncludeUserOptionBinding((LinearLayout) rootView, mAboutUsFl, optionIcon,
                    optionRightArrow, textImage, mFollowFl, mInputCodeRl, optionHint,
                    optionTitle, mInviteRl, mMailFl, mOliGeiFl, textView3);
        }
        // getResourceName turns the int ID into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
