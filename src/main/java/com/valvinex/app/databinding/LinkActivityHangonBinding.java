/*
 * Wraps the link hang-on layout: a RelativeLayout root with a curve image, two Lottie animation
 * views and two text views. Both inflate overloads build the tree from the layout resource and
 * call bind. bind looks each child up by id and throws naming the first one absent. The root also
 * serves as the relLayout field, so relLayout and getRoot return the same view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvinex.app.R;

public final class LinkActivityHangonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCurve;

  /**
   * Both this field and lottieAnim are LottieAnimationView, so each id must hold one for the cast
   * on assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView ivAllDone;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final TextView tvlinkDes;

  @NonNull
  public final TextView tvlinkHangon;

  private LinkActivityHangonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCurve,
      @NonNull LottieAnimationView ivAllDone, @NonNull LottieAnimationView lottieAnim,
      @NonNull RelativeLayout relLayout, @NonNull TextView tvlinkDes,
      @NonNull TextView tvlinkHangon) {
    this.rootView = rootView;
    this.imgCurve = imgCurve;
    this.ivAllDone = ivAllDone;
    this.lottieAnim = lottieAnim;
    this.relLayout = relLayout;
    this.tvlinkDes = tvlinkDes;
    this.tvlinkHangon = tvlinkHangon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkActivityHangonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkActivityHangonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_activity_hangon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkActivityHangonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgCurve;
      ImageView imgCurve = rootView.findViewById(id);
      if (imgCurve == null) {
        break missingId;
      }

      id = R.id.ivAllDone;
      LottieAnimationView ivAllDone = rootView.findViewById(id);
      if (ivAllDone == null) {
        break missingId;
      }

      // The layout id uses an underscore, lottie_anim, while the field is lottieAnim. The R.id
      // constant has to match the id declared in the layout.
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      // relLayout takes the root itself, so no id is set. The cast throws ClassCastException here
      // if the root is not a RelativeLayout, after imgCurve, ivAllDone and lottieAnim have already
      // been found.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.tvlinkDes;
      TextView tvlinkDes = rootView.findViewById(id);
      if (tvlinkDes == null) {
        break missingId;
      }

      id = R.id.tvlinkHangon;
      TextView tvlinkHangon = rootView.findViewById(id);
      if (tvlinkHangon == null) {
        break missingId;
      }

      return new LinkActivityHangonBinding((RelativeLayout) rootView, imgCurve, ivAllDone,
          lottieAnim, relLayout, tvlinkDes, tvlinkHangon);
    }
    // For example, if ivAllDone is absent, id holds its value when the block is left, and the
    // message names it even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
