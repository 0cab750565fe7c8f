/*
 * Binds the fragment_terms layout to typed view fields. Either inflate overload creates the tree
 * and passes its root to bind. Bind casts the root, looks up seven children by id, and builds a
 * holder of final fields only when all seven are found. The root FrameLayout is held twice, as
 * rootView and as frameRate. A layout lacking any looked-up id makes bind throw a
 * NullPointerException naming the first missing one.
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

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final AppCompatTextView tvSettingTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final WebView webViewTerms;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private FragmentTermsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRate,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvSettingTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.progressBar = progressBar;
    this.tvSettingTitle = tvSettingTitle;
    this.tvUserName = tvUserName;
    this.webViewTerms = webViewTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind gets the view
    // it casts; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-id error.
      FrameLayout frameRate = (FrameLayout) rootView;

      id = R.id.iv_userImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        // Breaking out with id still set to R.id.iv_userImage lets the code after the block name
        // this view; each later check works the same way.
        break missingId;
      }

      id = R.id.iv_userImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linear_profile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      AppCompatTextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.webView_terms;
      WebView webViewTerms = rootView.findViewById(id);
      if (webViewTerms == null) {
        break missingId;
      }

      return new FragmentTermsBinding((FrameLayout) rootView, frameRate, ivUserImage, ivUserImage1,
          linearProfile, progressBar, tvSettingTitle, tvUserName, webViewTerms);
    }
    // For example, a failed iv_userImage1 lookup leaves that id here, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
