/*
 * Holds the views of layout_no_offer: a ConstraintLayout root with one image view and four text
 * views, two with Eng and two with Hindi in their ids. Both inflate overloads produce the tree and
 * route it through bind. bind checks the five children in order and constructs the binding only
 * when all of them exist.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Fields are final and public. Because the constructor is private, every instance comes from bind
 * with all five views set.
 */
public final class LayoutNoOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardIntrestSmall;

  @NonNull
  public final TextView tvEngDes;

  @NonNull
  public final TextView tvEngTitle;

  @NonNull
  public final TextView tvHindiDes;

  @NonNull
  public final TextView tvHindiTitle;

  private LayoutNoOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardIntrestSmall, @NonNull TextView tvEngDes,
      @NonNull TextView tvEngTitle, @NonNull TextView tvHindiDes, @NonNull TextView tvHindiTitle) {
    this.rootView = rootView;
    this.ivCardIntrestSmall = ivCardIntrestSmall;
    this.tvEngDes = tvEngDes;
    this.tvEngTitle = tvEngTitle;
    this.tvHindiDes = tvHindiDes;
    this.tvHindiTitle = tvHindiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the error below names the view that was not found.
      // The order here (image view, then Eng, then Hindi) decides which view is reported when
      // several are missing.
      id = R.id.ivCardIntrestSmall;
      ImageView ivCardIntrestSmall = rootView.findViewById(id);
      if (ivCardIntrestSmall == null) {
        break missingId;
      }

      id = R.id.tvEngDes;
      TextView tvEngDes = rootView.findViewById(id);
      if (tvEngDes == null) {
        break missingId;
      }

      id = R.id.tvEngTitle;
      TextView tvEngTitle = rootView.findViewById(id);
      if (tvEngTitle == null) {
        break missingId;
      }

      id = R.id.tvHindiDes;
      TextView tvHindiDes = rootView.findViewById(id);
      if (tvHindiDes == null) {
        break missingId;
      }

      id = R.id.tvHindiTitle;
      TextView tvHindiTitle = rootView.findViewById(id);
      if (tvHindiTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all five lookups. A root of another
      // type fails with ClassCastException.
      return new LayoutNoOfferBinding((ConstraintLayout) rootView, ivCardIntrestSmall, tvEngDes,
          tvEngTitle, tvHindiDes, tvHindiTitle);
    }
    // A missing view is reported as NullPointerException with its resource name, e.g. "Missing
    // required view with ID: com.valvinex.app:id/tvHindiDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
