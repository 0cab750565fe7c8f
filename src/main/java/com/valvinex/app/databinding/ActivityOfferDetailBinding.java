/*
 * Binds four views of the activity_offer_detail layout: a floating back button, a LinearLayout, a
 * text view and the FrameLayout root itself. bind looks up the three id-based views in order,
 * throws a NullPointerException with the resource name of the first one absent, and otherwise
 * returns a binding holding all of them.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityOfferDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabBackHowToRefer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frameHowToRefer;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final AppCompatTextView tvTitleHowToReferPoints;

  private ActivityOfferDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabBackHowToRefer, @NonNull FrameLayout frameHowToRefer,
      @NonNull LinearLayout llDescription, @NonNull AppCompatTextView tvTitleHowToReferPoints) {
    this.rootView = rootView;
    this.fabBackHowToRefer = fabBackHowToRefer;
    this.frameHowToRefer = frameHowToRefer;
    this.llDescription = llDescription;
    this.tvTitleHowToReferPoints = tvTitleHowToReferPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabBackHowToRefer;
      FloatingActionButton fabBackHowToRefer = rootView.findViewById(id);
      if (fabBackHowToRefer == null) {
        break missingId;
      }

      // No lookup here, so this step never breaks out; a root that is not a FrameLayout throws
      // ClassCastException before llDescription is looked up.
      FrameLayout frameHowToRefer = (FrameLayout) rootView;

      id = R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleHowToReferPoints;
      AppCompatTextView tvTitleHowToReferPoints = rootView.findViewById(id);
      if (tvTitleHowToReferPoints == null) {
        break missingId;
      }

      return new ActivityOfferDetailBinding((FrameLayout) rootView, fabBackHowToRefer,
          frameHowToRefer, llDescription, tvTitleHowToReferPoints);
    }
    // id still holds the id whose lookup failed, for example tvTitleHowToReferPoints when the
    // first two views were found and it was not, and getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
