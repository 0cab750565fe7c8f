/*
 * Binds the adapter_item_areaoflife layout, a CardView root with a RelativeLayout, two ImageViews
 * and a text view, to typed fields. Either inflate overload builds the tree and passes its root to
 * bind. bind finds the four children by ID in order and builds the holder only when all of them
 * are present, or throws with the first missing ID.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemAreaoflifeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind casts the root to that type only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout frameArea;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final AppCompatTextView tvAreaName;

  private AdapterItemAreaoflifeBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout frameArea, @NonNull ImageView ivCheck,
      @NonNull ImageView ivInterest, @NonNull AppCompatTextView tvAreaName) {
    this.rootView = rootView;
    this.frameArea = frameArea;
    this.ivCheck = ivCheck;
    this.ivInterest = ivInterest;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAreaoflifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the card itself, then adds it to
   * parent by hand only when asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdapterItemAreaoflifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_areaoflife, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAreaoflifeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still holding that lookup's ID; for example,
    // a missing ivInterest after ivCheck is found reports R.id.ivInterest.
    missingId: {
      id = R.id.frameArea;
      RelativeLayout frameArea = (RelativeLayout) rootView.findViewById(id);
      if (frameArea == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      // ivCheck and ivInterest are both plain ImageViews, so swapping their IDs in the layout
      // would pass both casts here; only the ID decides which field gets which view.
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivInterest;
      ImageView ivInterest = (ImageView) rootView.findViewById(id);
      if (ivInterest == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = (AppCompatTextView) rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      // A root of any type other than CardView fails this cast with ClassCastException, not with
      // the missing-view exception.
      return new AdapterItemAreaoflifeBinding((CardView) rootView, frameArea, ivCheck, ivInterest,
          tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
