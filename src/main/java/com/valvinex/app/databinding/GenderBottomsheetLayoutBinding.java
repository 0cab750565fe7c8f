/*
 * Binds the gender_bottomsheet_layout tree to typed fields; the tree is a FrameLayout root with
 * two LinearLayouts, two ImageViews, a text view and a button. Inflate creates the tree and passes
 * its root to bind. Bind finds six children by id, reuses the root as frameBottomSheetGender, and
 * builds the holder only when all six are found; otherwise it throws a NullPointerException with
 * the first missing id's name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class GenderBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneGender;

  /**
   * This holds the root FrameLayout itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout frameBottomSheetGender;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llGenderFemale;

  @NonNull
  public final LinearLayout llGenderMale;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  /**
   * Only bind calls this, so no field is null.
   */
  private GenderBottomsheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDoneGender, @NonNull FrameLayout frameBottomSheetGender,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull LinearLayout llGenderFemale,
      @NonNull LinearLayout llGenderMale, @NonNull AppCompatTextView tvGenderTitle) {
    this.rootView = rootView;
    this.btnDoneGender = btnDoneGender;
    this.frameBottomSheetGender = frameBottomSheetGender;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llGenderFemale = llGenderFemale;
    this.llGenderMale = llGenderMale;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind relies on when
    // casting.
    View root = inflater.inflate(R.layout.gender_bottomsheet_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btnDoneGender;
      AppCompatButton btnDoneGender = rootView.findViewById(id);
      if (btnDoneGender == null) {
        break missingId;
      }

      // The cast comes after the btnDoneGender check, so a missing button is reported first; only
      // then does a non-FrameLayout root raise ClassCastException.
      FrameLayout frameBottomSheetGender = (FrameLayout) rootView;

      id = R.id.iv_female;
      ImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_gender_female;
      LinearLayout llGenderFemale = rootView.findViewById(id);
      if (llGenderFemale == null) {
        break missingId;
      }

      id = R.id.ll_gender_male;
      LinearLayout llGenderMale = rootView.findViewById(id);
      if (llGenderMale == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      AppCompatTextView tvGenderTitle = rootView.findViewById(id);
      if (tvGenderTitle == null) {
        // This is the last check; reaching the return means all six ids were found.
        break missingId;
      }

      return new GenderBottomsheetLayoutBinding((FrameLayout) rootView, btnDoneGender,
          frameBottomSheetGender, ivFemale, ivMale, llGenderFemale, llGenderMale, tvGenderTitle);
    }
    // id still holds the value set just before the failing lookup, for example R.id.iv_male when
    // only that view is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
