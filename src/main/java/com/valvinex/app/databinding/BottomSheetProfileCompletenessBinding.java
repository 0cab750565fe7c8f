/*
 * Wraps the profile-completeness bottom-sheet layout in sixteen typed public view fields, one of
 * which, frameProfileComplete, is the FrameLayout root itself. inflate builds the tree from
 * R.layout.bottom_sheet_profile_completeness, adds it to a parent if asked, and passes the root to
 * bind. bind fetches the other fifteen views by id in declaration order. It throws a
 * NullPointerException naming the first one it cannot find, so every field of a returned binding
 * is non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valvinex.app.R;

/**
 * All references are final and fixed at bind time. The private constructor means bind is the only
 * way to obtain an instance.
 */
public final class BottomSheetProfileCompletenessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by casting the root, not by an id lookup, so it is another name for rootView.
   */
  @NonNull
  public final FrameLayout frameProfileComplete;

  @NonNull
  public final AppCompatImageView imgPCEmailOrMobileCompleted;

  @NonNull
  public final AppCompatImageView imgPCMoreDetailsCompleted;

  @NonNull
  public final AppCompatImageView imgPCProfileCompletePhoto;

  @NonNull
  public final RelativeLayout layoutEmailVerify;

  @NonNull
  public final RelativeLayout layoutProfileMore;

  @NonNull
  public final RelativeLayout layoutProfilePhoto;

  /**
   * Typed with the imported RoundCornerProgressBar, so the layout entry under this id must inflate
   * to that class or a subclass, or bind fails with ClassCastException. The same holds for the
   * other two progress bar fields.
   */
  @NonNull
  public final RoundCornerProgressBar progressBarPCEmailOrMobile;

  @NonNull
  public final RoundCornerProgressBar progressBarPCMoreDetails;

  @NonNull
  public final RoundCornerProgressBar progressBarPCProfilePhoto;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatTextView txtAlsoEarn;

  @NonNull
  public final AppCompatTextView txtCompleteYourProfile;

  @NonNull
  public final AppCompatTextView txtPCEmailOrMobileTitle;

  @NonNull
  public final AppCompatTextView txtPCMoreDetailsTitle;

  @NonNull
  public final AppCompatTextView txtPCProfilePhoto;

  /**
   * Only stores the views bind has already checked; there is no validation here, so the non-null
   * guarantee depends on bind being the only caller.
   */
  private BottomSheetProfileCompletenessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameProfileComplete,
      @NonNull AppCompatImageView imgPCEmailOrMobileCompleted,
      @NonNull AppCompatImageView imgPCMoreDetailsCompleted,
      @NonNull AppCompatImageView imgPCProfileCompletePhoto,
      @NonNull RelativeLayout layoutEmailVerify, @NonNull RelativeLayout layoutProfileMore,
      @NonNull RelativeLayout layoutProfilePhoto,
      @NonNull RoundCornerProgressBar progressBarPCEmailOrMobile,
      @NonNull RoundCornerProgressBar progressBarPCMoreDetails,
      @NonNull RoundCornerProgressBar progressBarPCProfilePhoto,
      @NonNull AppCompatImageView starIcon, @NonNull AppCompatTextView txtAlsoEarn,
      @NonNull AppCompatTextView txtCompleteYourProfile,
      @NonNull AppCompatTextView txtPCEmailOrMobileTitle,
      @NonNull AppCompatTextView txtPCMoreDetailsTitle,
      @NonNull AppCompatTextView txtPCProfilePhoto) {
    this.rootView = rootView;
    this.frameProfileComplete = frameProfileComplete;
    this.imgPCEmailOrMobileCompleted = imgPCEmailOrMobileCompleted;
    this.imgPCMoreDetailsCompleted = imgPCMoreDetailsCompleted;
    this.imgPCProfileCompletePhoto = imgPCProfileCompletePhoto;
    this.layoutEmailVerify = layoutEmailVerify;
    this.layoutProfileMore = layoutProfileMore;
    this.layoutProfilePhoto = layoutProfilePhoto;
    this.progressBarPCEmailOrMobile = progressBarPCEmailOrMobile;
    this.progressBarPCMoreDetails = progressBarPCMoreDetails;
    this.progressBarPCProfilePhoto = progressBarPCProfilePhoto;
    this.starIcon = starIcon;
    this.txtAlsoEarn = txtAlsoEarn;
    this.txtCompleteYourProfile = txtCompleteYourProfile;
    this.txtPCEmailOrMobileTitle = txtPCEmailOrMobileTitle;
    this.txtPCMoreDetailsTitle = txtPCMoreDetailsTitle;
    this.txtPCProfilePhoto = txtPCProfilePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileCompletenessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileCompletenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // bind relies on receiving that root. Passing parent still lets the inflater create matching
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_completeness, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws only after the tree is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileCompletenessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when the block is left.
    int id;
    // The only way out of this block without returning is a break. That is why the lines after it
    // can assume a view was missing.
    missingId: {
      // Cast before any id is set; a root that is not a FrameLayout throws ClassCastException
      // here, before any lookup runs.
      FrameLayout frameProfileComplete = (FrameLayout) rootView;

      id = R.id.imgPCEmailOrMobileCompleted;
      AppCompatImageView imgPCEmailOrMobileCompleted = rootView.findViewById(id);
      if (imgPCEmailOrMobileCompleted == null) {
        break missingId;
      }

      id = R.id.imgPCMoreDetailsCompleted;
      AppCompatImageView imgPCMoreDetailsCompleted = rootView.findViewById(id);
      if (imgPCMoreDetailsCompleted == null) {
        break missingId;
      }

      id = R.id.imgPCProfileCompletePhoto;
      AppCompatImageView imgPCProfileCompletePhoto = rootView.findViewById(id);
      if (imgPCProfileCompletePhoto == null) {
        break missingId;
      }

      id = R.id.layoutEmailVerify;
      RelativeLayout layoutEmailVerify = rootView.findViewById(id);
      if (layoutEmailVerify == null) {
        break missingId;
      }

      id = R.id.layoutProfileMore;
      RelativeLayout layoutProfileMore = rootView.findViewById(id);
      if (layoutProfileMore == null) {
        break missingId;
      }

      id = R.id.layoutProfilePhoto;
      RelativeLayout layoutProfilePhoto = rootView.findViewById(id);
      if (layoutProfilePhoto == null) {
        break missingId;
      }

      id = R.id.progressBarPCEmailOrMobile;
      RoundCornerProgressBar progressBarPCEmailOrMobile = rootView.findViewById(id);
      if (progressBarPCEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.progressBarPCMoreDetails;
      RoundCornerProgressBar progressBarPCMoreDetails = rootView.findViewById(id);
      if (progressBarPCMoreDetails == null) {
        break missingId;
      }

      id = R.id.progressBarPCProfilePhoto;
      RoundCornerProgressBar progressBarPCProfilePhoto = rootView.findViewById(id);
      if (progressBarPCProfilePhoto == null) {
        break missingId;
      }

      id = R.id.starIcon;
      AppCompatImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.txtAlsoEarn;
      AppCompatTextView txtAlsoEarn = rootView.findViewById(id);
      if (txtAlsoEarn == null) {
        break missingId;
      }

      id = R.id.txtCompleteYourProfile;
      AppCompatTextView txtCompleteYourProfile = rootView.findViewById(id);
      if (txtCompleteYourProfile == null) {
        break missingId;
      }

      id = R.id.txtPCEmailOrMobileTitle;
      AppCompatTextView txtPCEmailOrMobileTitle = rootView.findViewById(id);
      if (txtPCEmailOrMobileTitle == null) {
        break missingId;
      }

      id = R.id.txtPCMoreDetailsTitle;
      AppCompatTextView txtPCMoreDetailsTitle = rootView.findViewById(id);
      if (txtPCMoreDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txtPCProfilePhoto;
      AppCompatTextView txtPCProfilePhoto = rootView.findViewById(id);
      if (txtPCProfilePhoto == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both root arguments are the same
      // object.
      return new BottomSheetProfileCompletenessBinding((FrameLayout) rootView, frameProfileComplete,
          imgPCEmailOrMobileCompleted, imgPCMoreDetailsCompleted, imgPCProfileCompletePhoto,
          layoutEmailVerify, layoutProfileMore, layoutProfilePhoto, progressBarPCEmailOrMobile,
          progressBarPCMoreDetails, progressBarPCProfilePhoto, starIcon, txtAlsoEarn,
          txtCompleteYourProfile, txtPCEmailOrMobileTitle, txtPCMoreDetailsTitle, txtPCProfilePhoto);
    }
    // The message carries the full name, e.g. "com.valvinex.app:id/starIcon" if starIcon were the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
