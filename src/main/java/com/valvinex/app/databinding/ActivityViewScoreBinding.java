/*
 * Binds the views of the activity_view_score layout to typed fields, so callers reach them without
 * repeated lookups. The two inflate overloads build the view tree and pass its root to bind. bind
 * looks up each of the eighteen child views by ID in a fixed order and wraps them, with the
 * CoordinatorLayout root, in one immutable holder. bind returns only when every view is found;
 * otherwise it throws with the first missing ID, so any binding that exists has every field set.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityViewScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout because
   * bind casts the root it is given to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and bind never passes null, so
   * callers can use these views without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final AppCompatImageView ivFriend;

  @NonNull
  public final AppCompatImageView ivPartner;

  @NonNull
  public final AppCompatImageView ivRelation;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout otherContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvCompUser;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleMatch;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so an instance can only come from bind or from the inflate overloads that call it,
   * and every lookup has then already passed its null check.
   */
  private ActivityViewScoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FloatingActionButton ivBack, @NonNull AppCompatImageView ivFriend,
      @NonNull AppCompatImageView ivPartner, @NonNull AppCompatImageView ivRelation,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout otherContent, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvCompUser, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleMatch, @NonNull AppCompatTextView tvUserName,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivFriend = ivFriend;
    this.ivPartner = ivPartner;
    this.ivRelation = ivRelation;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.nestedScrollView = nestedScrollView;
    this.otherContent = otherContent;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCompUser = tvCompUser;
    this.tvTitle = tvTitle;
    this.tvTitleMatch = tvTitleMatch;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers can use
   * coordinator methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_width and layout_height are not turned into LayoutParams until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityViewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the inflater
   * returns the layout's own root rather than the parent, which is what bind needs. The parent is
   * still passed so the root gets layout params that match that container. When attachToParent is
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityViewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected IDs, including one inflated elsewhere;
   * findViewById searches rootView itself and its descendants and returns the first match.
   */
  @NonNull
  public static ActivityViewScoreBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on an early exit from the block it still holds the
    // ID that failed. For example, if every view up to toolBar is found but toolBar is not, id
    // equals R.id.toolBar when the message is built.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below;
    // only a run in which all eighteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.appBarLayout;
      // If a view with this ID exists but has another type, the cast fails here with
      // ClassCastException instead of the missing-view exception below.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = (FloatingActionButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFriend;
      AppCompatImageView ivFriend = (AppCompatImageView) rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.ivPartner;
      AppCompatImageView ivPartner = (AppCompatImageView) rootView.findViewById(id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.ivRelation;
      AppCompatImageView ivRelation = (AppCompatImageView) rootView.findViewById(id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = (ImageView) rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linear_profile;
      LinearLayout linearProfile = (LinearLayout) rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherContent;
      LinearLayout otherContent = (LinearLayout) rootView.findViewById(id);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_comp_user;
      AppCompatTextView tvCompUser = (AppCompatTextView) rootView.findViewById(id);
      if (tvCompUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_match;
      AppCompatTextView tvTitleMatch = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleMatch == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when every child was found.
      return new ActivityViewScoreBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivBack, ivFriend, ivPartner, ivRelation, ivUserImage, ivUserImage1,
          linearProfile, nestedScrollView, otherContent, tabLayout, toolBar, tvCompUser, tvTitle,
          tvTitleMatch, tvUserName, viewPager);
    }
    // getResourceName gives the package:type/entry form, for example com.valvinex.app:id/tabLayout,
    // so the message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
