/*
 * Wraps one inflated copy of the new-match fragment layout and exposes 66 of its child views as
 * typed public fields, plus the root as a CoordinatorLayout. Callers either call inflate, which
 * builds the view tree from the layout and then passes its root to bind, or call bind directly on
 * a tree they already inflated. bind looks up every child by resource ID in a fixed order, stops
 * at the first ID that is absent, and throws with that ID's resource name. Only when every lookup
 * succeeds does it call the private constructor, so any instance a caller holds has all references
 * set and none of them null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvinex.app.R;

/**
 * Holds no state beyond the view references. Each field is final and set once in the constructor,
 * so an instance is tied to one inflated tree; inflating again needs a new binding, and views from
 * an old binding must not be mixed with a new one.
 */
public final class FragmentNewMatchBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot. It is typed as CoordinatorLayout
     * because bind casts the view it receives to that class, so the layout's top element must be
     * one.
     */
    private final CoordinatorLayout rootView;

    /**
     * From here to the end of the field list, each field's declared class is the class bind
     * assigns from findViewById. If the layout places a different class at that ID, the assignment
     * in bind fails with a ClassCastException rather than a null.
     */
    public final LinearLayout btnInvite;

    /**
     * Typed as AppCompatTextView, not a button class, so button-specific API is not available on
     * it without a cast. Click listeners work because every View accepts them.
     */
    public final AppCompatTextView btnMatch;

    public final AppCompatButton btnNo;

    public final AppCompatButton btnViewScore;

    public final AppCompatButton btnYes;

    /**
     * Like btnMatch, a text view rather than a button.
     */
    public final AppCompatTextView btnclear;

    public final CardView cardFriendship;

    public final CardView cardPartnership;

    public final CardView cardRelationship;

    /**
     * The four ed…CompleteSignUp fields are AppCompatTextView, not edit texts, so they do not give
     * the editable-text API that edNameSignUpInput and edtSearch do.
     */
    public final AppCompatTextView edBirthDateCompleteSignUp;

    public final AppCompatTextView edBirthPlaceCompleteSignUp;

    public final AppCompatTextView edBirthTimeCompleteSignUp;

    public final AppCompatTextView edGenderCompleteSignUp;

    /**
     * One of the two AppCompatEditText fields in this binding. It gives the editable input API
     * (getText returns an Editable) that the ed…CompleteSignUp text views do not.
     */
    public final AppCompatEditText edNameSignUpInput;

    public final AppCompatEditText edtSearch;

    /**
     * fabLoader, frameLoading and frameParent are plain FrameLayout containers. Showing or hiding
     * one changes all of its children together.
     */
    public final FrameLayout fabLoader;

    public final FrameLayout frameLoading;

    public final FrameLayout frameParent;

    public final AppCompatImageView imgEmailSignUpInput;

    public final AppCompatImageView imgPhoneSignUpInput;

    /**
     * Declared as FrameLayout despite the iv prefix, so ImageView methods such as setImageResource
     * are not available on it. Set an image on a child view instead.
     */
    public final FrameLayout ivClose;

    public final AppCompatImageView ivFriendship;

    /**
     * Plain ImageView rather than AppCompatImageView, unlike most image fields here. Only the
     * framework ImageView API can be relied on without a cast.
     */
    public final ImageView ivGender;

    public final AppCompatImageView ivPartnership;

    public final ImageView ivRelation;

    public final AppCompatImageView ivRelationship;

    /**
     * A FrameLayout, like ivClose, not an image view.
     */
    public final FrameLayout ivSearch;

    public final AppCompatImageView ivSelRelationship;

    public final AppCompatImageView ivUserPic;

    public final AppCompatImageView ivselFriendship;

    public final AppCompatImageView ivselPartnership;

    public final LinearLayout linearBirthDate;

    public final LinearLayout linearBirthPlace;

    public final LinearLayout linearBirthTime;

    public final LinearLayout linearEmailInput;

    public final LinearLayout linearGender;

    public final LinearLayout linearHeaderCompleteSignUp;

    public final LinearLayout linearInput;

    public final LinearLayout linearPhoneInput;

    public final LinearLayout llData;

    public final LinearLayout llNoResult;

    public final LinearLayout llOr;

    public final LinearLayout llSearch;

    public final LinearLayout llType;

    /**
     * A Lottie LottieAnimationView. Playback is driven through that library's API, such as
     * playAnimation and cancelAnimation.
     */
    public final LottieAnimationView lottieAnim;

    /**
     * A RecyclerView shows no rows until an adapter and a layout manager are attached, either in
     * the layout or by the code that uses this binding.
     */
    public final RecyclerView rvValvinexContacts;

    /**
     * scrollAdd and scrollDetials are NestedScrollView. Each can hold only one direct child, and
     * it scrolls inside the CoordinatorLayout root.
     */
    public final NestedScrollView scrollAdd;

    public final NestedScrollView scrollDetials;

    public final AppCompatTextView tvBirthDatTimeError;

    public final AppCompatTextView tvBirthDate;

    public final AppCompatTextView tvBirthPlace;

    public final AppCompatTextView tvBirthPlaceError;

    public final AppCompatTextView tvBirthTime;

    /**
     * tvFriendship, tvPartnership, tvRelationship and tvType are plain TextView, while most other
     * text fields are AppCompatTextView. Code written against the AppCompat subclass needs a cast
     * for these.
     */
    public final TextView tvFriendship;

    public final AppCompatTextView tvGender;

    public final AppCompatTextView tvGenderError;

    public final AppCompatTextView tvHintSearch;

    public final AppCompatTextView tvMessage;

    public final TextView tvPartnership;

    public final TextView tvRelationship;

    public final AppCompatTextView tvSearchEmail;

    public final AppCompatTextView tvSearchName;

    public final AppCompatTextView tvSearchPhone;

    public final TextView tvType;

    /**
     * viewProfile and viewTopHeader1 are typed only as View. They expose just the base View API,
     * such as visibility, background and click listeners.
     */
    public final View viewProfile;

    public final View viewTopHeader1;

    /**
     * Private, and called only from bind after every lookup has returned non-null. Arguments map
     * one-to-one onto fields of the same name, so adding a view means adding it to the field list,
     * the parameter list, this body and the call in bind, all in the same position.
     */
    private FragmentNewMatchBinding(CoordinatorLayout rootView, LinearLayout btnInvite,
                                    AppCompatTextView btnMatch, AppCompatButton btnNo,
                                    AppCompatButton btnViewScore, AppCompatButton btnYes,
                                    AppCompatTextView btnclear, CardView cardFriendship,
                                    CardView cardPartnership, CardView cardRelationship,
                                    AppCompatTextView edBirthDateCompleteSignUp,
                                    AppCompatTextView edBirthPlaceCompleteSignUp,
                                    AppCompatTextView edBirthTimeCompleteSignUp,
                                    AppCompatTextView edGenderCompleteSignUp,
                                    AppCompatEditText edNameSignUpInput, AppCompatEditText edtSearch,
                                    FrameLayout fabLoader, FrameLayout frameLoading,
                                    FrameLayout frameParent, AppCompatImageView imgEmailSignUpInput,
                                    AppCompatImageView imgPhoneSignUpInput, FrameLayout ivClose,
                                    AppCompatImageView ivFriendship, ImageView ivGender,
                                    AppCompatImageView ivPartnership, ImageView ivRelation,
                                    AppCompatImageView ivRelationship, FrameLayout ivSearch,
                                    AppCompatImageView ivSelRelationship, AppCompatImageView ivUserPic,
                                    AppCompatImageView ivselFriendship, AppCompatImageView ivselPartnership,
                                    LinearLayout linearBirthDate, LinearLayout linearBirthPlace,
                                    LinearLayout linearBirthTime, LinearLayout linearEmailInput,
                                    LinearLayout linearGender, LinearLayout linearHeaderCompleteSignUp,
                                    LinearLayout linearInput, LinearLayout linearPhoneInput,
                                    LinearLayout llData, LinearLayout llNoResult, LinearLayout llOr,
                                    LinearLayout llSearch, LinearLayout llType,
                                    LottieAnimationView lottieAnim, RecyclerView rvValvinexContacts,
                                    NestedScrollView scrollAdd, NestedScrollView scrollDetials,
                                    AppCompatTextView tvBirthDatTimeError,
                                    AppCompatTextView tvBirthDate, AppCompatTextView tvBirthPlace,
                                    AppCompatTextView tvBirthPlaceError,
                                    AppCompatTextView tvBirthTime, TextView tvFriendship,
                                    AppCompatTextView tvGender, AppCompatTextView tvGenderError,
                                    AppCompatTextView tvHintSearch, AppCompatTextView tvMessage,
                                    TextView tvPartnership, TextView tvRelationship,
                                    AppCompatTextView tvSearchEmail, AppCompatTextView tvSearchName,
                                    AppCompatTextView tvSearchPhone, TextView tvType,
                                    View viewProfile, View viewTopHeader1) {
        // The root is stored separately from the children because it is the view bind was given,
        // not one it looked up. It is the value getRoot returns.
        this.rootView = rootView;
        this.btnInvite = btnInvite;
        this.btnMatch = btnMatch;
        this.btnNo = btnNo;
        this.btnViewScore = btnViewScore;
        this.btnYes = btnYes;
        this.btnclear = btnclear;
        this.cardFriendship = cardFriendship;
        this.cardPartnership = cardPartnership;
        this.cardRelationship = cardRelationship;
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
        this.ivClose = ivClose;
        this.ivFriendship = ivFriendship;
        this.ivGender = ivGender;
        this.ivPartnership = ivPartnership;
        this.ivRelation = ivRelation;
        this.ivRelationship = ivRelationship;
        this.ivSearch = ivSearch;
        this.ivSelRelationship = ivSelRelationship;
        this.ivUserPic = ivUserPic;
        this.ivselFriendship = ivselFriendship;
        this.ivselPartnership = ivselPartnership;
        this.linearBirthDate = linearBirthDate;
        this.linearBirthPlace = linearBirthPlace;
        this.linearBirthTime = linearBirthTime;
        this.linearEmailInput = linearEmailInput;
        this.linearGender = linearGender;
        this.linearHeaderCompleteSignUp = linearHeaderCompleteSignUp;
        this.linearInput = linearInput;
        this.linearPhoneInput = linearPhoneInput;
        this.llData = llData;
        this.llNoResult = llNoResult;
        this.llOr = llOr;
        this.llSearch = llSearch;
        this.llType = llType;
        this.lottieAnim = lottieAnim;
        this.rvValvinexContacts = rvValvinexContacts;
        this.scrollAdd = scrollAdd;
        this.scrollDetials = scrollDetials;
        this.tvBirthDatTimeError = tvBirthDatTimeError;
        this.tvBirthDate = tvBirthDate;
        this.tvBirthPlace = tvBirthPlace;
        this.tvBirthPlaceError = tvBirthPlaceError;
        this.tvBirthTime = tvBirthTime;
        this.tvFriendship = tvFriendship;
        this.tvGender = tvGender;
        this.tvGenderError = tvGenderError;
        this.tvHintSearch = tvHintSearch;
        this.tvMessage = tvMessage;
        this.tvPartnership = tvPartnership;
        this.tvRelationship = tvRelationship;
        this.tvSearchEmail = tvSearchEmail;
        this.tvSearchName = tvSearchName;
        this.tvSearchPhone = tvSearchPhone;
        this.tvType = tvType;
        this.viewProfile = viewProfile;
        this.viewTopHeader1 = viewTopHeader1;
    }

    /**
     * Implements ViewBinding.getRoot with a narrower return type. Callers get the
     * CoordinatorLayout directly without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same instance on every call. It is the top of the tree whose children the
        // public fields point into.
        return this.rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater cannot resolve
     * the root element's layout_* attributes against a parent, so the root gets default layout
     * params when it is later added somewhere.
     */
    @NonNull
    public static FragmentNewMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static FragmentNewMatchBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then search from the wrong view and cast the parent. Passing parent still lets the
        // root's layout params come from that parent's type.
        View root = inflater.inflate(R.layout.fragment_new_match, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's own top view while
        // giving the same result as attachToRoot true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws, through bind, if any expected child is absent from the inflated layout.
        return bind(root);
    }

    /**
     * Accepts a view tree inflated elsewhere. rootView must be the layout's top view, because it
     * is cast to CoordinatorLayout at the end. findViewById searches the view itself and all its
     * descendants, so IDs nested at any depth are found.
     */
    @NonNull
    public static FragmentNewMatchBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each findViewById, so
        // after a break it still names the view that was not found.
        int id;
        // A labeled block used as a single exit for every failed lookup. Any break jumps past the
        // constructor call to the error code below, so the constructor is never reached with a
        // null argument.
        missingId: {
            // Lookups run in field-declaration order, and the first null ends the search. If
            // several views are missing, only the earliest in this order is reported. For example,
            // with btnInvite present and btnMatch absent, the error names btnMatch even if later
            // views are also absent.
            id = R.id.btnInvite;
            LinearLayout btnInvite = rootView.findViewById(id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.btnMatch;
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

            id = R.id.cardFriendship;
            CardView cardFriendship = rootView.findViewById(id);
            if (cardFriendship == null) {
                break missingId;
            }

            id = R.id.cardPartnership;
            CardView cardPartnership = rootView.findViewById(id);
            if (cardPartnership == null) {
                break missingId;
            }

            id = R.id.cardRelationship;
            CardView cardRelationship = rootView.findViewById(id);
            if (cardRelationship == null) {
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

            id = R.id.edNameSignUpInput;
            AppCompatEditText edNameSignUpInput = rootView.findViewById(id);
            if (edNameSignUpInput == null) {
                break missingId;
            }

            // The second AppCompatEditText. Like every lookup here, it is matched by ID alone, so
            // if two views in the tree share this ID, whichever findViewById reaches first is
            // bound.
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

            // The variable's class is FrameLayout, so the layout element with this ID must be a
            // FrameLayout or a subclass. Otherwise this assignment throws a ClassCastException
            // before the null check runs.
            id = R.id.ivClose;
            FrameLayout ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivFriendship;
            AppCompatImageView ivFriendship = rootView.findViewById(id);
            if (ivFriendship == null) {
                break missingId;
            }

            id = R.id.ivGender;
            ImageView ivGender = rootView.findViewById(id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.ivPartnership;
            AppCompatImageView ivPartnership = rootView.findViewById(id);
            if (ivPartnership == null) {
                break missingId;
            }

            id = R.id.ivRelation;
            ImageView ivRelation = rootView.findViewById(id);
            if (ivRelation == null) {
                break missingId;
            }

            id = R.id.ivRelationship;
            AppCompatImageView ivRelationship = rootView.findViewById(id);
            if (ivRelationship == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            FrameLayout ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSelRelationship;
            AppCompatImageView ivSelRelationship = rootView.findViewById(id);
            if (ivSelRelationship == null) {
                break missingId;
            }

            id = R.id.ivUserPic;
            AppCompatImageView ivUserPic = rootView.findViewById(id);
            if (ivUserPic == null) {
                break missingId;
            }

            id = R.id.ivselFriendship;
            AppCompatImageView ivselFriendship = rootView.findViewById(id);
            if (ivselFriendship == null) {
                break missingId;
            }

            id = R.id.ivselPartnership;
            AppCompatImageView ivselPartnership = rootView.findViewById(id);
            if (ivselPartnership == null) {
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

            id = R.id.llOr;
            LinearLayout llOr = rootView.findViewById(id);
            if (llOr == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llType;
            LinearLayout llType = rootView.findViewById(id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            LottieAnimationView lottieAnim = rootView.findViewById(id);
            if (lottieAnim == null) {
                break missingId;
            }

            // A RecyclerView found here is bound as is. Its adapter and layout manager are left
            // untouched by this method.
            id = R.id.rvValvinexContacts;
            RecyclerView rvValvinexContacts = rootView.findViewById(id);
            if (rvValvinexContacts == null) {
                break missingId;
            }

            id = R.id.scrollAdd;
            NestedScrollView scrollAdd = rootView.findViewById(id);
            if (scrollAdd == null) {
                break missingId;
            }

            id = R.id.scrollDetials;
            NestedScrollView scrollDetials = rootView.findViewById(id);
            if (scrollDetials == null) {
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

            id = R.id.tvFriendship;
            TextView tvFriendship = rootView.findViewById(id);
            if (tvFriendship == null) {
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

            id = R.id.tvHintSearch;
            AppCompatTextView tvHintSearch = rootView.findViewById(id);
            if (tvHintSearch == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPartnership;
            TextView tvPartnership = rootView.findViewById(id);
            if (tvPartnership == null) {
                break missingId;
            }

            id = R.id.tvRelationship;
            TextView tvRelationship = rootView.findViewById(id);
            if (tvRelationship == null) {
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

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Binding as plain View accepts any element type at this ID, so this lookup can fail
            // only by being absent, never by cast.
            id = R.id.viewProfile;
            View viewProfile = rootView.findViewById(id);
            if (viewProfile == null) {
                break missingId;
            }

            // Last lookup. If it passes, all 66 children exist and control falls through to the
            // constructor call inside the block.
            id = R.id.viewTopHeader1;
            View viewTopHeader1 = rootView.findViewById(id);
            if (viewTopHeader1 == null) {
                break missingId;
            }

            // The cast is the only check on the root's class. If the root is not a
            // CoordinatorLayout, this throws a ClassCastException even though all children were
            // found.
            return new FragmentNewMatchBinding((CoordinatorLayout) rootView, btnInvite, btnMatch, btnNo, btnViewScore, btnYes, btnclear, cardFriendship, cardPartnership, cardRelationship, edBirthDateCompleteSignUp, edBirthPlaceCompleteSignUp, edBirthTimeCompleteSignUp, edGenderCompleteSignUp, edNameSignUpInput, edtSearch, fabLoader, frameLoading, frameParent, imgEmailSignUpInput, imgPhoneSignUpInput, ivClose, ivFriendship, ivGender, ivPartnership, ivRelation, ivRelationship, ivSearch, ivSelRelationship, ivUserPic, ivselFriendship, ivselPartnership, linearBirthDate, linearBirthPlace, linearBirthTime, linearEmailInput, linearGender, linearHeaderCompleteSignUp, linearInput, linearPhoneInput, llData, llNoResult, llOr, llSearch, llType, lottieAnim, rvValvinexContacts, scrollAdd, scrollDetials, tvBirthDatTimeError, tvBirthDate, tvBirthPlace, tvBirthPlaceError, tvBirthTime, tvFriendship, tvGender, tvGenderError, tvHintSearch, tvMessage, tvPartnership, tvRelationship, tvSearchEmail, tvSearchName, tvSearchPhone, tvType, viewProfile, viewTopHeader1);
        }
        // Reached only by a break, so id holds the failing lookup's ID. The local String can reuse
        // the label's name because Java keeps labels and variables in separate namespaces.
        // getResourceName gives a name in the form package:id/entry, for instance ending in
        // id/llOr if that was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException whose message carries the readable
        // resource name rather than a bare integer, so the absent view can be traced to its place
        // in the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
