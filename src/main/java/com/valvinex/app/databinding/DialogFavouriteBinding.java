/*
 * Binds the dialog_favourite layout, a FrameLayout root, to a LottieAnimationView and two
 * AppCompatTextView labels held in final fields. inflate builds the tree and passes its root to
 * bind, which looks up the three children in order and either builds the binding or throws with
 * the first missing view's resource name.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvinex.app.R;

public final class DialogFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers reach animation methods on it directly without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView ivDialogWallet;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPoint;

  private DialogFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivDialogWallet, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvPoint) {
    this.rootView = rootView;
    this.ivDialogWallet = ivDialogWallet;
    this.tvMessage = tvMessage;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the unattached FrameLayout is returned so that bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavouriteBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The animation view is checked before both labels, so it is the one named when all three
      // are missing.
      id = R.id.ivDialogWallet;
      LottieAnimationView ivDialogWallet = rootView.findViewById(id);
      if (ivDialogWallet == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      AppCompatTextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root, and the three found views are passed in constructor
      // order to their matching fields.
      return new DialogFavouriteBinding((FrameLayout) rootView, ivDialogWallet, tvMessage, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
