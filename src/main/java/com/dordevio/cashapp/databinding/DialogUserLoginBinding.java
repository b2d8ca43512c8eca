/*
 * Builds and holds the views of the dialog_user_login layout, whose root is a RelativeLayout. It
 * holds the Facebook SDK LoginButton, the Google Play services SignInButton and an included
 * loading section. inflate creates the tree and calls bind. bind checks seven ids in order and
 * wraps the loading section in a nested BaseLoadingLayoutBinding. A missing id ends construction
 * with an exception naming it. Callers reach the two sign-in buttons and the loading binding
 * through the public fields.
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

import com.dordevio.cashapp.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

/**
 * 登陆弹框
 */
public final class DialogUserLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is a nested binding, so the loading section's own views are reached through this object
     * rather than directly from rootView.
     */
    @NonNull
    public final BaseLoadingLayoutBinding loadingLayout;

    @NonNull
    public final LoginButton facebookLoginButton;

    @NonNull
    public final SignInButton googleLoginButton;

    /**
     * The parameters match the order of lookups in bind, and both must be kept in step when the
     * layout changes.
     */
    public DialogUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull TextView tvContent, @NonNull BaseLoadingLayoutBinding loadingLayout,
            @NonNull LoginButton facebookLoginButton, @NonNull SignInButton googleLoginButton,
            @NonNull TextView tvTitle, @NonNull View viewLogin) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no parent-derived layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own root rather than the parent. Any
        // attaching is done manually below.
        View root = inflater.inflate(R.layout.dialog_user_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching. A break therefore leaves id pointing at the
        // first missing view, and the code after the block reports it.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The nested bind runs before the two sign-in buttons and the remaining ids are
            // checked, so a failure raised inside it comes first.
            BaseLoadingLayoutBinding binding_loadingLayout = BaseLoadingLayoutBinding.bind(loadingLayout);

            id = R.id.facebookLoginButton;
            // findViewById returns the SDK's own button class, so the layout must declare this id
            // on a LoginButton for the assignment to hold.
            LoginButton facebookLoginButton = rootView.findViewById(id);
            if (facebookLoginButton == null) {
                break missingId;
            }

            id = R.id.googleLoginButton;
            SignInButton googleLoginButton = rootView.findViewById(id);
            if (googleLoginButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewLogin;
            View viewLogin = rootView.findViewById(id);
            if (viewLogin == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, or a ClassCastException is thrown here.
            return new DialogUserLoginBinding((RelativeLayout) rootView, divider, tvContent,
                    binding_loadingLayout, facebookLoginButton, googleLoginButton, tvTitle, viewLogin);
        }
        // The exception text carries the full resource name, for example
        // "com.dordevio.cashapp:id/googleLoginButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
