/*
 * Binds the dialog_calculate layout, whose root LinearLayout doubles as the linearPayment field,
 * and its single required LottieAnimationView. inflate creates the tree and bind finds the
 * animation by id, so one lookup is the only check that can fail.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvinex.app.R;

public final class DialogCalculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LottieAnimationView lottieAnim;

  private DialogCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPayment, @NonNull LottieAnimationView lottieAnim) {
    this.rootView = rootView;
    this.linearPayment = linearPayment;
    this.lottieAnim = lottieAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculateBinding bind(@NonNull View rootView) {
    // The root view itself is the payment layout.
    LinearLayout linearPayment = (LinearLayout) rootView;

    int id;
    missingId: {
      // lottie_anim is the only id looked up, so a missing animation view is the sole path to the
      // exception.
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and linearPayment refer to one view and
      // changes made through either field show in both.
      return new DialogCalculateBinding((LinearLayout) rootView, linearPayment, lottieAnim);
    }
    // Resolves the id to its resource name for the message, which can only name lottie_anim here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
