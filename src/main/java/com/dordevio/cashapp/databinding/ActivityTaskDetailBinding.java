/*
 * Wraps one inflated layout tree in a typed holder of its views. inflate and inflateAndAttach
 * inflate the layout resource and pass the root to bind. bind finds a title view, three included
 * layouts (header, first item, sign task), a loading animation, a content RelativeLayout, a scroll
 * view, a list layout, a RecyclerView, a refresh layout and a text view, in that order. It hands
 * them to the constructor by position. The first id with no matching view ends the search and is
 * reported by name in a NullPointerException.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once, from references bind has already checked against null.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from the view bind finds as payoutTitleView.
     */
    @NonNull
    public final TextView titleText;

    /**
     * This is a nested binding built from id 2131231136, the same header id that
     * ActivityTaskCommentsBinding and ActivityTransferServiceBinding look up.
     */
    @NonNull
    public final IncludeHeaderWithBackBinding headerBinding;

    /**
     * This is a nested binding built from id 2131231143. ActivityTaskCommentsBinding uses a
     * different id, 2131231213, for its LayoutTaskFirstItemBinding.
     */
    @NonNull
    public final LayoutTaskFirstItemBinding firstItemBinding;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Here this is a RelativeLayout, while the field with the same name in
     * ActivityTaskCommentsBinding is a ConstraintLayout. Each binding's cast follows its own
     * layout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView signText;

    /**
     * The parameters are in the order bind passes them; the rest of bind has to match this order.
     */
    public ActivityTaskDetailBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull TextView titleText,
                                     @NonNull IncludeHeaderWithBackBinding headerBinding,
                                     @NonNull LayoutTaskFirstItemBinding firstItemBinding,
                                     @NonNull LottieAnimationView loadingAnimation,
                                     @NonNull RelativeLayout contentLayout,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull LinearLayout listLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull IncludeTaskSignTaskBinding signTaskBinding,
                                     @NonNull TextView signText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerBinding = headerBinding;
        this.firstItemBinding = firstItemBinding;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.signText = signText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // This is the layout resource to inflate. Its root must be a RelativeLayout, because bind
        // casts it.
        View root = inflater.inflate(2131427369, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so it holds the failing id when control breaks or
        // falls out of missingId.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // Unlike ActivityTaskCommentsBinding, this file has its first include as the second
            // lookup. A missing title is therefore reported before the header include is even
            // looked up.
            id = 2131231135;
            TextView payoutTitleView = rootView.findViewById(2131231135);
            if (payoutTitleView != null) {
                id = 2131231136;
                View headerView = rootView.findViewById(2131231136);
                if (headerView == null) {
                    break missingId;
                }
                // This runs before the remaining lookups. If the nested bind throws, later missing
                // views here go unreported.
                IncludeHeaderWithBackBinding headerBinding = IncludeHeaderWithBackBinding.bind(headerView);
                id = 2131231143;
                View itemView = rootView.findViewById(2131231143);
                if (itemView == null) {
                    break missingId;
                }
                LayoutTaskFirstItemBinding firstItemBinding = LayoutTaskFirstItemBinding.bind(itemView);
                id = 2131231167;
                LottieAnimationView loadingAnimation = rootView.findViewById(2131231167);
                if (loadingAnimation != null) {
                    id = 2131231168;
                    RelativeLayout contentLayout = rootView.findViewById(2131231168);
                    if (contentLayout != null) {
                        id = 2131231177;
                        NestedScrollView scrollView = rootView.findViewById(2131231177);
                        if (scrollView != null) {
                            id = 2131231180;
                            LinearLayout listLayout = rootView.findViewById(2131231180);
                            if (listLayout != null) {
                                id = 2131231188;
                                RecyclerView recyclerView = rootView.findViewById(2131231188);
                                if (recyclerView != null) {
                                    id = 2131231190;
                                    SmartRefreshLayout refreshLayout = rootView.findViewById(2131231190);
                                    if (refreshLayout != null) {
                                        id = 2131231200;
                                        // This is the third include, checked with an explicit
                                        // break like the other two before
                                        // IncludeTaskSignTaskBinding.bind wraps it.
                                        View signTaskView = rootView.findViewById(2131231200);
                                        if (signTaskView == null) {
                                            break missingId;
                                        }
                                        IncludeTaskSignTaskBinding signTaskBinding = IncludeTaskSignTaskBinding.bind(signTaskView);
                                        id = 2131231220;
                                        TextView signText = rootView.findViewById(2131231220);
                                        if (signText != null) {
                                            // For example, payoutTitleView becomes titleText and
                                            // signTaskBinding takes the eleventh parameter.
                                            // Reordering this list without changing the
                                            // constructor misplaces views.
                                            return new ActivityTaskDetailBinding(
                                                (RelativeLayout) rootView,
                                                payoutTitleView,
                                                headerBinding,
                                                firstItemBinding,
                                                loadingAnimation,
                                                contentLayout,
                                                scrollView,
                                                listLayout,
                                                recyclerView,
                                                refreshLayout,
                                                signTaskBinding,
                                                signText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving missingId. If the header view is missing, id is 2131231136 and
        // the message carries that resource's package:type/entry name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
