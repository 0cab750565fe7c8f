/*
 * Maps the views of the fragment_single_favourite_card_new layout onto typed, final fields. The
 * inflate overloads create the tree and pass its root to bind. bind searches for each required id
 * and only then calls the private constructor with every result. Code that already holds an
 * inflated tree can call bind itself. If any required id cannot be found, bind throws and no
 * binding object is created.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot exposes the LinearLayout at the top of the tree. The
 * remaining public fields give direct access to its children.
 */
public final class FragmentSingleFavouriteCardNewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to LinearLayout, so a root of another type
   * raises a ClassCastException before any id is checked for absence.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final CardView cardViewSingleCard;

  @NonNull
  public final FrameLayout frameActionSingleFavoriteCard;

  @NonNull
  public final RelativeLayout frameFav;

  @NonNull
  public final FrameLayout frameNo;

  @NonNull
  public final FrameLayout frameRating;

  @NonNull
  public final FrameLayout frameYes;

  @NonNull
  public final AppCompatImageView ivImageFav;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  /**
   * Same instance as rootView, taken from the root itself rather than found among the children.
   */
  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final LinearLayout linearYesNo;

  @NonNull
  public final AppCompatTextView tvActionSingleFavouriteCardNew;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvFav;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Reachable only through bind, which has null-checked each view beforehand. The body just stores
   * references.
   */
  private FragmentSingleFavouriteCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnNo, @NonNull AppCompatTextView btnYes,
      @NonNull CardView cardViewSingleCard,
      @NonNull FrameLayout frameActionSingleFavoriteCard, @NonNull RelativeLayout frameFav,
      @NonNull FrameLayout frameNo, @NonNull FrameLayout frameRating, @NonNull FrameLayout frameYes,
      @NonNull AppCompatImageView ivImageFav, @NonNull AppCompatImageView ivShare,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearData,
      @NonNull LinearLayout linearProfile, @NonNull LinearLayout linearYesNo,
      @NonNull AppCompatTextView tvActionSingleFavouriteCardNew,
      @NonNull AppCompatTextView tvAreaName, @NonNull AppCompatTextView tvFav,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardViewSingleCard = cardViewSingleCard;
    this.frameActionSingleFavoriteCard = frameActionSingleFavoriteCard;
    this.frameFav = frameFav;
    this.frameNo = frameNo;
    this.frameRating = frameRating;
    this.frameYes = frameYes;
    this.ivImageFav = ivImageFav;
    this.ivShare = ivShare;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearCard = linearCard;
    this.linearData = linearData;
    this.linearProfile = linearProfile;
    this.linearYesNo = linearYesNo;
    this.tvActionSingleFavouriteCardNew = tvActionSingleFavouriteCardNew;
    this.tvAreaName = tvAreaName;
    this.tvFav = tvFav;
    this.tvRating = tvRating;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root stored at construction, identical to linearCard.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root receives no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentSingleFavouriteCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentSingleFavouriteCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root layout parameters for
    // that parent without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_single_favourite_card_new, parent, false);
    // Attaching separately keeps root as the inflated view. An inflate call with attachToRoot true
    // would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. The tree is searched once here, and
   * the fields are plain reads afterwards.
   */
  @NonNull
  public static FragmentSingleFavouriteCardNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the first view that was not found.
    int id;
    // Labelled block: success returns from within it, and each break skips to the exception below.
    missingId: {
      // Ids are searched in the constructor's parameter order. When several are missing, only the
      // first in this order is reported.
      id = R.id.btnNo;
      AppCompatTextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatTextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cardViewSingleCard;
      CardView cardViewSingleCard = rootView.findViewById(id);
      if (cardViewSingleCard == null) {
        break missingId;
      }

      id = R.id.frameActionSingleFavoriteCard;
      FrameLayout frameActionSingleFavoriteCard = rootView.findViewById(id);
      if (frameActionSingleFavoriteCard == null) {
        break missingId;
      }

      id = R.id.frameFav;
      RelativeLayout frameFav = rootView.findViewById(id);
      if (frameFav == null) {
        break missingId;
      }

      id = R.id.frameNo;
      FrameLayout frameNo = rootView.findViewById(id);
      if (frameNo == null) {
        break missingId;
      }

      id = R.id.frameRating;
      FrameLayout frameRating = rootView.findViewById(id);
      if (frameRating == null) {
        break missingId;
      }

      id = R.id.frameYes;
      FrameLayout frameYes = rootView.findViewById(id);
      if (frameYes == null) {
        break missingId;
      }

      id = R.id.ivImageFav;
      AppCompatImageView ivImageFav = rootView.findViewById(id);
      if (ivImageFav == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      // The root serves as linearCard with no search, so this step cannot trigger a break.
      LinearLayout linearCard = (LinearLayout) rootView;

      id = R.id.linearData;
      LinearLayout linearData = rootView.findViewById(id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.linearYesNo;
      LinearLayout linearYesNo = rootView.findViewById(id);
      if (linearYesNo == null) {
        break missingId;
      }

      id = R.id.tvActionSingleFavouriteCardNew;
      AppCompatTextView tvActionSingleFavouriteCardNew = rootView.findViewById(id);
      if (tvActionSingleFavouriteCardNew == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tvFav;
      AppCompatTextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for rootView, making rootView and linearCard the same LinearLayout.
      return new FragmentSingleFavouriteCardNewBinding((LinearLayout) rootView, btnNo, btnYes,
          cardViewSingleCard, frameActionSingleFavoriteCard, frameFav, frameNo, frameRating,
          frameYes, ivImageFav, ivShare, ivUserImage, ivUserImage1, linearCard, linearData,
          linearProfile, linearYesNo, tvActionSingleFavouriteCardNew, tvAreaName, tvFav, tvRating,
          tvShare, tvUserName);
    }
    // Reached only through a break. For example, a missing tvRating is reported as
    // "com.valvinex.app:id/tvRating".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and through any inflate overload that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
