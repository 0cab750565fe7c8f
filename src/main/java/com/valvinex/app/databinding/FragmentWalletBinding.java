/*
 * Binds the fragment_wallet layout, whose root is a CoordinatorLayout, to sixteen typed view
 * fields plus the private root. Either inflate overload creates the tree and hands its root to
 * bind. Bind finds each child by id in a fixed order, casts the root, and passes everything to the
 * private constructor, so a holder only exists once every view was found. The root is stored
 * twice, as rootView and as frameRedeem. A layout lacking any of the fifteen looked-up ids makes
 * bind throw a NullPointerException that names the first missing one.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnRedeemWallet;

  /**
   * This is not a child view: bind assigns the root CoordinatorLayout here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout frameRedeem;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearHeaderWallet;

  @NonNull
  public final LinearLayout linearPointsWallet;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvHowToEarnPointsLink;

  @NonNull
  public final AppCompatTextView tvMessageFirst;

  @NonNull
  public final AppCompatTextView tvPointsWallet;

  @NonNull
  public final AppCompatTextView tvStarPointsWallet;

  @NonNull
  public final AppCompatTextView tvTitleRedeem;

  @NonNull
  public final AppCompatTextView tvTitleRedeem1;

  /**
   * The constructor is private, so bind is the only way to build a holder; every argument has
   * already been checked non-null or is the root.
   */
  private FragmentWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnRedeemWallet, @NonNull CoordinatorLayout frameRedeem,
      @NonNull FloatingActionButton ivBack, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearHeaderWallet,
      @NonNull LinearLayout linearPointsWallet, @NonNull LinearLayout linearProfile,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvHowToEarnPointsLink,
      @NonNull AppCompatTextView tvMessageFirst, @NonNull AppCompatTextView tvPointsWallet,
      @NonNull AppCompatTextView tvStarPointsWallet, @NonNull AppCompatTextView tvTitleRedeem,
      @NonNull AppCompatTextView tvTitleRedeem1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRedeemWallet = btnRedeemWallet;
    this.frameRedeem = frameRedeem;
    this.ivBack = ivBack;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearHeaderWallet = linearHeaderWallet;
    this.linearPointsWallet = linearPointsWallet;
    this.linearProfile = linearProfile;
    this.toolbarLayout = toolbarLayout;
    this.tvHowToEarnPointsLink = tvHowToEarnPointsLink;
    this.tvMessageFirst = tvMessageFirst;
    this.tvPointsWallet = tvPointsWallet;
    this.tvStarPointsWallet = tvStarPointsWallet;
    this.tvTitleRedeem = tvTitleRedeem;
    this.tvTitleRedeem1 = tvTitleRedeem1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind casts; true would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // This throws on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById also matches the root itself and searches the whole subtree, so the first
      // view with this id found in that search is taken.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnRedeemWallet;
      AppCompatButton btnRedeemWallet = rootView.findViewById(id);
      if (btnRedeemWallet == null) {
        break missingId;
      }

      // The root cast happens after the first two lookups. If app_bar or btnRedeemWallet is
      // missing, the missing-id error is raised first; otherwise a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout frameRedeem = (CoordinatorLayout) rootView;

      id = R.id.iv_back;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_userImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_userImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearHeaderWallet;
      LinearLayout linearHeaderWallet = rootView.findViewById(id);
      if (linearHeaderWallet == null) {
        break missingId;
      }

      id = R.id.linearPointsWallet;
      LinearLayout linearPointsWallet = rootView.findViewById(id);
      if (linearPointsWallet == null) {
        break missingId;
      }

      id = R.id.linear_profile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHowToEarnPointsLink;
      AppCompatTextView tvHowToEarnPointsLink = rootView.findViewById(id);
      if (tvHowToEarnPointsLink == null) {
        break missingId;
      }

      id = R.id.tvMessageFirst;
      AppCompatTextView tvMessageFirst = rootView.findViewById(id);
      if (tvMessageFirst == null) {
        break missingId;
      }

      id = R.id.tvPointsWallet;
      AppCompatTextView tvPointsWallet = rootView.findViewById(id);
      if (tvPointsWallet == null) {
        break missingId;
      }

      id = R.id.tvStarPointsWallet;
      AppCompatTextView tvStarPointsWallet = rootView.findViewById(id);
      if (tvStarPointsWallet == null) {
        break missingId;
      }

      id = R.id.tvTitleRedeem;
      AppCompatTextView tvTitleRedeem = rootView.findViewById(id);
      if (tvTitleRedeem == null) {
        break missingId;
      }

      id = R.id.tvTitleRedeem1;
      AppCompatTextView tvTitleRedeem1 = rootView.findViewById(id);
      if (tvTitleRedeem1 == null) {
        // Example: a layout with every id but tvTitleRedeem1 passes all earlier checks and exits
        // here with id equal to R.id.tvTitleRedeem1.
        break missingId;
      }

      // Argument order must follow the constructor; the six AppCompatTextView parameters share a
      // type, so swapping two of them would still compile.
      return new FragmentWalletBinding((CoordinatorLayout) rootView, appBar, btnRedeemWallet,
          frameRedeem, ivBack, ivUserImage, ivUserImage1, linearHeaderWallet, linearPointsWallet,
          linearProfile, toolbarLayout, tvHowToEarnPointsLink, tvMessageFirst, tvPointsWallet,
          tvStarPointsWallet, tvTitleRedeem, tvTitleRedeem1);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource,
    // and the NullPointerException below is then not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
