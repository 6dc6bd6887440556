/*
 * Binds the lyt_player_fragment layout, exposing thirteen child views under a LinearLayout root.
 * These are two time labels, a floating play button, five action images and a cover image, a
 * progress bar, a seek bar, and title and preacher labels. Callers inflate the layout or pass an
 * existing view to bind. bind looks up each child by id in the same order as the fields and fails
 * on the first one missing. A returned binding therefore has every reference non-null, and the
 * views stay valid for as long as the root view tree does.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlemex.spotlightontheword.R;

public final class LytPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id exo_duration; the field name is that id in camel case.
   */
  @NonNull
  public final TextView exoDuration;

  /**
   * Bound to the id exo_time.
   */
  @NonNull
  public final TextView exoTime;

  /**
   * The lookup result is assigned straight to FloatingActionButton. A view with this id of another
   * type throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStop;

  /**
   * Looked up with the id progressBar, separate from seekBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPreacher;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private LytPlayerFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull TextView exoTime, @NonNull FloatingActionButton fabPlay, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite, @NonNull ImageView ivImg,
      @NonNull ImageView ivShare, @NonNull ImageView ivStop, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull TextView tvPreacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoTime = exoTime;
    this.fabPlay = fabPlay;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivImg = ivImg;
    this.ivShare = ivShare;
    this.ivStop = ivStop;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.tvPreacher = tvPreacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, not by the inflater. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.lyt_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytPlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen checks run in field order, from exo_duration to tvTitle. Only the first missing id
    // is reported. For example, if ivShare and tvTitle are both absent, the loop of checks stops
    // at ivShare, and the message names it.
    missingId: {
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        id = R.id.exo_duration;
        break missingId;
      }

      TextView exoTime = rootView.findViewById(R.id.exo_time);
      if (exoTime == null) {
        id = R.id.exo_time;
        break missingId;
      }

      FloatingActionButton fabPlay = rootView.findViewById(R.id.fabPlay);
      if (fabPlay == null) {
        id = R.id.fabPlay;
        break missingId;
      }

      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }

      ImageView ivDownload = rootView.findViewById(R.id.ivDownload);
      if (ivDownload == null) {
        id = R.id.ivDownload;
        break missingId;
      }

      ImageView ivFavorite = rootView.findViewById(R.id.ivFavorite);
      if (ivFavorite == null) {
        id = R.id.ivFavorite;
        break missingId;
      }

      // The lookup searches the whole tree under the root, so ivImg may sit at any depth.
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        id = R.id.ivShare;
        break missingId;
      }

      ImageView ivStop = rootView.findViewById(R.id.ivStop);
      if (ivStop == null) {
        id = R.id.ivStop;
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // Typed as SeekBar. A view with this id of another type throws ClassCastException here
      // rather than failing the null check.
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }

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

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException even
      // when all children were found.
      return new LytPlayerFragmentBinding((LinearLayout) rootView, exoDuration, exoTime, fabPlay,
          ivClose, ivDownload, ivFavorite, ivImg, ivShare, ivStop, progressBar, seekBar, tvPreacher,
          tvTitle);
    }
    // Turns the stored id into a name such as package:id/ivShare for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
