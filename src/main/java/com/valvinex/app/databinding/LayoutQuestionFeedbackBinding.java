/*
 * Wraps the question feedback layout: a LinearLayout root holding a submit button, a PhasedSeekBar
 * and a title text view. The inflate overloads build the tree from the layout resource, optionally
 * attach it to a parent, and pass it to bind. bind resolves each child by id and throws with the
 * resource name of the first absent one. The root doubles as the linearQuestionFeedback field, so
 * that field is never looked up.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.PhasedSeekBar;

public final class LayoutQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitRateQuestionFeedback;

  @NonNull
  public final LinearLayout linearQuestionFeedback;

  /**
   * The view at this id must be a PhasedSeekBar, because the generic findViewById result is cast
   * on assignment in bind.
   */
  @NonNull
  public final PhasedSeekBar psbStar;

  @NonNull
  public final AppCompatTextView tvTitleQuestionFeedback;

  private LayoutQuestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitRateQuestionFeedback,
      @NonNull LinearLayout linearQuestionFeedback, @NonNull PhasedSeekBar psbStar,
      @NonNull AppCompatTextView tvTitleQuestionFeedback) {
    this.rootView = rootView;
    this.btnSubmitRateQuestionFeedback = btnSubmitRateQuestionFeedback;
    this.linearQuestionFeedback = linearQuestionFeedback;
    this.psbStar = psbStar;
    this.tvTitleQuestionFeedback = tvTitleQuestionFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_question_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmitRateQuestionFeedback;
      AppCompatButton btnSubmitRateQuestionFeedback = rootView.findViewById(id);
      if (btnSubmitRateQuestionFeedback == null) {
        break missingId;
      }

      // No id is set here because the root itself is taken. id still holds the button's id, but
      // every later break path assigns a new id first, so the message always names the view that
      // was actually searched for.
      LinearLayout linearQuestionFeedback = (LinearLayout) rootView;

      id = R.id.psbStar;
      PhasedSeekBar psbStar = rootView.findViewById(id);
      if (psbStar == null) {
        break missingId;
      }

      id = R.id.tvTitleQuestionFeedback;
      AppCompatTextView tvTitleQuestionFeedback = rootView.findViewById(id);
      if (tvTitleQuestionFeedback == null) {
        break missingId;
      }

      return new LayoutQuestionFeedbackBinding((LinearLayout) rootView,
          btnSubmitRateQuestionFeedback, linearQuestionFeedback, psbStar, tvTitleQuestionFeedback);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // For example, an absent psbStar yields that view's resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
