/*
 * Holds typed references into a schedule item layout whose root is a CardView, covering six
 * children: an image, a RelativeLayout and four TextViews. Views come from inflate, which always
 * delegates to bind. bind looks each child up by ID and throws on the first one missing, so a
 * built instance never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemScheduleBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns; every child field lies within its tree.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCopyClipboard;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Stores the views exactly as bind found them, with no checks of its own.
   */
  private AdapterItemScheduleBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCopyClipboard, @NonNull RelativeLayout llMain,
      @NonNull TextView tvLink, @NonNull TextView tvLocation, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivCopyClipboard = ivCopyClipboard;
    this.llMain = llMain;
    this.tvLink = tvLink;
    this.tvLocation = tvLocation;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * The return type is narrowed to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AdapterItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree containing the six IDs, since findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static AdapterItemScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so the throw below can report which view is missing.
      id = R.id.ivCopyClipboard;
      AppCompatImageView ivCopyClipboard = rootView.findViewById(R.id.ivCopyClipboard);
      if (ivCopyClipboard == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = rootView.findViewById(R.id.llMain);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(R.id.tvLink);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(R.id.tvStartDate);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(R.id.tvStartTime);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView, even if every ID was
      // found.
      return new AdapterItemScheduleBinding((CardView) rootView, ivCopyClipboard, llMain, tvLink,
          tvLocation, tvStartDate, tvStartTime);
    }
    // Reached only through a break, with id naming the first view in lookup order that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
