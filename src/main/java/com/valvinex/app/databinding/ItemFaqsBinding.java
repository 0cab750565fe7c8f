/*
 * Ties the item_faqs layout, rooted at a CardView, to four typed descendant views. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each child by
 * id in order. It either returns an unchanging binding or throws, naming the first id it could not
 * find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ItemFaqsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivShowHide;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemFaqsBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivShowHide,
      @NonNull RelativeLayout rlFAQ, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.ivShowHide = ivShowHide;
    this.rlFAQ = rlFAQ;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // The order matters. If ivShowHide is missing, bind stops right away and never looks up rlFAQ,
    // tvAnswer or tvQuestion, so only ivShowHide is named.
    missingId: {
      id = R.id.ivShowHide;
      AppCompatImageView ivShowHide = rootView.findViewById(id);
      if (ivShowHide == null) {
        break missingId;
      }

      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = rootView.findViewById(id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // This cast requires the root to be a CardView; otherwise it throws ClassCastException.
      return new ItemFaqsBinding((CardView) rootView, ivShowHide, rlFAQ, tvAnswer, tvQuestion);
    }
    // The resource name of the id held at the break becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
