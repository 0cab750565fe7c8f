/*
 * Binds the adapter_item_chatintrest layout, whose root CardView also serves as the frameArea
 * field, plus two image views and a label. bind takes frameArea straight from the root without a
 * lookup and finds the other three views by ID in order. It throws with the first missing ID, so a
 * returned binding always has every field set.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemChatintrestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as getRoot(), so a change made through one, such as a background or a click
   * listener, shows through the other.
   */
  @NonNull
  public final CardView frameArea;

  @NonNull
  public final AppCompatImageView ivArea;

  @NonNull
  public final AppCompatImageView ivAreaSmall;

  @NonNull
  public final AppCompatTextView tvAreaName;

  private AdapterItemChatintrestBinding(@NonNull CardView rootView,
      @NonNull CardView frameArea, @NonNull AppCompatImageView ivArea,
      @NonNull AppCompatImageView ivAreaSmall, @NonNull AppCompatTextView tvAreaName) {
    this.rootView = rootView;
    this.frameArea = frameArea;
    this.ivArea = ivArea;
    this.ivAreaSmall = ivAreaSmall;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatintrestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatintrestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the card itself comes back for bind, then
    // attaches it by hand when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.adapter_item_chatintrest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatintrestBinding bind(@NonNull View rootView) {
    // id has no value until the first lookup sets it. This compiles because every path to the
    // throw is a break that follows an assignment, and the frameArea step has no break.
    int id;
    missingId: {
      // The root card itself is the frameArea view.
      CardView frameArea = (CardView) rootView;

      // By this point the root has already passed its CardView cast, so each lookup from here can
      // fail only as a missing ID or a wrong view type.
      id = R.id.ivArea;
      AppCompatImageView ivArea = (AppCompatImageView) rootView.findViewById(id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivAreaSmall;
      AppCompatImageView ivAreaSmall = (AppCompatImageView) rootView.findViewById(id);
      if (ivAreaSmall == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = (AppCompatTextView) rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The root is cast to CardView twice, once for frameArea and once here, and both arguments
      // are the same view.
      return new AdapterItemChatintrestBinding((CardView) rootView, frameArea, ivArea, ivAreaSmall,
          tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
