/*
 * Wraps the content_new_profile layout in an object whose final fields refer to its views, one
 * field per required id plus the root. The inflate overloads inflate that layout and then call
 * bind, and bind can also be used on a root that is already inflated. bind finds each view with
 * findViewById in a set order and gives up at the first absent id, throwing a NullPointerException
 * with that id's resource name. Only when all are present does it construct the binding. The root
 * is cast to RelativeLayout and stored twice, once as rootView and once as
 * layoutBirthDateContentMain.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Callers get instances only from bind or inflate; the references never change after construction
 * and are never null.
 */
public final class ContentNewProfileBinding implements ViewBinding {
  /**
   * bind passes this same RelativeLayout as layoutBirthDateContentMain too, so both fields point
   * to one view.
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
   * Like every other ed-prefixed field in this class, this is typed as a non-editable
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView edRelation;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRelation;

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
  public final LinearLayout linearRelation;

  /**
   * Each of the four *Error fields is a separate AppCompatTextView that bind requires like any
   * other view; its absence aborts binding just as a missing label would.
   */
  @NonNull
  public final AppCompatTextView tvBirthDatTimeError;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvBirthPlaceError;

  @NonNull
  public final AppCompatTextView tvBirthTime;

  @NonNull
  public final AppCompatTextView tvDescCompleteSignUp;

  @NonNull
  public final AppCompatTextView tvFooterDetailCompleteSignUp;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGenderError;

  @NonNull
  public final AppCompatTextView tvRelation;

  @NonNull
  public final AppCompatTextView tvRelationError;

  @NonNull
  public final AppCompatTextView tvTitleCompleteSignUp;

  @NonNull
  public final View viewTop;

  /**
   * The constructor is private so that only bind, after confirming all 28 views exist, can create
   * an instance; the parameters are stored in declaration order without further checks.
   */
  private ContentNewProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceedCompleteSignUp,
      @NonNull AppCompatTextView edBirthDateCompleteSignUp,
      @NonNull AppCompatTextView edBirthPlaceCompleteSignUp,
      @NonNull AppCompatTextView edBirthTimeCompleteSignUp,
      @NonNull AppCompatTextView edGenderCompleteSignUp, @NonNull AppCompatTextView edRelation,
      @NonNull ImageView ivGender, @NonNull ImageView ivRelation,
      @NonNull RelativeLayout layoutBirthDateContentMain, @NonNull LinearLayout linearBirthDate,
      @NonNull LinearLayout linearBirthPlace, @NonNull LinearLayout linearBirthTime,
      @NonNull LinearLayout linearGender, @NonNull LinearLayout linearHeaderCompleteSignUp,
      @NonNull LinearLayout linearRelation, @NonNull AppCompatTextView tvBirthDatTimeError,
      @NonNull AppCompatTextView tvBirthDate, @NonNull AppCompatTextView tvBirthPlace,
      @NonNull AppCompatTextView tvBirthPlaceError, @NonNull AppCompatTextView tvBirthTime,
      @NonNull AppCompatTextView tvDescCompleteSignUp,
      @NonNull AppCompatTextView tvFooterDetailCompleteSignUp, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvGenderError, @NonNull AppCompatTextView tvRelation,
      @NonNull AppCompatTextView tvRelationError, @NonNull AppCompatTextView tvTitleCompleteSignUp,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnProceedCompleteSignUp = btnProceedCompleteSignUp;
    this.edBirthDateCompleteSignUp = edBirthDateCompleteSignUp;
    this.edBirthPlaceCompleteSignUp = edBirthPlaceCompleteSignUp;
    this.edBirthTimeCompleteSignUp = edBirthTimeCompleteSignUp;
    this.edGenderCompleteSignUp = edGenderCompleteSignUp;
    this.edRelation = edRelation;
    this.ivGender = ivGender;
    this.ivRelation = ivRelation;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.linearBirthDate = linearBirthDate;
    this.linearBirthPlace = linearBirthPlace;
    this.linearBirthTime = linearBirthTime;
    this.linearGender = linearGender;
    this.linearHeaderCompleteSignUp = linearHeaderCompleteSignUp;
    this.linearRelation = linearRelation;
    this.tvBirthDatTimeError = tvBirthDatTimeError;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceError = tvBirthPlaceError;
    this.tvBirthTime = tvBirthTime;
    this.tvDescCompleteSignUp = tvDescCompleteSignUp;
    this.tvFooterDetailCompleteSignUp = tvFooterDetailCompleteSignUp;
    this.tvGender = tvGender;
    this.tvGenderError = tvGenderError;
    this.tvRelation = tvRelation;
    this.tvRelationError = tvRelationError;
    this.tvTitleCompleteSignUp = tvTitleCompleteSignUp;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root given to bind, which is the view a caller would pass to setContentView
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static ContentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root-level layout_ attributes in the XML get no LayoutParams from the
    // inflater, and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false so that inflate returns the new root and not parent;
    // parent is still supplied so that LayoutParams of the right class are generated.
    View root = inflater.inflate(R.layout.content_new_profile, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing required view leaves it inside parent
    // even though bind throws and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ContentNewProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup, so breaking out of this block carries the failing id to
    // the code below. Lookups run top to bottom, so if edRelation and tvRelationError were both
    // absent, the message would report edRelation.
    missingId: {
      id = R.id.btnProceedCompleteSignUp;
      // findViewById checks rootView and its whole subtree and returns null if no view has the id.
      // The value is then cast to AppCompatButton, so a different view class under this id throws
      // ClassCastException instead of taking the break.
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

      id = R.id.edRelation;
      AppCompatTextView edRelation = rootView.findViewById(id);
      if (edRelation == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivRelation;
      ImageView ivRelation = rootView.findViewById(id);
      if (ivRelation == null) {
        break missingId;
      }

      // This view is the root, not a child, so there is nothing to look up and id keeps its
      // previous value. The cast fails with ClassCastException when the root is another kind of
      // view, and the remaining lookups then never run.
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

      id = R.id.linearRelation;
      LinearLayout linearRelation = rootView.findViewById(id);
      if (linearRelation == null) {
        break missingId;
      }

      id = R.id.tvBirthDatTimeError;
      AppCompatTextView tvBirthDatTimeError = rootView.findViewById(id);
      if (tvBirthDatTimeError == null) {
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

      id = R.id.tvBirthPlaceError;
      AppCompatTextView tvBirthPlaceError = rootView.findViewById(id);
      if (tvBirthPlaceError == null) {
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

      id = R.id.tvFooterDetailCompleteSignUp;
      AppCompatTextView tvFooterDetailCompleteSignUp = rootView.findViewById(id);
      if (tvFooterDetailCompleteSignUp == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderError;
      AppCompatTextView tvGenderError = rootView.findViewById(id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      AppCompatTextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvRelationError;
      AppCompatTextView tvRelationError = rootView.findViewById(id);
      if (tvRelationError == null) {
        break missingId;
      }

      id = R.id.tvTitleCompleteSignUp;
      AppCompatTextView tvTitleCompleteSignUp = rootView.findViewById(id);
      if (tvTitleCompleteSignUp == null) {
        break missingId;
      }

      // viewTop is declared as a plain View, so any view class under this id passes.
      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Control gets here only if no break fired; rootView is cast again for the first argument
      // and is also passed as layoutBirthDateContentMain.
      return new ContentNewProfileBinding((RelativeLayout) rootView, btnProceedCompleteSignUp,
          edBirthDateCompleteSignUp, edBirthPlaceCompleteSignUp, edBirthTimeCompleteSignUp,
          edGenderCompleteSignUp, edRelation, ivGender, ivRelation, layoutBirthDateContentMain,
          linearBirthDate, linearBirthPlace, linearBirthTime, linearGender,
          linearHeaderCompleteSignUp, linearRelation, tvBirthDatTimeError, tvBirthDate,
          tvBirthPlace, tvBirthPlaceError, tvBirthTime, tvDescCompleteSignUp,
          tvFooterDetailCompleteSignUp, tvGender, tvGenderError, tvRelation, tvRelationError,
          tvTitleCompleteSignUp, viewTop);
    }
    // getResourceName gives "package:type/entry", e.g. "com.valvinex.app:id/tvRelationError" if
    // that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This runs only after a break, so id is the first absent view in lookup order. The exception
    // keeps the @NonNull return of bind from ever yielding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
