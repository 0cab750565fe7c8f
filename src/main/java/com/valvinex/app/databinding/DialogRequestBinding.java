/*
 * Wraps the dialog_request layout, a LinearLayout root with a Lottie animation view and a text
 * view. bind looks up the two children by id and throws on the first missing one, while the root
 * itself fills two fields.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvinex.app.R;

public final class DialogRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final AppCompatTextView tvStatus;

  private DialogRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPayment, @NonNull LottieAnimationView lottieAnim,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.linearPayment = linearPayment;
    this.lottieAnim = lottieAnim;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // linearPayment is the root view cast to LinearLayout, not a lookup, so it has no null
      // check, never sets id, and refers to the same object as rootView and getRoot().
      LinearLayout linearPayment = (LinearLayout) rootView;

      // No id was assigned before this point, so lottieAnim is the first view that can trigger the
      // missing-view exception.
      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as linearPayment.
      return new DialogRequestBinding((LinearLayout) rootView, linearPayment, lottieAnim, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
