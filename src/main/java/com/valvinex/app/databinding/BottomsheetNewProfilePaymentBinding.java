/*
 * Gives typed, non-null access to the fourteen public view fields of the
 * bottomsheet_new_profile_payment layout, whose root is a LinearLayout. The callers of both
 * inflate methods, and anyone holding an already inflated root, reach the fields through bind.
 * bind takes the root itself as framePayment and resolves the other thirteen children by id in a
 * fixed order. The first absent child aborts construction with a NullPointerException that names
 * it. The private constructor is reached only after every lookup has succeeded, so a binding is
 * either complete or never created.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class BottomsheetNewProfilePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPayment;

  /**
   * This is the same object as rootView; bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout framePayment;

  @NonNull
  public final FloatingActionButton ivBottomSheetBack;

  @NonNull
  public final AppCompatImageView ivRedeemImage;

  @NonNull
  public final LinearLayout layoutBirthDateContentMain;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LinearLayout llRedeemLimit;

  @NonNull
  public final AppCompatTextView tvChatDetailMessage;

  /**
   * This field is typed as a check box, so besides its text it carries a checked state that
   * callers can read or set.
   */
  @NonNull
  public final AppCompatCheckBox tvDiscount;

  @NonNull
  public final AppCompatTextView tvPaynow;

  @NonNull
  public final AppCompatTextView tvQuestionCost;

  @NonNull
  public final AppCompatTextView tvStarPointVal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopay;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view.
   */
  private BottomsheetNewProfilePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPayment, @NonNull LinearLayout framePayment,
      @NonNull FloatingActionButton ivBottomSheetBack, @NonNull AppCompatImageView ivRedeemImage,
      @NonNull LinearLayout layoutBirthDateContentMain, @NonNull LinearLayout linearPayment,
      @NonNull LinearLayout llRedeemLimit, @NonNull AppCompatTextView tvChatDetailMessage,
      @NonNull AppCompatCheckBox tvDiscount, @NonNull AppCompatTextView tvPaynow,
      @NonNull AppCompatTextView tvQuestionCost, @NonNull AppCompatTextView tvStarPointVal,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopay) {
    this.rootView = rootView;
    this.cardPayment = cardPayment;
    this.framePayment = framePayment;
    this.ivBottomSheetBack = ivBottomSheetBack;
    this.ivRedeemImage = ivRedeemImage;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.linearPayment = linearPayment;
    this.llRedeemLimit = llRedeemLimit;
    this.tvChatDetailMessage = tvChatDetailMessage;
    this.tvDiscount = tvDiscount;
    this.tvPaynow = tvPaynow;
    this.tvQuestionCost = tvQuestionCost;
    this.tvStarPointVal = tvStarPointVal;
    this.tvTitle = tvTitle;
    this.tvTopay = tvTopay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNewProfilePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNewProfilePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so inflation behaves the same either way. A non-null
    // parent still provides layout params. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_new_profile_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNewProfilePaymentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order and the first null ends the block. When several views are
      // missing, only the earliest is reported, and fixing it may expose the next one.
      id = R.id.cardPayment;
      // findViewById is generic, so the type is checked at this assignment. A view with this id
      // but of another class throws ClassCastException, not the missing-view error.
      CardView cardPayment = rootView.findViewById(id);
      if (cardPayment == null) {
        break missingId;
      }

      // This cast runs before every lookup except the card's. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout framePayment = (LinearLayout) rootView;

      id = R.id.iv_bottom_sheet_back;
      FloatingActionButton ivBottomSheetBack = rootView.findViewById(id);
      if (ivBottomSheetBack == null) {
        break missingId;
      }

      id = R.id.ivRedeemImage;
      AppCompatImageView ivRedeemImage = rootView.findViewById(id);
      if (ivRedeemImage == null) {
        break missingId;
      }

      id = R.id.layoutBirthDateContentMain;
      LinearLayout layoutBirthDateContentMain = rootView.findViewById(id);
      if (layoutBirthDateContentMain == null) {
        break missingId;
      }

      id = R.id.linearPayment;
      LinearLayout linearPayment = rootView.findViewById(id);
      if (linearPayment == null) {
        break missingId;
      }

      id = R.id.llRedeemLimit;
      LinearLayout llRedeemLimit = rootView.findViewById(id);
      if (llRedeemLimit == null) {
        break missingId;
      }

      id = R.id.tvChatDetailMessage;
      AppCompatTextView tvChatDetailMessage = rootView.findViewById(id);
      if (tvChatDetailMessage == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatCheckBox tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPaynow;
      AppCompatTextView tvPaynow = rootView.findViewById(id);
      if (tvPaynow == null) {
        break missingId;
      }

      id = R.id.tvQuestionCost;
      AppCompatTextView tvQuestionCost = rootView.findViewById(id);
      if (tvQuestionCost == null) {
        break missingId;
      }

      id = R.id.tvStarPointVal;
      AppCompatTextView tvStarPointVal = rootView.findViewById(id);
      if (tvStarPointVal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopay;
      AppCompatTextView tvTopay = rootView.findViewById(id);
      if (tvTopay == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned non-null views, which is what backs
      // the @NonNull promise on each field.
      return new BottomsheetNewProfilePaymentBinding((LinearLayout) rootView, cardPayment,
          framePayment, ivBottomSheetBack, ivRedeemImage, layoutBirthDateContentMain, linearPayment,
          llRedeemLimit, tvChatDetailMessage, tvDiscount, tvPaynow, tvQuestionCost, tvStarPointVal,
          tvTitle, tvTopay);
    }
    // The name has the package:type/entry form, for example "com.valvinex.app:id/tvTopay", which
    // points straight at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
