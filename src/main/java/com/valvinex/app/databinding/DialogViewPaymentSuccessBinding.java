/*
 * Inflates the dialog_view_payment_success layout and wraps its root LinearLayout, which is also
 * the only view exposed.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DialogViewPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPayment;

  private DialogViewPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPayment) {
    this.rootView = rootView;
    this.linearPayment = linearPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPaymentSuccessBinding bind(@NonNull View rootView) {
    // This layout has no child ids to look up, so this check is the only place a null root is
    // stopped; otherwise the cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearPayment is the root itself, so it and getRoot() return the same object; a root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout linearPayment = (LinearLayout) rootView;

    return new DialogViewPaymentSuccessBinding((LinearLayout) rootView, linearPayment);
  }
}
