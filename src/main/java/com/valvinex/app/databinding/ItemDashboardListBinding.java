/*
 * Ties the item_dashboard_list layout, whose root is a CardView, to typed fields. inflate builds
 * the tree and passes the root to bind. bind reuses the root as cvItemTab and looks up five
 * descendant views by id, throwing with the name of the first id it cannot find. The result holds
 * the root and all six views, and they are fixed at construction.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ItemDashboardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvItemTab;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final FrameLayout layoutFroBg;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind passes the same object for rootView and cvItemTab, so both fields refer to one view.
   */
  private ItemDashboardListBinding(@NonNull CardView rootView, @NonNull CardView cvItemTab,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgTitle,
      @NonNull FrameLayout layoutFroBg, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvItemTab = cvItemTab;
    this.imgNext = imgNext;
    this.imgTitle = imgTitle;
    this.layoutFroBg = layoutFroBg;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent and does not attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and parent only shapes its layout params. attachToParent
    // being true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // This needs no lookup, since cvItemTab is the root itself. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView cvItemTab = (CardView) rootView;

      // From here on, each lookup sets id before its check, so the message names the missing view.
      // For example, a layout without tvDescription fails after imgNext, imgTitle and layoutFroBg
      // have been found.
      id = R.id.imgNext;
      AppCompatImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layoutFroBg;
      FrameLayout layoutFroBg = rootView.findViewById(id);
      if (layoutFroBg == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDashboardListBinding((CardView) rootView, cvItemTab, imgNext, imgTitle,
          layoutFroBg, tvDescription, tvTitle);
    }
    // The resource name of the last id assigned is the one reported, which is the first view in
    // order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
