/*
 * Holds direct references to the child views of the R.layout.activity_select_your_language layout
 * so callers need no further id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also take a root the caller already inflated. It looks up all eleven
 * child views by id and only then calls the private constructor. Any missing id makes bind throw,
 * so a returned instance has every public field set and non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.valvinex.app.R;

public final class ActivitySelectYourLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceedSelectYourLanguage;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivLogoImageSelectYourLanguage;

  @NonNull
  public final AppCompatImageView ivLogoSelectYourLanguage;

  @NonNull
  public final LinearLayout linearSelectYourLanguage;

  @NonNull
  public final AppCompatTextView tvDetailsSelectYourLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageEnglish;

  @NonNull
  public final AppCompatTextView tvLanguageHindi;

  @NonNull
  public final AppCompatTextView tvSelectCountry;

  @NonNull
  public final AppCompatTextView tvTitleSelectYourLanguage;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups have
   * succeeded. The arguments follow the order of the fields.
   */
  private ActivitySelectYourLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceedSelectYourLanguage, @NonNull CountryCodePicker ccp,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView ivLogoImageSelectYourLanguage,
      @NonNull AppCompatImageView ivLogoSelectYourLanguage,
      @NonNull LinearLayout linearSelectYourLanguage,
      @NonNull AppCompatTextView tvDetailsSelectYourLanguage,
      @NonNull AppCompatTextView tvLanguageEnglish, @NonNull AppCompatTextView tvLanguageHindi,
      @NonNull AppCompatTextView tvSelectCountry,
      @NonNull AppCompatTextView tvTitleSelectYourLanguage) {
    this.rootView = rootView;
    this.btnProceedSelectYourLanguage = btnProceedSelectYourLanguage;
    this.ccp = ccp;
    this.guideline4 = guideline4;
    this.ivLogoImageSelectYourLanguage = ivLogoImageSelectYourLanguage;
    this.ivLogoSelectYourLanguage = ivLogoSelectYourLanguage;
    this.linearSelectYourLanguage = linearSelectYourLanguage;
    this.tvDetailsSelectYourLanguage = tvDetailsSelectYourLanguage;
    this.tvLanguageEnglish = tvLanguageEnglish;
    this.tvLanguageHindi = tvLanguageHindi;
    this.tvSelectCountry = tvSelectCountry;
    this.tvTitleSelectYourLanguage = tvTitleSelectYourLanguage;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectYourLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectYourLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the new root, and bind would search the wrong view. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_select_your_language, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast in the return statement
   * throws ClassCastException.
   */
  @NonNull
  public static ActivitySelectYourLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first id that
    // was not found. Code after this block runs only on a break, because the block otherwise ends
    // in return.
    missingId: {
      id = R.id.btnProceedSelectYourLanguage;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not an AppCompatButton, the assignment throws ClassCastException.
      AppCompatButton btnProceedSelectYourLanguage = rootView.findViewById(id);
      if (btnProceedSelectYourLanguage == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivLogoImageSelectYourLanguage;
      AppCompatImageView ivLogoImageSelectYourLanguage = rootView.findViewById(id);
      if (ivLogoImageSelectYourLanguage == null) {
        break missingId;
      }

      id = R.id.ivLogoSelectYourLanguage;
      AppCompatImageView ivLogoSelectYourLanguage = rootView.findViewById(id);
      if (ivLogoSelectYourLanguage == null) {
        break missingId;
      }

      id = R.id.linearSelectYourLanguage;
      LinearLayout linearSelectYourLanguage = rootView.findViewById(id);
      if (linearSelectYourLanguage == null) {
        break missingId;
      }

      id = R.id.tvDetailsSelectYourLanguage;
      AppCompatTextView tvDetailsSelectYourLanguage = rootView.findViewById(id);
      if (tvDetailsSelectYourLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageEnglish;
      AppCompatTextView tvLanguageEnglish = rootView.findViewById(id);
      if (tvLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.tvLanguageHindi;
      AppCompatTextView tvLanguageHindi = rootView.findViewById(id);
      if (tvLanguageHindi == null) {
        break missingId;
      }

      id = R.id.tvSelectCountry;
      AppCompatTextView tvSelectCountry = rootView.findViewById(id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tvTitleSelectYourLanguage;
      AppCompatTextView tvTitleSelectYourLanguage = rootView.findViewById(id);
      if (tvTitleSelectYourLanguage == null) {
        break missingId;
      }

      return new ActivitySelectYourLanguageBinding((ConstraintLayout) rootView,
          btnProceedSelectYourLanguage, ccp, guideline4, ivLogoImageSelectYourLanguage,
          ivLogoSelectYourLanguage, linearSelectYourLanguage, tvDetailsSelectYourLanguage,
          tvLanguageEnglish, tvLanguageHindi, tvSelectCountry, tvTitleSelectYourLanguage);
    }
    // getResourceName turns the int id into its full name, package:id/entry. For example, if the
    // CountryCodePicker lookup fails, id is R.id.ccp and the message ends in id/ccp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
