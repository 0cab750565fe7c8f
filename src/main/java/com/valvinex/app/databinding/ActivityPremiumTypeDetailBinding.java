/*
 * Binds the premium type detail layout, whose root is a CoordinatorLayout, into nineteen typed
 * public fields. One of these, coordinator, is the root itself; the other eighteen are looked up
 * by id. inflate builds the tree from the layout resource and passes it to bind. bind either
 * returns an instance with all references filled, or throws and names the first id it could not
 * find. The fields mostly come in pairs whose names differ by a Diamond/D or Ruby marker. Each
 * pair is still two independent lookups that need two distinct ids in the layout.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityPremiumTypeDetailBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same object that is stored in coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a separate child: bind assigns it from the root cast, so binding.coordinator and
   * binding.getRoot() are the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabBackDiamond;

  @NonNull
  public final FloatingActionButton fabBackRuby;

  @NonNull
  public final FrameLayout flDiamond;

  @NonNull
  public final FrameLayout flRuby;

  @NonNull
  public final AppCompatImageView ivDLeft;

  @NonNull
  public final AppCompatImageView ivDRight;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llPfc;

  @NonNull
  public final LinearLayout llPfcRuby;

  @NonNull
  public final LinearLayout llwhatyouget;

  @NonNull
  public final LinearLayout llwhatyougetruby;

  @NonNull
  public final RelativeLayout rlReviewDiamond;

  @NonNull
  public final RelativeLayout rlReviewRuby;

  @NonNull
  public final AppCompatTextView tvDText;

  @NonNull
  public final AppCompatTextView tvDiamondPrice;

  @NonNull
  public final AppCompatTextView tvRubyPrice;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Private, so only bind creates instances; bind passes the root twice, once as rootView and once
   * as coordinator.
   */
  private ActivityPremiumTypeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fabBackDiamond,
      @NonNull FloatingActionButton fabBackRuby, @NonNull FrameLayout flDiamond,
      @NonNull FrameLayout flRuby, @NonNull AppCompatImageView ivDLeft,
      @NonNull AppCompatImageView ivDRight, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayout llPfc,
      @NonNull LinearLayout llPfcRuby, @NonNull LinearLayout llwhatyouget,
      @NonNull LinearLayout llwhatyougetruby, @NonNull RelativeLayout rlReviewDiamond,
      @NonNull RelativeLayout rlReviewRuby, @NonNull AppCompatTextView tvDText,
      @NonNull AppCompatTextView tvDiamondPrice, @NonNull AppCompatTextView tvRubyPrice,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabBackDiamond = fabBackDiamond;
    this.fabBackRuby = fabBackRuby;
    this.flDiamond = flDiamond;
    this.flRuby = flRuby;
    this.ivDLeft = ivDLeft;
    this.ivDRight = ivDRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llPfc = llPfc;
    this.llPfcRuby = llPfcRuby;
    this.llwhatyouget = llwhatyouget;
    this.llwhatyougetruby = llwhatyougetruby;
    this.rlReviewDiamond = rlReviewDiamond;
    this.rlReviewRuby = rlReviewRuby;
    this.tvDText = tvDText;
    this.tvDiamondPrice = tvDiamondPrice;
    this.tvRubyPrice = tvRubyPrice;
    this.tvText = tvText;
  }

  /**
   * Returns the CoordinatorLayout root, which a caller can hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is attached nowhere until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; a
    // non-null parent only supplies layout params, and attaching happens through addView below.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_premium_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumTypeDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Eighteen lookups run in the order written, so the first absent view in that order is the one
    // reported; if flRuby and tvText are both missing, the message names flRuby.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any missing-view check; this field needs no id because it is the
      // root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fabBackDiamond;
      // findViewById checks the root and its descendants and returns the first match; a view with
      // this id but a different class makes the cast throw ClassCastException instead of reaching
      // the null check.
      FloatingActionButton fabBackDiamond = (FloatingActionButton) rootView.findViewById(id);
      if (fabBackDiamond == null) {
        break missingId;
      }

      id = R.id.fabBackRuby;
      FloatingActionButton fabBackRuby = (FloatingActionButton) rootView.findViewById(id);
      if (fabBackRuby == null) {
        break missingId;
      }

      id = R.id.flDiamond;
      FrameLayout flDiamond = (FrameLayout) rootView.findViewById(id);
      if (flDiamond == null) {
        break missingId;
      }

      id = R.id.flRuby;
      FrameLayout flRuby = (FrameLayout) rootView.findViewById(id);
      if (flRuby == null) {
        break missingId;
      }

      // The D-prefixed image views and the plain ivLeft/ivRight are four separate lookups, each
      // needing its own id; if a layout used one id twice, findViewById would return only the
      // first match.
      id = R.id.ivDLeft;
      AppCompatImageView ivDLeft = (AppCompatImageView) rootView.findViewById(id);
      if (ivDLeft == null) {
        break missingId;
      }

      id = R.id.ivDRight;
      AppCompatImageView ivDRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivDRight == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = (AppCompatImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llPfc;
      LinearLayout llPfc = (LinearLayout) rootView.findViewById(id);
      if (llPfc == null) {
        break missingId;
      }

      id = R.id.llPfcRuby;
      LinearLayout llPfcRuby = (LinearLayout) rootView.findViewById(id);
      if (llPfcRuby == null) {
        break missingId;
      }

      id = R.id.llwhatyouget;
      LinearLayout llwhatyouget = (LinearLayout) rootView.findViewById(id);
      if (llwhatyouget == null) {
        break missingId;
      }

      id = R.id.llwhatyougetruby;
      LinearLayout llwhatyougetruby = (LinearLayout) rootView.findViewById(id);
      if (llwhatyougetruby == null) {
        break missingId;
      }

      // Review containers are bound as RelativeLayout, so the views under these ids must be
      // RelativeLayout or a subclass for the casts to succeed.
      id = R.id.rlReviewDiamond;
      RelativeLayout rlReviewDiamond = (RelativeLayout) rootView.findViewById(id);
      if (rlReviewDiamond == null) {
        break missingId;
      }

      id = R.id.rlReviewRuby;
      RelativeLayout rlReviewRuby = (RelativeLayout) rootView.findViewById(id);
      if (rlReviewRuby == null) {
        break missingId;
      }

      id = R.id.tvDText;
      AppCompatTextView tvDText = (AppCompatTextView) rootView.findViewById(id);
      if (tvDText == null) {
        break missingId;
      }

      id = R.id.tvDiamondPrice;
      AppCompatTextView tvDiamondPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamondPrice == null) {
        break missingId;
      }

      id = R.id.tvRubyPrice;
      AppCompatTextView tvRubyPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvRubyPrice == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root is cast again here and
      // is also passed as coordinator.
      return new ActivityPremiumTypeDetailBinding((CoordinatorLayout) rootView, coordinator,
          fabBackDiamond, fabBackRuby, flDiamond, flRuby, ivDLeft, ivDRight, ivLeft, ivRight, llPfc,
          llPfcRuby, llwhatyouget, llwhatyougetruby, rlReviewDiamond, rlReviewRuby, tvDText,
          tvDiamondPrice, tvRubyPrice, tvText);
    }
    // Converts the last attempted id into its package:type/entry resource name, so the message
    // names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null in a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
