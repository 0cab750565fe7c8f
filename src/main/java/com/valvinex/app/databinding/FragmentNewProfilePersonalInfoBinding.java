/*
 * Holds typed references to the views of the fragment_new_profile_personal_info layout, whose root
 * is a CoordinatorLayout. Both inflate overloads build the view tree and pass its root to bind,
 * and callers that already have an inflated root can call bind directly. bind looks up fifteen
 * views by id in a fixed order and creates an instance only when every lookup succeeds. The first
 * absent id stops the search and is reported in a NullPointerException. Every field is final and
 * set once in the private constructor, so an instance stays tied to the single view tree it was
 * bound from.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNewProfilePersonalInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imgProfileCompleteInfo;

  @NonNull
  public final CircleImageView imgSelectPhoto;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final LinearLayout layoutFavourite;

  @NonNull
  public final LinearLayout layoutRated;

  @NonNull
  public final LinearLayout layoutStarPoint;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout otherContent;

  @NonNull
  public final RoundCornerProgressBar progressBarProfileCompleted;

  @NonNull
  public final AppCompatTextView txtFavouriteCount;

  @NonNull
  public final AppCompatTextView txtProfileCompleteness;

  @NonNull
  public final AppCompatTextView txtRatedCount;

  @NonNull
  public final AppCompatTextView txtStarPointCount;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewProfile;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them without checks of its own.
   */
  private FragmentNewProfilePersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imgProfileCompleteInfo, @NonNull CircleImageView imgSelectPhoto,
      @NonNull CircleImageView ivUserPic, @NonNull LinearLayout layoutFavourite,
      @NonNull LinearLayout layoutRated, @NonNull LinearLayout layoutStarPoint,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout otherContent,
      @NonNull RoundCornerProgressBar progressBarProfileCompleted,
      @NonNull AppCompatTextView txtFavouriteCount,
      @NonNull AppCompatTextView txtProfileCompleteness, @NonNull AppCompatTextView txtRatedCount,
      @NonNull AppCompatTextView txtStarPointCount, @NonNull AppCompatTextView txtUserName,
      @NonNull View viewProfile) {
    this.rootView = rootView;
    this.imgProfileCompleteInfo = imgProfileCompleteInfo;
    this.imgSelectPhoto = imgSelectPhoto;
    this.ivUserPic = ivUserPic;
    this.layoutFavourite = layoutFavourite;
    this.layoutRated = layoutRated;
    this.layoutStarPoint = layoutStarPoint;
    this.nestedScrollView = nestedScrollView;
    this.otherContent = otherContent;
    this.progressBarProfileCompleted = progressBarProfileCompleted;
    this.txtFavouriteCount = txtFavouriteCount;
    this.txtProfileCompleteness = txtProfileCompleteness;
    this.txtRatedCount = txtRatedCount;
    this.txtStarPointCount = txtStarPointCount;
    this.txtUserName = txtUserName;
    this.viewProfile = viewProfile;
  }

  /**
   * Narrows ViewBinding's return type to CoordinatorLayout, and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. parent is used here only to build the root's
    // layout params, and the explicit addView below does the attaching. As a result the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_profile_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing view throws when the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfilePersonalInfoBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup below either assigns its local or breaks out of this labeled block, so the
    // return at the end is reached only when all fifteen views were found. The result of
    // findViewById is assigned to a typed local. A view with a matching id but a different class
    // therefore fails with ClassCastException, not with the missing-id error.
    missingId: {
      id = R.id.imgProfileCompleteInfo;
      AppCompatImageView imgProfileCompleteInfo = rootView.findViewById(id);
      if (imgProfileCompleteInfo == null) {
        break missingId;
      }

      id = R.id.imgSelectPhoto;
      CircleImageView imgSelectPhoto = rootView.findViewById(id);
      if (imgSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      CircleImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.layoutFavourite;
      LinearLayout layoutFavourite = rootView.findViewById(id);
      if (layoutFavourite == null) {
        break missingId;
      }

      id = R.id.layoutRated;
      LinearLayout layoutRated = rootView.findViewById(id);
      if (layoutRated == null) {
        break missingId;
      }

      id = R.id.layoutStarPoint;
      LinearLayout layoutStarPoint = rootView.findViewById(id);
      if (layoutStarPoint == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherContent;
      LinearLayout otherContent = rootView.findViewById(id);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.progressBarProfileCompleted;
      RoundCornerProgressBar progressBarProfileCompleted = rootView.findViewById(id);
      if (progressBarProfileCompleted == null) {
        break missingId;
      }

      id = R.id.txtFavouriteCount;
      AppCompatTextView txtFavouriteCount = rootView.findViewById(id);
      if (txtFavouriteCount == null) {
        break missingId;
      }

      id = R.id.txtProfileCompleteness;
      AppCompatTextView txtProfileCompleteness = rootView.findViewById(id);
      if (txtProfileCompleteness == null) {
        break missingId;
      }

      id = R.id.txtRatedCount;
      AppCompatTextView txtRatedCount = rootView.findViewById(id);
      if (txtRatedCount == null) {
        break missingId;
      }

      id = R.id.txtStarPointCount;
      AppCompatTextView txtStarPointCount = rootView.findViewById(id);
      if (txtStarPointCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      View viewProfile = rootView.findViewById(id);
      if (viewProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentNewProfilePersonalInfoBinding((CoordinatorLayout) rootView,
          imgProfileCompleteInfo, imgSelectPhoto, ivUserPic, layoutFavourite, layoutRated,
          layoutStarPoint, nestedScrollView, otherContent, progressBarProfileCompleted,
          txtFavouriteCount, txtProfileCompleteness, txtRatedCount, txtStarPointCount, txtUserName,
          viewProfile);
    }
    // getResourceName gives the full name, e.g. "com.valvinex.app:id/txtUserName" when txtUserName
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
