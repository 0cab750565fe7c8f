/*
 * Holds typed references to the two children of the content_scrolling_wallet layout, a TabLayout
 * and a ViewPager, under a NestedScrollView root. Both inflate methods inflate the layout and hand
 * the root to bind. bind looks up each child id in turn and throws with the first missing id;
 * otherwise it builds the instance through the private constructor.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvinex.app.R;

public final class ContentScrollingWalletBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TabLayout tabLayoutWallet;

  @NonNull
  public final ViewPager viewPagerWalletFragment;

  private ContentScrollingWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull TabLayout tabLayoutWallet, @NonNull ViewPager viewPagerWalletFragment) {
    this.rootView = rootView;
    this.tabLayoutWallet = tabLayoutWallet;
    this.viewPagerWalletFragment = viewPagerWalletFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the new root; addView does the
   * attaching and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ContentScrollingWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_scrolling_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayoutWallet;
      TabLayout tabLayoutWallet = rootView.findViewById(id);
      if (tabLayoutWallet == null) {
        break missingId;
      }

      id = R.id.viewPagerWalletFragment;
      ViewPager viewPagerWalletFragment = rootView.findViewById(id);
      if (viewPagerWalletFragment == null) {
        break missingId;
      }

      return new ContentScrollingWalletBinding((NestedScrollView) rootView, tabLayoutWallet,
          viewPagerWalletFragment);
    }
    // Reports only the first missing id in lookup order: if both children are absent, the message
    // names the tab layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
