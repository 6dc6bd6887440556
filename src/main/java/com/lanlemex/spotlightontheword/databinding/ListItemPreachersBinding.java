/*
 * Binds one row of list_item_preachers: an image and a name text view inside a FrameLayout root.
 * bind looks up the two children by id and throws a NullPointerException naming the first one
 * missing. The inflate overloads create the row and pass it to bind.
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
 * Holds the views of list_item_preachers; lytParent is the same object as the root.
 */
public final class ListItemPreachersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final TextView tvName;

  private ListItemPreachersBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull
      FrameLayout lytParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lytParent = lytParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row is attached manually only if attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_preachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreachersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups run here. If ivImg is missing, id stays R.id.ivImg, the cast and the tvName
    // lookup are skipped, and the throw below names ivImg.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Root cast with no null check. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout lytParent = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The rootView and lytParent parameters receive the
      // same object.
      return new ListItemPreachersBinding((FrameLayout) rootView, ivImg, lytParent, tvName);
    }
    // getResourceName gives the missing view's full name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
