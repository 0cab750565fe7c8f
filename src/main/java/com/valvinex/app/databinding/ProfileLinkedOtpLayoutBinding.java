/*
 * Binds the profile_linked_otp_layout, a LinearLayout root holding four GoEditText fields, an
 * inner LinearLayout and four AppCompatTextView fields. inflate builds the tree and hands its root
 * to bind, which resolves the ids one by one and returns a binding only if all are present. One
 * field, llProfileLinkedOtp, is not looked up at all: it is the root itself, so it and getRoot
 * always refer to the same view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.GoEditText;

public final class ProfileLinkedOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoEditText editFourEnterOtp;

  @NonNull
  public final GoEditText editOneEnterOtp;

  @NonNull
  public final GoEditText editThreeEnterOtp;

  @NonNull
  public final GoEditText editTwoEnterOtp;

  @NonNull
  public final LinearLayout linearEnterOTP;

  @NonNull
  public final LinearLayout llProfileLinkedOtp;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvLinkedOTPHeader;

  @NonNull
  public final AppCompatTextView tvResendEnterOtp;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Private, reached only from bind once every lookup has passed.
   */
  private ProfileLinkedOtpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GoEditText editFourEnterOtp, @NonNull GoEditText editOneEnterOtp,
      @NonNull GoEditText editThreeEnterOtp, @NonNull GoEditText editTwoEnterOtp,
      @NonNull LinearLayout linearEnterOTP, @NonNull LinearLayout llProfileLinkedOtp,
      @NonNull AppCompatTextView tvErrorMessage, @NonNull AppCompatTextView tvLinkedOTPHeader,
      @NonNull AppCompatTextView tvResendEnterOtp, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.editFourEnterOtp = editFourEnterOtp;
    this.editOneEnterOtp = editOneEnterOtp;
    this.editThreeEnterOtp = editThreeEnterOtp;
    this.editTwoEnterOtp = editTwoEnterOtp;
    this.linearEnterOTP = linearEnterOTP;
    this.llProfileLinkedOtp = llProfileLinkedOtp;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLinkedOTPHeader = tvLinkedOTPHeader;
    this.tvResendEnterOtp = tvResendEnterOtp;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLinkedOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLinkedOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns this layout's root instead of parent, which bind needs;
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.profile_linked_otp_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLinkedOtpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The edit fields are looked up in the order four, one, three, two, not by number; if both
      // edit_one_enter_otp and edit_four_enter_otp are absent, the exception names
      // edit_four_enter_otp.
      id = R.id.edit_four_enter_otp;
      GoEditText editFourEnterOtp = rootView.findViewById(id);
      if (editFourEnterOtp == null) {
        break missingId;
      }

      id = R.id.edit_one_enter_otp;
      GoEditText editOneEnterOtp = rootView.findViewById(id);
      if (editOneEnterOtp == null) {
        break missingId;
      }

      id = R.id.edit_three_enter_otp;
      GoEditText editThreeEnterOtp = rootView.findViewById(id);
      if (editThreeEnterOtp == null) {
        break missingId;
      }

      id = R.id.edit_two_enter_otp;
      GoEditText editTwoEnterOtp = rootView.findViewById(id);
      if (editTwoEnterOtp == null) {
        break missingId;
      }

      id = R.id.linearEnterOTP;
      LinearLayout linearEnterOTP = rootView.findViewById(id);
      if (linearEnterOTP == null) {
        break missingId;
      }

      // No findViewById and no id update here: a root that is not a LinearLayout throws
      // ClassCastException at this cast, and the missing-view path is not taken.
      LinearLayout llProfileLinkedOtp = (LinearLayout) rootView;

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvLinkedOTPHeader;
      AppCompatTextView tvLinkedOTPHeader = rootView.findViewById(id);
      if (tvLinkedOTPHeader == null) {
        break missingId;
      }

      id = R.id.tvResendEnterOtp;
      AppCompatTextView tvResendEnterOtp = rootView.findViewById(id);
      if (tvResendEnterOtp == null) {
        break missingId;
      }

      // Last lookup; if only tvTimer is absent, eight lookups and the root cast succeed first and
      // the message names tvTimer.
      id = R.id.tvTimer;
      AppCompatTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // llProfileLinkedOtp is passed as a separate argument but is the same object as the first
      // one.
      return new ProfileLinkedOtpLayoutBinding((LinearLayout) rootView, editFourEnterOtp,
          editOneEnterOtp, editThreeEnterOtp, editTwoEnterOtp, linearEnterOTP, llProfileLinkedOtp,
          tvErrorMessage, tvLinkedOTPHeader, tvResendEnterOtp, tvTimer);
    }
    // Reached only through a break; getResourceName expands id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
