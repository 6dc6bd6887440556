/*
 * Binds the list_item_video_grid_2 layout: an image and two text views inside a FrameLayout root,
 * which also serves as lytParent. bind fetches the children in a fixed order and stops at the
 * first one that is missing. It reports that id by name in a NullPointerException, so a binding is
 * only ever built with all four references set.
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

public final class ListItemVideoGrid2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final TextView tvPreacher;

  @NonNull
  public final TextView tvTitle;

  private ListItemVideoGrid2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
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
  public static ListItemVideoGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so bind always sees the
    // new root.
    View root = inflater.inflate(R.layout.list_item_video_grid_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoGrid2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in order ivImg, tvPreacher, tvTitle, and only the first missing id is
    // reported. For example, if both text views are absent, id ends as R.id.tvPreacher.
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // No lookup is needed because lytParent is the root. A root that is not a FrameLayout throws
      // ClassCastException here.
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

      return new ListItemVideoGrid2Binding((FrameLayout) rootView, ivImg, lytParent, tvPreacher,
          tvTitle);
    }
    // For a layout lacking tvTitle, this builds a message like "Missing required view with ID:
    // package:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
