/*
 * Inflates or wraps the fragment_search layout and exposes its six required child views, with the
 * LinearLayout root returned by getRoot. Both inflate overloads pass the root to bind, which finds
 * the children by id in a fixed order. The first lookup that returns null stops bind with a
 * NullPointerException naming that id, so an instance never holds a null view.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.AutoFitRecyclerGrid;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LottieAnimationView lotieView;

  @NonNull
  public final AutoFitRecyclerGrid recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; only bind calls it, once all six views are found.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llEmpty,
      @NonNull LottieAnimationView lotieView, @NonNull AutoFitRecyclerGrid recyclerview,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById means a break leaves it naming the failing view; later
    // lookups are skipped.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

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
      // The assignment casts to AutoFitRecyclerGrid, so a plain RecyclerView under this id throws
      // ClassCastException instead of breaking out.
      AutoFitRecyclerGrid recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, etSearch, ivClear, llEmpty,
          lotieView, recyclerview, tabLayout);
    }
    // For example, a missing ivClear stops the checks after etSearch, and the message ends with
    // "<package>:id/ivClear" as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
