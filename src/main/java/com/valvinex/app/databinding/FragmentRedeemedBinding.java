/*
 * Binds the fragment_redeemed layout, whose root is a LinearLayout, to a progress bar, a
 * transactions RecyclerView and a text view. inflate creates the layout, and bind resolves the
 * three children by id in order. bind throws a NullPointerException naming the first child that is
 * absent; after success, all fields are non-null.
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

public final class FragmentRedeemedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvAllTransactionsWallet;

  @NonNull
  public final AppCompatTextView tvEmptyRedeemed;

  private FragmentRedeemedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView rvAllTransactionsWallet,
      @NonNull AppCompatTextView tvEmptyRedeemed) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.rvAllTransactionsWallet = rvAllTransactionsWallet;
    this.tvEmptyRedeemed = tvEmptyRedeemed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout root rather than the parent. Attaching
    // happens below when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if rvAllTransactionsWallet
    // is absent, progressLoader has already been found, id holds R.id.rvAllTransactionsWallet, and
    // tvEmptyRedeemed is never searched for.
    missingId: {
      id = R.id.progressLoader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rvAllTransactionsWallet;
      RecyclerView rvAllTransactionsWallet = rootView.findViewById(id);
      if (rvAllTransactionsWallet == null) {
        break missingId;
      }

      id = R.id.tvEmptyRedeemed;
      AppCompatTextView tvEmptyRedeemed = rootView.findViewById(id);
      if (tvEmptyRedeemed == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a root other than a
      // LinearLayout throws ClassCastException here.
      return new FragmentRedeemedBinding((LinearLayout) rootView, progressLoader,
          rvAllTransactionsWallet, tvEmptyRedeemed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
