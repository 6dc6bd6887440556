/*
 * Binds one row of list_item_audio_list: an image and two text views inside a FrameLayout root.
 * inflate(inflater, parent, false) gives the row the parent's layout params without adding it,
 * which suits a list row that its container attaches itself. bind does the lookups and throws a
 * NullPointerException naming the first child that is missing.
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

/**
 * Holds the views of list_item_audio_list; lytParent is the same object as the root.
 */
public final class ListItemAudioListBinding implements ViewBinding {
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

  private ListItemAudioListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull
      FrameLayout lytParent, @NonNull TextView tvPreacher, @NonNull TextView tvTitle) {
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
  public static ListItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The row is attached by hand only if
    // attachToParent is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.list_item_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAudioListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups, stopped at the first failure with id still naming it. For example, a missing
    // tvPreacher leaves R.id.tvPreacher in id, and tvTitle is never searched.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup or null check: the cast root fills lytParent, so a ClassCastException here means
      // the root is not a FrameLayout, and it is raised after ivImg is found.
      FrameLayout lytParent = (FrameLayout) rootView;

      id = R.id.tvPreacher;
      TextView tvPreacher = rootView.findViewById(id);
      if (tvPreacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemAudioListBinding((FrameLayout) rootView, ivImg, lytParent, tvPreacher,
          tvTitle);
    }
    // getResourceName supplies the full name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
