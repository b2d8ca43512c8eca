/*
 * Builds and holds the views of the dialog_invite_validation layout, whose root is a
 * RelativeLayout. inflate creates the tree from the layout resource and then calls bind. bind
 * looks up eleven ids in a fixed order and stops at the first one it cannot find. The included
 * loading section is wrapped in its own BaseLoadingLayoutBinding instead of being kept as a plain
 * view. Callers reach the code input, action, validation text and submit container through the
 * public fields, and getRoot returns the top container.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;

/**
 * 邀请码校验弹框
 */
public final class DialogInviteValidationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final RelativeLayout codeInputLayout;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final TextView tvInviteValidation;

    /**
     * This field is a nested binding rather than a view, so callers reach the loading section's
     * inner views through this object, not through rootView.
     */
    @NonNull
    public final BaseLoadingLayoutBinding loadingLayout;

    @NonNull
    public final RelativeLayout loadingSubmitLayout;

    /**
     * The parameters follow the exact order in which bind looks the views up. Adding or removing a
     * view means changing both places together.
     */
    public DialogInviteValidationBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAction,
            @NonNull RelativeLayout codeInputLayout, @NonNull View divider, @NonNull TextView tvHint,
            @NonNull EditText etInviteCode, @NonNull TextView tvInviteValidation,
            @NonNull BaseLoadingLayoutBinding loadingLayout, @NonNull TextView tvTitle,
            @NonNull RelativeLayout loadingSubmitLayout, @NonNull TextView tvSubmit,
            @NonNull View viewHint) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.codeInputLayout = codeInputLayout;
        this.etInviteCode = etInviteCode;
        this.tvInviteValidation = tvInviteValidation;
        this.loadingLayout = loadingLayout;
        this.loadingSubmitLayout = loadingSubmitLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteValidationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteValidationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that root is always the layout's own root and never the
        // parent. Attaching, when asked for, happens separately below.
        View root = inflater.inflate(R.layout.dialog_invite_validation, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteValidationBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before calling findViewById, so the id left after a break names the
        // first view that was not found. The error path below relies on that ordering.
        missingId: {
            id = R.id.tvAction;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.codeInputLayout;
            RelativeLayout codeInputLayout = rootView.findViewById(id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.etInviteCode;
            EditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.tvInviteValidation;
            TextView tvInviteValidation = rootView.findViewById(id);
            if (tvInviteValidation == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            // The included section is first looked up as a plain View. Only after that check
            // passes is it handed to the nested binding.
            View loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The nested bind runs before tvTitle and the later ids are looked up, so any failure
            // raised inside it comes before those checks.
            BaseLoadingLayoutBinding binding_loadingLayout = BaseLoadingLayoutBinding.bind(loadingLayout);

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.loadingSubmitLayout;
            RelativeLayout loadingSubmitLayout = rootView.findViewById(id);
            if (loadingSubmitLayout == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.viewHint;
            View viewHint = rootView.findViewById(id);
            if (viewHint == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or the cast fails with
            // ClassCastException.
            return new DialogInviteValidationBinding((RelativeLayout) rootView, tvAction,
                    codeInputLayout, divider, tvHint, etInviteCode, tvInviteValidation,
                    binding_loadingLayout, tvTitle, loadingSubmitLayout, tvSubmit, viewHint);
        }
        // The id is turned into its resource name, such as "com.dordevio.cashapp:id/tvSubmit", so
        // the exception points at the exact missing element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
