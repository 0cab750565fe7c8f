/*
 * Inflates or wraps a card layout whose root is a LinearLayout and holds typed references to seven
 * of its child views, so a caller such as a list adapter can reach them without repeating lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves every child by ID
 * and constructs an instance only when all seven are found. The fields are final and set once, so
 * an instance keeps pointing at the views it was bound to.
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

public final class AdapterItemReceiveCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iVmore;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llIgnore;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView statusName;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private AdapterItemReceiveCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iVmore, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llAccept, @NonNull LinearLayout llIgnore,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView statusName,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.iVmore = iVmore;
    this.ivStatus = ivStatus;
    this.llAccept = llAccept;
    this.llIgnore = llIgnore;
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
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterItemReceiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReceiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params. Attaching happens
    // on the next line instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_receive_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReceiveCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error code below,
    // skipping construction.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, a layout lacking llIgnore leaves id at R.id.llIgnore.
      id = R.id.iVmore;
      AppCompatImageView iVmore = rootView.findViewById(R.id.iVmore);
      if (iVmore == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = rootView.findViewById(R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llAccept;
      LinearLayout llAccept = rootView.findViewById(R.id.llAccept);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.llIgnore;
      LinearLayout llIgnore = rootView.findViewById(R.id.llIgnore);
      if (llIgnore == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterItemReceiveCardBinding((LinearLayout) rootView, iVmore, ivStatus, llAccept,
          llIgnore, name, statusName, tvCount);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
