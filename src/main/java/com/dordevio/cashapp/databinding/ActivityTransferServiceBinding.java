/*
 * Wraps a layout holding an included header and two text views. inflate and inflateAndAttach
 * inflate the layout and call bind. bind wraps the header with IncludeHeaderWithBackBinding.bind,
 * then finds the two text views, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityTransferServiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final IncludeHeaderWithBackBinding headerBinding;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView balanceText;

    /**
     * The parameters are in bind's argument order; amountView becomes amountText and balanceView
     * becomes balanceText.
     */
    public ActivityTransferServiceBinding(@NonNull RelativeLayout rootLayout,
                                          @NonNull IncludeHeaderWithBackBinding headerBinding,
                                          @NonNull TextView amountText,
                                          @NonNull TextView balanceText) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.amountText = amountText;
        this.balanceText = balanceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTransferServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferServiceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // bind casts the root of this layout resource to RelativeLayout.
        View root = inflater.inflate(2131427370, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferServiceBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // The header include is the first lookup here, so a missing header is reported before
            // either text view is checked.
            id = 2131231136;
            View headerView = rootView.findViewById(2131231136);
            if (headerView == null) {
                break missingId;
            }
            // If this nested bind throws, the two text views below are never looked up.
            IncludeHeaderWithBackBinding headerBinding = IncludeHeaderWithBackBinding.bind(headerView);
            id = 2131231231;
            TextView amountView = rootView.findViewById(2131231231);
            if (amountView != null) {
                id = 2131231232;
                // If only this view is missing, control falls out with id 2131231232, and the
                // message names that resource.
                TextView balanceView = rootView.findViewById(2131231232);
                if (balanceView != null) {
                    return new ActivityTransferServiceBinding(
                        (RelativeLayout) rootView, headerBinding, amountView, balanceView);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
        // resources, and that would replace the intended message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
