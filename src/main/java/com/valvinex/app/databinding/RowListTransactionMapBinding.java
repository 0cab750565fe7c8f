/*
 * Binds the row_list_transaction_map layout: a LinearLayout root with an arrow image, a
 * LinearLayout llHeader, a RecyclerView and two text views. inflate builds the tree and hands it
 * to bind, which resolves the five children by id in a fixed order. It throws a
 * NullPointerException naming the first child it cannot find. The private constructor sets every
 * field once, and all of them are final.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class RowListTransactionMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Only the view reference is kept here. No adapter or layout manager is set on it, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final AppCompatTextView tvDateRowListTransaction;

  @NonNull
  public final AppCompatTextView tvTotalStarPoints;

  private RowListTransactionMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvPoints, @NonNull AppCompatTextView tvDateRowListTransaction,
      @NonNull AppCompatTextView tvTotalStarPoints) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.rvPoints = rvPoints;
    this.tvDateRowListTransaction = tvDateRowListTransaction;
    this.tvTotalStarPoints = tvTotalStarPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListTransactionMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static RowListTransactionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. parent only lets the inflater build matching layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.row_list_transaction_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivArrow, llHeader, rvPoints, tvDateRowListTransaction and tvTotalStarPoints in that
   * order. If ivArrow is found but llHeader is not, id is left as R.id.llHeader, and that name
   * appears in the exception.
   */
  @NonNull
  public static RowListTransactionMapBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvPoints;
      RecyclerView rvPoints = rootView.findViewById(id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.tvDateRowListTransaction;
      AppCompatTextView tvDateRowListTransaction = rootView.findViewById(id);
      if (tvDateRowListTransaction == null) {
        break missingId;
      }

      id = R.id.tvTotalStarPoints;
      AppCompatTextView tvTotalStarPoints = rootView.findViewById(id);
      if (tvTotalStarPoints == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new RowListTransactionMapBinding((LinearLayout) rootView, ivArrow, llHeader, rvPoints,
          tvDateRowListTransaction, tvTotalStarPoints);
    }
    // Reached only through a break, so id is the resource that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
