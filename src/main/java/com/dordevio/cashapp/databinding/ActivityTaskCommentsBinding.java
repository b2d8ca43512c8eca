/*
 * Wraps one inflated layout tree in a typed holder of its views. inflate and inflateAndAttach
 * inflate the layout resource and pass the root to bind. bind looks up each required child by id
 * in a fixed order and passes the results, by position, into the constructor. Two lookups return
 * included layouts, which IncludeHeaderWithBackBinding.bind and LayoutTaskFirstItemBinding.bind
 * wrap before the search goes on. The first id that finds no view stops the search, and a
 * NullPointerException reports it by resource name, so each view field of a returned binding holds
 * a view that was found.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.widget.countdowntime.CountDownTimeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fields are final and set once by the constructor, so they keep pointing at the views found
 * when bind ran, even if the tree is changed later.
 */
public final class ActivityTaskCommentsBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from the view bind finds as cgTopText. The constructor's parameter order, not bind's
     * local names, decides which field a view lands in.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view bind finds as cgNextText.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from the view bind finds as clTopText.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Filled from the view bind finds as clNextText.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Keeps the same name in bind. The layout must declare a ConstraintLayout at this id, because
     * assigning the result of findViewById casts it and a different type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view bind finds as header.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Filled from the view bind finds as avatarView.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from the view bind finds as avatarMaskOverlay.
     */
    @NonNull
    public final FrameLayout avatarFrame;

    /**
     * Filled from the view bind finds as pageBackgroundImageView.
     */
    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * Filled from the view bind finds as statusImageView.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Filled from the view bind finds as statusMaskOverlay.
     */
    @NonNull
    public final FrameLayout badgeFrame;

    /**
     * Filled from the view bind finds as alertImage; the layout must declare the app's
     * CountDownTimeView type at that id.
     */
    @NonNull
    public final CountDownTimeView countDownView;

    /**
     * Filled from the view bind finds as shootRemove.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Filled from the view bind finds as beansEarned.
     */
    @NonNull
    public final TextView dateText;

    /**
     * This is a nested binding, not a view. bind creates it with IncludeHeaderWithBackBinding.bind
     * from the view found at id 2131231136.
     */
    @NonNull
    public final IncludeHeaderWithBackBinding headerBinding;

    /**
     * scrollView, ratingBar, refreshLayout, countText and listLayout keep the same names in bind
     * as here.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * This is a nested binding that LayoutTaskFirstItemBinding.bind creates from the view found at
     * id 2131231213.
     */
    @NonNull
    public final LayoutTaskFirstItemBinding firstItemBinding;

    /**
     * Takes the views in exactly the order bind passes them. Many parameters share the TextView
     * type, so swapping two arguments in bind still compiles and puts the wrong view in a field.
     */
    public ActivityTaskCommentsBinding(@NonNull RelativeLayout rootLayout,
                                       @NonNull LinearLayout topLinearLayout,
                                       @NonNull TextView topTextView,
                                       @NonNull TextView titleText,
                                       @NonNull TextView subtitleText,
                                       @NonNull TextView priceText,
                                       @NonNull TextView statusText,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull LinearLayout linearLayout,
                                       @NonNull ShapeableImageView avatarImage,
                                       @NonNull ImageView iconImage,
                                       @NonNull FrameLayout avatarFrame,
                                       @NonNull ShapeableImageView coverImage,
                                       @NonNull ImageView badgeImage,
                                       @NonNull FrameLayout badgeFrame,
                                       @NonNull CountDownTimeView countDownView,
                                       @NonNull TextView timeText,
                                       @NonNull TextView dateText,
                                       @NonNull IncludeHeaderWithBackBinding headerBinding,
                                       @NonNull NestedScrollView scrollView,
                                       @NonNull RatingBar ratingBar,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull TextView countText,
                                       @NonNull LinearLayout listLayout,
                                       @NonNull LayoutTaskFirstItemBinding firstItemBinding,
                                       @NonNull TextView extraTextView1,
                                       @NonNull TextView extraTextView2,
                                       @NonNull TextView extraTextView3,
                                       @NonNull TextView extraTextView4,
                                       @NonNull TextView extraTextView5) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.avatarFrame = avatarFrame;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.badgeFrame = badgeFrame;
        this.countDownView = countDownView;
        this.timeText = timeText;
        this.dateText = dateText;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.ratingBar = ratingBar;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.listLayout = listLayout;
        this.firstItemBinding = firstItemBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached until the caller adds it, for example through setContentView.
     */
    @NonNull
    public static ActivityTaskCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, so parent only supplies LayoutParams for
     * the root. The explicit addView does the attaching, and bind then runs on the same root
     * whether or not it was attached.
     */
    @NonNull
    public static ActivityTaskCommentsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // This is the layout resource to inflate. Its root must be a RelativeLayout, because bind
        // casts it.
        View root = inflater.inflate(2131427368, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nests one if per lookup. A null result skips every deeper step and falls out of the labeled
     * block, and the id recorded just before that lookup names the missing view.
     */
    @NonNull
    public static ActivityTaskCommentsBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so when control leaves missingId it still holds the
        // id whose lookup failed.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // If this first lookup returns null, control skips the whole nest and leaves the block
            // with id still 2131231026, and the exception names that resource.
            id = 2131231026;
            // findViewById searches rootView and its descendants and returns the first match, so
            // an id that also appears inside an included layout can be matched there.
            LinearLayout bottomLayout = rootView.findViewById(2131231026);
            if (bottomLayout != null) {
                id = 2131231048;
                TextView cancelText = rootView.findViewById(2131231048);
                if (cancelText != null) {
                    id = 2131231086;
                    TextView cgTopText = rootView.findViewById(2131231086);
                    if (cgTopText != null) {
                        id = 2131231087;
                        TextView cgNextText = rootView.findViewById(2131231087);
                        if (cgNextText != null) {
                            id = 2131231088;
                            TextView clTopText = rootView.findViewById(2131231088);
                            if (clTopText != null) {
                                id = 2131231089;
                                TextView clNextText = rootView.findViewById(2131231089);
                                if (clNextText != null) {
                                    id = 2131231090;
                                    // The ConstraintLayout type is checked here at runtime by the
                                    // cast that comes with the assignment, before the null test
                                    // runs.
                                    ConstraintLayout contentLayout = rootView.findViewById(2131231090);
                                    if (contentLayout != null) {
                                        id = 2131231091;
                                        LinearLayout confirmLayout = rootView.findViewById(2131231091);
                                        if (confirmLayout != null) {
                                            id = 2131231092;
                                            ShapeableImageView header = rootView.findViewById(2131231092);
                                            if (header != null) {
                                                id = 2131231093;
                                                ImageView avatarView = rootView.findViewById(2131231093);
                                                if (avatarView != null) {
                                                    id = 2131231094;
                                                    FrameLayout avatarMaskOverlay = rootView.findViewById(2131231094);
                                                    if (avatarMaskOverlay != null) {
                                                        id = 2131231095;
                                                        ShapeableImageView pageBackgroundImageView = rootView.findViewById(2131231095);
                                                        if (pageBackgroundImageView != null) {
                                                            id = 2131231096;
                                                            ImageView statusImageView = rootView.findViewById(2131231096);
                                                            if (statusImageView != null) {
                                                                id = 2131231097;
                                                                FrameLayout statusMaskOverlay = rootView.findViewById(2131231097);
                                                                if (statusMaskOverlay != null) {
                                                                    id = 2131231102;
                                                                    // The layout must declare a CountDownTimeView at
                                                                    // this id; any other type fails the implicit cast
                                                                    // with ClassCastException.
                                                                    CountDownTimeView alertImage = rootView.findViewById(2131231102);
                                                                    if (alertImage != null) {
                                                                        id = 2131231106;
                                                                        TextView shootRemove = rootView.findViewById(2131231106);
                                                                        if (shootRemove != null) {
                                                                            id = 2131231117;
                                                                            TextView beansEarned = rootView.findViewById(2131231117);
                                                                            if (beansEarned != null) {
                                                                                id = 2131231136;
                                                                                // Includes are fetched as a plain View and tested
                                                                                // with an explicit break instead of a nested if,
                                                                                // because the nested binding has to be built from a
                                                                                // non-null view before the search continues.
                                                                                View headerView = rootView.findViewById(2131231136);
                                                                                if (headerView == null) {
                                                                                    break missingId;
                                                                                }
                                                                                // The nested bind runs in the middle of the search.
                                                                                // If it throws, views later in this order are never
                                                                                // checked, so the reported failure comes from the
                                                                                // included layout, not from this one.
                                                                                IncludeHeaderWithBackBinding headerBinding = IncludeHeaderWithBackBinding.bind(headerView);
                                                                                id = 2131231177;
                                                                                // This same id is also looked up by
                                                                                // ActivityTaskDetailBinding.bind. These ids are
                                                                                // resource constants shared across layouts, not
                                                                                // unique to one layout.
                                                                                NestedScrollView scrollView = rootView.findViewById(2131231177);
                                                                                if (scrollView != null) {
                                                                                    id = 2131231186;
                                                                                    RatingBar ratingBar = rootView.findViewById(2131231186);
                                                                                    if (ratingBar != null) {
                                                                                        id = 2131231190;
                                                                                        // The id here is also used for the refresh layout in
                                                                                        // ActivityTaskDetailBinding.bind.
                                                                                        SmartRefreshLayout refreshLayout = rootView.findViewById(2131231190);
                                                                                        if (refreshLayout != null) {
                                                                                            id = 2131231203;
                                                                                            TextView countText = rootView.findViewById(2131231203);
                                                                                            if (countText != null) {
                                                                                                id = 2131231205;
                                                                                                LinearLayout listLayout = rootView.findViewById(2131231205);
                                                                                                if (listLayout != null) {
                                                                                                    id = 2131231213;
                                                                                                    // This is the second include, handled the same way
                                                                                                    // as the header: break on null, then wrap.
                                                                                                    View itemView = rootView.findViewById(2131231213);
                                                                                                    if (itemView == null) {
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    // Like the header binding, this runs before the five
                                                                                                    // remaining TextView lookups, so an exception from
                                                                                                    // it hides any of those that are also missing.
                                                                                                    LayoutTaskFirstItemBinding firstItemBinding = LayoutTaskFirstItemBinding.bind(itemView);
                                                                                                    id = 2131231440;
                                                                                                    TextView answerView = rootView.findViewById(2131231440);
                                                                                                    if (answerView != null) {
                                                                                                        id = 2131231443;
                                                                                                        TextView rejectReasonView = rootView.findViewById(2131231443);
                                                                                                        if (rejectReasonView != null) {
                                                                                                            id = 2131231444;
                                                                                                            TextView promptView = rootView.findViewById(2131231444);
                                                                                                            if (promptView != null) {
                                                                                                                id = 2131231445;
                                                                                                                TextView taskProgressTitleView = rootView.findViewById(2131231445);
                                                                                                                if (taskProgressTitleView != null) {
                                                                                                                    id = 2131231446;
                                                                                                                    TextView taskProgressView = rootView.findViewById(2131231446);
                                                                                                                    if (taskProgressView != null) {
                                                                                                                        // Arguments are positional. For example,
                                                                                                                        // bottomLayout fills topLinearLayout, cgTopText
                                                                                                                        // fills titleText, and answerView through
                                                                                                                        // taskProgressView fill extraTextView1 to
                                                                                                                        // extraTextView5, so this list must stay aligned
                                                                                                                        // with the constructor signature.
                                                                                                                        return new ActivityTaskCommentsBinding(
                                                                                                                            (RelativeLayout) rootView,
                                                                                                                            bottomLayout,
                                                                                                                            cancelText,
                                                                                                                            cgTopText,
                                                                                                                            cgNextText,
                                                                                                                            clTopText,
                                                                                                                            clNextText,
                                                                                                                            contentLayout,
                                                                                                                            confirmLayout,
                                                                                                                            header,
                                                                                                                            avatarView,
                                                                                                                            avatarMaskOverlay,
                                                                                                                            pageBackgroundImageView,
                                                                                                                            statusImageView,
                                                                                                                            statusMaskOverlay,
                                                                                                                            alertImage,
                                                                                                                            shootRemove,
                                                                                                                            beansEarned,
                                                                                                                            headerBinding,
                                                                                                                            scrollView,
                                                                                                                            ratingBar,
                                                                                                                            refreshLayout,
                                                                                                                            countText,
                                                                                                                            listLayout,
                                                                                                                            firstItemBinding,
                                                                                                                            answerView,
                                                                                                                            rejectReasonView,
                                                                                                                            promptView,
                                                                                                                            taskProgressTitleView,
                                                                                                                            taskProgressView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only by leaving missingId, so id names the first view not found.
        // getResourceName gives it in package:type/entry form, and itself throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never hands back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
