/*
 * Inflates or wraps the fragment_home layout and exposes its thirteen required child views as
 * final fields, with the NestedScrollView root returned by getRoot. Both inflate overloads hand
 * the root to bind, which looks up every child by id in a fixed order. Only when all thirteen are
 * found is an instance built; the first failed lookup ends bind with a NullPointerException naming
 * that id, so callers can use every field without null checks.
 */
package com.lanlemex.spotlightontheword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlemex.spotlightontheword.R;
import com.lanlemex.spotlightontheword.view.storyview.FixedViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llArticleHeader;

  @NonNull
  public final LinearLayout llAudioHeader;

  @NonNull
  public final LinearLayout llQuoteHeader;

  @NonNull
  public final LinearLayout llVidHeader;

  @NonNull
  public final ProgressBar quoteProgressBar;

  /**
   * The five list fields are typed as plain RecyclerView, so any RecyclerView subclass under these
   * ids passes the lookup.
   */
  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvPreachers;

  @NonNull
  public final RecyclerView rvQuote;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvApprovals;

  @NonNull
  public final ProgressBar vidProgressBar;

  /**
   * The only field of the custom FixedViewPager type; bind's assignment requires the view under
   * this id to be that class or a subclass.
   */
  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Private; instances come only from bind, after each argument has been found.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llArticleHeader, @NonNull LinearLayout llAudioHeader,
      @NonNull LinearLayout llQuoteHeader, @NonNull LinearLayout llVidHeader,
      @NonNull ProgressBar quoteProgressBar, @NonNull RecyclerView rvArticles,
      @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvPreachers,
      @NonNull RecyclerView rvQuote, @NonNull RecyclerView rvVideo, @NonNull TextView tvApprovals,
      @NonNull ProgressBar vidProgressBar, @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.llArticleHeader = llArticleHeader;
    this.llAudioHeader = llAudioHeader;
    this.llQuoteHeader = llQuoteHeader;
    this.llVidHeader = llVidHeader;
    this.quoteProgressBar = quoteProgressBar;
    this.rvArticles = rvArticles;
    this.rvAudio = rvAudio;
    this.rvPreachers = rvPreachers;
    this.rvQuote = rvQuote;
    this.rvVideo = rvVideo;
    this.tvApprovals = tvApprovals;
    this.vidProgressBar = vidProgressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies the first view that was not found.
    int id;
    // Each step sets id before findViewById, which searches the root and its descendants; a break
    // skips every lookup after the failing one.
    missingId: {
      id = R.id.llArticleHeader;
      LinearLayout llArticleHeader = rootView.findViewById(id);
      if (llArticleHeader == null) {
        break missingId;
      }

      id = R.id.llAudioHeader;
      LinearLayout llAudioHeader = rootView.findViewById(id);
      if (llAudioHeader == null) {
        break missingId;
      }

      id = R.id.llQuoteHeader;
      LinearLayout llQuoteHeader = rootView.findViewById(id);
      if (llQuoteHeader == null) {
        break missingId;
      }

      id = R.id.llVidHeader;
      LinearLayout llVidHeader = rootView.findViewById(id);
      if (llVidHeader == null) {
        break missingId;
      }

      id = R.id.quoteProgressBar;
      ProgressBar quoteProgressBar = rootView.findViewById(id);
      if (quoteProgressBar == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvPreachers;
      RecyclerView rvPreachers = rootView.findViewById(id);
      if (rvPreachers == null) {
        break missingId;
      }

      id = R.id.rvQuote;
      RecyclerView rvQuote = rootView.findViewById(id);
      if (rvQuote == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvApprovals;
      TextView tvApprovals = rootView.findViewById(id);
      if (tvApprovals == null) {
        break missingId;
      }

      id = R.id.vidProgressBar;
      ProgressBar vidProgressBar = rootView.findViewById(id);
      if (vidProgressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findViewById's result is cast to FixedViewPager at this assignment, so a different view
      // class under this id throws ClassCastException rather than breaking out.
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, llArticleHeader, llAudioHeader,
          llQuoteHeader, llVidHeader, quoteProgressBar, rvArticles, rvAudio, rvPreachers, rvQuote,
          rvVideo, tvApprovals, vidProgressBar, viewPager);
    }
    // For example, if rvAudio is absent, the four header lookups, quoteProgressBar and rvArticles
    // have already passed, and the message ends with "<package>:id/rvAudio" as given by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
