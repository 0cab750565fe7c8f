/*
 * Ties the item_offer_details layout, rooted at a LinearLayout, to its single text view, either by
 * inflating the layout or by wrapping a root that already exists.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ItemOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMesssageOne;

  private ItemOfferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMesssageOne) {
    this.rootView = rootView;
    this.tvMesssageOne = tvMesssageOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferDetailsBinding bind(@NonNull View rootView) {
    // With only one view to find, no break block is needed. A missing id throws straight away,
    // with its resource name in the message.
    int id = R.id.tvMesssageOne;
    TextView tvMesssageOne = rootView.findViewById(id);
    if (tvMesssageOne == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemOfferDetailsBinding((LinearLayout) rootView, tvMesssageOne);
  }
}
