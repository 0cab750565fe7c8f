/*
 * Binds the layout_free_que view tree: a ConstraintLayout root with one image view and six text
 * views, three with Eng and three with Hindi in their ids. inflate creates the tree and passes it
 * to bind, and bind can also be called directly on an already inflated view. bind looks up the
 * seven children in a fixed order and builds the binding only once all of them are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Instances come only from bind, since the constructor is private. Each public field is final and
 * is set once there.
 */
public final class LayoutFreeQueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardIntrestSmall;

  @NonNull
  public final AppCompatTextView tvEngFirst;

  @NonNull
  public final AppCompatTextView tvEngFree;

  @NonNull
  public final AppCompatTextView tvEngQue;

  @NonNull
  public final AppCompatTextView tvHindiFirst;

  @NonNull
  public final AppCompatTextView tvHindiFree;

  @NonNull
  public final AppCompatTextView tvHindiQue;

  private LayoutFreeQueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardIntrestSmall, @NonNull AppCompatTextView tvEngFirst,
      @NonNull AppCompatTextView tvEngFree, @NonNull AppCompatTextView tvEngQue,
      @NonNull AppCompatTextView tvHindiFirst, @NonNull AppCompatTextView tvHindiFree,
      @NonNull AppCompatTextView tvHindiQue) {
    this.rootView = rootView;
    this.ivCardIntrestSmall = ivCardIntrestSmall;
    this.tvEngFirst = tvEngFirst;
    this.tvEngFree = tvEngFree;
    this.tvEngQue = tvEngQue;
    this.tvHindiFirst = tvHindiFirst;
    this.tvHindiFree = tvHindiFree;
    this.tvHindiQue = tvHindiQue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeQueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, rather than the parent. Attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_free_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeQueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If tvEngQue is absent, its check breaks out with id still
      // holding its value, and the three Hindi views are not searched.
      id = R.id.ivCardIntrestSmall;
      AppCompatImageView ivCardIntrestSmall = rootView.findViewById(id);
      if (ivCardIntrestSmall == null) {
        break missingId;
      }

      id = R.id.tvEngFirst;
      AppCompatTextView tvEngFirst = rootView.findViewById(id);
      if (tvEngFirst == null) {
        break missingId;
      }

      id = R.id.tvEngFree;
      AppCompatTextView tvEngFree = rootView.findViewById(id);
      if (tvEngFree == null) {
        break missingId;
      }

      id = R.id.tvEngQue;
      AppCompatTextView tvEngQue = rootView.findViewById(id);
      if (tvEngQue == null) {
        break missingId;
      }

      id = R.id.tvHindiFirst;
      AppCompatTextView tvHindiFirst = rootView.findViewById(id);
      if (tvHindiFirst == null) {
        break missingId;
      }

      id = R.id.tvHindiFree;
      AppCompatTextView tvHindiFree = rootView.findViewById(id);
      if (tvHindiFree == null) {
        break missingId;
      }

      id = R.id.tvHindiQue;
      AppCompatTextView tvHindiQue = rootView.findViewById(id);
      if (tvHindiQue == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new LayoutFreeQueBinding((ConstraintLayout) rootView, ivCardIntrestSmall, tvEngFirst,
          tvEngFree, tvEngQue, tvHindiFirst, tvHindiFree, tvHindiQue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
