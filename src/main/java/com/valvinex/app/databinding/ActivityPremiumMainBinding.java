/*
 * Binds the LinearLayout root of activity_premium_main and five views inside it, one of them of
 * the app's own CustomViewPager type. inflate produces the tree and passes it to bind, which looks
 * the views up in the written order. bind either returns a binding holding all five or throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

public final class ActivityPremiumMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final TextView tvPremiumHistory;

  @NonNull
  public final TextView tvPremiumPlans;

  /**
   * Typed as CustomViewPager, so the view with id viewPager in this layout must be of that class;
   * any other class there makes bind fail with ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerTab;

  private ActivityPremiumMainBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_premium_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumMainBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only after all five lookups succeed; the root is cast to LinearLayout here, so
      // another root type throws ClassCastException at this step.
      return new ActivityPremiumMainBinding((LinearLayout) rootView, ivBack, tvPremiumHistory,
          tvPremiumPlans, viewPager, viewPagerTab);
    }
    // id holds the last id tried, the one that was missing, for example viewPagerTab when the
    // first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
