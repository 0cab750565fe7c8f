/*
 * Wraps a card layout with a LinearLayout root and exposes six child views as typed final fields,
 * including a single ivAction container. inflate always ends in bind, which looks the views up in
 * a fixed order and stops at the first one missing. A constructed instance therefore never holds a
 * null view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemRequestCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iVmore;

  @NonNull
  public final LinearLayout ivAction;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView statusName;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private AdapterItemRequestCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iVmore, @NonNull LinearLayout ivAction,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView statusName, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.iVmore = iVmore;
    this.ivAction = ivAction;
    this.ivStatus = ivStatus;
    this.name = name;
    this.statusName = statusName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static AdapterItemRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID fails with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemRequestCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, and falling out of it always ends in the throw
    // below.
    missingId: {
      // Setting id first keeps it on the view being looked up, so the message names the first
      // missing view in this order.
      id = R.id.iVmore;
      AppCompatImageView iVmore = rootView.findViewById(R.id.iVmore);
      if (iVmore == null) {
        break missingId;
      }

      id = R.id.ivAction;
      LinearLayout ivAction = rootView.findViewById(R.id.ivAction);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = rootView.findViewById(R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusName;
      AppCompatTextView statusName = rootView.findViewById(R.id.statusName);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterItemRequestCardBinding((LinearLayout) rootView, iVmore, ivAction, ivStatus,
          name, statusName, tvCount);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
