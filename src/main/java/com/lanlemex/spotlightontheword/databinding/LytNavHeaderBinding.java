/*
 * Binds the lyt_nav_header layout: a profile image, a profFrag view, and name and phone text views
 * under a FrameLayout root. bind looks up the four children in order and stops at the first
 * missing one, naming it in the exception. The root is cast only when the final object is built.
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

public final class LytNavHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProf;

  /**
   * Typed as plain View, so any view with the profFrag id passes the lookup.
   */
  @NonNull
  public final View profFrag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LytNavHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProf,
      @NonNull View profFrag, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivProf = ivProf;
    this.profFrag = profFrag;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of adding to the parent here, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.lyt_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytNavHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The children are found in order ivProf, profFrag, tvName, tvPhone. The first one missing
    // sets id and jumps to the error path.
    missingId: {
      ImageView ivProf = rootView.findViewById(R.id.ivProf);
      if (ivProf == null) {
        id = R.id.ivProf;
        break missingId;
      }

      View profFrag = rootView.findViewById(R.id.profFrag);
      if (profFrag == null) {
        id = R.id.profFrag;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        id = R.id.tvPhone;
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // FrameLayout therefore throws ClassCastException, not the missing-view error.
      return new LytNavHeaderBinding((FrameLayout) rootView, ivProf, profFrag, tvName, tvPhone);
    }
    // Converts the id to a name such as package:id/tvPhone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
