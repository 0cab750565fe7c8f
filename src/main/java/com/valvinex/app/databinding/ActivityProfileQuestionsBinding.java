/*
 * Binds the profile questions layout into four typed fields under a ConstraintLayout root. One of
 * them, frameProfileQuestions, is the root itself rather than a child found by id. inflate builds
 * the tree from the layout resource and hands it to bind. bind either returns the filled binding
 * or throws, naming the first id it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityProfileQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBackProfileQuestion;

  /**
   * The same object as rootView: bind assigns it from the root cast, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout frameProfileQuestions;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvEmptyProfileQuestion;

  private ActivityProfileQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBackProfileQuestion,
      @NonNull ConstraintLayout frameProfileQuestions, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvEmptyProfileQuestion) {
    this.rootView = rootView;
    this.fabBackProfileQuestion = fabBackProfileQuestion;
    this.frameProfileQuestions = frameProfileQuestions;
    this.recycleView = recycleView;
    this.tvEmptyProfileQuestion = tvEmptyProfileQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; a non-null parent only gives layout
    // params, and attachToParent true needs one for addView.
    View root = inflater.inflate(R.layout.activity_profile_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileQuestionsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The back button is looked up before the root cast, so a missing fabBackProfileQuestion is
    // reported as NullPointerException even when the root is also of the wrong type.
    missingId: {
      id = R.id.fabBackProfileQuestion;
      FloatingActionButton fabBackProfileQuestion = (FloatingActionButton) rootView.findViewById(id);
      if (fabBackProfileQuestion == null) {
        break missingId;
      }

      // No id lookup here; if the root is not a ConstraintLayout this cast throws
      // ClassCastException, and only after the first lookup has passed.
      ConstraintLayout frameProfileQuestions = (ConstraintLayout) rootView;

      id = R.id.recycleView;
      // findViewById searches the root and its descendants; a match of another class fails the
      // cast instead of the null check.
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvEmptyProfileQuestion;
      AppCompatTextView tvEmptyProfileQuestion = (AppCompatTextView) rootView.findViewById(id);
      if (tvEmptyProfileQuestion == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is passed both as rootView and as
      // frameProfileQuestions.
      return new ActivityProfileQuestionsBinding((ConstraintLayout) rootView,
          fabBackProfileQuestion, frameProfileQuestions, recycleView, tvEmptyProfileQuestion);
    }
    // getResourceName converts the last attempted id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
