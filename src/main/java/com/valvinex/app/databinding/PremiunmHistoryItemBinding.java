/*
 * Binds the premiunm_history_item layout: a LinearLayout root with a nested LinearLayout llCard
 * and four AppCompatTextView fields. inflate builds the tree and passes the root to bind. bind
 * checks five ids in turn and either returns a binding with every field set or throws naming the
 * first id not found.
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

public final class PremiunmHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvExpDate;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPurchaseDate;

  /**
   * Private; bind is the only caller, so each public field is non-null by construction.
   */
  private PremiunmHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCard,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvExpDate,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvPurchaseDate) {
    this.rootView = rootView;
    this.llCard = llCard;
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
  public static PremiunmHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiunmHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the row, not parent; attachment, when asked for, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.premiunm_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiunmHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break lands after this block, never at the return, so the code there always has id set
    // to a failed lookup.
    missingId: {
      id = R.id.llCard;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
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

      // The root itself is cast to LinearLayout, not looked up, so a root of another type throws
      // ClassCastException only after the five lookups pass.
      return new PremiunmHistoryItemBinding((LinearLayout) rootView, llCard, tvAmount, tvExpDate,
          tvPoint, tvPurchaseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
