/*
 * Wraps the secondary verify layout: a FrameLayout root holding a verify button, a status image, a
 * header row and two text views. inflate builds the tree from the layout resource and passes it to
 * bind. bind resolves five children by id and reuses the root as frameSecondayVerify, so getRoot
 * and that field return the same FrameLayout. A missing child stops binding with a
 * NullPointerException naming its resource.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutVerifySecondaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final FrameLayout frameSecondayVerify;

  @NonNull
  public final ImageView ivErrorSucces;

  @NonNull
  public final LinearLayout llHeader2;

  @NonNull
  public final AppCompatTextView tvHeader1;

  /**
   * Declared as a plain TextView, so any TextView subclass at this id is accepted.
   */
  @NonNull
  public final TextView tvMessageError;

  private LayoutVerifySecondaryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull FrameLayout frameSecondayVerify,
      @NonNull ImageView ivErrorSucces, @NonNull LinearLayout llHeader2,
      @NonNull AppCompatTextView tvHeader1, @NonNull TextView tvMessageError) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.frameSecondayVerify = frameSecondayVerify;
    this.ivErrorSucces = ivErrorSucces;
    this.llHeader2 = llHeader2;
    this.tvHeader1 = tvHeader1;
    this.tvMessageError = tvMessageError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifySecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifySecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_verify_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifySecondaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      // The root is cast without a lookup, so no id is set here. A root that is not a FrameLayout
      // throws ClassCastException at this line, before the remaining children are checked.
      FrameLayout frameSecondayVerify = (FrameLayout) rootView;

      id = R.id.ivErrorSucces;
      ImageView ivErrorSucces = rootView.findViewById(id);
      if (ivErrorSucces == null) {
        break missingId;
      }

      id = R.id.llHeader2;
      LinearLayout llHeader2 = rootView.findViewById(id);
      if (llHeader2 == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      AppCompatTextView tvHeader1 = rootView.findViewById(id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      TextView tvMessageError = rootView.findViewById(id);
      if (tvMessageError == null) {
        break missingId;
      }

      return new LayoutVerifySecondaryBinding((FrameLayout) rootView, btnVerify,
          frameSecondayVerify, ivErrorSucces, llHeader2, tvHeader1, tvMessageError);
    }
    // Reached only through a break, with id holding the last id assigned. For example, if
    // llHeader2 is absent, the message names llHeader2 even when tvHeader1 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
