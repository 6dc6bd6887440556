/*
 * Wraps the list_item_quote_prev layout, whose root is itself a TouchImageView. As a result, ivImg
 * and getRoot() return one and the same view. bind looks up no children; it only null-checks the
 * root and casts it.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.TouchImageView;

public final class ListItemQuotePrevBinding implements ViewBinding {
  @NonNull
  private final TouchImageView rootView;

  @NonNull
  public final TouchImageView ivImg;

  private ListItemQuotePrevBinding(@NonNull TouchImageView rootView,
      @NonNull TouchImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuotePrevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuotePrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_quote_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuotePrevBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, not later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TouchImageView ivImg = (TouchImageView) rootView;

    return new ListItemQuotePrevBinding((TouchImageView) rootView, ivImg);
  }
}
