/*
 * Binds the bottom_sheet_compatibility_request layout to two buttons, three cards, six image views
 * and four text views held in typed fields. inflate turns the layout into a root view and passes
 * it to bind. bind resolves all fifteen children by ID in the order shown, then builds the binding
 * through the private constructor. None of the child fields is the root; it is reached only
 * through getRoot and must be a LinearLayout. bind stops at the first absent ID and throws a
 * NullPointerException naming that resource.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class BottomSheetCompatibilityRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final CardView cardFriendship;

  @NonNull
  public final CardView cardPartnership;

  @NonNull
  public final CardView cardRelationship;

  @NonNull
  public final AppCompatImageView ivFriendship;

  @NonNull
  public final AppCompatImageView ivPartnership;

  @NonNull
  public final AppCompatImageView ivRelationship;

  @NonNull
  public final AppCompatImageView ivSelRelationship;

  /**
   * The lookup in bind uses R.id.ivselFriendship, so the layout ID must keep this lowercase s even
   * though ivSelRelationship above uses a capital one.
   */
  @NonNull
  public final AppCompatImageView ivselFriendship;

  @NonNull
  public final AppCompatImageView ivselPartnership;

  @NonNull
  public final TextView tvFriendship;

  @NonNull
  public final TextView tvPartnership;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvRequestTo;

  /**
   * bind is the only caller, and it reaches this call only after all fifteen lookups return
   * non-null views, so no field is ever null.
   */
  private BottomSheetCompatibilityRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull CardView cardFriendship, @NonNull CardView cardPartnership,
      @NonNull CardView cardRelationship, @NonNull AppCompatImageView ivFriendship,
      @NonNull AppCompatImageView ivPartnership, @NonNull AppCompatImageView ivRelationship,
      @NonNull AppCompatImageView ivSelRelationship, @NonNull AppCompatImageView ivselFriendship,
      @NonNull AppCompatImageView ivselPartnership, @NonNull TextView tvFriendship,
      @NonNull TextView tvPartnership, @NonNull TextView tvRelationship,
      @NonNull TextView tvRequestTo) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardFriendship = cardFriendship;
    this.cardPartnership = cardPartnership;
    this.cardRelationship = cardRelationship;
    this.ivFriendship = ivFriendship;
    this.ivPartnership = ivPartnership;
    this.ivRelationship = ivRelationship;
    this.ivSelRelationship = ivSelRelationship;
    this.ivselFriendship = ivselFriendship;
    this.ivselPartnership = ivselPartnership;
    this.tvFriendship = tvFriendship;
    this.tvPartnership = tvPartnership;
    this.tvRelationship = tvRelationship;
    this.tvRequestTo = tvRequestTo;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout when the binding was constructed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCompatibilityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCompatibilityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent still supplies layout params for
    // the root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_compatibility_request, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so attaching
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCompatibilityRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID whose search
    // returned null, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnNegative;
      // The typed local casts the found view, so a view with this ID but an unrelated class throws
      // ClassCastException rather than breaking out.
      AppCompatButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cardFriendship;
      // The view under this ID must be an androidx CardView or a subclass for the cast to succeed.
      CardView cardFriendship = rootView.findViewById(id);
      if (cardFriendship == null) {
        break missingId;
      }

      id = R.id.cardPartnership;
      CardView cardPartnership = rootView.findViewById(id);
      if (cardPartnership == null) {
        break missingId;
      }

      id = R.id.cardRelationship;
      CardView cardRelationship = rootView.findViewById(id);
      if (cardRelationship == null) {
        break missingId;
      }

      id = R.id.ivFriendship;
      AppCompatImageView ivFriendship = rootView.findViewById(id);
      if (ivFriendship == null) {
        break missingId;
      }

      id = R.id.ivPartnership;
      AppCompatImageView ivPartnership = rootView.findViewById(id);
      if (ivPartnership == null) {
        break missingId;
      }

      id = R.id.ivRelationship;
      AppCompatImageView ivRelationship = rootView.findViewById(id);
      if (ivRelationship == null) {
        break missingId;
      }

      id = R.id.ivSelRelationship;
      AppCompatImageView ivSelRelationship = rootView.findViewById(id);
      if (ivSelRelationship == null) {
        break missingId;
      }

      id = R.id.ivselFriendship;
      AppCompatImageView ivselFriendship = rootView.findViewById(id);
      if (ivselFriendship == null) {
        break missingId;
      }

      id = R.id.ivselPartnership;
      AppCompatImageView ivselPartnership = rootView.findViewById(id);
      if (ivselPartnership == null) {
        break missingId;
      }

      id = R.id.tvFriendship;
      TextView tvFriendship = rootView.findViewById(id);
      if (tvFriendship == null) {
        break missingId;
      }

      id = R.id.tvPartnership;
      TextView tvPartnership = rootView.findViewById(id);
      if (tvPartnership == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvRequestTo;
      TextView tvRequestTo = rootView.findViewById(id);
      if (tvRequestTo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all fifteen lookups have already succeeded.
      return new BottomSheetCompatibilityRequestBinding((LinearLayout) rootView, btnNegative,
          btnPositive, cardFriendship, cardPartnership, cardRelationship, ivFriendship,
          ivPartnership, ivRelationship, ivSelRelationship, ivselFriendship, ivselPartnership,
          tvFriendship, tvPartnership, tvRelationship, tvRequestTo);
    }
    // id still holds the failed lookup, so the message names that view, e.g.
    // "com.valvinex.app:id/tvRequestTo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
