/*
 * Holds a RecyclerView and a title text view from layout_profile_question under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds the RecyclerView first and the
 * title second, building the binding only when both exist. Only references are kept; no adapter or
 * text is set here.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutProfileQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProfileQuestions;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  private LayoutProfileQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProfileQuestions, @NonNull AppCompatTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.rvProfileQuestions = rvProfileQuestions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the break on this first lookup means the error reports
      // rvProfileQuestions.
      id = R.id.rvProfileQuestions;
      RecyclerView rvProfileQuestions = rootView.findViewById(id);
      if (rvProfileQuestions == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      AppCompatTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new LayoutProfileQuestionBinding((LinearLayout) rootView, rvProfileQuestions,
          tvQuestionTitle);
    }
    // The exception message joins the fixed prefix with the full resource name of the id that was
    // left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
