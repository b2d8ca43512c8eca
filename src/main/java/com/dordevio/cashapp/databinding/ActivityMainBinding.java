/*
 * Binds the activity_main layout, whose RelativeLayout root must contain a BottomNavigationView
 * and a ViewPager2. Both inflate overloads end in bind, which looks up the two ids in order and
 * throws NullPointerException naming the first one that is absent.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordevio.cashapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds final references set once in the constructor, tied to the single view tree passed to bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final ViewPager2 pagerView;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView navigationView, @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; attachToParent true then adds it manually and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still set.
    int id;
    // navigation_view is checked before pager_view, so if both are missing the error names
    // navigation_view.
    missingId: {
      id = R.id.navigation_view;
      BottomNavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager2 pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      // Reaching this line means both children were found; the cast then requires the root to be a
      // RelativeLayout or throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, navigationView, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
