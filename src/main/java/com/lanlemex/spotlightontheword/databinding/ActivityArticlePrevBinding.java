/*
 * Turns the activity_article_prev layout into one object with a typed field for each view: the
 * editor, five image views and two text views. Callers can inflate the layout with either inflate
 * overload, or pass a root they already inflated to bind. Both routes end in bind, which looks up
 * every child by id and only then calls the private constructor. The root must be a
 * NestedScrollView, because bind casts it to that type.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.onecode369.wysiwyg.WYSIWYG;
import com.lanlemex.spotlightontheword.R;

/**
 * Holds the views of activity_article_prev: the article image, title, HTML body and author.
 */
public final class ActivityArticlePrevBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WYSIWYG editor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  private ActivityArticlePrevBinding(@NonNull NestedScrollView rootView, @NonNull WYSIWYG editor,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivImage, @NonNull
      ImageView ivImg, @NonNull ImageView ivShare, @NonNull TextView tvAuthor, @NonNull TextView
      tvTitle) {
    this.rootView = rootView;
    this.editor = editor;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.ivImg = ivImg;
    this.ivShare = ivShare;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePrevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params for the
    // root. The next lines attach the root themselves, and only when asked. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_article_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePrevBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that was not found. For example, if R.id.ivImage finds nothing, id stays
    // R.id.ivImage, the lookups for ivImg through tvTitle never run, and the message names
    // ivImage.
    missingId: {
      id = R.id.editor;
      WYSIWYG editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is any other view type.
      return new ActivityArticlePrevBinding((NestedScrollView) rootView, editor, ivBack, ivFavorite,
          ivImage, ivImg, ivShare, tvAuthor, tvTitle);
    }
    // getResourceName turns the int id that failed into its full resource name for the message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
