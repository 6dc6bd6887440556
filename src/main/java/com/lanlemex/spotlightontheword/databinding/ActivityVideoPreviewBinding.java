/*
 * Inflates or wraps the activity_video_preview layout and exposes its eleven required child views
 * as final fields, with the LinearLayout root returned by getRoot. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds an instance only once every
 * lookup has succeeded. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so an instance never holds a null view.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.AutoFitRecyclerGrid;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdPreacherProfile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AutoFitRecyclerGrid recyclerview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPreacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdPreacherProfile, @NonNull ImageView ivClose,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivImg, @NonNull ImageView ivShare,
      @NonNull LinearLayout llHeader, @NonNull AutoFitRecyclerGrid recyclerview,
      @NonNull TextView tvDesc, @NonNull TextView tvPreacher, @NonNull TextView tvTitle,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cdPreacherProfile = cdPreacherProfile;
    this.ivClose = ivClose;
    this.ivFavorite = ivFavorite;
    this.ivImg = ivImg;
    this.ivShare = ivShare;
    this.llHeader = llHeader;
    this.recyclerview = recyclerview;
    this.tvDesc = tvDesc;
    this.tvPreacher = tvPreacher;
    this.tvTitle = tvTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that was not found.
    int id;
    // Each step sets id before calling findViewById, so breaking out of this block leaves id
    // naming exactly the failing view; findViewById searches the root and all of its descendants.
    missingId: {
      id = R.id.cdPreacherProfile;
      CardView cdPreacherProfile = rootView.findViewById(id);
      if (cdPreacherProfile == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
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

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The assignment casts the found view to AutoFitRecyclerGrid, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AutoFitRecyclerGrid recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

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

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityVideoPreviewBinding((LinearLayout) rootView, cdPreacherProfile, ivClose,
          ivFavorite, ivImg, ivShare, llHeader, recyclerview, tvDesc, tvPreacher, tvTitle,
          youtubePlayerView);
    }
    // getResourceName turns the int id into "package:type/entry" form; for example, if ivClose is
    // absent the message ends with "<package>:id/ivClose", and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
