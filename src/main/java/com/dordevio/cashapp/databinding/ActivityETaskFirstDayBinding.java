/*
 * Binds the views of a screen layout to typed fields so the screen's code can fill them without
 * looking them up again. The layout has a header, a refresh container, a set of avatar, image and
 * frame views, several text views and a task action button. inflate creates the layout and always
 * ends in bind. bind looks up every required child in a fixed order, builds the nested header
 * binding from the included header view, and passes the results to the constructor in that same
 * order. A layout missing any of these views is rejected with a NullPointerException naming the
 * first absent id, so an instance never has a null field.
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

public final class ActivityETaskFirstDayBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the view it is given to
     * RelativeLayout to fill this.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Binding for the included header, built from the view found under the header id, so the
     * header's own children are reached through this object.
     */
    @NonNull
    public final IncludeHeaderWithBackBinding headerInclude;

    @NonNull
    public final TaskActionBtn actionButton;

    /**
     * Container from the SmartRefreshLayout library that supplies pull-to-refresh for the content
     * it wraps.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final FrameLayout fourthFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout sixthFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final ShapeableImageView fifthAvatar;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ShapeableImageView fourthAvatar;

    @NonNull
    public final ImageView fourthImage;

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
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView captionText;

    /**
     * Parameters arrive in the exact order bind looks the views up. The constructor only assigns
     * fields and does no lookups or null checks of its own, so callers who bypass bind must supply
     * views from the matching layout.
     */
    public ActivityETaskFirstDayBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView topImage, @NonNull FrameLayout topContainer,
            @NonNull ShapeableImageView topAvatar, @NonNull FrameLayout topFrame,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull ImageView secondImage, @NonNull FrameLayout secondContainer,
            @NonNull ShapeableImageView secondAvatar, @NonNull FrameLayout secondFrame,
            @NonNull LinearLayout thirdContainer, @NonNull ShapeableImageView thirdAvatar,
            @NonNull ImageView thirdImage, @NonNull FrameLayout thirdFrame,
            @NonNull ShapeableImageView fourthAvatar, @NonNull ImageView fourthImage,
            @NonNull FrameLayout fourthFrame, @NonNull ShapeableImageView fifthAvatar,
            @NonNull ImageView fifthImage, @NonNull FrameLayout fifthContainer,
            @NonNull FrameLayout sixthFrame, @NonNull IncludeHeaderWithBackBinding headerInclude,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TaskActionBtn actionButton,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView valueText,
            @NonNull TextView hintText, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.topImage = topImage;
        this.topAvatar = topAvatar;
        this.topFrame = topFrame;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondImage = secondImage;
        this.secondAvatar = secondAvatar;
        this.secondFrame = secondFrame;
        this.thirdAvatar = thirdAvatar;
        this.thirdImage = thirdImage;
        this.thirdFrame = thirdFrame;
        this.fourthAvatar = fourthAvatar;
        this.fourthImage = fourthImage;
        this.fourthFrame = fourthFrame;
        this.fifthAvatar = fifthAvatar;
        this.fifthImage = fifthImage;
        this.sixthFrame = sixthFrame;
        this.headerInclude = headerInclude;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.hintText = hintText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityETaskFirstDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and stays detached
        // until the caller places it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityETaskFirstDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater size the root's layout
        // params for that parent, while the addView below does the attaching; either way the new
        // root goes straight to bind.
        View root = inflater.inflate(2131427357, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required ids, since findViewById searches rootView
     * itself and all its descendants; if two views share an id, the first one reached in the
     * search is the one bound.
     */
    @NonNull
    public static ActivityETaskFirstDayBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the missing view for the error below.
        int id;
        // Lookups run one after another and the first null breaks out, so only one id is reported.
        // If both secondLabel and valueText are absent, the error names secondLabel's id, because
        // its check comes first and valueText is never searched.
        missingId: {
            id = 2131231061;
            // findViewById is generic, so the declared local type acts as the cast: a view that
            // has this id but another class fails here with ClassCastException instead of reaching
            // the missing-view error.
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = 2131231062;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = 2131231063;
            ShapeableImageView topAvatar = rootView.findViewById(id);
            if (topAvatar == null) {
                break missingId;
            }

            id = 2131231064;
            FrameLayout topFrame = rootView.findViewById(id);
            if (topFrame == null) {
                break missingId;
            }

            id = 2131231065;
            TextView firstLabel = rootView.findViewById(id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131231066;
            TextView secondLabel = rootView.findViewById(id);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131231068;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131231069;
            FrameLayout secondContainer = rootView.findViewById(id);
            if (secondContainer == null) {
                break missingId;
            }

            id = 2131231070;
            ShapeableImageView secondAvatar = rootView.findViewById(id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = 2131231071;
            FrameLayout secondFrame = rootView.findViewById(id);
            if (secondFrame == null) {
                break missingId;
            }

            id = 2131231072;
            LinearLayout thirdContainer = rootView.findViewById(id);
            if (thirdContainer == null) {
                break missingId;
            }

            id = 2131231073;
            ShapeableImageView thirdAvatar = rootView.findViewById(id);
            if (thirdAvatar == null) {
                break missingId;
            }

            id = 2131231074;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131231075;
            FrameLayout thirdFrame = rootView.findViewById(id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = 2131231076;
            ShapeableImageView fourthAvatar = rootView.findViewById(id);
            if (fourthAvatar == null) {
                break missingId;
            }

            id = 2131231077;
            ImageView fourthImage = rootView.findViewById(id);
            if (fourthImage == null) {
                break missingId;
            }

            id = 2131231078;
            FrameLayout fourthFrame = rootView.findViewById(id);
            if (fourthFrame == null) {
                break missingId;
            }

            id = 2131231079;
            ShapeableImageView fifthAvatar = rootView.findViewById(id);
            if (fifthAvatar == null) {
                break missingId;
            }

            id = 2131231080;
            ImageView fifthImage = rootView.findViewById(id);
            if (fifthImage == null) {
                break missingId;
            }

            id = 2131231081;
            FrameLayout fifthContainer = rootView.findViewById(id);
            if (fifthContainer == null) {
                break missingId;
            }

            id = 2131231082;
            FrameLayout sixthFrame = rootView.findViewById(id);
            if (sixthFrame == null) {
                break missingId;
            }

            id = 2131231136;
            // The included header is fetched as a plain View and handed to
            // IncludeHeaderWithBackBinding.bind, which receives the header's root rather than this
            // layout's root.
            View headerInclude = rootView.findViewById(id);
            if (headerInclude == null) {
                break missingId;
            }
            // The header binding is built before refreshLayout and the later views are checked, so
            // if this call throws, the views after it are never looked up.
            IncludeHeaderWithBackBinding binding_headerInclude = IncludeHeaderWithBackBinding.bind(headerInclude);

            id = 2131231190;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231192;
            // TaskActionBtn is taken as it is from the tree, with no further setup in this method.
            TaskActionBtn actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131231222;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131231223;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131231224;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131231225;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131231227;
            TextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131231245;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131231246;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131231247;
            TextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }

            // The cast succeeds only when rootView is the layout's RelativeLayout top; passing a
            // child or another layout's root fails here with ClassCastException, after all lookups
            // have passed.
            return new ActivityETaskFirstDayBinding((RelativeLayout) rootView, topImage, topContainer,
                    topAvatar, topFrame, firstLabel, secondLabel, secondImage, secondContainer,
                    secondAvatar, secondFrame, thirdContainer, thirdAvatar, thirdImage, thirdFrame,
                    fourthAvatar, fourthImage, fourthFrame, fifthAvatar, fifthImage, fifthContainer,
                    sixthFrame, binding_headerInclude, refreshLayout, actionButton, firstText,
                    secondText, thirdText, fourthText, fifthText, valueText, hintText, captionText);
        }
        // getResourceName maps the saved id back to its package:type/entry name, so the message
        // names the layout entry to fix rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
