/*
 * Wraps the premium payment bottom-sheet layout in twenty-two typed public view fields, one of
 * which is the root itself. inflate builds the view tree from
 * R.layout.bottom_sheet_premium_payment, adds it to a parent if asked, and hands the root to bind.
 * bind looks up each of the other views by id in a fixed order. At the first one absent it throws
 * a NullPointerException naming that id, so a binding is returned only when every view was found.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

/**
 * Every field is final and set once, so a binding keeps the views found when bind ran. The
 * constructor is private, so instances come only from bind.
 */
public final class BottomSheetPremiumPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as framePayment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnOffferApply;

  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final AppCompatEditText etOffercode;

  /**
   * Not looked up by id: bind casts the root view to LinearLayout and stores it here, so this
   * field and rootView refer to one view.
   */
  @NonNull
  public final LinearLayout framePayment;

  @NonNull
  public final FloatingActionButton ivBottomSheetBack;

  @NonNull
  public final LinearLayout layoutBirthDateContentMain;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LinearLayout llDiscountlayout;

  @NonNull
  public final LinearLayout llRedeemLimit;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvChatDetailMessage;

  /**
   * Typed as a checkbox, so besides text it carries a checked state that callers can read or set.
   */
  @NonNull
  public final AppCompatCheckBox tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final TextView tvHaveDiscount;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvPaymentName;

  @NonNull
  public final AppCompatTextView tvPaynow;

  @NonNull
  public final AppCompatTextView tvQuestionCost;

  @NonNull
  public final TextView tvStarPointVal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopay;

  @NonNull
  public final AppCompatTextView tvUserStar;

  private BottomSheetPremiumPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOffferApply, @NonNull CardView cardPayment,
      @NonNull AppCompatEditText etOffercode, @NonNull LinearLayout framePayment,
      @NonNull FloatingActionButton ivBottomSheetBack, @NonNull LinearLayout layoutBirthDateContentMain,
      @NonNull LinearLayout linearPayment, @NonNull LinearLayout llDiscountlayout,
      @NonNull LinearLayout llRedeemLimit, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvChatDetailMessage, @NonNull AppCompatCheckBox tvDiscount,
      @NonNull AppCompatTextView tvDiscountPrice, @NonNull TextView tvHaveDiscount,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvPaymentName,
      @NonNull AppCompatTextView tvPaynow, @NonNull AppCompatTextView tvQuestionCost,
      @NonNull TextView tvStarPointVal, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopay, @NonNull AppCompatTextView tvUserStar) {
    this.rootView = rootView;
    this.btnOffferApply = btnOffferApply;
    this.cardPayment = cardPayment;
    this.etOffercode = etOffercode;
    this.framePayment = framePayment;
    this.ivBottomSheetBack = ivBottomSheetBack;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.linearPayment = linearPayment;
    this.llDiscountlayout = llDiscountlayout;
    this.llRedeemLimit = llRedeemLimit;
    this.tvApply = tvApply;
    this.tvChatDetailMessage = tvChatDetailMessage;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvHaveDiscount = tvHaveDiscount;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPaymentName = tvPaymentName;
    this.tvPaynow = tvPaynow;
    this.tvQuestionCost = tvQuestionCost;
    this.tvStarPointVal = tvStarPointVal;
    this.tvTitle = tvTitle;
    this.tvTopay = tvTopay;
    this.tvUserStar = tvUserStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built against any container and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new layout's root and not parent,
    // which is what bind needs. Passing parent still lets the inflater build layout params from
    // it.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a view is missing the exception is thrown after the tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when the block is left.
    int id;
    // The block is left only through break; a full pass returns from inside it, so the code after
    // the block runs only for a missing view.
    missingId: {
      id = R.id.btnOffferApply;
      LinearLayout btnOffferApply = rootView.findViewById(id);
      if (btnOffferApply == null) {
        break missingId;
      }

      id = R.id.cardPayment;
      CardView cardPayment = rootView.findViewById(id);
      if (cardPayment == null) {
        break missingId;
      }

      id = R.id.etOffercode;
      AppCompatEditText etOffercode = rootView.findViewById(id);
      if (etOffercode == null) {
        break missingId;
      }

      // The root is used as framePayment with no id check; a root that is not a LinearLayout fails
      // here with ClassCastException. id is left unchanged, and the next lookup sets it again, so
      // a later failure still reports its own id.
      LinearLayout framePayment = (LinearLayout) rootView;

      id = R.id.ivBottomSheetBack;
      FloatingActionButton ivBottomSheetBack = rootView.findViewById(id);
      if (ivBottomSheetBack == null) {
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

      id = R.id.llDiscountlayout;
      LinearLayout llDiscountlayout = rootView.findViewById(id);
      if (llDiscountlayout == null) {
        break missingId;
      }

      id = R.id.llRedeemLimit;
      LinearLayout llRedeemLimit = rootView.findViewById(id);
      if (llRedeemLimit == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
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

      id = R.id.tvDiscountPrice;
      AppCompatTextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvHaveDiscount;
      TextView tvHaveDiscount = rootView.findViewById(id);
      if (tvHaveDiscount == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = rootView.findViewById(id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      AppCompatTextView tvPaymentName = rootView.findViewById(id);
      if (tvPaymentName == null) {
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
      TextView tvStarPointVal = rootView.findViewById(id);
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

      id = R.id.tvUserStar;
      AppCompatTextView tvUserStar = rootView.findViewById(id);
      if (tvUserStar == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already passed as
      // framePayment.
      return new BottomSheetPremiumPaymentBinding((LinearLayout) rootView, btnOffferApply,
          cardPayment, etOffercode, framePayment, ivBottomSheetBack, layoutBirthDateContentMain,
          linearPayment, llDiscountlayout, llRedeemLimit, tvApply, tvChatDetailMessage, tvDiscount,
          tvDiscountPrice, tvHaveDiscount, tvOfferPrice, tvPaymentName, tvPaynow, tvQuestionCost,
          tvStarPointVal, tvTitle, tvTopay, tvUserStar);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if tvTopay were the
    // first missing view, the message would end with "com.valvinex.app:id/tvTopay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
