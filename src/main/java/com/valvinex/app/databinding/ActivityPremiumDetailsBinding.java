/*
 * Binds the FrameLayout root of activity_premium_details and the two views found in it by id, a
 * floating back button and a text view. inflate produces the tree and hands it to bind, which
 * returns a binding only when both lookups succeed and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityPremiumDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabBackHowToRefer;

  @NonNull
  public final AppCompatTextView tvTitleHowToReferPoints;

  private ActivityPremiumDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabBackHowToRefer,
      @NonNull AppCompatTextView tvTitleHowToReferPoints) {
    this.rootView = rootView;
    this.fabBackHowToRefer = fabBackHowToRefer;
    this.tvTitleHowToReferPoints = tvTitleHowToReferPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_premium_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is looked up first, so if both views are absent, the message names
      // fabBackHowToRefer.
      id = R.id.fabBackHowToRefer;
      FloatingActionButton fabBackHowToRefer = rootView.findViewById(id);
      if (fabBackHowToRefer == null) {
        break missingId;
      }

      id = R.id.tvTitleHowToReferPoints;
      AppCompatTextView tvTitleHowToReferPoints = rootView.findViewById(id);
      if (tvTitleHowToReferPoints == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPremiumDetailsBinding((FrameLayout) rootView, fabBackHowToRefer,
          tvTitleHowToReferPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
