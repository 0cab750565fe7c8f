/*
 * Binds the ask_question_empty_new tree: two image views and two text views found by id, plus the
 * FrameLayout root, which also appears as linearQuestionEmpty. bind resolves the children in a
 * fixed order and throws with the resource name of the first id that finds nothing. Both inflate
 * overloads end in bind.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AskQuestionEmptyNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Same object as the private root; bind sets it from the root cast.
   */
  @NonNull
  public final FrameLayout linearQuestionEmpty;

  @NonNull
  public final AppCompatTextView tvAskUsAnything;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  private AskQuestionEmptyNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull FrameLayout linearQuestionEmpty, @NonNull AppCompatTextView tvAskUsAnything,
      @NonNull AppCompatTextView tvReceiveTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearQuestionEmpty = linearQuestionEmpty;
    this.tvAskUsAnything = tvAskUsAnything;
    this.tvReceiveTitle = tvReceiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionEmptyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionEmptyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given attachToRoot false so that it returns the new root, not the parent. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ask_question_empty_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionEmptyNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ivLeft, ivRight, tvAskUsAnything, then tvReceiveTitle. The first null stops
      // the sequence, so only that view is reported even if later ones are also absent.
      id = R.id.ivLeft;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root cast comes after the two image lookups. A missing ivLeft is therefore reported by
      // NullPointerException before a non-FrameLayout root could raise ClassCastException.
      FrameLayout linearQuestionEmpty = (FrameLayout) rootView;

      id = R.id.tvAskUsAnything;
      AppCompatTextView tvAskUsAnything = rootView.findViewById(id);
      if (tvAskUsAnything == null) {
        break missingId;
      }

      id = R.id.tvReceiveTitle;
      AppCompatTextView tvReceiveTitle = rootView.findViewById(id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      return new AskQuestionEmptyNewBinding((FrameLayout) rootView, ivLeft, ivRight,
          linearQuestionEmpty, tvAskUsAnything, tvReceiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
