/*
 * Holds typed references into one inflated adapter_profile_question_selection tree: the root
 * CardView, also exposed as cardAnswer, plus a FrameLayout and a text view found by id. inflate
 * builds the tree and hands it to bind, which looks the two children up in order and throws,
 * naming the first one that is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterProfileQuestionSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final FrameLayout framebg;

  @NonNull
  public final AppCompatTextView tvAnswerChoice;

  private AdapterProfileQuestionSelectionBinding(@NonNull CardView rootView,
      @NonNull CardView cardAnswer, @NonNull FrameLayout framebg,
      @NonNull AppCompatTextView tvAnswerChoice) {
    this.rootView = rootView;
    this.cardAnswer = cardAnswer;
    this.framebg = framebg;
    this.tvAnswerChoice = tvAnswerChoice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfileQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProfileQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the inflated root
    // rather than the parent. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_profile_question_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProfileQuestionSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardAnswer and the private root are one object, and the cast throws ClassCastException if
      // the layout's root is not a CardView.
      CardView cardAnswer = (CardView) rootView;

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

      return new AdapterProfileQuestionSelectionBinding((CardView) rootView, cardAnswer, framebg,
          tvAnswerChoice);
    }
    // Reached only through a break, with id left at the failed lookup. For example, it holds
    // R.id.tvAnswerChoice when framebg was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
