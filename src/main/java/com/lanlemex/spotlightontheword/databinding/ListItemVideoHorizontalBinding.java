/*
 * Gives typed access to the list_item_video_horizontal layout: an image view, preacher and title
 * text views, and a FrameLayout root exposed again as lytParent. Callers inflate through either
 * inflate overload or pass an existing view to bind. bind validates the children in a set order
 * and refuses to construct a binding with any of them missing.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlemex.spotlightontheword.R;

public final class ListItemVideoHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same reference as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final TextView tvPreacher;

  @NonNull
  public final TextView tvTitle;

  private ListItemVideoHorizontalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull FrameLayout lytParent, @NonNull TextView tvPreacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lytParent = lytParent;
    this.tvPreacher = tvPreacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_video_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block through break is the failure path; id then holds the first id not found.
    // Example: with ivImg present and tvPreacher absent, the block exits at the tvPreacher check,
    // and tvTitle is never searched.
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // A root of another type throws ClassCastException here, before the text view lookups.
      FrameLayout lytParent = (FrameLayout) rootView;

      TextView tvPreacher = rootView.findViewById(R.id.tvPreacher);
      if (tvPreacher == null) {
        id = R.id.tvPreacher;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ListItemVideoHorizontalBinding((FrameLayout) rootView, ivImg, lytParent,
          tvPreacher, tvTitle);
    }
    // The exception carries the entry's full resource name, for example package:id/tvPreacher,
    // taken from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
