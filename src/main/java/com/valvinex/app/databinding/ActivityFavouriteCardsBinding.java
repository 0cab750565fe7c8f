/*
 * Gives typed access to the views of the activity_favourite_cards layout, whose root is a
 * ConstraintLayout. Callers either inflate, which builds the tree and then binds it, or pass an
 * existing root to bind. bind checks six ids in field order and stops at the first missing one
 * with a NullPointerException that names it. The root is exposed twice: through getRoot and
 * through frameFavouriteCards.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

/**
 * All fields are final and non-null once bind returns, and the class keeps no other state.
 */
public final class ActivityFavouriteCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBackFavouriteCards;

  /**
   * The same object as rootView; bind sets it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout frameFavouriteCards;

  @NonNull
  public final ImageView ivPlanet;

  @NonNull
  public final AppCompatImageView ivTemp;

  @NonNull
  public final ImageView ivZodiac;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvEmptyFavouriteCard;

  /**
   * Takes the root and frameFavouriteCards as separate parameters, although bind passes the same
   * view for both.
   */
  private ActivityFavouriteCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBackFavouriteCards,
      @NonNull ConstraintLayout frameFavouriteCards, @NonNull ImageView ivPlanet,
      @NonNull AppCompatImageView ivTemp, @NonNull ImageView ivZodiac,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvEmptyFavouriteCard) {
    this.rootView = rootView;
    this.fabBackFavouriteCards = fabBackFavouriteCards;
    this.frameFavouriteCards = frameFavouriteCards;
    this.ivPlanet = ivPlanet;
    this.ivTemp = ivTemp;
    this.ivZodiac = ivZodiac;
    this.recycleView = recycleView;
    this.tvEmptyFavouriteCard = tvEmptyFavouriteCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and then adds the view if requested, so bind gets the layout
    // root; a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_favourite_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteCardsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup that is in progress. For example, if ivTemp is absent, the break
    // leaves id at R.id.ivTemp and ivZodiac, recycleView and tvEmptyFavouriteCard are skipped.
    missingId: {
      id = R.id.fabBackFavouriteCards;
      FloatingActionButton fabBackFavouriteCards = rootView.findViewById(id);
      if (fabBackFavouriteCards == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, even when views are also missing.
      ConstraintLayout frameFavouriteCards = (ConstraintLayout) rootView;

      id = R.id.ivPlanet;
      ImageView ivPlanet = rootView.findViewById(id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      AppCompatImageView ivTemp = rootView.findViewById(id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.ivZodiac;
      ImageView ivZodiac = rootView.findViewById(id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvEmptyFavouriteCard;
      AppCompatTextView tvEmptyFavouriteCard = rootView.findViewById(id);
      if (tvEmptyFavouriteCard == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityFavouriteCardsBinding((ConstraintLayout) rootView,
          fabBackFavouriteCards, frameFavouriteCards, ivPlanet, ivTemp, ivZodiac, recycleView,
          tvEmptyFavouriteCard);
    }
    // Converts the id to its resource name, e.g. "com.valvinex.app:id/ivPlanet", so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at binding time so that no binding exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
