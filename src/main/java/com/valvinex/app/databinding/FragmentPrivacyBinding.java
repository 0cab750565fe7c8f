/*
 * Binds the views of the fragment_privacy layout to typed final fields, so callers can reach them
 * without doing their own lookups. Callers either use an inflate method, which inflates the layout
 * and passes its root to bind, or pass an already inflated root straight to bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. When it succeeds, every field is non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final FrameLayout frameRate;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final WebView webViewPrivacy;

  private FragmentPrivacyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRate,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout parameters
    // from it. The attaching is done by hand below, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The block's only normal exit is the return. Every break lands after the block, where the
    // thrown message names the id still held in id.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with a missing-id message.
      FrameLayout frameRate = (FrameLayout) rootView;

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.webViewPrivacy;
      WebView webViewPrivacy = rootView.findViewById(id);
      if (webViewPrivacy == null) {
        break missingId;
      }

      return new FragmentPrivacyBinding((FrameLayout) rootView, frameRate, ivUserImage, ivUserImage1,
          linearProfile, progressBar, tvTitle, tvUserName, webViewPrivacy);
    }
    // For example, if the layout lacks tvTitle, id is R.id.tvTitle here and the message ends in
    // its full resource name, of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
