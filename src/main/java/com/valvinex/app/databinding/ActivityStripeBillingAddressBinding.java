/*
 * Inflates or binds the activity_stripe_billing_address layout and gives callers typed, final
 * references to its root and 18 child views, so they need no lookups of their own. Both inflate
 * overloads end in bind, which can also be called on a view that is already inflated. bind looks
 * up every view in a fixed order and calls the private constructor only when all of them are
 * found. A missing view ends the lookups early and throws, so a caller never gets a binding with a
 * null field; every field is set once in the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.stripe.android.view.CardMultilineWidget;
import com.valvinex.app.R;

public final class ActivityStripeBillingAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is the layout's NestedScrollView
   * root, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText edAddress1;

  @NonNull
  public final AppCompatEditText edAddress2;

  @NonNull
  public final AppCompatEditText edBillingName;

  @NonNull
  public final AppCompatEditText edCity;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edPostalCode;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStripe;

  @NonNull
  public final LinearLayout llCityPostal;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPaymentOption;

  /**
   * Private, so the only way to build an instance is through bind, which has already null-checked
   * each argument; the constructor itself copies references without checks.
   */
  private ActivityStripeBillingAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardMultilineWidget cardMultilineWidget,
      @NonNull CountryCodePicker ccp, @NonNull AppCompatEditText edAddress1,
      @NonNull AppCompatEditText edAddress2, @NonNull AppCompatEditText edBillingName,
      @NonNull AppCompatEditText edCity, @NonNull AppCompatEditText edEmail,
      @NonNull AppCompatEditText edPostalCode, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivStripe, @NonNull LinearLayout llCityPostal,
      @NonNull TextView tvBillingAddress, @NonNull TextView tvMessage,
      @NonNull AppCompatTextView tvPaymentOption) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardMultilineWidget = cardMultilineWidget;
    this.ccp = ccp;
    this.edAddress1 = edAddress1;
    this.edAddress2 = edAddress2;
    this.edBillingName = edBillingName;
    this.edCity = edCity;
    this.edEmail = edEmail;
    this.edPostalCode = edPostalCode;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivStripe = ivStripe;
    this.llCityPostal = llCityPostal;
    this.tvBillingAddress = tvBillingAddress;
    this.tvMessage = tvMessage;
    this.tvPaymentOption = tvPaymentOption;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching; with a null
    // parent, the root's own layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent, and that root is what bind must receive; parent, when given, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_stripe_billing_address, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is used
      // here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeBillingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves the block, id still names the view that was not found. Lookups stop at the first
    // missing view, so only that one is reported. For example, if btnContinue through edAddress2
    // are found but edBillingName is not, id ends as R.id.edBillingName and edCity onwards are
    // never looked up.
    missingId: {
      id = R.id.btnContinue;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but another class fails with a ClassCastException rather than
      // returning null.
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardMultilineWidget;
      CardMultilineWidget cardMultilineWidget = rootView.findViewById(id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edAddress1;
      AppCompatEditText edAddress1 = rootView.findViewById(id);
      if (edAddress1 == null) {
        break missingId;
      }

      id = R.id.edAddress2;
      AppCompatEditText edAddress2 = rootView.findViewById(id);
      if (edAddress2 == null) {
        break missingId;
      }

      id = R.id.edBillingName;
      AppCompatEditText edBillingName = rootView.findViewById(id);
      if (edBillingName == null) {
        break missingId;
      }

      id = R.id.edCity;
      AppCompatEditText edCity = rootView.findViewById(id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edEmail;
      AppCompatEditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPostalCode;
      AppCompatEditText edPostalCode = rootView.findViewById(id);
      if (edPostalCode == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStripe;
      AppCompatImageView ivStripe = rootView.findViewById(id);
      if (ivStripe == null) {
        break missingId;
      }

      id = R.id.llCityPostal;
      LinearLayout llCityPostal = rootView.findViewById(id);
      if (llCityPostal == null) {
        break missingId;
      }

      id = R.id.tvBillingAddress;
      TextView tvBillingAddress = rootView.findViewById(id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPaymentOption;
      AppCompatTextView tvPaymentOption = rootView.findViewById(id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the cast requires rootView itself to be a
      // NestedScrollView, and any other root type throws a ClassCastException here.
      return new ActivityStripeBillingAddressBinding((NestedScrollView) rootView, btnContinue,
          cardMultilineWidget, ccp, edAddress1, edAddress2, edBillingName, edCity, edEmail,
          edPostalCode, guidelineLeft, guidelineRight, guidelineTop, ivBack, ivStripe, llCityPostal,
          tvBillingAddress, tvMessage, tvPaymentOption);
    }
    // Turns the numeric id into a name of the form package:id/entry, such as
    // com.valvinex.app:id/edCity, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception rather than a null return, so callers of bind and
    // inflate see it at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
