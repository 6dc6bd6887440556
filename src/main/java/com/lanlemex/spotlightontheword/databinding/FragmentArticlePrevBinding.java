/*
 * Inflates or wraps the fragment_article_prev layout and exposes its eleven required child views
 * as final fields, with the NestedScrollView root returned by getRoot. Either inflate overload
 * produces the root view and hands it to bind, which finds each child by id in a fixed order. The
 * first failed lookup ends bind with a NullPointerException naming that id, so no instance is ever
 * built with a null field.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.github.onecode369.wysiwyg.WYSIWYG;
import com.lanlemex.spotlightontheword.R;

public final class FragmentArticlePrevBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cdPreacherProfile;

  @NonNull
  public final WYSIWYG editor;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View imgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  /**
   * A separate id from ivImage; each of the two is looked up and checked on its own.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final RelativeTimeTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private FragmentArticlePrevBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cdPreacherProfile, @NonNull WYSIWYG editor, @NonNull View imgView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
      @NonNull ImageView ivImg, @NonNull ImageView ivShare, @NonNull TextView tvAuthor,
      @NonNull RelativeTimeTextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdPreacherProfile = cdPreacherProfile;
    this.editor = editor;
    this.imgView = imgView;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.ivImg = ivImg;
    this.ivShare = ivShare;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlePrevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlePrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent; attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_article_prev, parent, false);
    // When the flag is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlePrevBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it holding the first id whose view was
    // not found.
    missingId: {
      id = R.id.cdPreacherProfile;
      CardView cdPreacherProfile = rootView.findViewById(id);
      if (cdPreacherProfile == null) {
        break missingId;
      }

      id = R.id.editor;
      WYSIWYG editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.imgView;
      View imgView = rootView.findViewById(id);
      if (imgView == null) {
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

      id = R.id.tvTime;
      // The assignment casts the result to RelativeTimeTextView; a plain TextView under this id
      // would throw ClassCastException instead of breaking out.
      RelativeTimeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views.
      return new FragmentArticlePrevBinding((NestedScrollView) rootView, cdPreacherProfile, editor,
          imgView, ivBack, ivFavorite, ivImage, ivImg, ivShare, tvAuthor, tvTime, tvTitle);
    }
    // For example, a layout lacking tvAuthor stops the checks there, and the message ends with
    // "<package>:id/tvAuthor" as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
