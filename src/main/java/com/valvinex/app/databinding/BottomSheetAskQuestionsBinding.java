/*
 * Binds the bottom_sheet_ask_questions tree: a FrameLayout root holding two cards, two image
 * views, a FloatingActionButton, a nested scroll view, a RecyclerView and two text views. Both
 * inflate overloads produce the tree and route it through bind, which resolves the nine children
 * by id in declaration order and throws for the first one absent. The root is exposed both through
 * getRoot and as frameBottomSheetQuestions.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class BottomSheetAskQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final CardView cardQuestion;

  /**
   * Not found by id: bind sets it to the cast root, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameBottomSheetQuestions;

  @NonNull
  public final AppCompatImageView ivAreaBottomSheet;

  @NonNull
  public final FloatingActionButton ivBackQuestions;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScrollViewQuestion;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Only bind calls this, after every child lookup has returned a non-null view.
   */
  private BottomSheetAskQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardNote, @NonNull CardView cardQuestion,
      @NonNull FrameLayout frameBottomSheetQuestions, @NonNull AppCompatImageView ivAreaBottomSheet,
      @NonNull FloatingActionButton ivBackQuestions, @NonNull AppCompatImageView ivClose,
      @NonNull NestedScrollView nestedScrollViewQuestion, @NonNull RecyclerView rvQuestions,
      @NonNull AppCompatTextView tvBottomTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.cardQuestion = cardQuestion;
    this.frameBottomSheetQuestions = frameBottomSheetQuestions;
    this.ivAreaBottomSheet = ivAreaBottomSheet;
    this.ivBackQuestions = ivBackQuestions;
    this.ivClose = ivClose;
    this.nestedScrollViewQuestion = nestedScrollViewQuestion;
    this.rvQuestions = rvQuestions;
    this.tvBottomTitle = tvBottomTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the sheet's own root. The optional addView
    // below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_ask_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAskQuestionsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = R.id.cardNote;
      CardView cardNote = rootView.findViewById(id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.cardQuestion;
      CardView cardQuestion = rootView.findViewById(id);
      if (cardQuestion == null) {
        break missingId;
      }

      // The root cast sits between the card lookups and the image lookups, so a missing card is
      // reported before a wrongly typed root.
      FrameLayout frameBottomSheetQuestions = (FrameLayout) rootView;

      id = R.id.ivAreaBottomSheet;
      AppCompatImageView ivAreaBottomSheet = rootView.findViewById(id);
      if (ivAreaBottomSheet == null) {
        break missingId;
      }

      id = R.id.ivBackQuestions;
      // The result is cast to the declared type, so a view with this id that is not a
      // FloatingActionButton throws ClassCastException instead of breaking out.
      FloatingActionButton ivBackQuestions = rootView.findViewById(id);
      if (ivBackQuestions == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewQuestion;
      NestedScrollView nestedScrollViewQuestion = rootView.findViewById(id);
      if (nestedScrollViewQuestion == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      AppCompatTextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      return new BottomSheetAskQuestionsBinding((FrameLayout) rootView, cardNote, cardQuestion,
          frameBottomSheetQuestions, ivAreaBottomSheet, ivBackQuestions, ivClose,
          nestedScrollViewQuestion, rvQuestions, tvBottomTitle, tvNote);
    }
    // Example: with cardNote and cardQuestion present but ivAreaBottomSheet absent, id holds
    // R.id.ivAreaBottomSheet. getResourceName turns it into the full name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
