/*
 * Binds the privacy screen layout into four typed fields under a LinearLayout root: a close
 * button, a progress bar, a title text and a WebView. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks each view up by id and either returns the filled
 * binding or throws, naming the first id it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final WebView webViewPrivacy;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton ivClose,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvBottomTitle,
      @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvBottomTitle = tvBottomTitle;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent only
    // provides layout params, and attachToParent true requires one for addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookup order is ivClose, progressBar, tvBottomTitle, webViewPrivacy; if progressBar and
    // webViewPrivacy are both absent, the message names progressBar.
    missingId: {
      id = R.id.ivClose;
      FloatingActionButton ivClose = (FloatingActionButton) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      AppCompatTextView tvBottomTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.webViewPrivacy;
      // A view with this id that is not a WebView makes the cast throw ClassCastException rather
      // than NullPointerException.
      WebView webViewPrivacy = (WebView) rootView.findViewById(id);
      if (webViewPrivacy == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the top view must be a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, ivClose, progressBar,
          tvBottomTitle, webViewPrivacy);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
