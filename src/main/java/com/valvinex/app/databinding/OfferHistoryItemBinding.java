/*
 * Binds the offer_history_item layout: a LinearLayout root holding a divider View and four
 * AppCompatTextView fields. Both inflate overloads build the tree and hand its root to bind. bind
 * finds each view by id and either returns a fully populated binding or throws naming the first id
 * it could not find. Callers then read the public fields instead of calling findViewById again.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class OfferHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View llDivider;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvExpDate;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPurchaseDate;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private OfferHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View llDivider,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvExpDate,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvPurchaseDate) {
    this.rootView = rootView;
    this.llDivider = llDivider;
    this.tvAmount = tvAmount;
    this.tvExpDate = tvExpDate;
    this.tvPoint = tvPoint;
    this.tvPurchaseDate = tvPurchaseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself instead of parent, while a non-null parent
    // still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.offer_history_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_divider;
      View llDivider = rootView.findViewById(id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      AppCompatTextView tvExpDate = rootView.findViewById(id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date;
      AppCompatTextView tvPurchaseDate = rootView.findViewById(id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      return new OfferHistoryItemBinding((LinearLayout) rootView, llDivider, tvAmount, tvExpDate,
          tvPoint, tvPurchaseDate);
    }
    // Only reached through a break, since the block above ends in return; id then holds the failed
    // lookup, and getResourceName gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
