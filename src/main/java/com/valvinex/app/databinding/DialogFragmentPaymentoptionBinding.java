/*
 * Holds typed references to the views of the dialog_fragment_paymentoption layout: three cards,
 * three images, three text views and a floating back button, under a LinearLayout root. The
 * inflate overloads create the layout and pass it to bind, and callers with an already inflated
 * view can call bind directly. bind looks up each view by id in a fixed order and throws on the
 * first one it cannot find, so an instance exists only when every field is non-null. All fields
 * are final and are set once in the private constructor.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class DialogFragmentPaymentoptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPaypal;

  @NonNull
  public final CardView cardRazorPay;

  @NonNull
  public final CardView cardStripe;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final AppCompatImageView ivPaypalSel;

  @NonNull
  public final AppCompatImageView ivRazorpaySel;

  @NonNull
  public final AppCompatImageView ivStripeSel;

  @NonNull
  public final TextView tvPayUseingPaypal;

  @NonNull
  public final TextView tvPayUseingRazorpay;

  @NonNull
  public final TextView tvPayUseingStripe;

  private DialogFragmentPaymentoptionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPaypal, @NonNull CardView cardRazorPay, @NonNull CardView cardStripe,
      @NonNull FloatingActionButton ivBack, @NonNull AppCompatImageView ivPaypalSel,
      @NonNull AppCompatImageView ivRazorpaySel, @NonNull AppCompatImageView ivStripeSel,
      @NonNull TextView tvPayUseingPaypal, @NonNull TextView tvPayUseingRazorpay,
      @NonNull TextView tvPayUseingStripe) {
    this.rootView = rootView;
    this.cardPaypal = cardPaypal;
    this.cardRazorPay = cardRazorPay;
    this.cardStripe = cardStripe;
    this.ivBack = ivBack;
    this.ivPaypalSel = ivPaypalSel;
    this.ivRazorpaySel = ivRazorpaySel;
    this.ivStripeSel = ivStripeSel;
    this.tvPayUseingPaypal = tvPayUseingPaypal;
    this.tvPayUseingRazorpay = tvPayUseingRazorpay;
    this.tvPayUseingStripe = tvPayUseingStripe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentoptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and layout_ attributes on
    // the root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and the view
    // is added by hand below. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_paymentoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentoptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view. With card_paypal present but card_razor_pay absent, the message names
    // card_razor_pay and no later view is checked.
    missingId: {
      id = R.id.card_paypal;
      CardView cardPaypal = rootView.findViewById(id);
      if (cardPaypal == null) {
        break missingId;
      }

      id = R.id.card_razor_pay;
      CardView cardRazorPay = rootView.findViewById(id);
      if (cardRazorPay == null) {
        break missingId;
      }

      id = R.id.cardStripe;
      CardView cardStripe = rootView.findViewById(id);
      if (cardStripe == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPaypalSel;
      AppCompatImageView ivPaypalSel = rootView.findViewById(id);
      if (ivPaypalSel == null) {
        break missingId;
      }

      id = R.id.ivRazorpaySel;
      AppCompatImageView ivRazorpaySel = rootView.findViewById(id);
      if (ivRazorpaySel == null) {
        break missingId;
      }

      id = R.id.ivStripeSel;
      AppCompatImageView ivStripeSel = rootView.findViewById(id);
      if (ivStripeSel == null) {
        break missingId;
      }

      id = R.id.tv_pay_useing_paypal;
      TextView tvPayUseingPaypal = rootView.findViewById(id);
      if (tvPayUseingPaypal == null) {
        break missingId;
      }

      id = R.id.tv_pay_useing_razorpay;
      TextView tvPayUseingRazorpay = rootView.findViewById(id);
      if (tvPayUseingRazorpay == null) {
        break missingId;
      }

      id = R.id.tv_pay_useing_stripe;
      TextView tvPayUseingStripe = rootView.findViewById(id);
      if (tvPayUseingStripe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogFragmentPaymentoptionBinding((LinearLayout) rootView, cardPaypal,
          cardRazorPay, cardStripe, ivBack, ivPaypalSel, ivRazorpaySel, ivStripeSel,
          tvPayUseingPaypal, tvPayUseingRazorpay, tvPayUseingStripe);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is thrown here and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
