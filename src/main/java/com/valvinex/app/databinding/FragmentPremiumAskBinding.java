/*
 * Holds typed references to the fragment_premium_ask layout, whose root is a RelativeLayout, and
 * to six views inside it. Both inflate overloads build the tree and end in bind. bind looks up
 * each id in order and builds the instance only when all six are present; otherwise it throws a
 * NullPointerException with the name of the first missing id. The fields are final and set once in
 * the private constructor.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

public final class FragmentPremiumAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final TextView tvHistory;

  /**
   * Typed as the app's CustomViewPager, so the view with id viewPager in the layout must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerTab;

  /**
   * Called only from bind, once each view has passed its null check; it stores the references
   * without further checks.
   */
  private FragmentPremiumAskBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton ivBack, @NonNull LinearLayout llMain,
      @NonNull TextView tvAskQuestion, @NonNull TextView tvHistory,
      @NonNull CustomViewPager viewPager, @NonNull LinearLayout viewPagerTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.tvAskQuestion = tvAskQuestion;
    this.tvHistory = tvHistory;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so the inflater returns the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.fragment_premium_ask, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumAskBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup so the failure path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAskQuestion;
      TextView tvAskQuestion = rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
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

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentPremiumAskBinding((RelativeLayout) rootView, ivBack, llMain, tvAskQuestion,
          tvHistory, viewPager, viewPagerTab);
    }
    // For example, a layout without tvHistory gives com.valvinex.app:id/tvHistory, provided the
    // earlier ids were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
