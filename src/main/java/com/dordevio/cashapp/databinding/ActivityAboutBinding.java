/*
 * Gives a screen's code typed, non-null references to the views of its layout. Callers either
 * inflate the layout, which passes the new root straight to bind, or call bind on a root they
 * already hold. bind resolves each required child by id and returns a filled instance, or throws a
 * NullPointerException naming the first child it could not find. The header inside the layout is
 * wrapped in its own IncludeHeaderWithBackBinding, so its children are reached through
 * headerInclude.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeHeaderWithBackBinding headerInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    public ActivityAboutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView iconImage, @NonNull TextView titleText, @NonNull IncludeHeaderWithBackBinding headerInclude, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached,
        // ready for the caller to place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets the parent but attachToRoot is false, so it builds layout params
        // suited to that parent, and the addView below does the attaching itself.
        View root = inflater.inflate(2131427356, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the missing view for the error below.
        int id;
        missingId: {
            id = 2131231045;
            ShapeableImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131231050;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231136;
            View headerInclude = rootView.findViewById(id);
            if (headerInclude == null) {
                break missingId;
            }
            IncludeHeaderWithBackBinding binding_headerInclude = IncludeHeaderWithBackBinding.bind(headerInclude);

            id = 2131231184;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires rootView to be the layout's ConstraintLayout top; any other root
            // type passes the lookups and then fails here with ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, iconImage, titleText,
                    binding_headerInclude, footerText);
        }
        // getResourceName turns the saved id into its package:type/entry name, so the message
        // points at the layout entry to check rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
