/*
 * Inflates or wraps the fragment_favorite layout and exposes its four required child views, with
 * the LinearLayout root returned by getRoot. Inflating leads to bind, which finds the children by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find, so no
 * field is ever null.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.AutoFitRecyclerGrid;

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LottieAnimationView lotieView;

  @NonNull
  public final AutoFitRecyclerGrid recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LottieAnimationView lotieView, @NonNull AutoFitRecyclerGrid recyclerview,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lotieView = lotieView;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // A true flag with a null parent fails here, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first id that was not found.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lotieView;
      LottieAnimationView lotieView = rootView.findViewById(id);
      if (lotieView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The assignment casts the result to AutoFitRecyclerGrid, so a view of another class under
      // this id throws ClassCastException.
      AutoFitRecyclerGrid recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new FragmentFavoriteBinding((LinearLayout) rootView, llEmpty, lotieView, recyclerview,
          tabLayout);
    }
    // For example, a missing tabLayout, the last check, yields a message ending in
    // "<package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
