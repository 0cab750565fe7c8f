/*
 * Binds an offer card layout whose root is a CardView and exposes eight views: the card itself, an
 * info image, a points container and five text views. inflate always ends in bind. bind reuses the
 * root as cardOffer and finds the other seven views by ID in a fixed order, throwing on the first
 * that is missing. The fields are final, so one instance stays tied to one inflated tree.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterOfferItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardOffer.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final CardView cardOffer;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llpoints;

  @NonNull
  public final AppCompatTextView tvMegaOffers;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final TextView tvWorth;

  @NonNull
  public final TextView tvbyuNow;

  /**
   * Nine arguments, stored without checks; bind guarantees none are null.
   */
  private AdapterOfferItemBinding(@NonNull CardView rootView, @NonNull CardView cardOffer,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout llpoints,
      @NonNull AppCompatTextView tvMegaOffers, @NonNull TextView tvMessage,
      @NonNull AppCompatTextView tvPoint, @NonNull TextView tvWorth, @NonNull TextView tvbyuNow) {
    this.rootView = rootView;
    this.cardOffer = cardOffer;
    this.ivInfo = ivInfo;
    this.llpoints = llpoints;
    this.tvMegaOffers = tvMegaOffers;
    this.tvMessage = tvMessage;
    this.tvPoint = tvPoint;
    this.tvWorth = tvWorth;
    this.tvbyuNow = tvbyuNow;
  }

  /**
   * Narrowed to CardView, matching the root type that bind casts to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AdapterOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still determines the root's layout params.
    View root = inflater.inflate(R.layout.adapter_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a CardView root containing the seven IDs below.
   */
  @NonNull
  public static AdapterOfferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root without a lookup. A root that is not a CardView throws
      // ClassCastException here before any ID is checked, while id is still unassigned.
      CardView cardOffer = (CardView) rootView;

      // From here on, id is set before each lookup so the error names the missing view; a layout
      // lacking tvWorth, for example, ends with id at R.id.tvWorth.
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = rootView.findViewById(R.id.ivInfo);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llpoints;
      LinearLayout llpoints = rootView.findViewById(R.id.llpoints);
      if (llpoints == null) {
        break missingId;
      }

      id = R.id.tvMegaOffers;
      AppCompatTextView tvMegaOffers = rootView.findViewById(R.id.tvMegaOffers);
      if (tvMegaOffers == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      AppCompatTextView tvPoint = rootView.findViewById(R.id.tvPoint);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWorth;
      TextView tvWorth = rootView.findViewById(R.id.tvWorth);
      if (tvWorth == null) {
        break missingId;
      }

      id = R.id.tvbyuNow;
      TextView tvbyuNow = rootView.findViewById(R.id.tvbyuNow);
      if (tvbyuNow == null) {
        break missingId;
      }

      // This cast cannot fail, since the same cast already succeeded for cardOffer.
      return new AdapterOfferItemBinding((CardView) rootView, cardOffer, ivInfo, llpoints,
          tvMegaOffers, tvMessage, tvPoint, tvWorth, tvbyuNow);
    }
    // Reached only via a break, by which point id has been assigned at least once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
