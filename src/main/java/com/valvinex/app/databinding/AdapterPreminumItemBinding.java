/*
 * Holds typed references to the root and eight child views of one inflated adapter_preminum_item
 * tree, so callers need no lookups of their own. Both inflate overloads build the tree and pass it
 * to bind, which resolves the children by id in a fixed order and fails fast, naming the first one
 * it cannot find. The root CardView is stored twice: privately for getRoot and publicly as
 * cardOffer.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterPreminumItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardOffer;

  @NonNull
  public final LinearLayout llpoints;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final AppCompatTextView tvM;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorth;

  @NonNull
  public final TextView tvbyuNow;

  /**
   * Private, so instances come only from bind, which has already rejected any child lookup that
   * returned null.
   */
  private AdapterPreminumItemBinding(@NonNull CardView rootView, @NonNull CardView cardOffer,
      @NonNull LinearLayout llpoints, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvDetails, @NonNull AppCompatTextView tvM,
      @NonNull AppCompatTextView tvPackageName, @NonNull TextView tvType,
      @NonNull TextView tvWorth, @NonNull TextView tvbyuNow) {
    this.rootView = rootView;
    this.cardOffer = cardOffer;
    this.llpoints = llpoints;
    this.tvCount = tvCount;
    this.tvDetails = tvDetails;
    this.tvM = tvM;
    this.tvPackageName = tvPackageName;
    this.tvType = tvType;
    this.tvWorth = tvWorth;
    this.tvbyuNow = tvbyuNow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreminumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreminumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. Attaching is
    // done by hand below, so the inflater returns the new root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_preminum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreminumItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root itself serves as cardOffer, so a root that is not a CardView fails here with
      // ClassCastException before any lookup.
      CardView cardOffer = (CardView) rootView;

      id = R.id.llpoints;
      LinearLayout llpoints = rootView.findViewById(id);
      if (llpoints == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvM;
      AppCompatTextView tvM = rootView.findViewById(id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      AppCompatTextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWorth;
      TextView tvWorth = rootView.findViewById(id);
      if (tvWorth == null) {
        break missingId;
      }

      id = R.id.tvbyuNow;
      TextView tvbyuNow = rootView.findViewById(id);
      if (tvbyuNow == null) {
        break missingId;
      }

      return new AdapterPreminumItemBinding((CardView) rootView, cardOffer, llpoints, tvCount,
          tvDetails, tvM, tvPackageName, tvType, tvWorth, tvbyuNow);
    }
    // Example: if every lookup up to tvCount succeeds and that one returns null, id still equals
    // R.id.tvCount here. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
