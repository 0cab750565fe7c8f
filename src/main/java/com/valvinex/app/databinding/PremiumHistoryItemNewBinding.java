/*
 * Binds the premium_history_item_new layout, a CardView root, to nine typed fields: a nested
 * CardView, two RelativeLayout containers, two image views and four text views. inflate builds the
 * tree and passes its root to bind. bind resolves each id in field order and returns a binding
 * only when all nine are found; otherwise it throws for the first absent one.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class PremiumHistoryItemNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final RelativeLayout flDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final AppCompatTextView tvCardSubTitle;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvDateTime;

  private PremiumHistoryItemNewBinding(@NonNull CardView rootView, @NonNull TextView buttonDelete,
      @NonNull CardView cardIcon, @NonNull RelativeLayout flDelete,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivStatus,
      @NonNull RelativeLayout llMain, @NonNull AppCompatTextView tvCardSubTitle,
      @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvDateTime) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.cardIcon = cardIcon;
    this.flDelete = flDelete;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.llMain = llMain;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumHistoryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumHistoryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the card itself rather than parent; parent, when
    // non-null, is still used to build its layout params.
    View root = inflater.inflate(R.layout.premium_history_item_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which receives the card as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumHistoryItemNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_delete;
      TextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      // cardIcon is a CardView nested inside the root CardView; findViewById checks the root
      // itself and then its descendants, returning the first view with this id.
      CardView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.flDelete;
      RelativeLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvCardSubTitle;
      AppCompatTextView tvCardSubTitle = rootView.findViewById(id);
      if (tvCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The cast needs the given root to be a CardView and runs only after all nine lookups pass;
      // any other root type throws ClassCastException.
      return new PremiumHistoryItemNewBinding((CardView) rootView, buttonDelete, cardIcon, flDelete,
          ivIcon, ivStatus, llMain, tvCardSubTitle, tvCardTitle, tvDateTime);
    }
    // Example: if ivStatus is absent, the first four lookups pass, id is left at R.id.ivStatus,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
