/*
 * Holds typed references to the views of the activity_enter_mobile_number layout, so callers reach
 * them without their own findViewById calls. A caller gets an instance from inflate, which builds
 * the view tree and hands its root to bind, or calls bind directly on a tree it already has. bind
 * looks up each required id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The instance holds no state beyond final fields that the
 * constructor sets once.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * When construction succeeds, every public field refers to a non-null view, and bind is the only
 * way to reach the private constructor.
 */
public final class ActivityEnterMobileNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to ScrollView, a layout with a different
   * top-level element fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNextSubmitEnterMobileNumber;

  @NonNull
  public final CheckBox cbTOC;

  @NonNull
  public final AppCompatEditText etMobileEnterMobileNumber;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout linearEnterMobileNumber;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llTermCondition;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final ScrollView scrollViewEnterMobile;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageLogin;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTnCEnterMobileNumber;

  /**
   * Only stores the references; any checking happens in bind before this is called.
   */
  private ActivityEnterMobileNumberBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnNextSubmitEnterMobileNumber, @NonNull CheckBox cbTOC,
      @NonNull AppCompatEditText etMobileEnterMobileNumber, @NonNull FrameLayout frame,
      @NonNull ImageView ivback, @NonNull LinearLayout linearEnterMobileNumber,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llTermCondition,
      @NonNull ScrollView scrollViewEnterMobile, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageLogin,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTnCEnterMobileNumber) {
    this.rootView = rootView;
    this.btnNextSubmitEnterMobileNumber = btnNextSubmitEnterMobileNumber;
    this.cbTOC = cbTOC;
    this.etMobileEnterMobileNumber = etMobileEnterMobileNumber;
    this.frame = frame;
    this.ivback = ivback;
    this.linearEnterMobileNumber = linearEnterMobileNumber;
    this.llContain = llContain;
    this.llTermCondition = llTermCondition;
    this.scrollViewEnterMobile = scrollViewEnterMobile;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMessage = tvMessage;
    this.tvMessageLogin = tvMessageLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvTnCEnterMobileNumber = tvTnCEnterMobileNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and adds the view afterwards, because passing true
    // would make inflate return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_enter_mobile_number, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but it must be non-null whenever attachToParent is true, or
      // this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterMobileNumberBinding bind(@NonNull View rootView) {
    // Keeps the last id that was tried, so after a break it identifies the view that was missing.
    int id;
    // The first null lookup breaks out of this labelled block, which skips the return and all
    // later lookups. For example, if cbTOC is absent, id stays R.id.cbTOC and the remaining eleven
    // lookups never run.
    missingId: {
      id = R.id.btnNextSubmitEnterMobileNumber;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type, so a view of an unrelated class under this id throws a ClassCastException
      // instead of giving null.
      AppCompatButton btnNextSubmitEnterMobileNumber = rootView.findViewById(id);
      if (btnNextSubmitEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.cbTOC;
      CheckBox cbTOC = rootView.findViewById(id);
      if (cbTOC == null) {
        break missingId;
      }

      id = R.id.etMobileEnterMobileNumber;
      AppCompatEditText etMobileEnterMobileNumber = rootView.findViewById(id);
      if (etMobileEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = rootView.findViewById(id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.linearEnterMobileNumber;
      LinearLayout linearEnterMobileNumber = rootView.findViewById(id);
      if (linearEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llTermCondition;
      LinearLayout llTermCondition = rootView.findViewById(id);
      if (llTermCondition == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed; if the root is not a
      // ScrollView, this throws a ClassCastException rather than taking the missing-id path.
      ScrollView scrollViewEnterMobile = (ScrollView) rootView;

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageLogin;
      TextView tvMessageLogin = rootView.findViewById(id);
      if (tvMessageLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTnCEnterMobileNumber;
      AppCompatTextView tvTnCEnterMobileNumber = rootView.findViewById(id);
      if (tvTnCEnterMobileNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new ActivityEnterMobileNumberBinding((ScrollView) rootView,
          btnNextSubmitEnterMobileNumber, cbTOC, etMobileEnterMobileNumber, frame, ivback,
          linearEnterMobileNumber, llContain, llTermCondition, scrollViewEnterMobile, tvErrorMessage,
          tvMessage, tvMessageLogin, tvPrivacy, tvTnCEnterMobileNumber);
    }
    // Turns the numeric id into its resource name, e.g. "com.valvinex.app:id/cbTOC", so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at binding time instead of returning a binding with a null field, so a layout
    // mismatch shows up at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
