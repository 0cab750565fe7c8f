/*
 * Binds the twenty child views of R.layout.activity_sign_up_name_input to public final fields,
 * with the RelativeLayout root behind getRoot. The inflate overloads create the tree and hand it
 * to bind. bind looks up each id in field order and builds the object only if all twenty are
 * found. As soon as one lookup fails, bind throws an exception that names that id. Because the
 * constructor is private and reached only from bind, holders of an instance can use any field
 * without null checks.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivitySignUpNameInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceedSignUpNameInput;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final AppCompatEditText edEmailSignUpInput;

  @NonNull
  public final AppCompatEditText edNameSignUpInput;

  /**
   * Declared as ImageView, so the lookup also accepts any subclass carrying this id, such as
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTickImage;

  @NonNull
  public final LinearLayout linearEmailSignUpInput;

  @NonNull
  public final LinearLayout linearSignUpNameInput;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDescSignUpNameInput;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvGenderFemaleSignUpNameInput;

  @NonNull
  public final AppCompatTextView tvGenderMaleSignUpNameInput;

  @NonNull
  public final AppCompatTextView tvNameError;

  @NonNull
  public final AppCompatTextView tvTitleEmailSignUpInput;

  @NonNull
  public final AppCompatTextView tvTitleNameSignUpInput;

  @NonNull
  public final AppCompatTextView tvTitleSignUpNameInput;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewCompleteSignUp;

  /**
   * Takes the root plus the twenty views in the same order bind finds them. Reordering the lookups
   * in bind does not change which argument goes to which field, because each one is passed by
   * name.
   */
  private ActivitySignUpNameInputBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceedSignUpNameInput, @NonNull AppCompatButton btnVerify,
      @NonNull AppCompatEditText edEmailSignUpInput, @NonNull AppCompatEditText edNameSignUpInput,
      @NonNull ImageView ivImage, @NonNull ImageView ivTickImage,
      @NonNull LinearLayout linearEmailSignUpInput, @NonNull LinearLayout linearSignUpNameInput,
      @NonNull LinearLayout llVerify, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvDescSignUpNameInput, @NonNull AppCompatTextView tvEmailError,
      @NonNull AppCompatTextView tvGenderFemaleSignUpNameInput,
      @NonNull AppCompatTextView tvGenderMaleSignUpNameInput, @NonNull AppCompatTextView tvNameError,
      @NonNull AppCompatTextView tvTitleEmailSignUpInput,
      @NonNull AppCompatTextView tvTitleNameSignUpInput,
      @NonNull AppCompatTextView tvTitleSignUpNameInput, @NonNull View view2,
      @NonNull View viewCompleteSignUp) {
    this.rootView = rootView;
    this.btnProceedSignUpNameInput = btnProceedSignUpNameInput;
    this.btnVerify = btnVerify;
    this.edEmailSignUpInput = edEmailSignUpInput;
    this.edNameSignUpInput = edNameSignUpInput;
    this.ivImage = ivImage;
    this.ivTickImage = ivTickImage;
    this.linearEmailSignUpInput = linearEmailSignUpInput;
    this.linearSignUpNameInput = linearSignUpNameInput;
    this.llVerify = llVerify;
    this.progressBar = progressBar;
    this.tvDescSignUpNameInput = tvDescSignUpNameInput;
    this.tvEmailError = tvEmailError;
    this.tvGenderFemaleSignUpNameInput = tvGenderFemaleSignUpNameInput;
    this.tvGenderMaleSignUpNameInput = tvGenderMaleSignUpNameInput;
    this.tvNameError = tvNameError;
    this.tvTitleEmailSignUpInput = tvTitleEmailSignUpInput;
    this.tvTitleNameSignUpInput = tvTitleNameSignUpInput;
    this.tvTitleSignUpNameInput = tvTitleSignUpNameInput;
    this.view2 = view2;
    this.viewCompleteSignUp = viewCompleteSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to anything and whose layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new RelativeLayout rather than parent.
    // A non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_up_name_input, parent, false);
    // Adding the root by hand keeps bind working on the inflated view. parent must be non-null on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a tree inflated elsewhere. The root must be a RelativeLayout for the final cast to
   * succeed, and every listed id must be present somewhere under it.
   */
  @NonNull
  public static ActivitySignUpNameInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it identifies the first view that was
    // absent. For example, if the tree lacks llVerify, id equals R.id.llVerify, and none of the
    // eleven later lookups run.
    missingId: {
      id = R.id.btnProceedSignUpNameInput;
      // findViewById infers its result type from this variable. A view with the right id but the
      // wrong class fails here with ClassCastException, not through the missing-id path.
      AppCompatButton btnProceedSignUpNameInput = rootView.findViewById(id);
      if (btnProceedSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edEmailSignUpInput;
      AppCompatEditText edEmailSignUpInput = rootView.findViewById(id);
      if (edEmailSignUpInput == null) {
        break missingId;
      }

      id = R.id.edNameSignUpInput;
      AppCompatEditText edNameSignUpInput = rootView.findViewById(id);
      if (edNameSignUpInput == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTickImage;
      ImageView ivTickImage = rootView.findViewById(id);
      if (ivTickImage == null) {
        break missingId;
      }

      id = R.id.linearEmailSignUpInput;
      LinearLayout linearEmailSignUpInput = rootView.findViewById(id);
      if (linearEmailSignUpInput == null) {
        break missingId;
      }

      id = R.id.linearSignUpNameInput;
      LinearLayout linearSignUpNameInput = rootView.findViewById(id);
      if (linearSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescSignUpNameInput;
      AppCompatTextView tvDescSignUpNameInput = rootView.findViewById(id);
      if (tvDescSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      AppCompatTextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvGenderFemaleSignUpNameInput;
      AppCompatTextView tvGenderFemaleSignUpNameInput = rootView.findViewById(id);
      if (tvGenderFemaleSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.tvGenderMaleSignUpNameInput;
      AppCompatTextView tvGenderMaleSignUpNameInput = rootView.findViewById(id);
      if (tvGenderMaleSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      AppCompatTextView tvNameError = rootView.findViewById(id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvTitleEmailSignUpInput;
      AppCompatTextView tvTitleEmailSignUpInput = rootView.findViewById(id);
      if (tvTitleEmailSignUpInput == null) {
        break missingId;
      }

      id = R.id.tvTitleNameSignUpInput;
      AppCompatTextView tvTitleNameSignUpInput = rootView.findViewById(id);
      if (tvTitleNameSignUpInput == null) {
        break missingId;
      }

      id = R.id.tvTitleSignUpNameInput;
      AppCompatTextView tvTitleSignUpNameInput = rootView.findViewById(id);
      if (tvTitleSignUpNameInput == null) {
        break missingId;
      }

      id = R.id.view2;
      // Any View subclass passes this lookup, so only a completely absent id can fail it.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewCompleteSignUp;
      View viewCompleteSignUp = rootView.findViewById(id);
      if (viewCompleteSignUp == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views. This cast is the last point
      // at which bind can fail.
      return new ActivitySignUpNameInputBinding((RelativeLayout) rootView,
          btnProceedSignUpNameInput, btnVerify, edEmailSignUpInput, edNameSignUpInput, ivImage,
          ivTickImage, linearEmailSignUpInput, linearSignUpNameInput, llVerify, progressBar,
          tvDescSignUpNameInput, tvEmailError, tvGenderFemaleSignUpNameInput,
          tvGenderMaleSignUpNameInput, tvNameError, tvTitleEmailSignUpInput, tvTitleNameSignUpInput,
          tvTitleSignUpNameInput, view2, viewCompleteSignUp);
    }
    // getResources is read from rootView, so its resources resolve the id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time instead of as a later null dereference on one of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
