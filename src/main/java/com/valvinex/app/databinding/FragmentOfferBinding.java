/*
 * Holds typed references to the ten child views of the fragment_offer layout and to its
 * FrameLayout root. Both inflate overloads build the tree and hand its root to bind. bind resolves
 * each id in a fixed order and stops at the first one not found, reporting it in a
 * NullPointerException. All fields are assigned once in the private constructor and are never
 * reassigned.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardOfferHistory;

  @NonNull
  public final ImageView ivArrowHistory;

  /**
   * A CircleImageView, while ivUserImage1 below is a plain ImageView; they are separate ids and
   * bind checks each on its own.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  /**
   * Typed FrameLayout, so the view carrying this id in the layout must be a FrameLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llHistoryHeader;

  @NonNull
  public final CardView noDataCard;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after every argument has been found; it performs no checks itself.
   */
  private FragmentOfferBinding(@NonNull FrameLayout rootView, @NonNull CardView cardOfferHistory,
      @NonNull ImageView ivArrowHistory, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearProfile,
      @NonNull FrameLayout llHistoryHeader, @NonNull CardView noDataCard,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvOffers,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardOfferHistory = cardOfferHistory;
    this.ivArrowHistory = ivArrowHistory;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.llHistoryHeader = llHistoryHeader;
    this.noDataCard = noDataCard;
    this.rvHistory = rvHistory;
    this.rvOffers = rvOffers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, the same object cast in bind's return
    // statement.
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, so root is
    // always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup returned null, and the message below is
    // built from it.
    int id;
    // Lookups run in declaration order; a layout missing several views reports only the first one
    // in this order, for example cardOfferHistory before rvOffers.
    missingId: {
      id = R.id.cardOfferHistory;
      CardView cardOfferHistory = rootView.findViewById(id);
      if (cardOfferHistory == null) {
        break missingId;
      }

      id = R.id.ivArrowHistory;
      ImageView ivArrowHistory = rootView.findViewById(id);
      if (ivArrowHistory == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.llHistoryHeader;
      FrameLayout llHistoryHeader = rootView.findViewById(id);
      if (llHistoryHeader == null) {
        break missingId;
      }

      id = R.id.noDataCard;
      CardView noDataCard = rootView.findViewById(id);
      if (noDataCard == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = rootView.findViewById(id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new FragmentOfferBinding((FrameLayout) rootView, cardOfferHistory, ivArrowHistory,
          ivUserImage, ivUserImage1, linearProfile, llHistoryHeader, noDataCard, rvHistory,
          rvOffers, tvTitle);
    }
    // For example, a layout without rvOffers yields "Missing required view with ID:
    // com.valvinex.app:id/rvOffers".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that every public field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
