/*
 * Binds the premium_history_item_new_session layout, a CardView root with sixteen typed children:
 * text views, image views, and LinearLayout and RelativeLayout containers. The flow matches the
 * other bindings: inflate builds the tree, and bind looks up each id in a fixed sequence. A
 * complete lookup yields a binding whose fields are all non-null, while the first failure throws
 * with that id's resource name.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class PremiumHistoryItemNewSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot and also the view every lookup in bind searches from.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnScheduleyoursesssion;

  @NonNull
  public final AppCompatTextView btnViewSchedule;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final AppCompatImageView ivCopyClipboard;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final AppCompatTextView tvCardSubTitle;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Takes the views in bind's lookup order; private, so no instance exists with an unchecked
   * field.
   */
  private PremiumHistoryItemNewSessionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnScheduleyoursesssion,
      @NonNull AppCompatTextView btnViewSchedule, @NonNull CardView cardIcon,
      @NonNull AppCompatImageView ivCopyClipboard, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLink, @NonNull RelativeLayout llMain,
      @NonNull AppCompatTextView tvCardSubTitle, @NonNull AppCompatTextView tvCardTitle,
      @NonNull AppCompatTextView tvDateTime, @NonNull TextView tvLink, @NonNull TextView tvLocation,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnScheduleyoursesssion = btnScheduleyoursesssion;
    this.btnViewSchedule = btnViewSchedule;
    this.cardIcon = cardIcon;
    this.ivCopyClipboard = ivCopyClipboard;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.llData = llData;
    this.llLink = llLink;
    this.llMain = llMain;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvDateTime = tvDateTime;
    this.tvLink = tvLink;
    this.tvLocation = tvLocation;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumHistoryItemNewSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumHistoryItemNewSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.premium_history_item_new_session, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the card is appended as the last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumHistoryItemNewSessionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight past the return to the error code, carrying
    // only id; locals declared inside are out of scope there.
    missingId: {
      id = R.id.btnScheduleyoursesssion;
      // findViewById's result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException here instead of taking the missing-view path.
      AppCompatTextView btnScheduleyoursesssion = rootView.findViewById(id);
      if (btnScheduleyoursesssion == null) {
        break missingId;
      }

      id = R.id.btnViewSchedule;
      AppCompatTextView btnViewSchedule = rootView.findViewById(id);
      if (btnViewSchedule == null) {
        break missingId;
      }

      // R.id values are shared across the app, so cardIcon, ivIcon, ivStatus and llMain resolve to
      // the same ints as in the premium_history_item_new binding; only this tree decides which
      // view is found.
      id = R.id.cardIcon;
      CardView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.ivCopyClipboard;
      AppCompatImageView ivCopyClipboard = rootView.findViewById(id);
      if (ivCopyClipboard == null) {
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

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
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

      // Duplicate ids in the tree are not rejected: findViewById returns the first match it meets,
      // starting from the root.
      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to CardView only after all sixteen lookups succeed, so a root of another
      // class fails last, with ClassCastException rather than the message below.
      return new PremiumHistoryItemNewSessionBinding((CardView) rootView, btnScheduleyoursesssion,
          btnViewSchedule, cardIcon, ivCopyClipboard, ivIcon, ivStatus, llData, llLink, llMain,
          tvCardSubTitle, tvCardTitle, tvDateTime, tvLink, tvLocation, tvStartDate, tvStartTime);
    }
    // Example: if llLink is absent but everything earlier is present, seven lookups pass, id is
    // left at R.id.llLink, and the exception message ends with that resource's package:id/llLink
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
