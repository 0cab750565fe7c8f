/*
 * Keeps non-null references to the five child views of R.layout.activity_show_web, each looked up
 * once by bind. The two inflate overloads build the tree and then delegate to bind. bind throws if
 * any of the five ids is absent, so a returned object always has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityShowWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbar;

  @NonNull
  public final ProgressBar progressBarWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ActivityShowWebBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToolbar, @NonNull ProgressBar progressBarWebView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivToolbar = ivToolbar;
    this.progressBarWebView = progressBarWebView;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that the return value is the new root, which bind then
    // expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_show_web, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a LinearLayout, the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityShowWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null one jumps past the return with id still set
    // to the id that failed. For example, a tree with no WebView leaves id as R.id.webview, and
    // the exception names that entry.
    missingId: {
      id = R.id.ivToolbar;
      AppCompatImageView ivToolbar = rootView.findViewById(id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarWebView;
      ProgressBar progressBarWebView = rootView.findViewById(id);
      if (progressBarWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityShowWebBinding((LinearLayout) rootView, ivToolbar, progressBarWebView,
          toolbar, tvToolbar, webview);
    }
    // Converts the failing id into its resource name, which the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
