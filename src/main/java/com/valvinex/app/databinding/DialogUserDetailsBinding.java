/*
 * Gives typed, null-checked access to the views of the dialog_user_details layout. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each child
 * by resource ID and hands all of them to the private constructor. Each public field is set once
 * there, so callers read views through the fields instead of calling findViewById. A lookup that
 * finds nothing makes bind throw an exception naming that ID, so a returned binding never has a
 * null field. The root must be a LinearLayout, reachable both through getRoot and through
 * linearDetials.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; after construction the object only holds view references.
 */
public final class DialogUserDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and it is the same object stored in
   * linearDetials.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFriend;

  @NonNull
  public final CardView cardPartnership;

  @NonNull
  public final CardView cardRelationship;

  /**
   * bind casts each lookup to the field's declared type, so the layout must use AppCompatImageView
   * or a subclass for this ID. A view of another class with the same ID throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView imgEmailSignUpInput;

  @NonNull
  public final AppCompatImageView imgPhoneSignUpInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFriendStatus;

  @NonNull
  public final AppCompatImageView ivPartnerstatus;

  @NonNull
  public final AppCompatImageView ivRelationstatus;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout passes the cast, unlike
   * the AppCompatImageView fields above.
   */
  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout linearAcceptRjectFriendship;

  @NonNull
  public final LinearLayout linearAcceptRjectPartnership;

  @NonNull
  public final LinearLayout linearAcceptRjectRelationship;

  /**
   * Not found by ID. bind casts the root view itself into this field, so it and getRoot() always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout linearDetials;

  @NonNull
  public final LinearLayout linearEmailInput;

  @NonNull
  public final LinearLayout linearPhoneInput;

  @NonNull
  public final LinearLayout llAccepPartnership;

  @NonNull
  public final LinearLayout llAccepRelationship;

  @NonNull
  public final LinearLayout llAcceptFriendship;

  @NonNull
  public final LinearLayout llBlockConnection;

  @NonNull
  public final LinearLayout llFriendshipRequest;

  @NonNull
  public final LinearLayout llIgnoreFriendship;

  @NonNull
  public final LinearLayout llIgnorePartnership;

  @NonNull
  public final LinearLayout llIgnoreRelationship;

  @NonNull
  public final LinearLayout llPartenshipRequest;

  @NonNull
  public final LinearLayout llRelationRequest;

  @NonNull
  public final LinearLayout llRelationRequestStatus;

  @NonNull
  public final LinearLayout llRemindConnection;

  @NonNull
  public final LinearLayout llRevokeConnection;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDateFriendship;

  @NonNull
  public final TextView tvDatePartnership;

  @NonNull
  public final TextView tvDateRelationship;

  /**
   * Typed AppCompatTextView, like tvPhone and tvUserName, while most other text fields are plain
   * TextView. The layout must use that class or a subclass for this ID, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final TextView tvFriendStatusName;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvPartnerStatusName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final TextView tvRelationStatusName;

  @NonNull
  public final TextView tvTitlePartner;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvtitleRelation;

  /**
   * Only stores references and checks nothing, because bind verifies every lookup first. Many
   * parameters share a type (about twenty LinearLayouts), so a swapped argument still compiles;
   * the order must match the call in bind.
   */
  private DialogUserDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardFriend,
      @NonNull CardView cardPartnership, @NonNull CardView cardRelationship,
      @NonNull AppCompatImageView imgEmailSignUpInput, @NonNull AppCompatImageView imgPhoneSignUpInput,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFriendStatus,
      @NonNull AppCompatImageView ivPartnerstatus, @NonNull AppCompatImageView ivRelationstatus,
      @NonNull ImageView ivUserImage, @NonNull LinearLayout linearAcceptRjectFriendship,
      @NonNull LinearLayout linearAcceptRjectPartnership,
      @NonNull LinearLayout linearAcceptRjectRelationship, @NonNull LinearLayout linearDetials,
      @NonNull LinearLayout linearEmailInput, @NonNull LinearLayout linearPhoneInput,
      @NonNull LinearLayout llAccepPartnership, @NonNull LinearLayout llAccepRelationship,
      @NonNull LinearLayout llAcceptFriendship, @NonNull LinearLayout llBlockConnection,
      @NonNull LinearLayout llFriendshipRequest, @NonNull LinearLayout llIgnoreFriendship,
      @NonNull LinearLayout llIgnorePartnership, @NonNull LinearLayout llIgnoreRelationship,
      @NonNull LinearLayout llPartenshipRequest, @NonNull LinearLayout llRelationRequest,
      @NonNull LinearLayout llRelationRequestStatus, @NonNull LinearLayout llRemindConnection,
      @NonNull LinearLayout llRevokeConnection, @NonNull TextView tvBlock,
      @NonNull TextView tvDateFriendship, @NonNull TextView tvDatePartnership,
      @NonNull TextView tvDateRelationship, @NonNull AppCompatTextView tvEmail,
      @NonNull TextView tvFriendStatusName, @NonNull TextView tvFriendTitle,
      @NonNull TextView tvPartnerStatusName, @NonNull AppCompatTextView tvPhone,
      @NonNull TextView tvRelationStatusName, @NonNull TextView tvTitlePartner,
      @NonNull AppCompatTextView tvUserName, @NonNull TextView tvtitleRelation) {
    this.rootView = rootView;
    this.cardFriend = cardFriend;
    this.cardPartnership = cardPartnership;
    this.cardRelationship = cardRelationship;
    this.imgEmailSignUpInput = imgEmailSignUpInput;
    this.imgPhoneSignUpInput = imgPhoneSignUpInput;
    this.ivClose = ivClose;
    this.ivFriendStatus = ivFriendStatus;
    this.ivPartnerstatus = ivPartnerstatus;
    this.ivRelationstatus = ivRelationstatus;
    this.ivUserImage = ivUserImage;
    this.linearAcceptRjectFriendship = linearAcceptRjectFriendship;
    this.linearAcceptRjectPartnership = linearAcceptRjectPartnership;
    this.linearAcceptRjectRelationship = linearAcceptRjectRelationship;
    this.linearDetials = linearDetials;
    this.linearEmailInput = linearEmailInput;
    this.linearPhoneInput = linearPhoneInput;
    this.llAccepPartnership = llAccepPartnership;
    this.llAccepRelationship = llAccepRelationship;
    this.llAcceptFriendship = llAcceptFriendship;
    this.llBlockConnection = llBlockConnection;
    this.llFriendshipRequest = llFriendshipRequest;
    this.llIgnoreFriendship = llIgnoreFriendship;
    this.llIgnorePartnership = llIgnorePartnership;
    this.llIgnoreRelationship = llIgnoreRelationship;
    this.llPartenshipRequest = llPartenshipRequest;
    this.llRelationRequest = llRelationRequest;
    this.llRelationRequestStatus = llRelationRequestStatus;
    this.llRemindConnection = llRemindConnection;
    this.llRevokeConnection = llRevokeConnection;
    this.tvBlock = tvBlock;
    this.tvDateFriendship = tvDateFriendship;
    this.tvDatePartnership = tvDatePartnership;
    this.tvDateRelationship = tvDateRelationship;
    this.tvEmail = tvEmail;
    this.tvFriendStatusName = tvFriendStatusName;
    this.tvFriendTitle = tvFriendTitle;
    this.tvPartnerStatusName = tvPartnerStatusName;
    this.tvPhone = tvPhone;
    this.tvRelationStatusName = tvRelationStatusName;
    this.tvTitlePartner = tvTitlePartner;
    this.tvUserName = tvUserName;
    this.tvtitleRelation = tvtitleRelation;
  }

  /**
   * Fulfils ViewBinding with a narrower return type, so callers get the LinearLayout root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater does not apply the root element's layout_ attributes, because no parent exists
   * to build LayoutParams from.
   */
  @NonNull
  public static DialogUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent itself when asked. That
   * way bind receives the layout's own root, not the parent that LayoutInflater would otherwise
   * return. A non-null parent still lets the inflater build LayoutParams for the root. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root is already in parent.
    return bind(root);
  }

  /**
   * Checks the views in field order, one ID at a time, and returns only when every lookup
   * succeeds. findViewById searches rootView and all its descendants. id always holds the ID
   * currently being checked. Example: if cardFriend is found but cardPartnership is not, the break
   * leaves id as R.id.cardPartnership, the exception names it, and no later ID is looked up.
   */
  @NonNull
  public static DialogUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target. Every failed lookup breaks out to the shared error code
    // below it, and the success path leaves only through the return inside.
    missingId: {
      id = R.id.cardFriend;
      // The cast runs before the null check. A null result casts without error, so only a view of
      // the wrong class fails here; a missing view falls through to the break.
      CardView cardFriend = (CardView) rootView.findViewById(id);
      if (cardFriend == null) {
        break missingId;
      }

      id = R.id.cardPartnership;
      CardView cardPartnership = (CardView) rootView.findViewById(id);
      if (cardPartnership == null) {
        break missingId;
      }

      id = R.id.cardRelationship;
      CardView cardRelationship = (CardView) rootView.findViewById(id);
      if (cardRelationship == null) {
        break missingId;
      }

      id = R.id.imgEmailSignUpInput;
      AppCompatImageView imgEmailSignUpInput = (AppCompatImageView) rootView.findViewById(id);
      if (imgEmailSignUpInput == null) {
        break missingId;
      }

      id = R.id.imgPhoneSignUpInput;
      AppCompatImageView imgPhoneSignUpInput = (AppCompatImageView) rootView.findViewById(id);
      if (imgPhoneSignUpInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFriendStatus;
      AppCompatImageView ivFriendStatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivFriendStatus == null) {
        break missingId;
      }

      id = R.id.ivPartnerstatus;
      AppCompatImageView ivPartnerstatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivPartnerstatus == null) {
        break missingId;
      }

      id = R.id.ivRelationstatus;
      AppCompatImageView ivRelationstatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivRelationstatus == null) {
        break missingId;
      }

      // Everything down to here has been found. Each later step repeats the same assign-id,
      // look-up, null-check pattern.
      id = R.id.ivUserImage;
      ImageView ivUserImage = (ImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.linearAcceptRjectFriendship;
      LinearLayout linearAcceptRjectFriendship = (LinearLayout) rootView.findViewById(id);
      if (linearAcceptRjectFriendship == null) {
        break missingId;
      }

      id = R.id.linearAcceptRjectPartnership;
      LinearLayout linearAcceptRjectPartnership = (LinearLayout) rootView.findViewById(id);
      if (linearAcceptRjectPartnership == null) {
        break missingId;
      }

      id = R.id.linearAcceptRjectRelationship;
      LinearLayout linearAcceptRjectRelationship = (LinearLayout) rootView.findViewById(id);
      if (linearAcceptRjectRelationship == null) {
        break missingId;
      }

      // No lookup and no null check. The root is cast directly, so this can never be the missing
      // ID, but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearDetials = (LinearLayout) rootView;

      id = R.id.linearEmailInput;
      LinearLayout linearEmailInput = (LinearLayout) rootView.findViewById(id);
      if (linearEmailInput == null) {
        break missingId;
      }

      id = R.id.linearPhoneInput;
      LinearLayout linearPhoneInput = (LinearLayout) rootView.findViewById(id);
      if (linearPhoneInput == null) {
        break missingId;
      }

      id = R.id.llAccepPartnership;
      LinearLayout llAccepPartnership = (LinearLayout) rootView.findViewById(id);
      if (llAccepPartnership == null) {
        break missingId;
      }

      id = R.id.llAccepRelationship;
      LinearLayout llAccepRelationship = (LinearLayout) rootView.findViewById(id);
      if (llAccepRelationship == null) {
        break missingId;
      }

      id = R.id.llAcceptFriendship;
      LinearLayout llAcceptFriendship = (LinearLayout) rootView.findViewById(id);
      if (llAcceptFriendship == null) {
        break missingId;
      }

      id = R.id.llBlockConnection;
      LinearLayout llBlockConnection = (LinearLayout) rootView.findViewById(id);
      if (llBlockConnection == null) {
        break missingId;
      }

      id = R.id.llFriendshipRequest;
      LinearLayout llFriendshipRequest = (LinearLayout) rootView.findViewById(id);
      if (llFriendshipRequest == null) {
        break missingId;
      }

      id = R.id.llIgnoreFriendship;
      LinearLayout llIgnoreFriendship = (LinearLayout) rootView.findViewById(id);
      if (llIgnoreFriendship == null) {
        break missingId;
      }

      id = R.id.llIgnorePartnership;
      LinearLayout llIgnorePartnership = (LinearLayout) rootView.findViewById(id);
      if (llIgnorePartnership == null) {
        break missingId;
      }

      id = R.id.llIgnoreRelationship;
      LinearLayout llIgnoreRelationship = (LinearLayout) rootView.findViewById(id);
      if (llIgnoreRelationship == null) {
        break missingId;
      }

      id = R.id.llPartenshipRequest;
      LinearLayout llPartenshipRequest = (LinearLayout) rootView.findViewById(id);
      if (llPartenshipRequest == null) {
        break missingId;
      }

      id = R.id.llRelationRequest;
      LinearLayout llRelationRequest = (LinearLayout) rootView.findViewById(id);
      if (llRelationRequest == null) {
        break missingId;
      }

      id = R.id.llRelationRequestStatus;
      LinearLayout llRelationRequestStatus = (LinearLayout) rootView.findViewById(id);
      if (llRelationRequestStatus == null) {
        break missingId;
      }

      id = R.id.llRemindConnection;
      LinearLayout llRemindConnection = (LinearLayout) rootView.findViewById(id);
      if (llRemindConnection == null) {
        break missingId;
      }

      id = R.id.llRevokeConnection;
      LinearLayout llRevokeConnection = (LinearLayout) rootView.findViewById(id);
      if (llRevokeConnection == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = (TextView) rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvDateFriendship;
      TextView tvDateFriendship = (TextView) rootView.findViewById(id);
      if (tvDateFriendship == null) {
        break missingId;
      }

      id = R.id.tvDatePartnership;
      TextView tvDatePartnership = (TextView) rootView.findViewById(id);
      if (tvDatePartnership == null) {
        break missingId;
      }

      id = R.id.tvDateRelationship;
      TextView tvDateRelationship = (TextView) rootView.findViewById(id);
      if (tvDateRelationship == null) {
        break missingId;
      }

      // The cast to AppCompatTextView makes the layout's class for this ID part of the contract,
      // along with its presence.
      id = R.id.tvEmail;
      AppCompatTextView tvEmail = (AppCompatTextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFriendStatusName;
      TextView tvFriendStatusName = (TextView) rootView.findViewById(id);
      if (tvFriendStatusName == null) {
        break missingId;
      }

      id = R.id.tvFriendTitle;
      TextView tvFriendTitle = (TextView) rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerStatusName;
      TextView tvPartnerStatusName = (TextView) rootView.findViewById(id);
      if (tvPartnerStatusName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRelationStatusName;
      TextView tvRelationStatusName = (TextView) rootView.findViewById(id);
      if (tvRelationStatusName == null) {
        break missingId;
      }

      id = R.id.tvTitlePartner;
      TextView tvTitlePartner = (TextView) rootView.findViewById(id);
      if (tvTitlePartner == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Final lookup. Once it passes, id is no longer read and construction cannot fail.
      id = R.id.tvtitleRelation;
      TextView tvtitleRelation = (TextView) rootView.findViewById(id);
      if (tvtitleRelation == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The root is cast again for the rootView argument,
      // and linearDetials is that same object.
      return new DialogUserDetailsBinding((LinearLayout) rootView, cardFriend, cardPartnership,
          cardRelationship, imgEmailSignUpInput, imgPhoneSignUpInput, ivClose, ivFriendStatus,
          ivPartnerstatus, ivRelationstatus, ivUserImage, linearAcceptRjectFriendship,
          linearAcceptRjectPartnership, linearAcceptRjectRelationship, linearDetials,
          linearEmailInput, linearPhoneInput, llAccepPartnership, llAccepRelationship,
          llAcceptFriendship, llBlockConnection, llFriendshipRequest, llIgnoreFriendship,
          llIgnorePartnership, llIgnoreRelationship, llPartenshipRequest, llRelationRequest,
          llRelationRequestStatus, llRemindConnection, llRevokeConnection, tvBlock,
          tvDateFriendship, tvDatePartnership, tvDateRelationship, tvEmail, tvFriendStatusName,
          tvFriendTitle, tvPartnerStatusName, tvPhone, tvRelationStatusName, tvTitlePartner,
          tvUserName, tvtitleRelation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
