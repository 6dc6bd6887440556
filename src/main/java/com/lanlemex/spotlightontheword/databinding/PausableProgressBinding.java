/*
 * Binds the pausable_progress layout: three views with ids back_progress, front_progress and
 * max_progress inside a FrameLayout root. bind looks each one up by id in that order and throws on
 * the first missing one. A built binding thus always holds all three references, typed as plain
 * View.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlemex.spotlightontheword.R;

public final class PausableProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so whatever view type the layout uses for back_progress is accepted without
   * a cast.
   */
  @NonNull
  public final View backProgress;

  @NonNull
  public final View frontProgress;

  @NonNull
  public final View maxProgress;

  private PausableProgressBinding(@NonNull FrameLayout rootView, @NonNull View backProgress,
      @NonNull View frontProgress, @NonNull View maxProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
    this.maxProgress = maxProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. A true attachToParent then adds it to parent, which must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.pausable_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PausableProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks stop at the first id not found. For example, if front_progress and max_progress
    // are both absent, id ends as R.id.front_progress.
    missingId: {
      View backProgress = rootView.findViewById(R.id.back_progress);
      if (backProgress == null) {
        id = R.id.back_progress;
        break missingId;
      }

      View frontProgress = rootView.findViewById(R.id.front_progress);
      if (frontProgress == null) {
        id = R.id.front_progress;
        break missingId;
      }

      View maxProgress = rootView.findViewById(R.id.max_progress);
      if (maxProgress == null) {
        id = R.id.max_progress;
        break missingId;
      }

      // The cast runs after the three lookups. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new PausableProgressBinding((FrameLayout) rootView, backProgress, frontProgress,
          maxProgress);
    }
    // Turns the stored id into a resource name such as package:id/max_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
