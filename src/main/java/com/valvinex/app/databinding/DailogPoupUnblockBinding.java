/*
 * Binds the dailog_poup_unblock layout, a CardView with one LinearLayout row and its
 * AppCompatTextView label, to typed final fields. Callers inflate it or pass an existing root to
 * bind, which checks both children by id and then builds the binding or throws with the missing
 * view's resource name.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DailogPoupUnblockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final AppCompatTextView tvBlock;

  private DailogPoupUnblockBinding(@NonNull CardView rootView, @NonNull LinearLayout llBlock,
      @NonNull AppCompatTextView tvBlock) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.tvBlock = tvBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPoupUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPoupUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the card is returned and can be bound; attaching, if
    // asked, follows through addView.
    View root = inflater.inflate(R.layout.dailog_poup_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPoupUnblockBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // With only two required children, a failure names either llBlock, if it is missing, or
      // tvBlock.
      id = R.id.llBlock;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type throws ClassCastException here.
      return new DailogPoupUnblockBinding((CardView) rootView, llBlock, tvBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
