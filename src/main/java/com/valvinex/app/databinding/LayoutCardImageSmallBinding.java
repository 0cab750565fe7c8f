/*
 * Holds typed references to the views of the layout_card_image_small layout, a ConstraintLayout
 * root with three AppCompatImageView and four AppCompatTextView children whose ids end in Small.
 * The two inflate methods build the view tree and hand it to bind, and callers that already hold
 * an inflated root can call bind directly. bind searches the children in a fixed order and either
 * builds the instance through the private constructor or throws NullPointerException naming the
 * first absent id. Because the casts are to the AppCompat classes, the layout's views must be
 * those classes or their subclasses.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutCardImageSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast once in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout imagelayoutSmall;

  @NonNull
  public final AppCompatImageView ivCardIntrestSmall;

  @NonNull
  public final AppCompatImageView ivPlanetSmall;

  @NonNull
  public final AppCompatImageView ivZodiacSmall;

  @NonNull
  public final AppCompatTextView tvPlanetDegreeSmall;

  @NonNull
  public final AppCompatTextView tvPlanetMinSmall;

  @NonNull
  public final AppCompatTextView tvZodiacDegreeSmall;

  @NonNull
  public final AppCompatTextView tvZodiacMinSmall;

  /**
   * Private, so bind is the only place an instance is built, and it passes only views that have
   * passed its null checks.
   */
  private LayoutCardImageSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagelayoutSmall, @NonNull AppCompatImageView ivCardIntrestSmall,
      @NonNull AppCompatImageView ivPlanetSmall, @NonNull AppCompatImageView ivZodiacSmall,
      @NonNull AppCompatTextView tvPlanetDegreeSmall, @NonNull AppCompatTextView tvPlanetMinSmall,
      @NonNull AppCompatTextView tvZodiacDegreeSmall, @NonNull AppCompatTextView tvZodiacMinSmall) {
    this.rootView = rootView;
    this.imagelayoutSmall = imagelayoutSmall;
    this.ivCardIntrestSmall = ivCardIntrestSmall;
    this.ivPlanetSmall = ivPlanetSmall;
    this.ivZodiacSmall = ivZodiacSmall;
    this.tvPlanetDegreeSmall = tvPlanetDegreeSmall;
    this.tvPlanetMinSmall = tvPlanetMinSmall;
    this.tvZodiacDegreeSmall = tvZodiacDegreeSmall;
    this.tvZodiacMinSmall = tvZodiacMinSmall;
  }

  /**
   * Returns the root ConstraintLayout received by bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the inflater always gets false so
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_card_image_small, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardImageSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found, and the statements after the block use it to build the message.
    missingId: {
      // A top element that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout imagelayoutSmall = (ConstraintLayout) rootView;

      id = R.id.ivCardIntrestSmall;
      // Cast to AppCompatImageView: a plain ImageView under this id would throw ClassCastException
      // rather than reach the null check.
      AppCompatImageView ivCardIntrestSmall = (AppCompatImageView) rootView.findViewById(id);
      if (ivCardIntrestSmall == null) {
        break missingId;
      }

      id = R.id.ivPlanetSmall;
      AppCompatImageView ivPlanetSmall = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlanetSmall == null) {
        break missingId;
      }

      id = R.id.ivZodiacSmall;
      AppCompatImageView ivZodiacSmall = (AppCompatImageView) rootView.findViewById(id);
      if (ivZodiacSmall == null) {
        break missingId;
      }

      id = R.id.tvPlanetDegreeSmall;
      // All four labels are cast to AppCompatTextView, so a plain TextView under any of these ids
      // fails the cast.
      AppCompatTextView tvPlanetDegreeSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlanetDegreeSmall == null) {
        break missingId;
      }

      id = R.id.tvPlanetMinSmall;
      AppCompatTextView tvPlanetMinSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlanetMinSmall == null) {
        break missingId;
      }

      id = R.id.tvZodiacDegreeSmall;
      AppCompatTextView tvZodiacDegreeSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvZodiacDegreeSmall == null) {
        break missingId;
      }

      id = R.id.tvZodiacMinSmall;
      AppCompatTextView tvZodiacMinSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvZodiacMinSmall == null) {
        break missingId;
      }

      // The root appears twice among the arguments, as the private root and as imagelayoutSmall.
      return new LayoutCardImageSmallBinding((ConstraintLayout) rootView, imagelayoutSmall,
          ivCardIntrestSmall, ivPlanetSmall, ivZodiacSmall, tvPlanetDegreeSmall, tvPlanetMinSmall,
          tvZodiacDegreeSmall, tvZodiacMinSmall);
    }
    // The thrown NullPointerException carries the full resource name, for example
    // com.valvinex.app:id/ivPlanetSmall when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for an absent view, so code catching it around bind
    // gets the resource name from getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
