/*
 * Binds the layout_card_image_fav layout, a ConstraintLayout root with three image views and four
 * text views, to final typed fields. Callers either inflate the layout or pass an inflated view to
 * bind. Both paths meet in bind, which checks the children in a fixed order and throws on the
 * first one it cannot find. Fields are typed as plain ImageView and TextView, so the casts accept
 * those classes and any of their subclasses.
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

public final class LayoutCardImageFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: it holds the same ConstraintLayout as the root.
   */
  @NonNull
  public final ConstraintLayout imagelayout;

  @NonNull
  public final ImageView ivCardIntrest;

  @NonNull
  public final ImageView ivPlanet;

  @NonNull
  public final ImageView ivZodiac;

  @NonNull
  public final TextView tvPlanetDegree;

  @NonNull
  public final TextView tvPlanetMin;

  @NonNull
  public final TextView tvZodiacDegree;

  @NonNull
  public final TextView tvZodiacMin;

  private LayoutCardImageFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagelayout, @NonNull ImageView ivCardIntrest,
      @NonNull ImageView ivPlanet, @NonNull ImageView ivZodiac, @NonNull TextView tvPlanetDegree,
      @NonNull TextView tvPlanetMin, @NonNull TextView tvZodiacDegree,
      @NonNull TextView tvZodiacMin) {
    this.rootView = rootView;
    this.imagelayout = imagelayout;
    this.ivCardIntrest = ivCardIntrest;
    this.ivPlanet = ivPlanet;
    this.ivZodiac = ivZodiac;
    this.tvPlanetDegree = tvPlanetDegree;
    this.tvPlanetMin = tvPlanetMin;
    this.tvZodiacDegree = tvZodiacDegree;
    this.tvZodiacMin = tvZodiacMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardImageFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardImageFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the same view is never added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_image_fav, parent, false);
    // parent must be non-null here; a null parent with attachToParent true ends in
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardImageFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Breaking out skips the return, and control falls through to the throw below with id still
    // set to the last id that was tried.
    missingId: {
      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout imagelayout = (ConstraintLayout) rootView;

      id = R.id.ivCardIntrest;
      // A null result means no view with this id exists under the root, which is the only case
      // that breaks out of the block.
      ImageView ivCardIntrest = (ImageView) rootView.findViewById(id);
      if (ivCardIntrest == null) {
        break missingId;
      }

      id = R.id.ivPlanet;
      ImageView ivPlanet = (ImageView) rootView.findViewById(id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.ivZodiac;
      ImageView ivZodiac = (ImageView) rootView.findViewById(id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.tvPlanetDegree;
      TextView tvPlanetDegree = (TextView) rootView.findViewById(id);
      if (tvPlanetDegree == null) {
        break missingId;
      }

      id = R.id.tvPlanetMin;
      TextView tvPlanetMin = (TextView) rootView.findViewById(id);
      if (tvPlanetMin == null) {
        break missingId;
      }

      id = R.id.tvZodiacDegree;
      TextView tvZodiacDegree = (TextView) rootView.findViewById(id);
      if (tvZodiacDegree == null) {
        break missingId;
      }

      id = R.id.tvZodiacMin;
      TextView tvZodiacMin = (TextView) rootView.findViewById(id);
      if (tvZodiacMin == null) {
        break missingId;
      }

      // Every argument has passed its null check, which keeps the NonNull annotations on the
      // fields true.
      return new LayoutCardImageFavBinding((ConstraintLayout) rootView, imagelayout, ivCardIntrest,
          ivPlanet, ivZodiac, tvPlanetDegree, tvPlanetMin, tvZodiacDegree, tvZodiacMin);
    }
    // Only the first absent view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
