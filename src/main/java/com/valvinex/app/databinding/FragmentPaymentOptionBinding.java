/*
 * Holds typed references to the fragment_payment_option layout: a LinearLayout root and ten views
 * found by id. The ten are three CardViews, a FloatingActionButton, three AppCompatImageViews and
 * three TextViews. The inflate overloads create the tree and delegate to bind. bind checks each id
 * in declaration order and returns an instance only when all ten exist; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and fixed at construction, so
 * an instance cannot be pointed at a different tree.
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

public final class FragmentPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPaypal;

  @NonNull
  public final CardView cardRazorPay;

  @NonNull
  public final CardView cardStripe;

  /**
   * Typed FloatingActionButton, so the view with id ivBack must be one; a different view class
   * makes bind throw ClassCastException.
   */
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

  /**
   * Private; bind is the only caller, and it passes every view only after its null check has
   * passed.
   */
  private FragmentPaymentOptionBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout root, the same object that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only supplies layout params for root,
    // and the addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_payment_option, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException, so callers
    // must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws once root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionBinding bind(@NonNull View rootView) {
    // After a break, id is the id whose lookup returned null; otherwise it ends as the last id
    // checked and is unused.
    int id;
    // Each check breaks out on null, so only the first missing view in this order is reported; a
    // layout missing both ivBack and tvPayUseingStripe reports ivBack.
    missingId: {
      id = R.id.cardPaypal;
      CardView cardPaypal = rootView.findViewById(id);
      if (cardPaypal == null) {
        break missingId;
      }

      id = R.id.cardRazorPay;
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

      id = R.id.tvPayUseingPaypal;
      TextView tvPayUseingPaypal = rootView.findViewById(id);
      if (tvPayUseingPaypal == null) {
        break missingId;
      }

      id = R.id.tvPayUseingRazorpay;
      TextView tvPayUseingRazorpay = rootView.findViewById(id);
      if (tvPayUseingRazorpay == null) {
        break missingId;
      }

      id = R.id.tvPayUseingStripe;
      TextView tvPayUseingStripe = rootView.findViewById(id);
      if (tvPayUseingStripe == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentPaymentOptionBinding((LinearLayout) rootView, cardPaypal, cardRazorPay,
          cardStripe, ivBack, ivPaypalSel, ivRazorpaySel, ivStripeSel, tvPayUseingPaypal,
          tvPayUseingRazorpay, tvPayUseingStripe);
    }
    // For example, "com.valvinex.app:id/cardStripe" when cardStripe is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path, so a returned binding always has all ten views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
