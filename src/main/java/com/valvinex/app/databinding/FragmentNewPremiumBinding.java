/*
 * Binds the fragment_new_premium layout, whose root is a FrameLayout, to five typed child fields.
 * The two inflate methods lead into bind, which checks each required view in turn and throws with
 * the resource name of the first one it cannot find. Only a fully bound tree reaches the private
 * constructor.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

public final class FragmentNewPremiumBinding implements ViewBinding {
  /**
   * Typed FrameLayout; bind casts whatever root it is given to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final TextView tvPremiumHistory;

  @NonNull
  public final TextView tvPremiumPlans;

  /**
   * Typed as the app's own CustomViewPager, so the view carrying this ID in the layout must be of
   * that class or the assignment in bind fails.
   */
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerTab;

  private FragmentNewPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ivBack, @NonNull TextView tvPremiumHistory,
      @NonNull TextView tvPremiumPlans, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout viewPagerTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPremiumHistory = tvPremiumHistory;
    this.tvPremiumPlans = tvPremiumPlans;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params of the parent's type, then adds
    // the root itself when attachToParent is true; that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_new_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the five views in field order; the first null stops the sequence and leaves that
    // view's ID in id for the message.
    missingId: {
      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPremiumHistory;
      TextView tvPremiumHistory = rootView.findViewById(id);
      if (tvPremiumHistory == null) {
        break missingId;
      }

      id = R.id.tvPremiumPlans;
      TextView tvPremiumPlans = rootView.findViewById(id);
      if (tvPremiumPlans == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      LinearLayout viewPagerTab = rootView.findViewById(id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a FrameLayout.
      return new FragmentNewPremiumBinding((FrameLayout) rootView, ivBack, tvPremiumHistory,
          tvPremiumPlans, viewPager, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
