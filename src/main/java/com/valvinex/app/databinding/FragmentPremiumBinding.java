/*
 * Gives typed access to the views of the fragment_premium layout, whose root is a FrameLayout.
 * Callers go through inflate or bind. bind resolves eleven required child IDs, among them two
 * RecyclerViews and a CircleImageView from the de.hdodenhof library, and builds the immutable
 * binding through the private constructor only when all are present. A missing ID ends in a
 * NullPointerException naming it, so a layout edit that drops or renames a view shows up at bind
 * time rather than at first use.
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

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, the class bind casts the root to; a root
   * of any other class fails that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardOfferHistory;

  @NonNull
  public final ImageView ivArrowHistory;

  /**
   * Declared as CircleImageView while ivUserImage1 is a plain ImageView; the layout must use those
   * classes at these IDs for bind's casts to pass.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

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

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardOfferHistory, @NonNull ImageView ivArrowHistory,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull FrameLayout llHistoryHeader,
      @NonNull CardView noDataCard, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvOffers, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserName) {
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
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the inflater returns the layout's
    // root, not the parent, and bind searches the right tree; the parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Needs a non-null parent when true; the Nullable parameter may only be null when not
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardOfferHistory;
      CardView cardOfferHistory = (CardView) rootView.findViewById(id);
      if (cardOfferHistory == null) {
        break missingId;
      }

      // The resource name here is iv_arrow_history while the field is ivArrowHistory, so an error
      // for this view reports the snake-case name.
      id = R.id.iv_arrow_history;
      ImageView ivArrowHistory = (ImageView) rootView.findViewById(id);
      if (ivArrowHistory == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = (ImageView) rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = (LinearLayout) rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.llHistoryHeader;
      FrameLayout llHistoryHeader = (FrameLayout) rootView.findViewById(id);
      if (llHistoryHeader == null) {
        break missingId;
      }

      id = R.id.noDataCard;
      CardView noDataCard = (CardView) rootView.findViewById(id);
      if (noDataCard == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = (RecyclerView) rootView.findViewById(id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; the root cast here is where a root
      // that is not a FrameLayout would fail.
      return new FragmentPremiumBinding((FrameLayout) rootView, cardOfferHistory, ivArrowHistory,
          ivUserImage, ivUserImage1, linearProfile, llHistoryHeader, noDataCard, rvHistory,
          rvOffers, tvTitle, tvUserName);
    }
    // id still holds the ID of the first null lookup; for example, when only rvOffers is missing
    // the message ends in id/rvOffers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
