/*
 * Wraps the dailog_popup layout, whose root is a CardView, in one object that holds typed
 * references to its four LinearLayout rows, the block label and three plain View children. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root to
 * bind. Both routes end in bind, which looks up each child by id once and stores it in a final
 * field. Callers then read those fields directly instead of calling findViewById again, and
 * getRoot returns the card to put in a dialog or parent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DailogPopupBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the CardView type the layout
   * declares rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRevoke;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewRemind;

  @NonNull
  public final View viewRevoke;

  private DailogPopupBinding(@NonNull CardView rootView, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llRemind,
      @NonNull LinearLayout llRevoke, @NonNull AppCompatTextView tvBlock, @NonNull View viewBlock,
      @NonNull View viewRemind, @NonNull View viewRevoke) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.llDetails = llDetails;
    this.llRemind = llRemind;
    this.llRevoke = llRevoke;
    this.tvBlock = tvBlock;
    this.viewBlock = viewBlock;
    this.viewRemind = viewRemind;
    this.viewRevoke = viewRevoke;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is what bind needs; the parent only supplies layout params, and attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.dailog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPopupBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the block exits at the first null, so if llDetails and
      // llRevoke are both absent, the error names llDetails only.
      id = R.id.llBlock;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.llRevoke;
      LinearLayout llRevoke = rootView.findViewById(id);
      if (llRevoke == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.viewBlock;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.viewRemind;
      View viewRemind = rootView.findViewById(id);
      if (viewRemind == null) {
        break missingId;
      }

      id = R.id.viewRevoke;
      View viewRevoke = rootView.findViewById(id);
      if (viewRevoke == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; any other root type fails here with
      // ClassCastException instead of the missing-id error below.
      return new DailogPopupBinding((CardView) rootView, llBlock, llDetails, llRemind, llRevoke,
          tvBlock, viewBlock, viewRemind, viewRevoke);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
