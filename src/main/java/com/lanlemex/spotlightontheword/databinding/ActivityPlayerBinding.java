/*
 * Wraps the activity_player layout in one object that holds its twelve children as typed fields:
 * the exoDuration and exoTime text views, the play button, four image icons, a progress bar, a
 * RecyclerView, a seek bar and two header text views. Callers get it from an inflate overload or
 * from bind on a root they already have. Every path ends in bind, which finds each view by id,
 * stops at the first one missing, and builds the object only when all are present. The root must
 * be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlemex.spotlightontheword.R;

/**
 * Holds the views of activity_player: the song header, the player controls and the playlist.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoTime;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPreacher;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull TextView exoTime, @NonNull FloatingActionButton fabPlay, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull
      ProgressBar progressBar, @NonNull RecyclerView recyclerview, @NonNull SeekBar seekBar,
      @NonNull TextView tvPreacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoTime = exoTime;
    this.fabPlay = fabPlay;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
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
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: the parent only lends layout params to the root. Attaching
    // happens below only when attachToParent is true, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With twelve lookups in field order, the break leaves id at the first one that failed. For
    // example, if seekBar is missing, id stays R.id.seekBar and the tvPreacher and tvTitle lookups
    // never run.
    missingId: {
      // Looks up exo_duration, the resource id, not the field name.
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_time;
      TextView exoTime = rootView.findViewById(id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.fabPlay;
      FloatingActionButton fabPlay = rootView.findViewById(id);
      if (fabPlay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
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

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPlayerBinding((LinearLayout) rootView, exoDuration, exoTime, fabPlay,
          ivClose, ivImg, ivNext, ivPrev, progressBar, recyclerview, seekBar, tvPreacher, tvTitle);
    }
    // Names the failing id in the message through getResourceName, which throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
