/*
 * Inflates or binds the activity_terms_and_condition layout and returns final, typed references to
 * its LinearLayout root and four child views: a floating button, a progress bar, a text view and a
 * WebView. Either inflate overload ends in bind, which fills the private constructor only after
 * every lookup succeeds and otherwise throws, naming the first missing view.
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

public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final WebView webViewTermsAndCondition;

  private ActivityTermsAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton ivClose, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvBottomTitle, @NonNull WebView webViewTermsAndCondition) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvBottomTitle = tvBottomTitle;
    this.webViewTermsAndCondition = webViewTermsAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id; with
    // ivClose and progressBar present but tvBottomTitle absent, id ends as R.id.tvBottomTitle and
    // the WebView is never looked up.
    missingId: {
      id = R.id.ivClose;
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      AppCompatTextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.webViewTermsAndCondition;
      WebView webViewTermsAndCondition = rootView.findViewById(id);
      if (webViewTermsAndCondition == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityTermsAndConditionBinding((LinearLayout) rootView, ivClose, progressBar,
          tvBottomTitle, webViewTermsAndCondition);
    }
    // Looks up the package:type/entry name for the missing id, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
