/*
 * Wraps the list_item_quote_grid layout so callers get typed references to its FrameLayout root
 * and its image view instead of looking them up by id. Both inflate overloads end in bind, and
 * bind can also take a view that was inflated elsewhere. bind checks that the required child
 * exists before building the object, so a constructed binding never holds a null view.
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

public final class ListItemQuoteGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds the same object as the root, so changes made through lytParent and through getRoot() act
   * on one view.
   */
  @NonNull
  public final FrameLayout lytParent;

  private ListItemQuoteGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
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
  public static ListItemQuoteGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuoteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without adding the view.
    // Adding is done below, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_quote_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuoteGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      FrameLayout lytParent = (FrameLayout) rootView;

      // A root that is not a FrameLayout fails here with ClassCastException, after the child
      // lookup has passed.
      return new ListItemQuoteGridBinding((FrameLayout) rootView, ivImg, lytParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
