/*
 * Gathers the views of activity_main into one object with typed fields for the drawer, the bottom
 * and side navigation, four image icons, two cards and the title. Both inflate overloads hand the
 * inflated tree to bind. bind looks up each child by id in the order listed and stops at the first
 * one missing with a NullPointerException that names it. The root fills two roles: getRoot and
 * drawer return the same AdvanceDrawerLayout, so code that works the drawer and code that sets the
 * content view share one view.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.lanlemex.spotlightontheword.R;

/**
 * Holds the views of activity_main, rooted in the drawer, which is also the drawer field. The nav
 * host fragment is found through the fragment manager, not here.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final AdvanceDrawerLayout rootView;

  @NonNull
  public final CardView cdNotificationDot;

  @NonNull
  public final CardView cdProfile;

  @NonNull
  public final AdvanceDrawerLayout drawer;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBinding(@NonNull AdvanceDrawerLayout rootView, @NonNull CardView
      cdNotificationDot, @NonNull CardView cdProfile, @NonNull AdvanceDrawerLayout drawer, @NonNull
      BottomNavigationView bottomNavView, @NonNull ImageView ivMenu, @NonNull ImageView
      ivNotification, @NonNull ImageView ivSearch, @NonNull ImageView ivSettings, @NonNull
      NavigationView navView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdNotificationDot = cdNotificationDot;
    this.cdProfile = cdProfile;
    this.drawer = drawer;
    this.bottomNavView = bottomNavView;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.navView = navView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is false here. The root is added to
    // it by hand below, and only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id that failed. For example, a missing
    // ivSearch leaves id equal to R.id.ivSearch, and ivSettings, navView and tvTitle are never
    // searched.
    missingId: {
      id = R.id.cdNotificationDot;
      CardView cdNotificationDot = rootView.findViewById(id);
      if (cdNotificationDot == null) {
        break missingId;
      }

      id = R.id.cdProfile;
      CardView cdProfile = rootView.findViewById(id);
      if (cdProfile == null) {
        break missingId;
      }

      // The drawer is the root itself, so this step has no lookup or null check. If the root is
      // not an AdvanceDrawerLayout, this cast throws ClassCastException after the two card lookups
      // and before the rest.
      AdvanceDrawerLayout drawer = (AdvanceDrawerLayout) rootView;

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Both casts give the same object that
      // the drawer field holds.
      return new ActivityMainBinding((AdvanceDrawerLayout) rootView, cdNotificationDot, cdProfile,
          drawer, bottomNavView, ivMenu, ivNotification, ivSearch, ivSettings, navView, tvTitle);
    }
    // Builds the message from the full resource name of the id left by the break. getResourceName
    // throws Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
