/*
 * Binds the list_item_video_grid layout, holding its FrameLayout root, an image and two text
 * views. inflate produces the view tree and passes it to bind, which searches the root and its
 * descendants for each id. bind throws on the first id it cannot find, so every field of a built
 * binding is non-null. lytParent is the root itself rather than a child.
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

public final class ListItemVideoGridBinding implements ViewBinding {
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

  private ListItemVideoGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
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
  public static ListItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. A true
    // value with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup sets id and breaks to the error path after the block. Falling through to
    // the return means all three lookups succeeded.
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // The cast also checks the root type: anything other than a FrameLayout throws
      // ClassCastException before the text views are searched.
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

      return new ListItemVideoGridBinding((FrameLayout) rootView, ivImg, lytParent, tvPreacher,
          tvTitle);
    }
    // The numeric id is resolved to its resource name so the error names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
