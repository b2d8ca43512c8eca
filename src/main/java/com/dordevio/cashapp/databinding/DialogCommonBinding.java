/*
 * Wraps a layout built from a LinearLayout root, a FrameLayout, three text views and a plain view.
 * inflate and inflateAndAttach inflate the layout and call bind. bind looks up the children in a
 * fixed order and hands them to the constructor by position. It throws a NullPointerException
 * naming the first id that has no matching view.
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

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    /**
     * dividerView must be present for bind to succeed, even though it is looked up only as a View
     * of any type.
     */
    public DialogCommonBinding(@NonNull LinearLayout rootLayout,
                               @NonNull FrameLayout contentFrame,
                               @NonNull TextView titleText,
                               @NonNull View dividerView,
                               @NonNull TextView messageText,
                               @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The root of this layout resource must be a LinearLayout, because bind casts it.
        View root = inflater.inflate(2131427398, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = 2131231041;
            FrameLayout contentFrame = rootView.findViewById(2131231041);
            if (contentFrame != null) {
                id = 2131231042;
                TextView titleText = rootView.findViewById(2131231042);
                if (titleText != null) {
                    id = 2131231085;
                    // This is fetched as a plain View, so any view type satisfies it. The null
                    // case uses an explicit break instead of a nested if, and either form leaves
                    // the block with id set.
                    View dividerView = rootView.findViewById(2131231085);
                    if (dividerView == null) {
                        break missingId;
                    }
                    id = 2131231100;
                    TextView messageText = rootView.findViewById(2131231100);
                    if (messageText != null) {
                        id = 2131231226;
                        TextView confirmText = rootView.findViewById(2131231226);
                        if (confirmText != null) {
                            return new DialogCommonBinding(
                                (LinearLayout) rootView, contentFrame, titleText, dividerView, messageText, confirmText);
                        }
                    }
                }
            }
        }
        // For example, if only the divider is missing, the break leaves id at 2131231085, and the
        // message names that resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
