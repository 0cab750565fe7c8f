/*
 * Gathers the views of the content_main_birth_date layout into one object of typed, final
 * references, so callers can reach them without looking ids up. Both inflate methods inflate the
 * layout and hand its root to bind, and a caller holding an inflated root can call bind directly.
 * bind looks up each required id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds is the private
 * constructor called. The root must be a RelativeLayout, and that one object serves as both
 * getRoot's result and layoutBirthDateContentMain.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Instances are built only by bind through the private constructor, and each field is set once
 * there with a non-null view.
 */
public final class ContentMainBirthDateBinding implements ViewBinding {
  /**
   * This is the same object as layoutBirthDateContentMain, because bind passes the root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceedCompleteSignUp;

  @NonNull
  public final AppCompatTextView edBirthDateCompleteSignUp;

  @NonNull
  public final AppCompatTextView edBirthPlaceCompleteSignUp;

  @NonNull
  public final AppCompatTextView edBirthTimeCompleteSignUp;

  @NonNull
  public final AppCompatTextView edGenderCompleteSignUp;

  /**
   * This is the only field typed as an editable text view; the other fields whose names start with
   * ed are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText edYourName;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final RelativeLayout layoutBirthDateContentMain;

  @NonNull
  public final LinearLayout linearBirthDate;

  @NonNull
  public final LinearLayout linearBirthPlace;

  @NonNull
  public final LinearLayout linearBirthTime;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final LinearLayout linearHeaderCompleteSignUp;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPlaceGender;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvBirthTime;

  @NonNull
  public final AppCompatTextView tvDescCompleteSignUp;

  @NonNull
  public final AppCompatTextView tvGender;

  /**
   * This is declared as a plain TextView, so the view under this id only has to be a TextView or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final View viewTop;

  /**
   * The constructor is private, so bind's checks always run before an instance exists; it stores
   * each argument as given and validates nothing itself.
   */
  private ContentMainBirthDateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceedCompleteSignUp,
      @NonNull AppCompatTextView edBirthDateCompleteSignUp,
      @NonNull AppCompatTextView edBirthPlaceCompleteSignUp,
      @NonNull AppCompatTextView edBirthTimeCompleteSignUp,
      @NonNull AppCompatTextView edGenderCompleteSignUp, @NonNull AppCompatEditText edYourName,
      @NonNull ImageView ivGender, @NonNull ImageView ivback,
      @NonNull RelativeLayout layoutBirthDateContentMain, @NonNull LinearLayout linearBirthDate,
      @NonNull LinearLayout linearBirthPlace, @NonNull LinearLayout linearBirthTime,
      @NonNull LinearLayout linearGender, @NonNull LinearLayout linearHeaderCompleteSignUp,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPlaceGender,
      @NonNull AppCompatTextView tvBirthDate, @NonNull AppCompatTextView tvBirthPlace,
      @NonNull AppCompatTextView tvBirthTime, @NonNull AppCompatTextView tvDescCompleteSignUp,
      @NonNull AppCompatTextView tvGender, @NonNull TextView tvMessage,
      @NonNull AppCompatTextView tvUsername, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnProceedCompleteSignUp = btnProceedCompleteSignUp;
    this.edBirthDateCompleteSignUp = edBirthDateCompleteSignUp;
    this.edBirthPlaceCompleteSignUp = edBirthPlaceCompleteSignUp;
    this.edBirthTimeCompleteSignUp = edBirthTimeCompleteSignUp;
    this.edGenderCompleteSignUp = edGenderCompleteSignUp;
    this.edYourName = edYourName;
    this.ivGender = ivGender;
    this.ivback = ivback;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.linearBirthDate = linearBirthDate;
    this.linearBirthPlace = linearBirthPlace;
    this.linearBirthTime = linearBirthTime;
    this.linearGender = linearGender;
    this.linearHeaderCompleteSignUp = linearHeaderCompleteSignUp;
    this.linearName = linearName;
    this.linearPlaceGender = linearPlaceGender;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthTime = tvBirthTime;
    this.tvDescCompleteSignUp = tvDescCompleteSignUp;
    this.tvGender = tvGender;
    this.tvMessage = tvMessage;
    this.tvUsername = tvUsername;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the RelativeLayout that bind received, which satisfies the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public static ContentMainBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the layout's root layout_ attributes into
    // LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent, while
    // passing parent still lets the inflater build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.content_main_birth_date, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so if bind throws for a missing view, the
    // caller gets no binding but the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ContentMainBirthDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves the id of the view that was not found.
    // Because the checks run in this order, if both tvGender and viewTop were absent, the message
    // would name tvGender.
    missingId: {
      id = R.id.btnProceedCompleteSignUp;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      AppCompatButton btnProceedCompleteSignUp = rootView.findViewById(id);
      if (btnProceedCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edBirthDateCompleteSignUp;
      AppCompatTextView edBirthDateCompleteSignUp = rootView.findViewById(id);
      if (edBirthDateCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edBirthPlaceCompleteSignUp;
      AppCompatTextView edBirthPlaceCompleteSignUp = rootView.findViewById(id);
      if (edBirthPlaceCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edBirthTimeCompleteSignUp;
      AppCompatTextView edBirthTimeCompleteSignUp = rootView.findViewById(id);
      if (edBirthTimeCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edGenderCompleteSignUp;
      AppCompatTextView edGenderCompleteSignUp = rootView.findViewById(id);
      if (edGenderCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.edYourName;
      AppCompatEditText edYourName = rootView.findViewById(id);
      if (edYourName == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = rootView.findViewById(id);
      if (ivback == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no lookup or null check and id is left
      // unchanged. The cast throws ClassCastException if the root is not a RelativeLayout, and the
      // lookups that follow are then skipped.
      RelativeLayout layoutBirthDateContentMain = (RelativeLayout) rootView;

      id = R.id.linearBirthDate;
      LinearLayout linearBirthDate = rootView.findViewById(id);
      if (linearBirthDate == null) {
        break missingId;
      }

      id = R.id.linearBirthPlace;
      LinearLayout linearBirthPlace = rootView.findViewById(id);
      if (linearBirthPlace == null) {
        break missingId;
      }

      id = R.id.linearBirthTime;
      LinearLayout linearBirthTime = rootView.findViewById(id);
      if (linearBirthTime == null) {
        break missingId;
      }

      id = R.id.linearGender;
      LinearLayout linearGender = rootView.findViewById(id);
      if (linearGender == null) {
        break missingId;
      }

      id = R.id.linearHeaderCompleteSignUp;
      LinearLayout linearHeaderCompleteSignUp = rootView.findViewById(id);
      if (linearHeaderCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearPlaceGender;
      LinearLayout linearPlaceGender = rootView.findViewById(id);
      if (linearPlaceGender == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      AppCompatTextView tvBirthDate = rootView.findViewById(id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      AppCompatTextView tvBirthPlace = rootView.findViewById(id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvBirthTime;
      AppCompatTextView tvBirthTime = rootView.findViewById(id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tvDescCompleteSignUp;
      AppCompatTextView tvDescCompleteSignUp = rootView.findViewById(id);
      if (tvDescCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // This is reached only after all 24 lookups succeeded; the root appears twice, as rootView
      // and as layoutBirthDateContentMain.
      return new ContentMainBirthDateBinding((RelativeLayout) rootView, btnProceedCompleteSignUp,
          edBirthDateCompleteSignUp, edBirthPlaceCompleteSignUp, edBirthTimeCompleteSignUp,
          edGenderCompleteSignUp, edYourName, ivGender, ivback, layoutBirthDateContentMain,
          linearBirthDate, linearBirthPlace, linearBirthTime, linearGender,
          linearHeaderCompleteSignUp, linearName, linearPlaceGender, tvBirthDate, tvBirthPlace,
          tvBirthTime, tvDescCompleteSignUp, tvGender, tvMessage, tvUsername, viewTop);
    }
    // getResourceName gives "package:type/entry", e.g. "com.valvinex.app:id/viewTop" if that view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break. It throws instead of returning null so that bind keeps
    // its @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
