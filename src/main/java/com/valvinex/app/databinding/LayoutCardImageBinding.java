/*
 * Holds typed references to the views of the layout_card_image layout, a ConstraintLayout root
 * with three image views and four text views. Both inflate methods end in bind, which looks up
 * each child by id and builds the instance through the private constructor, so bind is the only
 * way an instance is made. A child that cannot be found makes bind throw instead of returning a
 * partly filled object, so every public field is non-null once a binding exists.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutCardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself rather than finding this layout by
   * id.
   */
  @NonNull
  public final ConstraintLayout imagelayout;

  @NonNull
  public final AppCompatImageView ivCardIntrest;

  @NonNull
  public final AppCompatImageView ivPlanet;

  @NonNull
  public final AppCompatImageView ivZodiac;

  /**
   * Declared as plain TextView while the other three labels are AppCompatTextView; the cast in
   * bind has to stay in step with this type.
   */
  @NonNull
  public final TextView tvPlanetDegree;

  @NonNull
  public final AppCompatTextView tvPlanetMin;

  @NonNull
  public final AppCompatTextView tvZodiacDegree;

  @NonNull
  public final AppCompatTextView tvZodiacMin;

  private LayoutCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagelayout, @NonNull AppCompatImageView ivCardIntrest,
      @NonNull AppCompatImageView ivPlanet, @NonNull AppCompatImageView ivZodiac,
      @NonNull TextView tvPlanetDegree, @NonNull AppCompatTextView tvPlanetMin,
      @NonNull AppCompatTextView tvZodiacDegree, @NonNull AppCompatTextView tvZodiacMin) {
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

  /**
   * Returns the root given to bind; this is the view a caller attaches or displays, not the
   * binding object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done by hand below, so the inflater is always told false.
    View root = inflater.inflate(R.layout.layout_card_image, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; for example, if ivPlanet is absent the block exits after the second lookup with id
    // equal to R.id.ivPlanet, and ivZodiac and the later views are never searched.
    missingId: {
      // The root is cast directly, so a layout whose top element is not a ConstraintLayout fails
      // here with ClassCastException before any id is checked.
      ConstraintLayout imagelayout = (ConstraintLayout) rootView;

      id = R.id.ivCardIntrest;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class fails the cast with ClassCastException rather than reaching the null check.
      AppCompatImageView ivCardIntrest = (AppCompatImageView) rootView.findViewById(id);
      if (ivCardIntrest == null) {
        break missingId;
      }

      id = R.id.ivPlanet;
      AppCompatImageView ivPlanet = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.ivZodiac;
      AppCompatImageView ivZodiac = (AppCompatImageView) rootView.findViewById(id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.tvPlanetDegree;
      TextView tvPlanetDegree = (TextView) rootView.findViewById(id);
      if (tvPlanetDegree == null) {
        break missingId;
      }

      id = R.id.tvPlanetMin;
      AppCompatTextView tvPlanetMin = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlanetMin == null) {
        break missingId;
      }

      id = R.id.tvZodiacDegree;
      AppCompatTextView tvZodiacDegree = (AppCompatTextView) rootView.findViewById(id);
      if (tvZodiacDegree == null) {
        break missingId;
      }

      id = R.id.tvZodiacMin;
      AppCompatTextView tvZodiacMin = (AppCompatTextView) rootView.findViewById(id);
      if (tvZodiacMin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed twice, once as the private
      // root and once as imagelayout.
      return new LayoutCardImageBinding((ConstraintLayout) rootView, imagelayout, ivCardIntrest,
          ivPlanet, ivZodiac, tvPlanetDegree, tvPlanetMin, tvZodiacDegree, tvZodiacMin);
    }
    // getResourceName turns the saved integer id back into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
