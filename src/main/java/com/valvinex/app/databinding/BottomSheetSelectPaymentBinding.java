/*
 * Wraps the select-payment bottom-sheet layout in seven typed public fields: a button, an image
 * view, two linear layouts, two text views, and the FrameLayout root. The root is stored both as
 * rootView and as frameBottomSheetSelectPayment. inflate builds the tree from
 * R.layout.bottom_sheet_select_payment, attaches it to a parent if asked, and hands the root to
 * bind. bind checks six views by id in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class BottomSheetSelectPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnPaySelectPayment;

  /**
   * Not looked up: bind casts the root to FrameLayout and stores it here, so it aliases rootView.
   */
  @NonNull
  public final FrameLayout frameBottomSheetSelectPayment;

  @NonNull
  public final ImageView ivcheckStartPoint;

  @NonNull
  public final LinearLayout linearStarPoint;

  @NonNull
  public final LinearLayout linearStatPointsSelectPayment;

  @NonNull
  public final AppCompatTextView tvNotEnoughStarPoints;

  @NonNull
  public final AppCompatTextView tvTotalStarPoints;

  private BottomSheetSelectPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnPaySelectPayment,
      @NonNull FrameLayout frameBottomSheetSelectPayment, @NonNull ImageView ivcheckStartPoint,
      @NonNull LinearLayout linearStarPoint, @NonNull LinearLayout linearStatPointsSelectPayment,
      @NonNull AppCompatTextView tvNotEnoughStarPoints,
      @NonNull AppCompatTextView tvTotalStarPoints) {
    this.rootView = rootView;
    this.btnPaySelectPayment = btnPaySelectPayment;
    this.frameBottomSheetSelectPayment = frameBottomSheetSelectPayment;
    this.ivcheckStartPoint = ivcheckStartPoint;
    this.linearStarPoint = linearStarPoint;
    this.linearStatPointsSelectPayment = linearStatPointsSelectPayment;
    this.tvNotEnoughStarPoints = tvNotEnoughStarPoints;
    this.tvTotalStarPoints = tvTotalStarPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind requires.
    // Passing parent still gives the inflater a source for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_select_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.btnPaySelectPayment;
      AppCompatButton btnPaySelectPayment = rootView.findViewById(id);
      if (btnPaySelectPayment == null) {
        break missingId;
      }

      // Placed between lookups without setting id. A non-FrameLayout root fails here with
      // ClassCastException after btnPaySelectPayment was already found, and later lookups set id
      // afresh.
      FrameLayout frameBottomSheetSelectPayment = (FrameLayout) rootView;

      id = R.id.ivcheckStartPoint;
      ImageView ivcheckStartPoint = rootView.findViewById(id);
      if (ivcheckStartPoint == null) {
        break missingId;
      }

      id = R.id.linearStarPoint;
      LinearLayout linearStarPoint = rootView.findViewById(id);
      if (linearStarPoint == null) {
        break missingId;
      }

      id = R.id.linearStatPointsSelectPayment;
      LinearLayout linearStatPointsSelectPayment = rootView.findViewById(id);
      if (linearStatPointsSelectPayment == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughStarPoints;
      AppCompatTextView tvNotEnoughStarPoints = rootView.findViewById(id);
      if (tvNotEnoughStarPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalStarPoints;
      AppCompatTextView tvTotalStarPoints = rootView.findViewById(id);
      if (tvTotalStarPoints == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again and is the same object
      // as frameBottomSheetSelectPayment.
      return new BottomSheetSelectPaymentBinding((FrameLayout) rootView, btnPaySelectPayment,
          frameBottomSheetSelectPayment, ivcheckStartPoint, linearStarPoint,
          linearStatPointsSelectPayment, tvNotEnoughStarPoints, tvTotalStarPoints);
    }
    // The message names the first missing id in the full form, e.g.
    // "com.valvinex.app:id/tvTotalStarPoints".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
