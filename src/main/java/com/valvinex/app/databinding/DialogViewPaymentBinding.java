/*
 * Inflates the dialog_view_payment layout and collects sixteen of its views into one holder whose
 * public final fields stand in for repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind searches for each required id in a fixed order, then either
 * returns a fully filled instance or throws an exception naming the first id it could not find.
 * The root must be a ConstraintLayout, and it is stored both as rootView and as constPayment.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor, so an instance always refers to the views of the tree it was built from.
 */
public final class DialogViewPaymentBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnModifyAddress;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constPayment;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExpiryData;

  @NonNull
  public final AppCompatTextView tvIndianRegulations;

  @NonNull
  public final AppCompatTextView tvLast;

  @NonNull
  public final AppCompatTextView tvPaymentOption;

  @NonNull
  public final AppCompatTextView tvYouPay;

  /**
   * Reached only after every lookup in bind has returned a view, so none of these arguments is
   * null when it runs.
   */
  private DialogViewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnModifyAddress, @NonNull AppCompatButton btnPay,
      @NonNull CardView cardView, @NonNull ConstraintLayout constPayment,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull ImageView ivBrand,
      @NonNull ImageView ivClose, @NonNull TextView tvCardType, @NonNull TextView tvExpiryData,
      @NonNull AppCompatTextView tvIndianRegulations, @NonNull AppCompatTextView tvLast,
      @NonNull AppCompatTextView tvPaymentOption, @NonNull AppCompatTextView tvYouPay) {
    this.rootView = rootView;
    this.btnModifyAddress = btnModifyAddress;
    this.btnPay = btnPay;
    this.cardView = cardView;
    this.constPayment = constPayment;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivBrand = ivBrand;
    this.ivClose = ivClose;
    this.tvCardType = tvCardType;
    this.tvExpiryData = tvExpiryData;
    this.tvIndianRegulations = tvIndianRegulations;
    this.tvLast = tvLast;
    this.tvPaymentOption = tvPaymentOption;
    this.tvYouPay = tvYouPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes take effect only once it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters of the parent's type, but attaching
    // is left false so that the inflater returns the inflated root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.dialog_view_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPaymentBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; only a run where every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.btnModifyAddress;
      TextView btnModifyAddress = rootView.findViewById(id);
      if (btnModifyAddress == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if btnModifyAddress is found but btnPay is not, the block
      // breaks with id still R.id.btnPay, no later view is searched, and the message names btnPay.
      id = R.id.btnPay;
      AppCompatButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, but only after the first three
      // lookups, so a missing btnModifyAddress is reported before a wrong root type.
      ConstraintLayout constPayment = (ConstraintLayout) rootView;

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = rootView.findViewById(id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvExpiryData;
      TextView tvExpiryData = rootView.findViewById(id);
      if (tvExpiryData == null) {
        break missingId;
      }

      id = R.id.tvIndianRegulations;
      AppCompatTextView tvIndianRegulations = rootView.findViewById(id);
      if (tvIndianRegulations == null) {
        break missingId;
      }

      id = R.id.tvLast;
      AppCompatTextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvPaymentOption;
      AppCompatTextView tvPaymentOption = rootView.findViewById(id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvYouPay;
      AppCompatTextView tvYouPay = rootView.findViewById(id);
      if (tvYouPay == null) {
        break missingId;
      }

      return new DialogViewPaymentBinding((ConstraintLayout) rootView, btnModifyAddress, btnPay,
          cardView, constPayment, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop,
          ivBrand, ivClose, tvCardType, tvExpiryData, tvIndianRegulations, tvLast, tvPaymentOption,
          tvYouPay);
    }
    // Resolves the numeric id to its full resource name, such as "com.valvinex.app:id/btnPay", so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
