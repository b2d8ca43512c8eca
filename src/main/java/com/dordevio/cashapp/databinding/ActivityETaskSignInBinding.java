/*
 * Keeps typed references to the views of a screen layout made of a header, a refresh container,
 * three avatar-and-image positions, text views and a task action button. Callers get an instance
 * from inflate, which creates the layout and passes its root to bind, or from bind directly on an
 * existing root. bind checks every required child by id in a fixed sequence, wraps the included
 * header in IncludeHeaderWithBackBinding, and calls the constructor with the views in that
 * sequence. The first absent view aborts with a NullPointerException naming its id.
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

import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityETaskSignInBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Separate binding for the included header; reach the header's children through it rather than
     * through this layout's root.
     */
    @NonNull
    public final IncludeHeaderWithBackBinding headerInclude;

    @NonNull
    public final TaskActionBtn actionButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView secondAvatar;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ShapeableImageView thirdAvatar;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ShapeableImageView topAvatar;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView footerText;

    /**
     * Only assigns fields and checks nothing; the parameter order mirrors the lookup order in
     * bind, which is the usual source of instances.
     */
    public ActivityETaskSignInBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView titleText, @NonNull LinearLayout topContainer,
            @NonNull ShapeableImageView topAvatar, @NonNull ImageView topImage,
            @NonNull FrameLayout topFrame, @NonNull ShapeableImageView secondAvatar,
            @NonNull ImageView secondImage, @NonNull FrameLayout secondFrame,
            @NonNull ShapeableImageView thirdAvatar, @NonNull ImageView thirdImage,
            @NonNull FrameLayout thirdContainer, @NonNull FrameLayout thirdFrame,
            @NonNull IncludeHeaderWithBackBinding headerInclude,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TaskActionBtn actionButton,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topAvatar = topAvatar;
        this.topImage = topImage;
        this.topFrame = topFrame;
        this.secondAvatar = secondAvatar;
        this.secondImage = secondImage;
        this.secondFrame = secondFrame;
        this.thirdAvatar = thirdAvatar;
        this.thirdImage = thirdImage;
        this.thirdFrame = thirdFrame;
        this.headerInclude = headerInclude;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityETaskSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attach; the caller places the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityETaskSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to LayoutInflater only for building layout params, with attachToRoot
        // false; attaching is left to the addView below, so it happens before bind runs.
        View root = inflater.inflate(2131427358, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose tree holds all required ids, because findViewById searches rootView
     * and its descendants; with duplicated ids, the first view reached is the one bound.
     */
    @NonNull
    public static ActivityETaskSignInBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the missing view for the error below.
        int id;
        // Example of the single-id report: with titleText and footerText both absent, the first
        // check breaks out and the error names only titleText's id.
        missingId: {
            id = 2131231066;
            // The local's declared type is the cast for the generic findViewById, so a view with
            // this id but a different class fails with ClassCastException, not the missing-view
            // error.
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231072;
            LinearLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = 2131231073;
            ShapeableImageView topAvatar = rootView.findViewById(id);
            if (topAvatar == null) {
                break missingId;
            }

            id = 2131231074;
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = 2131231075;
            FrameLayout topFrame = rootView.findViewById(id);
            if (topFrame == null) {
                break missingId;
            }

            id = 2131231076;
            ShapeableImageView secondAvatar = rootView.findViewById(id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = 2131231077;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131231078;
            FrameLayout secondFrame = rootView.findViewById(id);
            if (secondFrame == null) {
                break missingId;
            }

            id = 2131231079;
            ShapeableImageView thirdAvatar = rootView.findViewById(id);
            if (thirdAvatar == null) {
                break missingId;
            }

            id = 2131231080;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131231081;
            FrameLayout thirdContainer = rootView.findViewById(id);
            if (thirdContainer == null) {
                break missingId;
            }

            id = 2131231082;
            FrameLayout thirdFrame = rootView.findViewById(id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = 2131231136;
            View headerInclude = rootView.findViewById(id);
            if (headerInclude == null) {
                break missingId;
            }
            // Built from the header's own root before refreshLayout is checked, so if this call
            // throws, the lookups after it never run.
            IncludeHeaderWithBackBinding binding_headerInclude = IncludeHeaderWithBackBinding.bind(headerInclude);

            id = 2131231190;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231192;
            TaskActionBtn actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131231224;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131231227;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131231247;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // rootView must itself be the layout's RelativeLayout top; a different root type
            // passes all lookups and then fails this cast with ClassCastException.
            return new ActivityETaskSignInBinding((RelativeLayout) rootView, titleText, topContainer,
                    topAvatar, topImage, topFrame, secondAvatar, secondImage, secondFrame,
                    thirdAvatar, thirdImage, thirdContainer, thirdFrame, binding_headerInclude,
                    refreshLayout, actionButton, firstText, secondText, footerText);
        }
        // getResourceName turns the saved id into its package:type/entry name, so the message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
