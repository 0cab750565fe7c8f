/*
 * Binds the R.layout.fragment_favourite layout, rooted in a FrameLayout, to an object that exposes
 * a TabLayout, a ViewPager, a RecyclerView, a FloatingActionButton and several image, text and
 * linear-layout views as final fields. inflate creates the tree and passes the root to bind, which
 * finds each child by id in a fixed order. If one is missing, bind ends with a
 * NullPointerException naming its resource id, so callers get either every view or an exception.
 * The root itself is exposed twice, through getRoot() and as frameFavourite.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dropDown;

  /**
   * Not found by id: bind assigns the root view, so this is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout frameFavourite;

  /**
   * Typed as a FloatingActionButton; bind's assignment throws ClassCastException if the view under
   * ivBack is of another class.
   */
  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final AppCompatImageView ivDrop;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearFavouriteFragment;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TabLayout tabLayoutFavourite;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final AppCompatTextView tvTitleFav;

  @NonNull
  public final ViewPager viewPagerFavouriteFragment;

  /**
   * Private; bind calls it only after all lookups succeed, so no field is null.
   */
  private FragmentFavouriteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dropDown,
      @NonNull FrameLayout frameFavourite, @NonNull FloatingActionButton ivBack,
      @NonNull AppCompatImageView ivDrop, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearFavouriteFragment,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView recycleView,
      @NonNull TabLayout tabLayoutFavourite, @NonNull TextView tvItem,
      @NonNull AppCompatTextView tvTitleFav, @NonNull ViewPager viewPagerFavouriteFragment) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.frameFavourite = frameFavourite;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearFavouriteFragment = linearFavouriteFragment;
    this.linearProfile = linearProfile;
    this.recycleView = recycleView;
    this.tabLayoutFavourite = tabLayoutFavourite;
    this.tvItem = tvItem;
    this.tvTitleFav = tvTitleFav;
    this.viewPagerFavouriteFragment = viewPagerFavouriteFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block with id still set skips the return and reaches the throw.
    missingId: {
      id = R.id.dropDown;
      LinearLayout dropDown = rootView.findViewById(id);
      if (dropDown == null) {
        break missingId;
      }

      // The root is taken for this field without a lookup or null check, between the dropDown and
      // ivBack lookups; if the root is not a FrameLayout, the cast throws ClassCastException and
      // ivBack and later views are never checked.
      FrameLayout frameFavourite = (FrameLayout) rootView;

      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      AppCompatImageView ivDrop = rootView.findViewById(id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linear_favourite_fragment;
      LinearLayout linearFavouriteFragment = rootView.findViewById(id);
      if (linearFavouriteFragment == null) {
        break missingId;
      }

      id = R.id.linear_profile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      // Lookup order matters for the message: if recycleView is missing, the seven earlier lookups
      // succeed, id is left as R.id.recycleView, and the tab layout, text views and pager are
      // never searched.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tab_layout_favourite;
      TabLayout tabLayoutFavourite = rootView.findViewById(id);
      if (tabLayoutFavourite == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvTitleFav;
      AppCompatTextView tvTitleFav = rootView.findViewById(id);
      if (tvTitleFav == null) {
        break missingId;
      }

      id = R.id.view_pager_favourite_fragment;
      ViewPager viewPagerFavouriteFragment = rootView.findViewById(id);
      if (viewPagerFavouriteFragment == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already stored in
      // frameFavourite.
      return new FragmentFavouriteBinding((FrameLayout) rootView, dropDown, frameFavourite, ivBack,
          ivDrop, ivUserImage, ivUserImage1, linearFavouriteFragment, linearProfile, recycleView,
          tabLayoutFavourite, tvItem, tvTitleFav, viewPagerFavouriteFragment);
    }
    // getResourceName turns the numeric id into a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
