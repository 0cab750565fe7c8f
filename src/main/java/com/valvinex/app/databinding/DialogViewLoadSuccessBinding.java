/*
 * Binds the dialog_view_load_success layout. The inflate overloads create the views and call bind,
 * which requires ivGif and tvMessage somewhere under the root. If either is absent, bind reports
 * the first absent ID in a NullPointerException. The LinearLayout root is shared by getRoot() and
 * the linearPayment field.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DialogViewLoadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogViewLoadSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGif, @NonNull LinearLayout linearPayment,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.linearPayment = linearPayment;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewLoadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewLoadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent, when non-null, only provides
    // LayoutParams, and addView below attaches the root only if attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_load_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewLoadSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGif;
      AppCompatImageView ivGif = (AppCompatImageView) rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // No ID check: the root view is cast straight into this field, so a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout linearPayment = (LinearLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogViewLoadSuccessBinding((LinearLayout) rootView, ivGif, linearPayment,
          tvMessage);
    }
    // Only a break gets here, with id still set to the failed lookup. For example, a layout
    // lacking ivGif stops at the first check, and tvMessage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
