/*
 * Gives typed access to the list_item_quote_horizontal layout: a FrameLayout root, which doubles
 * as lytParent, and one ImageView. inflate builds the view tree and hands it to bind, which finds
 * the image by id and fails with a named error if it is absent.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlemex.spotlightontheword.R;

public final class ListItemQuoteHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds the root itself, not a separate child, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout lytParent;

  private ListItemQuoteHorizontalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull FrameLayout lytParent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lytParent = lytParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuoteHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuoteHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_quote_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuoteHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block stores the missing id in id. Reaching the return means the lookup
    // succeeded, and the code after the block is skipped.
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      FrameLayout lytParent = (FrameLayout) rootView;

      return new ListItemQuoteHorizontalBinding((FrameLayout) rootView, ivImg, lytParent);
    }
    // getResourceName turns the int id into a readable name such as package:id/ivImg for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
