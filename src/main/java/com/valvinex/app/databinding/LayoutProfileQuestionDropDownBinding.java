/*
 * Wraps the profile question drop-down layout, whose root is a LinearLayout, and exposes its card,
 * frame and two text views as final fields. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind can also be called directly on a view inflated
 * elsewhere. It looks up each child by id and throws as soon as one is absent, so a binding that
 * is returned always holds all four views.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutProfileQuestionDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final FrameLayout framebg;

  @NonNull
  public final AppCompatTextView tvAnswerChoice;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  private LayoutProfileQuestionDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAnswer, @NonNull FrameLayout framebg,
      @NonNull AppCompatTextView tvAnswerChoice, @NonNull AppCompatTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.cardAnswer = cardAnswer;
    this.framebg = framebg;
    this.tvAnswerChoice = tvAnswerChoice;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileQuestionDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileQuestionDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can supply layout params
    // without the view being added yet. Attaching happens just below, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_question_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileQuestionDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so the error names the first absent view in this
    // order. For example, if both framebg and tvQuestionTitle are absent, the block is left with
    // the id of framebg and that name is reported.
    missingId: {
      id = R.id.cardAnswer;
      CardView cardAnswer = rootView.findViewById(id);
      if (cardAnswer == null) {
        break missingId;
      }

      id = R.id.framebg;
      FrameLayout framebg = rootView.findViewById(id);
      if (framebg == null) {
        break missingId;
      }

      id = R.id.tvAnswerChoice;
      AppCompatTextView tvAnswerChoice = rootView.findViewById(id);
      if (tvAnswerChoice == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      AppCompatTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutProfileQuestionDropDownBinding((LinearLayout) rootView, cardAnswer, framebg,
          tvAnswerChoice, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
