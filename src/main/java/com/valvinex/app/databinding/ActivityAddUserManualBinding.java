/*
 * Wraps the views of the activity_add_user_manual layout in one object so that callers reach each
 * view through a typed field instead of looking it up by ID themselves. Callers either call
 * inflate, which builds the layout from the resource and then hands its root to bind, or call bind
 * directly on a view tree that already exists. bind looks up every required ID under the root in a
 * fixed order and passes the results to the private constructor, which only stores them. If any ID
 * is missing, no object is returned and a NullPointerException names that ID.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance belongs to one inflated view tree and holds only final references, so it never
 * changes after bind returns; inflating the layout again yields a new instance with new views.
 */
public final class ActivityAddUserManualBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as AppCompatTextView rather than a button type, so only View and TextView methods,
   * such as a click listener or setText, are available through this field.
   */
  @NonNull
  public final AppCompatTextView btnMatch;

  /**
   * btnNo, btnViewScore and btnYes share the type AppCompatButton, so mixing them up anywhere
   * compiles without error and only shows when the app runs.
   */
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnViewScore;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Like btnMatch, this is an AppCompatTextView even though its name suggests a button.
   */
  @NonNull
  public final AppCompatTextView btnclear;

  /**
   * Its checked state is read and set through the CompoundButton methods of AppCompatCheckBox,
   * such as isChecked and setChecked.
   */
  @NonNull
  public final AppCompatCheckBox ckSaveContact;

  /**
   * This field and the next three are AppCompatTextView, not edit fields; of the fields named with
   * an ed prefix, only edNameSignUpInput and edtSearch are AppCompatEditText, so only those two
   * take typed input by default.
   */
  @NonNull
  public final AppCompatTextView edBirthDateCompleteSignUp;

  @NonNull
  public final AppCompatTextView edBirthPlaceCompleteSignUp;

  @NonNull
  public final AppCompatTextView edBirthTimeCompleteSignUp;

  @NonNull
  public final AppCompatTextView edGenderCompleteSignUp;

  /**
   * As an AppCompatEditText, getText returns an Editable; it is never null, even when the field is
   * empty.
   */
  @NonNull
  public final AppCompatEditText edNameSignUpInput;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * fabLoader and frameLoading are both plain FrameLayout containers; this class neither shows nor
   * hides either of them, so their visibility is up to the caller.
   */
  @NonNull
  public final FrameLayout fabLoader;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final AppCompatImageView imgEmailSignUpInput;

  @NonNull
  public final AppCompatImageView imgPhoneSignUpInput;

  /**
   * Despite the iv prefix this is a FloatingActionButton, so it supports the FloatingActionButton
   * methods such as show and hide as well as the ImageView ones.
   */
  @NonNull
  public final FloatingActionButton ivBack;

  /**
   * Despite the iv prefix this is a FrameLayout, so ImageView methods such as setImageResource are
   * not available on it.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRelation;

  /**
   * Also a FrameLayout despite the iv prefix; its layout ID is iv_search, not ivSearch.
   */
  @NonNull
  public final FrameLayout ivSearch;

  /**
   * Three user image fields use three different classes: this one is a CircleImageView,
   * ivUserImage1 is a plain ImageView and ivUserPic is an AppCompatImageView.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final AppCompatImageView ivUserPic;

  @NonNull
  public final LinearLayout linearBirthDate;

  @NonNull
  public final LinearLayout linearBirthPlace;

  @NonNull
  public final LinearLayout linearBirthTime;

  @NonNull
  public final LinearLayout linearEmailInput;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final LinearLayout linearHeaderCompleteSignUp;

  @NonNull
  public final LinearLayout linearInput;

  @NonNull
  public final LinearLayout linearPhoneInput;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final LinearLayout linearsave;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoResult;

  /**
   * A LottieAnimationView; which animation it plays, and when, is set in the layout or by the
   * caller, not here.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * Only the reference is stored; no adapter or layout manager is attached here, and a
   * RecyclerView shows no items until both have been set.
   */
  @NonNull
  public final RecyclerView rvValvinexContacts;

  /**
   * scrollAdd and scrollDetials are two separate NestedScrollView containers; the second keeps its
   * spelling from the layout ID scroll_detials.
   */
  @NonNull
  public final NestedScrollView scrollAdd;

  @NonNull
  public final NestedScrollView scrollDetials;

  @NonNull
  public final AppCompatTextView tvActionTitle;

  @NonNull
  public final AppCompatTextView tvBirthDatTimeError;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvBirthPlaceError;

  @NonNull
  public final AppCompatTextView tvBirthTime;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGenderError;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSearchEmail;

  @NonNull
  public final AppCompatTextView tvSearchName;

  @NonNull
  public final AppCompatTextView tvSearchPhone;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so bind accepts any view class with this ID, and only View methods are
   * available through the field.
   */
  @NonNull
  public final View viewProfile;

  @NonNull
  public final View viewTopHeader1;

  /**
   * Private, so bind is the only way to get an instance and every field is checked for null before
   * it is stored. The parameters must stay in the same order as the arguments in bind's call; many
   * neighbours share a type, so a swap would compile and quietly give a field the wrong view.
   */
  private ActivityAddUserManualBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnMatch, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnViewScore, @NonNull AppCompatButton btnYes,
      @NonNull AppCompatTextView btnclear, @NonNull AppCompatCheckBox ckSaveContact,
      @NonNull AppCompatTextView edBirthDateCompleteSignUp,
      @NonNull AppCompatTextView edBirthPlaceCompleteSignUp,
      @NonNull AppCompatTextView edBirthTimeCompleteSignUp,
      @NonNull AppCompatTextView edGenderCompleteSignUp,
      @NonNull AppCompatEditText edNameSignUpInput, @NonNull AppCompatEditText edtSearch,
      @NonNull FrameLayout fabLoader, @NonNull FrameLayout frameLoading,
      @NonNull FrameLayout frameParent, @NonNull AppCompatImageView imgEmailSignUpInput,
      @NonNull AppCompatImageView imgPhoneSignUpInput, @NonNull FloatingActionButton ivBack,
      @NonNull FrameLayout ivClose, @NonNull ImageView ivGender, @NonNull ImageView ivRelation,
      @NonNull FrameLayout ivSearch, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull AppCompatImageView ivUserPic,
      @NonNull LinearLayout linearBirthDate, @NonNull LinearLayout linearBirthPlace,
      @NonNull LinearLayout linearBirthTime, @NonNull LinearLayout linearEmailInput,
      @NonNull LinearLayout linearGender, @NonNull LinearLayout linearHeaderCompleteSignUp,
      @NonNull LinearLayout linearInput, @NonNull LinearLayout linearPhoneInput,
      @NonNull LinearLayout linearProfile, @NonNull LinearLayout linearsave,
      @NonNull LinearLayout llData, @NonNull LinearLayout llNoResult,
      @NonNull LottieAnimationView lottieAnim, @NonNull RecyclerView rvValvinexContacts,
      @NonNull NestedScrollView scrollAdd, @NonNull NestedScrollView scrollDetials,
      @NonNull AppCompatTextView tvActionTitle, @NonNull AppCompatTextView tvBirthDatTimeError,
      @NonNull AppCompatTextView tvBirthDate, @NonNull AppCompatTextView tvBirthPlace,
      @NonNull AppCompatTextView tvBirthPlaceError, @NonNull AppCompatTextView tvBirthTime,
      @NonNull AppCompatTextView tvGender, @NonNull AppCompatTextView tvGenderError,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSearchEmail,
      @NonNull AppCompatTextView tvSearchName, @NonNull AppCompatTextView tvSearchPhone,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewProfile,
      @NonNull View viewTopHeader1) {
    // Plain assignments with no checks or side effects; all validation has already happened in
    // bind.
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.btnNo = btnNo;
    this.btnViewScore = btnViewScore;
    this.btnYes = btnYes;
    this.btnclear = btnclear;
    this.ckSaveContact = ckSaveContact;
    this.edBirthDateCompleteSignUp = edBirthDateCompleteSignUp;
    this.edBirthPlaceCompleteSignUp = edBirthPlaceCompleteSignUp;
    this.edBirthTimeCompleteSignUp = edBirthTimeCompleteSignUp;
    this.edGenderCompleteSignUp = edGenderCompleteSignUp;
    this.edNameSignUpInput = edNameSignUpInput;
    this.edtSearch = edtSearch;
    this.fabLoader = fabLoader;
    this.frameLoading = frameLoading;
    this.frameParent = frameParent;
    this.imgEmailSignUpInput = imgEmailSignUpInput;
    this.imgPhoneSignUpInput = imgPhoneSignUpInput;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivRelation = ivRelation;
    this.ivSearch = ivSearch;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.ivUserPic = ivUserPic;
    this.linearBirthDate = linearBirthDate;
    this.linearBirthPlace = linearBirthPlace;
    this.linearBirthTime = linearBirthTime;
    this.linearEmailInput = linearEmailInput;
    this.linearGender = linearGender;
    this.linearHeaderCompleteSignUp = linearHeaderCompleteSignUp;
    this.linearInput = linearInput;
    this.linearPhoneInput = linearPhoneInput;
    this.linearProfile = linearProfile;
    this.linearsave = linearsave;
    this.llData = llData;
    this.llNoResult = llNoResult;
    this.lottieAnim = lottieAnim;
    this.rvValvinexContacts = rvValvinexContacts;
    this.scrollAdd = scrollAdd;
    this.scrollDetials = scrollDetials;
    this.tvActionTitle = tvActionTitle;
    this.tvBirthDatTimeError = tvBirthDatTimeError;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceError = tvBirthPlaceError;
    this.tvBirthTime = tvBirthTime;
    this.tvGender = tvGender;
    this.tvGenderError = tvGenderError;
    this.tvMessage = tvMessage;
    this.tvSearchEmail = tvSearchEmail;
    this.tvSearchName = tvSearchName;
    this.tvSearchPhone = tvSearchPhone;
    this.tvUserName = tvUserName;
    this.viewProfile = viewProfile;
    this.viewTopHeader1 = viewTopHeader1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent; a non-null parent is still used to build LayoutParams that match its type.
    View root = inflater.inflate(R.layout.activity_add_user_manual, parent, false);
    // Attaching is done here by hand, after inflating, so that the root passed to bind is always
    // the layout root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same ID checks as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserManualBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // The labeled block lets each failed lookup break out to the error code after the block, while
    // success returns from inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that failed.
      id = R.id.btnMatch;
      // findViewById searches rootView and its descendants and returns the first match; if the
      // view with this ID is of another class, the assignment throws ClassCastException rather
      // than leaving the variable null.
      AppCompatTextView btnMatch = rootView.findViewById(id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.btnNo;
      AppCompatButton btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnViewScore;
      AppCompatButton btnViewScore = rootView.findViewById(id);
      if (btnViewScore == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnclear;
      AppCompatTextView btnclear = rootView.findViewById(id);
      if (btnclear == null) {
        break missingId;
      }

      // Layout IDs and field names do not always match: ck_save_contact becomes ckSaveContact,
      // with the underscores dropped and the next letter capitalised.
      id = R.id.ck_save_contact;
      AppCompatCheckBox ckSaveContact = rootView.findViewById(id);
      if (ckSaveContact == null) {
        break missingId;
      }

      id = R.id.edBirthDateCompleteSignUp;
      AppCompatTextView edBirthDateCompleteSignUp = rootView.findViewById(id);
      if (edBirthDateCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edBirthPlaceCompleteSignUp;
      AppCompatTextView edBirthPlaceCompleteSignUp = rootView.findViewById(id);
      if (edBirthPlaceCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edBirthTimeCompleteSignUp;
      AppCompatTextView edBirthTimeCompleteSignUp = rootView.findViewById(id);
      if (edBirthTimeCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edGenderCompleteSignUp;
      AppCompatTextView edGenderCompleteSignUp = rootView.findViewById(id);
      if (edGenderCompleteSignUp == null) {
        break missingId;
      }

      // ed_name_SignUp_input maps to edNameSignUpInput by the same underscore rule, so searching
      // for the field name does not find the ID in the layout.
      id = R.id.ed_name_SignUp_input;
      AppCompatEditText edNameSignUpInput = rootView.findViewById(id);
      if (edNameSignUpInput == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fabLoader;
      FrameLayout fabLoader = rootView.findViewById(id);
      if (fabLoader == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout frameLoading = rootView.findViewById(id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.frameParent;
      FrameLayout frameParent = rootView.findViewById(id);
      if (frameParent == null) {
        break missingId;
      }

      id = R.id.imgEmailSignUpInput;
      AppCompatImageView imgEmailSignUpInput = rootView.findViewById(id);
      if (imgEmailSignUpInput == null) {
        break missingId;
      }

      id = R.id.imgPhoneSignUpInput;
      AppCompatImageView imgPhoneSignUpInput = rootView.findViewById(id);
      if (imgPhoneSignUpInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FrameLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivRelation;
      ImageView ivRelation = rootView.findViewById(id);
      if (ivRelation == null) {
        break missingId;
      }

      // The ID iv_search has to belong to a FrameLayout; a view of another class with this ID
      // fails the cast when it is assigned.
      id = R.id.iv_search;
      FrameLayout ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      AppCompatImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.linearBirthDate;
      LinearLayout linearBirthDate = rootView.findViewById(id);
      if (linearBirthDate == null) {
        break missingId;
      }

      id = R.id.linearBirthPlace;
      LinearLayout linearBirthPlace = rootView.findViewById(id);
      if (linearBirthPlace == null) {
        break missingId;
      }

      id = R.id.linearBirthTime;
      LinearLayout linearBirthTime = rootView.findViewById(id);
      if (linearBirthTime == null) {
        break missingId;
      }

      id = R.id.linearEmailInput;
      LinearLayout linearEmailInput = rootView.findViewById(id);
      if (linearEmailInput == null) {
        break missingId;
      }

      id = R.id.linearGender;
      LinearLayout linearGender = rootView.findViewById(id);
      if (linearGender == null) {
        break missingId;
      }

      id = R.id.linearHeaderCompleteSignUp;
      LinearLayout linearHeaderCompleteSignUp = rootView.findViewById(id);
      if (linearHeaderCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.linearInput;
      LinearLayout linearInput = rootView.findViewById(id);
      if (linearInput == null) {
        break missingId;
      }

      id = R.id.linearPhoneInput;
      LinearLayout linearPhoneInput = rootView.findViewById(id);
      if (linearPhoneInput == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.linearsave;
      LinearLayout linearsave = rootView.findViewById(id);
      if (linearsave == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llNoResult;
      LinearLayout llNoResult = rootView.findViewById(id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      // rv_valvinex_contacts maps to rvValvinexContacts, and the view with that ID must be a
      // RecyclerView.
      id = R.id.rv_valvinex_contacts;
      RecyclerView rvValvinexContacts = rootView.findViewById(id);
      if (rvValvinexContacts == null) {
        break missingId;
      }

      id = R.id.scroll_add;
      NestedScrollView scrollAdd = rootView.findViewById(id);
      if (scrollAdd == null) {
        break missingId;
      }

      id = R.id.scroll_detials;
      NestedScrollView scrollDetials = rootView.findViewById(id);
      if (scrollDetials == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      AppCompatTextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthDatTimeError;
      AppCompatTextView tvBirthDatTimeError = rootView.findViewById(id);
      if (tvBirthDatTimeError == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      AppCompatTextView tvBirthDate = rootView.findViewById(id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      AppCompatTextView tvBirthPlace = rootView.findViewById(id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvBirthPlaceError;
      AppCompatTextView tvBirthPlaceError = rootView.findViewById(id);
      if (tvBirthPlaceError == null) {
        break missingId;
      }

      id = R.id.tvBirthTime;
      AppCompatTextView tvBirthTime = rootView.findViewById(id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderError;
      AppCompatTextView tvGenderError = rootView.findViewById(id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSearchEmail;
      AppCompatTextView tvSearchEmail = rootView.findViewById(id);
      if (tvSearchEmail == null) {
        break missingId;
      }

      id = R.id.tvSearchName;
      AppCompatTextView tvSearchName = rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tvSearchPhone;
      AppCompatTextView tvSearchPhone = rootView.findViewById(id);
      if (tvSearchPhone == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Any View class passes this lookup, because the variable is typed as View.
      id = R.id.view_profile;
      View viewProfile = rootView.findViewById(id);
      if (viewProfile == null) {
        break missingId;
      }

      // This is the last required ID; once it is found, all the local variables are non-null.
      id = R.id.viewTopHeader1;
      View viewTopHeader1 = rootView.findViewById(id);
      if (viewTopHeader1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a CoordinatorLayout, even when all the IDs were found.
      return new ActivityAddUserManualBinding((CoordinatorLayout) rootView, btnMatch, btnNo,
          btnViewScore, btnYes, btnclear, ckSaveContact, edBirthDateCompleteSignUp,
          edBirthPlaceCompleteSignUp, edBirthTimeCompleteSignUp, edGenderCompleteSignUp,
          edNameSignUpInput, edtSearch, fabLoader, frameLoading, frameParent, imgEmailSignUpInput,
          imgPhoneSignUpInput, ivBack, ivClose, ivGender, ivRelation, ivSearch, ivUserImage,
          ivUserImage1, ivUserPic, linearBirthDate, linearBirthPlace, linearBirthTime,
          linearEmailInput, linearGender, linearHeaderCompleteSignUp, linearInput, linearPhoneInput,
          linearProfile, linearsave, llData, llNoResult, lottieAnim, rvValvinexContacts, scrollAdd,
          scrollDetials, tvActionTitle, tvBirthDatTimeError, tvBirthDate, tvBirthPlace,
          tvBirthPlaceError, tvBirthTime, tvGender, tvGenderError, tvMessage, tvSearchEmail,
          tvSearchName, tvSearchPhone, tvUserName, viewProfile, viewTopHeader1);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.valvinex.app:id/btnMatch" when btnMatch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with missing fields;
    // getResourceName above runs first, so the message shows the ID's name and not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
