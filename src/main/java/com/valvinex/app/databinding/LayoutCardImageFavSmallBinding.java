/*
 * Holds typed references to the views of the layout_card_image_fav_small layout. Its fields and
 * ids carry a Small suffix, so bind searches for ids such as ivCardIntrestSmall rather than
 * ivCardIntrest. Inflating goes through bind, which checks all seven children in order and throws
 * with the name of the first absent one. The root is cast to ConstraintLayout and doubles as the
 * imagelayoutSmall field. The views are typed as plain ImageView and TextView, and each cast
 * accepts any subclass of those types.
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

public final class LayoutCardImageFavSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout imagelayoutSmall;

  @NonNull
  public final ImageView ivCardIntrestSmall;

  @NonNull
  public final ImageView ivPlanetSmall;

  @NonNull
  public final ImageView ivZodiacSmall;

  @NonNull
  public final TextView tvPlanetDegreeSmall;

  @NonNull
  public final TextView tvPlanetMinSmall;

  @NonNull
  public final TextView tvZodiacDegreeSmall;

  @NonNull
  public final TextView tvZodiacMinSmall;

  private LayoutCardImageFavSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagelayoutSmall, @NonNull ImageView ivCardIntrestSmall,
      @NonNull ImageView ivPlanetSmall, @NonNull ImageView ivZodiacSmall,
      @NonNull TextView tvPlanetDegreeSmall, @NonNull TextView tvPlanetMinSmall,
      @NonNull TextView tvZodiacDegreeSmall, @NonNull TextView tvZodiacMinSmall) {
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
   * Returns the same ConstraintLayout that bind stored, for callers to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardImageFavSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardImageFavSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_card_image_fav_small, parent, false);
    // When attachToParent is true a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardImageFavSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A labeled block lets each failed lookup jump straight to the throw with id pointing at the
    // view that was not found.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException, before any
      // id is searched.
      ConstraintLayout imagelayoutSmall = (ConstraintLayout) rootView;

      id = R.id.ivCardIntrestSmall;
      // The lookup covers the root and every descendant; a view with this id of another class
      // makes the cast throw ClassCastException.
      ImageView ivCardIntrestSmall = (ImageView) rootView.findViewById(id);
      if (ivCardIntrestSmall == null) {
        break missingId;
      }

      id = R.id.ivPlanetSmall;
      ImageView ivPlanetSmall = (ImageView) rootView.findViewById(id);
      if (ivPlanetSmall == null) {
        break missingId;
      }

      id = R.id.ivZodiacSmall;
      ImageView ivZodiacSmall = (ImageView) rootView.findViewById(id);
      if (ivZodiacSmall == null) {
        break missingId;
      }

      id = R.id.tvPlanetDegreeSmall;
      TextView tvPlanetDegreeSmall = (TextView) rootView.findViewById(id);
      if (tvPlanetDegreeSmall == null) {
        break missingId;
      }

      id = R.id.tvPlanetMinSmall;
      TextView tvPlanetMinSmall = (TextView) rootView.findViewById(id);
      if (tvPlanetMinSmall == null) {
        break missingId;
      }

      id = R.id.tvZodiacDegreeSmall;
      TextView tvZodiacDegreeSmall = (TextView) rootView.findViewById(id);
      if (tvZodiacDegreeSmall == null) {
        break missingId;
      }

      id = R.id.tvZodiacMinSmall;
      TextView tvZodiacMinSmall = (TextView) rootView.findViewById(id);
      if (tvZodiacMinSmall == null) {
        break missingId;
      }

      // Reached only after all seven children are found, so every field of the new instance is
      // non-null.
      return new LayoutCardImageFavSmallBinding((ConstraintLayout) rootView, imagelayoutSmall,
          ivCardIntrestSmall, ivPlanetSmall, ivZodiacSmall, tvPlanetDegreeSmall, tvPlanetMinSmall,
          tvZodiacDegreeSmall, tvZodiacMinSmall);
    }
    // If, say, ivPlanetSmall and tvZodiacMinSmall are both absent, only ivPlanetSmall is named,
    // because the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
