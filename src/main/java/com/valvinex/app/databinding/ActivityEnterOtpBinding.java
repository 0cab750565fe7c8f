/*
 * Gives typed access to the views of the activity_enter_otp layout, with a RelativeLayout root.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and then passes
 * the root to bind. bind looks up fifteen ids in field-name order and fails at the first absent
 * one with a NullPointerException that names it. Every field is set once by the private
 * constructor and never changes.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.GoEditText;

/**
 * Unlike the mobile-number binding, none of these fields is the root itself; each one comes from
 * an id lookup.
 */
public final class ActivityEnterOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only after all lookups succeed, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnNextSubmitEnterOtpLabel;

  /**
   * The four GoEditText fields are ordered by name (four, one, three, two), and the constructor
   * and bind follow that same order.
   */
  @NonNull
  public final GoEditText editFourEnterOtp;

  @NonNull
  public final GoEditText editOneEnterOtp;

  @NonNull
  public final GoEditText editThreeEnterOtp;

  @NonNull
  public final GoEditText editTwoEnterOtp;

  @NonNull
  public final ConstraintLayout frameEnterOtp;

  @NonNull
  public final ImageView imgCustomLoader;

  @NonNull
  public final ImageView ivBackEnterOtp;

  @NonNull
  public final LinearLayout layOutBtnNextSubmitEnterOtp;

  @NonNull
  public final LinearLayout linearEnterOTP;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvResendEnterOtp;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitleEnterOtp;

  /**
   * Several parameters share a type (four GoEditText, five AppCompatTextView, three LinearLayout),
   * so two swapped arguments would still compile; bind passes them in declaration order.
   */
  private ActivityEnterOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnNextSubmitEnterOtpLabel, @NonNull GoEditText editFourEnterOtp,
      @NonNull GoEditText editOneEnterOtp, @NonNull GoEditText editThreeEnterOtp,
      @NonNull GoEditText editTwoEnterOtp, @NonNull ConstraintLayout frameEnterOtp,
      @NonNull ImageView imgCustomLoader, @NonNull ImageView ivBackEnterOtp,
      @NonNull LinearLayout layOutBtnNextSubmitEnterOtp, @NonNull LinearLayout linearEnterOTP,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView tvResendEnterOtp, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvTitleEnterOtp) {
    this.rootView = rootView;
    this.btnNextSubmitEnterOtpLabel = btnNextSubmitEnterOtpLabel;
    this.editFourEnterOtp = editFourEnterOtp;
    this.editOneEnterOtp = editOneEnterOtp;
    this.editThreeEnterOtp = editThreeEnterOtp;
    this.editTwoEnterOtp = editTwoEnterOtp;
    this.frameEnterOtp = frameEnterOtp;
    this.imgCustomLoader = imgCustomLoader;
    this.ivBackEnterOtp = ivBackEnterOtp;
    this.layOutBtnNextSubmitEnterOtp = layOutBtnNextSubmitEnterOtp;
    this.linearEnterOTP = linearEnterOTP;
    this.linearLayout = linearLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResendEnterOtp = tvResendEnterOtp;
    this.tvTimer = tvTimer;
    this.tvTitleEnterOtp = tvTitleEnterOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand makes sure bind receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_enter_otp, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterOtpBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null, which is what the error message
    // reports.
    int id;
    // The lookups run strictly in this order. For example, if tvTimer is missing, id is left at
    // R.id.tvTimer, tvTitleEnterOtp is never searched, and control falls through to the throw.
    missingId: {
      id = R.id.btnNextSubmitEnterOtpLabel;
      AppCompatTextView btnNextSubmitEnterOtpLabel = rootView.findViewById(id);
      if (btnNextSubmitEnterOtpLabel == null) {
        break missingId;
      }

      // The layout ids for these four views use underscores, such as edit_four_enter_otp, while
      // the fields use camel case, so search for the id form in the layout XML.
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

      // This is a ConstraintLayout found by id inside the RelativeLayout root, not the root
      // itself.
      id = R.id.frameEnterOtp;
      ConstraintLayout frameEnterOtp = rootView.findViewById(id);
      if (frameEnterOtp == null) {
        break missingId;
      }

      id = R.id.imgCustomLoader;
      ImageView imgCustomLoader = rootView.findViewById(id);
      if (imgCustomLoader == null) {
        break missingId;
      }

      id = R.id.ivBackEnterOtp;
      ImageView ivBackEnterOtp = rootView.findViewById(id);
      if (ivBackEnterOtp == null) {
        break missingId;
      }

      id = R.id.layOutBtnNextSubmitEnterOtp;
      LinearLayout layOutBtnNextSubmitEnterOtp = rootView.findViewById(id);
      if (layOutBtnNextSubmitEnterOtp == null) {
        break missingId;
      }

      id = R.id.linearEnterOTP;
      LinearLayout linearEnterOTP = rootView.findViewById(id);
      if (linearEnterOTP == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvResendEnterOtp;
      AppCompatTextView tvResendEnterOtp = rootView.findViewById(id);
      if (tvResendEnterOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitleEnterOtp;
      AppCompatTextView tvTitleEnterOtp = rootView.findViewById(id);
      if (tvTitleEnterOtp == null) {
        break missingId;
      }

      // Runs only after all fifteen views were found; the root cast happens here, at the end.
      return new ActivityEnterOtpBinding((RelativeLayout) rootView, btnNextSubmitEnterOtpLabel,
          editFourEnterOtp, editOneEnterOtp, editThreeEnterOtp, editTwoEnterOtp, frameEnterOtp,
          imgCustomLoader, ivBackEnterOtp, layOutBtnNextSubmitEnterOtp, linearEnterOTP, linearLayout,
          tvErrorMessage, tvResendEnterOtp, tvTimer, tvTitleEnterOtp);
    }
    // Converts the id to its resource name, e.g. "com.valvinex.app:id/tvTimer", so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException so that a layout lacking a required view fails when binding
    // rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
