/*
 * Holds typed references to the views of the activity_new_profile layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up every required child by id, stops at the first one that is absent and
 * throws with that id's resource name, and otherwise passes all the views it found to the private
 * constructor. The resulting object only stores those references; it keeps no other state and does
 * not change the views.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once in the constructor, so an instance always points at one
 * inflated tree; inflating again yields a new instance with new views.
 */
public final class ActivityNewProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout containerBody;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameDrawerContentMenu;

  @NonNull
  public final AppCompatImageView imgProfileCompleteInfo;

  @NonNull
  public final AppCompatImageView imgSelectPhoto;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final AppCompatImageView ivUserPic;

  @NonNull
  public final RelativeLayout layoutBirthDateContentMain;

  @NonNull
  public final LinearLayout layoutFavourite;

  @NonNull
  public final LinearLayout layoutRated;

  @NonNull
  public final LinearLayout layoutStarPoint;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout otherContent;

  @NonNull
  public final RoundCornerProgressBar progressBarProfileCompleted;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvTitleProfile;

  @NonNull
  public final AppCompatTextView txtFavouriteCount;

  @NonNull
  public final AppCompatTextView txtProfileCompleteness;

  @NonNull
  public final AppCompatTextView txtRatedCount;

  @NonNull
  public final AppCompatTextView txtStarPointCount;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTransparent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself stores the arguments without checks.
   */
  private ActivityNewProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout containerBody, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameDrawerContentMenu, @NonNull AppCompatImageView imgProfileCompleteInfo,
      @NonNull AppCompatImageView imgSelectPhoto, @NonNull FloatingActionButton ivBack,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull AppCompatImageView ivUserPic, @NonNull RelativeLayout layoutBirthDateContentMain,
      @NonNull LinearLayout layoutFavourite, @NonNull LinearLayout layoutRated,
      @NonNull LinearLayout layoutStarPoint, @NonNull LinearLayout llChild,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout otherContent,
      @NonNull RoundCornerProgressBar progressBarProfileCompleted, @NonNull TabLayout tabs,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvTitleProfile,
      @NonNull AppCompatTextView txtFavouriteCount, @NonNull AppCompatTextView txtProfileCompleteness,
      @NonNull AppCompatTextView txtRatedCount, @NonNull AppCompatTextView txtStarPointCount,
      @NonNull AppCompatTextView txtUserName, @NonNull ViewPager viewPager,
      @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerBody = containerBody;
    this.coordinatorLayout = coordinatorLayout;
    this.frameDrawerContentMenu = frameDrawerContentMenu;
    this.imgProfileCompleteInfo = imgProfileCompleteInfo;
    this.imgSelectPhoto = imgSelectPhoto;
    this.ivBack = ivBack;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.ivUserPic = ivUserPic;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.layoutFavourite = layoutFavourite;
    this.layoutRated = layoutRated;
    this.layoutStarPoint = layoutStarPoint;
    this.llChild = llChild;
    this.nestedScrollView = nestedScrollView;
    this.otherContent = otherContent;
    this.progressBarProfileCompleted = progressBarProfileCompleted;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.tvTitleProfile = tvTitleProfile;
    this.txtFavouriteCount = txtFavouriteCount;
    this.txtProfileCompleteness = txtProfileCompleteness;
    this.txtRatedCount = txtRatedCount;
    this.txtStarPointCount = txtStarPointCount;
    this.txtUserName = txtUserName;
    this.viewPager = viewPager;
    this.viewTransparent = viewTransparent;
  }

  /**
   * Returns the CoordinatorLayout at the top of the tree, the same object held in
   * coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned tree is detached and its root gets
   * no layout parameters from a parent; where getRoot() is placed is left to the caller.
   */
  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs; the parent, when given, only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the labeled block is left with
    // id still set to that view's id, which the code after the block turns into the error message.
    int id;
    // Each break missingId jumps past the return to the throw below, and the block returns a
    // binding only when every lookup succeeds. The ids are checked in the written order, so if
    // both txtRatedCount and viewPager are absent, the message names txtRatedCount, the earlier
    // one.
    missingId: {
      // com.valvinex.app.R and the imported R are the same class, so both spellings in this method
      // resolve to the same ids.
      id = com.valvinex.app.R.id.appBarLayout;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but a different class fails with ClassCastException instead
      // of reaching the null check.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container_body;
      FrameLayout containerBody = rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this step cannot break out; a root that is
      // not a CoordinatorLayout throws ClassCastException at this point, after the three lookups
      // above have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = com.valvinex.app.R.id.frameDrawerContentMenu;
      FrameLayout frameDrawerContentMenu = rootView.findViewById(id);
      if (frameDrawerContentMenu == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.imgProfileCompleteInfo;
      AppCompatImageView imgProfileCompleteInfo = rootView.findViewById(id);
      if (imgProfileCompleteInfo == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.imgSelectPhoto;
      AppCompatImageView imgSelectPhoto = rootView.findViewById(id);
      if (imgSelectPhoto == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.ivUserPic;
      AppCompatImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.layoutBirthDateContentMain;
      RelativeLayout layoutBirthDateContentMain = rootView.findViewById(id);
      if (layoutBirthDateContentMain == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.layoutFavourite;
      LinearLayout layoutFavourite = rootView.findViewById(id);
      if (layoutFavourite == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.layoutRated;
      LinearLayout layoutRated = rootView.findViewById(id);
      if (layoutRated == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.layoutStarPoint;
      LinearLayout layoutStarPoint = rootView.findViewById(id);
      if (layoutStarPoint == null) {
        break missingId;
      }

      id = R.id.llChild;
      LinearLayout llChild = rootView.findViewById(id);
      if (llChild == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherContent;
      LinearLayout otherContent = rootView.findViewById(id);
      if (otherContent == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.progressBarProfileCompleted;
      RoundCornerProgressBar progressBarProfileCompleted = rootView.findViewById(id);
      if (progressBarProfileCompleted == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitleProfile;
      AppCompatTextView tvTitleProfile = rootView.findViewById(id);
      if (tvTitleProfile == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.txtFavouriteCount;
      AppCompatTextView txtFavouriteCount = rootView.findViewById(id);
      if (txtFavouriteCount == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.txtProfileCompleteness;
      AppCompatTextView txtProfileCompleteness = rootView.findViewById(id);
      if (txtProfileCompleteness == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.txtRatedCount;
      AppCompatTextView txtRatedCount = rootView.findViewById(id);
      if (txtRatedCount == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.txtStarPointCount;
      AppCompatTextView txtStarPointCount = rootView.findViewById(id);
      if (txtStarPointCount == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.txtUserName;
      AppCompatTextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = com.valvinex.app.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTransparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only when all 28 id lookups have found their views; the root is cast again for the
      // rootView field, so rootView and coordinatorLayout end up as the same object.
      return new ActivityNewProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, containerBody, coordinatorLayout, frameDrawerContentMenu,
          imgProfileCompleteInfo, imgSelectPhoto, ivBack, ivUserImage, ivUserImage1, ivUserPic,
          layoutBirthDateContentMain, layoutFavourite, layoutRated, layoutStarPoint, llChild,
          nestedScrollView, otherContent, progressBarProfileCompleted, tabs, toolBar, tvTitleProfile,
          txtFavouriteCount, txtProfileCompleteness, txtRatedCount, txtStarPointCount, txtUserName,
          viewPager, viewTransparent);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, so the
    // message points at the exact layout id, for example one ending in id/tabs when the tabs
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers can rely on every field of a returned binding being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
