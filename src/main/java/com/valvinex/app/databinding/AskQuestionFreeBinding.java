/*
 * Gives typed access to the ask_question_free tree: its FrameLayout root, exposed both through
 * getRoot and as linearQuestionEmptyFree, together with the tvProceed text view. Inflation goes
 * through bind, which checks the one child lookup and throws, naming that id, if it is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AskQuestionFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout linearQuestionEmptyFree;

  @NonNull
  public final AppCompatTextView tvProceed;

  private AskQuestionFreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linearQuestionEmptyFree, @NonNull AppCompatTextView tvProceed) {
    this.rootView = rootView;
    this.linearQuestionEmptyFree = linearQuestionEmptyFree;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. A true attachToParent attaches it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ask_question_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before tvProceed is
      // looked up.
      FrameLayout linearQuestionEmptyFree = (FrameLayout) rootView;

      id = R.id.tvProceed;
      AppCompatTextView tvProceed = rootView.findViewById(id);
      if (tvProceed == null) {
        break missingId;
      }

      return new AskQuestionFreeBinding((FrameLayout) rootView, linearQuestionEmptyFree,
          tvProceed);
    }
    // Only the tvProceed lookup can reach this point, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
