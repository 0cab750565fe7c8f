/*
 * Binds the views of the content_personal_info layout to one object with typed, final fields, so
 * callers reach each child without doing their own lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up thirty-one child ids in a fixed order and stops at the
 * first one it does not find, throwing with that id's resource name. Only when every lookup
 * succeeds does it build the instance through the private constructor, and the root itself must be
 * a LinearLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.valvinex.app.R;

public final class ContentPersonalInfoBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot; bind casts the root it
     * is given to LinearLayout before it is stored here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the child view found by the id of the same name. bind refuses
     * to build the object if any one of them is missing, so none is ever null. Being final, each
     * keeps pointing at the same view for the life of the object.
     */
    @NonNull
    public final AppCompatButton btnProceedCompleteSignUp;

    /**
     * Typed as the CountryCodePicker widget class, so the view with this id in the layout must be
     * that class or a subclass of it, or the assignment in bind fails.
     */
    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final AppCompatTextView edBirthDateCompleteSignUp;

    @NonNull
    public final AppCompatTextView edBirthPlaceCompleteSignUp;

    @NonNull
    public final AppCompatTextView edBirthTimeCompleteSignUp;

    @NonNull
    public final AppCompatEditText edEmailSignUpInput;

    @NonNull
    public final AppCompatTextView edGenderCompleteSignUp;

    @NonNull
    public final AppCompatEditText edNameSignUpInput;

    @NonNull
    public final AppCompatEditText edPhoneSignUpInput;

    @NonNull
    public final AppCompatImageView imgEmailSignUpInput;

    @NonNull
    public final AppCompatImageView imgPhoneSignUpInput;

    @NonNull
    public final AppCompatImageView imgSecondaryVerified;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivRelation;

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
    public final LinearLayout linearNameInput;

    @NonNull
    public final LinearLayout linearPhoneInput;

    @NonNull
    public final AppCompatTextView tvBirthDatTimeError;

    @NonNull
    public final AppCompatTextView tvBirthDate;

    @NonNull
    public final AppCompatTextView tvBirthPlace;

    @NonNull
    public final AppCompatTextView tvBirthTime;

    /**
     * Declared as a plain TextView rather than an AppCompat type, so any TextView subclass under
     * this id satisfies bind.
     */
    @NonNull
    public final TextView tvEmailVerifyLink;

    @NonNull
    public final AppCompatTextView tvGender;

    @NonNull
    public final AppCompatTextView tvGenderError;

    /**
     * Typed only as View, so bind accepts any kind of view under this id and the next one; callers
     * get no widget-specific methods without a cast of their own.
     */
    @NonNull
    public final View viewTopHeader;

    @NonNull
    public final View viewTopHeader1;

    /**
     * Private, so bind is the only way to create an instance; it receives views that bind has
     * already checked and does no lookup of its own.
     */
    private ContentPersonalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnProceedCompleteSignUp, @NonNull CountryCodePicker ccp,
            @NonNull AppCompatTextView edBirthDateCompleteSignUp,
            @NonNull AppCompatTextView edBirthPlaceCompleteSignUp,
            @NonNull AppCompatTextView edBirthTimeCompleteSignUp,
            @NonNull AppCompatEditText edEmailSignUpInput,
            @NonNull AppCompatTextView edGenderCompleteSignUp,
            @NonNull AppCompatEditText edNameSignUpInput,
            @NonNull AppCompatEditText edPhoneSignUpInput,
            @NonNull AppCompatImageView imgEmailSignUpInput,
            @NonNull AppCompatImageView imgPhoneSignUpInput,
            @NonNull AppCompatImageView imgSecondaryVerified, @NonNull ImageView ivGender,
            @NonNull ImageView ivRelation, @NonNull LinearLayout linearBirthDate,
            @NonNull LinearLayout linearBirthPlace, @NonNull LinearLayout linearBirthTime,
            @NonNull LinearLayout linearEmailInput, @NonNull LinearLayout linearGender,
            @NonNull LinearLayout linearHeaderCompleteSignUp,
            @NonNull LinearLayout linearNameInput, @NonNull LinearLayout linearPhoneInput,
            @NonNull AppCompatTextView tvBirthDatTimeError,
            @NonNull AppCompatTextView tvBirthDate, @NonNull AppCompatTextView tvBirthPlace,
            @NonNull AppCompatTextView tvBirthTime, @NonNull TextView tvEmailVerifyLink,
            @NonNull AppCompatTextView tvGender, @NonNull AppCompatTextView tvGenderError,
            @NonNull View viewTopHeader, @NonNull View viewTopHeader1) {
        // Every parameter is copied unchanged to the field of the same name, with no null check
        // here, so the non-null guarantee on the fields rests entirely on bind.
        this.rootView = rootView;
        this.btnProceedCompleteSignUp = btnProceedCompleteSignUp;
        this.ccp = ccp;
        this.edBirthDateCompleteSignUp = edBirthDateCompleteSignUp;
        this.edBirthPlaceCompleteSignUp = edBirthPlaceCompleteSignUp;
        this.edBirthTimeCompleteSignUp = edBirthTimeCompleteSignUp;
        this.edEmailSignUpInput = edEmailSignUpInput;
        this.edGenderCompleteSignUp = edGenderCompleteSignUp;
        this.edNameSignUpInput = edNameSignUpInput;
        this.edPhoneSignUpInput = edPhoneSignUpInput;
        this.imgEmailSignUpInput = imgEmailSignUpInput;
        this.imgPhoneSignUpInput = imgPhoneSignUpInput;
        this.imgSecondaryVerified = imgSecondaryVerified;
        this.ivGender = ivGender;
        this.ivRelation = ivRelation;
        this.linearBirthDate = linearBirthDate;
        this.linearBirthPlace = linearBirthPlace;
        this.linearBirthTime = linearBirthTime;
        this.linearEmailInput = linearEmailInput;
        this.linearGender = linearGender;
        this.linearHeaderCompleteSignUp = linearHeaderCompleteSignUp;
        this.linearNameInput = linearNameInput;
        this.linearPhoneInput = linearPhoneInput;
        this.tvBirthDatTimeError = tvBirthDatTimeError;
        this.tvBirthDate = tvBirthDate;
        this.tvBirthPlace = tvBirthPlace;
        this.tvBirthTime = tvBirthTime;
        this.tvEmailVerifyLink = tvEmailVerifyLink;
        this.tvGender = tvGender;
        this.tvGenderError = tvGenderError;
        this.viewTopHeader = viewTopHeader;
        this.viewTopHeader1 = viewTopHeader1;
    }

    /**
     * Returns the same root that was passed to bind, narrowed to LinearLayout; this meets the
     * ViewBinding contract while giving callers the concrete type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back unattached and the caller must add getRoot
     * to a container itself.
     */
    @NonNull
    public static ContentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the one combination for which the
        // other overload never calls addView.
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, so that inflate returns the
     * new root rather than the parent while the parent still supplies LayoutParams for it;
     * attaching is then done by hand with addView. When attachToParent is true, the parent must
     * not be null, because addView is called on it directly.
     */
    @NonNull
    public static ContentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root on both paths, so a layout that lacks any required id
        // fails here rather than later, when a field is first used.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds every required id; findViewById searches the root and its
     * descendants, so the children may sit at any depth. The root itself is cast to LinearLayout,
     * so a root of another class throws ClassCastException even when every child is found.
     */
    @NonNull
    public static ContentPersonalInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id of
            // the lookup that failed. The checks run in field order, so when several views are
            // missing only the first in that order is reported.
            id = R.id.btnProceedCompleteSignUp;
            AppCompatButton btnProceedCompleteSignUp = rootView.findViewById(id);
            if (btnProceedCompleteSignUp == null) {
                break missingId;
            }

            id = R.id.ccp;
            // findViewById returns its result as whatever type the variable declares, so a view
            // with this id that is not a CountryCodePicker throws ClassCastException here rather
            // than reaching the null check.
            CountryCodePicker ccp = rootView.findViewById(id);
            if (ccp == null) {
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

            id = R.id.edEmailSignUpInput;
            // Declared as AppCompatEditText, while the birth fields above are AppCompatTextView;
            // the declared type, not the ed prefix, decides which class the layout must use.
            AppCompatEditText edEmailSignUpInput = rootView.findViewById(id);
            if (edEmailSignUpInput == null) {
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

            id = R.id.edPhoneSignUpInput;
            AppCompatEditText edPhoneSignUpInput = rootView.findViewById(id);
            if (edPhoneSignUpInput == null) {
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

            id = R.id.imgSecondaryVerified;
            AppCompatImageView imgSecondaryVerified = rootView.findViewById(id);
            if (imgSecondaryVerified == null) {
                break missingId;
            }

            id = R.id.ivGender;
            // ImageView rather than AppCompatImageView, so a plain ImageView in the layout passes
            // this check.
            ImageView ivGender = rootView.findViewById(id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.ivRelation;
            ImageView ivRelation = rootView.findViewById(id);
            if (ivRelation == null) {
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

            id = R.id.linearNameInput;
            LinearLayout linearNameInput = rootView.findViewById(id);
            if (linearNameInput == null) {
                break missingId;
            }

            id = R.id.linearPhoneInput;
            LinearLayout linearPhoneInput = rootView.findViewById(id);
            if (linearPhoneInput == null) {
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

            id = R.id.tvBirthTime;
            AppCompatTextView tvBirthTime = rootView.findViewById(id);
            if (tvBirthTime == null) {
                break missingId;
            }

            id = R.id.tvEmailVerifyLink;
            TextView tvEmailVerifyLink = rootView.findViewById(id);
            if (tvEmailVerifyLink == null) {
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

            id = R.id.viewTopHeader;
            // The plain View declaration means this lookup only tests that some view carries the
            // id.
            View viewTopHeader = rootView.findViewById(id);
            if (viewTopHeader == null) {
                break missingId;
            }

            id = R.id.viewTopHeader1;
            View viewTopHeader1 = rootView.findViewById(id);
            if (viewTopHeader1 == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups succeed; the cast of rootView is the only
            // check bind makes on the root itself.
            return new ContentPersonalInfoBinding((LinearLayout) rootView, btnProceedCompleteSignUp,
                    ccp, edBirthDateCompleteSignUp, edBirthPlaceCompleteSignUp,
                    edBirthTimeCompleteSignUp, edEmailSignUpInput, edGenderCompleteSignUp,
                    edNameSignUpInput, edPhoneSignUpInput, imgEmailSignUpInput, imgPhoneSignUpInput,
                    imgSecondaryVerified, ivGender, ivRelation, linearBirthDate, linearBirthPlace,
                    linearBirthTime, linearEmailInput, linearGender, linearHeaderCompleteSignUp,
                    linearNameInput, linearPhoneInput, tvBirthDatTimeError, tvBirthDate,
                    tvBirthPlace, tvBirthTime, tvEmailVerifyLink, tvGender, tvGenderError,
                    viewTopHeader, viewTopHeader1);
        }
        // Turns the saved numeric id into its full resource name, in package:type/entry form, so
        // the message names the missing view readably; for example, a missing ccp gives a name
        // ending in :id/ccp.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
