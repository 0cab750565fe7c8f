/*
 * Wraps the row_list_transaction layout, a LinearLayout root holding six text views, and exposes
 * each child as a final field so callers avoid repeated findViewById calls. Both inflate overloads
 * build the view tree and pass it to bind, which looks up every child by id and fails fast with
 * the resource name of the first one that is absent. bind can also be called directly on a view
 * that already holds this layout, for example a recycled row.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * Instances come only from bind through the private constructor, so every field a caller reads has
 * already been found and is non-null.
 */
public final class RowListTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContentObj;

  @NonNull
  public final AppCompatTextView tvDateRowListTransaction;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final AppCompatTextView tvPointsTransaction;

  @NonNull
  public final AppCompatTextView tvTimeTransaction;

  @NonNull
  public final AppCompatTextView tvTitleTransaction;

  /**
   * Private so that no binding can exist whose views skipped the null checks in bind.
   */
  private RowListTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContentObj, @NonNull AppCompatTextView tvDateRowListTransaction,
      @NonNull TextView tvExpired, @NonNull AppCompatTextView tvPointsTransaction,
      @NonNull AppCompatTextView tvTimeTransaction,
      @NonNull AppCompatTextView tvTitleTransaction) {
    this.rootView = rootView;
    this.tvContentObj = tvContentObj;
    this.tvDateRowListTransaction = tvDateRowListTransaction;
    this.tvExpired = tvExpired;
    this.tvPointsTransaction = tvPointsTransaction;
    this.tvTimeTransaction = tvTimeTransaction;
    this.tvTitleTransaction = tvTitleTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static RowListTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here. Passing parent still lets the inflater build layout params
    // of the parent's type, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.row_list_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first one that is missing. For example,
   * if tvExpired is absent, the two earlier lookups succeed, id is left as R.id.tvExpired, and the
   * exception names that view.
   */
  @NonNull
  public static RowListTransactionBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.tvContentObj;
      AppCompatTextView tvContentObj = rootView.findViewById(id);
      if (tvContentObj == null) {
        break missingId;
      }

      id = R.id.tvDateRowListTransaction;
      AppCompatTextView tvDateRowListTransaction = rootView.findViewById(id);
      if (tvDateRowListTransaction == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvPointsTransaction;
      AppCompatTextView tvPointsTransaction = rootView.findViewById(id);
      if (tvPointsTransaction == null) {
        break missingId;
      }

      id = R.id.tvTimeTransaction;
      AppCompatTextView tvTimeTransaction = rootView.findViewById(id);
      if (tvTimeTransaction == null) {
        break missingId;
      }

      id = R.id.tvTitleTransaction;
      AppCompatTextView tvTitleTransaction = rootView.findViewById(id);
      if (tvTitleTransaction == null) {
        break missingId;
      }

      // The cast expects rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new RowListTransactionBinding((LinearLayout) rootView, tvContentObj,
          tvDateRowListTransaction, tvExpired, tvPointsTransaction, tvTimeTransaction,
          tvTitleTransaction);
    }
    // This is reached only through a break, so id holds the view that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
