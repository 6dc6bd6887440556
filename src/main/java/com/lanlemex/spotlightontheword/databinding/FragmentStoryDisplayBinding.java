/*
 * Binds fragment_story_display: a story image with its title, a StoriesProgressView, and three
 * plain View touch areas, all under a FrameLayout root. Either inflate overload produces the tree
 * and passes it to bind, which can also take a tree inflated elsewhere. bind finds each of the six
 * children by id in field order and throws at the first one absent, so every field of a returned
 * binding is set.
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
import com.lanlemex.spotlightontheword.view.storyview.StoriesProgressView;

/**
 * Holds the views of fragment_story_display. storiesPrevious, storiesClick and storiesNext are the
 * touch areas over the story image, left to right.
 */
public final class FragmentStoryDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View storiesClick;

  @NonNull
  public final ImageView storiesImageView;

  @NonNull
  public final View storiesNext;

  @NonNull
  public final View storiesPrevious;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView tvStoriesTitle;

  private FragmentStoryDisplayBinding(@NonNull FrameLayout rootView, @NonNull View storiesClick,
      @NonNull ImageView storiesImageView, @NonNull View storiesNext, @NonNull View storiesPrevious,
      @NonNull StoriesProgressView storiesProgressView, @NonNull TextView tvStoriesTitle) {
    this.rootView = rootView;
    this.storiesClick = storiesClick;
    this.storiesImageView = storiesImageView;
    this.storiesNext = storiesNext;
    this.storiesPrevious = storiesPrevious;
    this.storiesProgressView = storiesProgressView;
    this.tvStoriesTitle = tvStoriesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is false. The root is added by hand
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break keeps id at the first lookup that failed. For example, a missing storiesNext
    // leaves R.id.storiesNext in id, and the storiesPrevious, storiesProgressView and
    // tvStoriesTitle lookups never run.
    missingId: {
      id = R.id.storiesClick;
      View storiesClick = rootView.findViewById(id);
      if (storiesClick == null) {
        break missingId;
      }

      id = R.id.storiesImageView;
      ImageView storiesImageView = rootView.findViewById(id);
      if (storiesImageView == null) {
        break missingId;
      }

      id = R.id.storiesNext;
      View storiesNext = rootView.findViewById(id);
      if (storiesNext == null) {
        break missingId;
      }

      id = R.id.storiesPrevious;
      View storiesPrevious = rootView.findViewById(id);
      if (storiesPrevious == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = rootView.findViewById(id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.tvStoriesTitle;
      TextView tvStoriesTitle = rootView.findViewById(id);
      if (tvStoriesTitle == null) {
        break missingId;
      }

      // Built only when all six children are found. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentStoryDisplayBinding((FrameLayout) rootView, storiesClick, storiesImageView,
          storiesNext, storiesPrevious, storiesProgressView, tvStoriesTitle);
    }
    // Names the missing id through getResourceName, which throws Resources.NotFoundException for
    // an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
