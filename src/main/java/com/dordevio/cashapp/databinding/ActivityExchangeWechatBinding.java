/*
 * Binds the activity_exchange_wechat layout, keeping typed references to its title, avatar, name
 * and balance text, the header include, an account input, a content FrameLayout and a
 * RecyclerView. inflate creates the tree under a RelativeLayout root and hands it to bind, which
 * resolves the children one by one and builds the object only when none is missing. The first
 * absent id ends the lookup and is reported by resource name in a NullPointerException.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final; the constructor trusts its arguments, so callers other than bind must supply
 * non-null views themselves.
 */
public final class ActivityExchangeWechatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final IncludeHeaderExchangeBinding headerBinding;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityExchangeWechatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleView, @NonNull ShapeableImageView avatarView,
      @NonNull TextView nameView, @NonNull TextView subtitleView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView balanceView,
      @NonNull IncludeHeaderExchangeBinding headerBinding, @NonNull EditText accountEdit,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.balanceView = balanceView;
    this.headerBinding = headerBinding;
    this.accountEdit = accountEdit;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root instead of the parent; attaching
    // afterwards with addView gives the same tree but requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exchange_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeWechatBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still set.
    int id;
    // Nine children are required here, checked in this order: title, avatar, name, subtitle,
    // amount, header, code input, content container and list.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ShapeableImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // Because the root is cast partway through the sequence, a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error, even if later children are
      // absent.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.amount_view;
      TextView balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // Delegating to IncludeHeaderExchangeBinding.bind happens after the null check, so the
      // include's binder always gets a real view.
      IncludeHeaderExchangeBinding binding_headerBinding = IncludeHeaderExchangeBinding.bind(headerBinding);

      id = R.id.code_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityExchangeWechatBinding((RelativeLayout) rootView, titleView, avatarView,
          nameView, subtitleView, relativeLayout, balanceView, binding_headerBinding, accountEdit,
          contentContainer, recyclerView);
    }
    // Reached only through a break; the id left over from the failed lookup becomes a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
