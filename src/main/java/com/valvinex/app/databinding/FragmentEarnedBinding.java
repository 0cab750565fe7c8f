/*
 * Binds the R.layout.fragment_earned layout, whose LinearLayout root contains a ProgressBar, a
 * RecyclerView and an AppCompatTextView, to one object with a final field for each. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the three views up in order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentEarnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvAllTransactionsWallet;

  @NonNull
  public final AppCompatTextView tvEmptyEarned;

  private FragmentEarnedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView rvAllTransactionsWallet,
      @NonNull AppCompatTextView tvEmptyEarned) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.rvAllTransactionsWallet = rvAllTransactionsWallet;
    this.tvEmptyEarned = tvEmptyEarned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; the
    // parent only supplies layout params and, if attachToParent is true, must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the missing view's id, skipping construction.
    missingId: {
      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rv_all_transactions_wallet;
      RecyclerView rvAllTransactionsWallet = rootView.findViewById(id);
      if (rvAllTransactionsWallet == null) {
        break missingId;
      }

      id = R.id.tv_empty_earned;
      AppCompatTextView tvEmptyEarned = rootView.findViewById(id);
      if (tvEmptyEarned == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all three lookups have passed.
      return new FragmentEarnedBinding((LinearLayout) rootView, progressLoader,
          rvAllTransactionsWallet, tvEmptyEarned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
