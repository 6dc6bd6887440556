/*
 * Binds the lyt_recyclerview layout, which puts an empty-state LinearLayout, a LottieAnimationView
 * and an AutoFitRecyclerGrid under a FrameLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the three children in order and throws on the first missing one, so a
 * binding always holds all three references.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.AutoFitRecyclerGrid;

public final class LytRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Bound to the id lotieView; the field keeps that spelling.
   */
  @NonNull
  public final LottieAnimationView lotieView;

  /**
   * Holds an AutoFitRecyclerGrid, so the view with id recyclerview must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoFitRecyclerGrid recyclerview;

  private LytRecyclerviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LottieAnimationView lotieView, @NonNull AutoFitRecyclerGrid recyclerview) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lotieView = lotieView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. The addView below attaches
    // it when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.lyt_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order llEmpty, lotieView, recyclerview. A failed one stores its id and
    // breaks out to the error path.
    missingId: {
      LinearLayout llEmpty = rootView.findViewById(R.id.llEmpty);
      if (llEmpty == null) {
        id = R.id.llEmpty;
        break missingId;
      }

      LottieAnimationView lotieView = rootView.findViewById(R.id.lotieView);
      if (lotieView == null) {
        id = R.id.lotieView;
        break missingId;
      }

      AutoFitRecyclerGrid recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new LytRecyclerviewBinding((FrameLayout) rootView, llEmpty, lotieView, recyclerview);
    }
    // The exception message carries the full resource name, for example package:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
