/*
 * Gives typed access to the views of the fragment_premium_history layout: two parallel premium and
 * question groups, each with a FrameLayout, AppCompatImageView, RelativeLayout, RecyclerView,
 * CardView and LinearLayout, plus the fabLoader frame and linearData. bind casts the root to
 * CoordinatorLayout, then resolves fourteen required child IDs in order and, if all exist, passes
 * them to the private constructor; the inflate overloads only create the root and delegate to
 * bind. The coordinator field is not a looked-up child but the root itself, so it and getRoot
 * refer to one object.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentPremiumHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fabLoader;

  @NonNull
  public final FrameLayout flPremiumHistory;

  @NonNull
  public final FrameLayout flQuestionHistory;

  @NonNull
  public final AppCompatImageView ivShowPreHistory;

  @NonNull
  public final AppCompatImageView ivShowQueHistory;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final RelativeLayout rlPremiumHistory;

  @NonNull
  public final RelativeLayout rlQuestionHistory;

  @NonNull
  public final RecyclerView rvPremiumHistory;

  @NonNull
  public final RecyclerView rvQuestionHistory;

  /**
   * Declared as CardView despite the tv prefix, and tvPremiumHistory and tvQuestionHistory below
   * are LinearLayouts; code must use the declared types, and bind's casts require these classes in
   * the layout.
   */
  @NonNull
  public final CardView tvNoPremiumHistory;

  @NonNull
  public final CardView tvNoQuestionHistory;

  @NonNull
  public final LinearLayout tvPremiumHistory;

  @NonNull
  public final LinearLayout tvQuestionHistory;

  /**
   * Private so that only bind creates instances; rootView and coordinator receive the same
   * reference.
   */
  private FragmentPremiumHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fabLoader,
      @NonNull FrameLayout flPremiumHistory, @NonNull FrameLayout flQuestionHistory,
      @NonNull AppCompatImageView ivShowPreHistory, @NonNull AppCompatImageView ivShowQueHistory,
      @NonNull LinearLayout linearData, @NonNull RelativeLayout rlPremiumHistory,
      @NonNull RelativeLayout rlQuestionHistory, @NonNull RecyclerView rvPremiumHistory,
      @NonNull RecyclerView rvQuestionHistory, @NonNull CardView tvNoPremiumHistory,
      @NonNull CardView tvNoQuestionHistory, @NonNull LinearLayout tvPremiumHistory,
      @NonNull LinearLayout tvQuestionHistory) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabLoader = fabLoader;
    this.flPremiumHistory = flPremiumHistory;
    this.flQuestionHistory = flQuestionHistory;
    this.ivShowPreHistory = ivShowPreHistory;
    this.ivShowQueHistory = ivShowQueHistory;
    this.linearData = linearData;
    this.rlPremiumHistory = rlPremiumHistory;
    this.rlQuestionHistory = rlQuestionHistory;
    this.rvPremiumHistory = rvPremiumHistory;
    this.rvQuestionHistory = rvQuestionHistory;
    this.tvNoPremiumHistory = tvNoPremiumHistory;
    this.tvNoQuestionHistory = tvNoQuestionHistory;
    this.tvPremiumHistory = tvPremiumHistory;
    this.tvQuestionHistory = tvQuestionHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; placing getRoot in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; the parent only
    // supplies layout parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_premium_history, parent, false);
    // Attaching requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, before any lookup: a root that is not a CoordinatorLayout throws
      // ClassCastException at once. id is still unassigned here, which the compiler accepts
      // because no break can occur before the first assignment below.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // From here each lookup ends the block at its first null, in this order, so when several
      // views are missing only the first is reported.
      id = R.id.fabLoader;
      FrameLayout fabLoader = (FrameLayout) rootView.findViewById(id);
      if (fabLoader == null) {
        break missingId;
      }

      id = R.id.flPremiumHistory;
      FrameLayout flPremiumHistory = (FrameLayout) rootView.findViewById(id);
      if (flPremiumHistory == null) {
        break missingId;
      }

      id = R.id.flQuestionHistory;
      FrameLayout flQuestionHistory = (FrameLayout) rootView.findViewById(id);
      if (flQuestionHistory == null) {
        break missingId;
      }

      id = R.id.ivShowPreHistory;
      AppCompatImageView ivShowPreHistory = (AppCompatImageView) rootView.findViewById(id);
      if (ivShowPreHistory == null) {
        break missingId;
      }

      id = R.id.ivShowQueHistory;
      AppCompatImageView ivShowQueHistory = (AppCompatImageView) rootView.findViewById(id);
      if (ivShowQueHistory == null) {
        break missingId;
      }

      id = R.id.linearData;
      LinearLayout linearData = (LinearLayout) rootView.findViewById(id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.rlPremiumHistory;
      RelativeLayout rlPremiumHistory = (RelativeLayout) rootView.findViewById(id);
      if (rlPremiumHistory == null) {
        break missingId;
      }

      id = R.id.rlQuestionHistory;
      RelativeLayout rlQuestionHistory = (RelativeLayout) rootView.findViewById(id);
      if (rlQuestionHistory == null) {
        break missingId;
      }

      id = R.id.rvPremiumHistory;
      RecyclerView rvPremiumHistory = (RecyclerView) rootView.findViewById(id);
      if (rvPremiumHistory == null) {
        break missingId;
      }

      id = R.id.rvQuestionHistory;
      RecyclerView rvQuestionHistory = (RecyclerView) rootView.findViewById(id);
      if (rvQuestionHistory == null) {
        break missingId;
      }

      id = R.id.tvNoPremiumHistory;
      CardView tvNoPremiumHistory = (CardView) rootView.findViewById(id);
      if (tvNoPremiumHistory == null) {
        break missingId;
      }

      id = R.id.tvNoQuestionHistory;
      CardView tvNoQuestionHistory = (CardView) rootView.findViewById(id);
      if (tvNoQuestionHistory == null) {
        break missingId;
      }

      id = R.id.tvPremiumHistory;
      LinearLayout tvPremiumHistory = (LinearLayout) rootView.findViewById(id);
      if (tvPremiumHistory == null) {
        break missingId;
      }

      id = R.id.tvQuestionHistory;
      LinearLayout tvQuestionHistory = (LinearLayout) rootView.findViewById(id);
      if (tvQuestionHistory == null) {
        break missingId;
      }

      // The root is cast again for rootView; it already passed the cast at the top of the block,
      // so this one cannot fail.
      return new FragmentPremiumHistoryBinding((CoordinatorLayout) rootView, coordinator, fabLoader,
          flPremiumHistory, flQuestionHistory, ivShowPreHistory, ivShowQueHistory, linearData,
          rlPremiumHistory, rlQuestionHistory, rvPremiumHistory, rvQuestionHistory,
          tvNoPremiumHistory, tvNoQuestionHistory, tvPremiumHistory, tvQuestionHistory);
    }
    // Reached only through a break, with id holding the failed ID; for example, a missing
    // rvQuestionHistory yields a message ending in id/rvQuestionHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
