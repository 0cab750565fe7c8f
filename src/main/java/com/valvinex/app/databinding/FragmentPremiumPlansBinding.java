/*
 * Gives typed access to the views of the fragment_premium_plans layout: a ViewPager with a
 * PageIndicatorView, and two matching groups, Diamond and Ruby, each made of a CardView, two
 * LinearLayouts and three AppCompatTextViews. bind checks fourteen views by ID in a fixed order,
 * gets the root by cast, and builds the immutable binding through the private constructor only
 * when every view is present. The inflate overloads create the root and delegate to bind. The
 * coordinator field is the root itself rather than a looked-up child.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.valvinex.app.R;

public final class FragmentPremiumPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardDiamond;

  @NonNull
  public final CardView cardRuby;

  /**
   * Holds the same reference as rootView; bind sets it by casting the root, so it is never
   * null-checked.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutDiamond;

  @NonNull
  public final LinearLayout layoutRuby;

  @NonNull
  public final LinearLayout llDiamondDetails;

  @NonNull
  public final LinearLayout llRubyDetails;

  /**
   * Typed as com.rd.PageIndicatorView; the layout must declare that class at this ID or bind's
   * cast fails.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvDiamondPrice;

  @NonNull
  public final AppCompatTextView tvDiamondTime;

  @NonNull
  public final AppCompatTextView tvRuby;

  @NonNull
  public final AppCompatTextView tvRubyPrice;

  @NonNull
  public final AppCompatTextView tvRubyTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which passes the root twice, as rootView and as
   * coordinator.
   */
  private FragmentPremiumPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardDiamond, @NonNull CardView cardRuby,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout layoutDiamond,
      @NonNull LinearLayout layoutRuby, @NonNull LinearLayout llDiamondDetails,
      @NonNull LinearLayout llRubyDetails, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull AppCompatTextView tvDiamond, @NonNull AppCompatTextView tvDiamondPrice,
      @NonNull AppCompatTextView tvDiamondTime, @NonNull AppCompatTextView tvRuby,
      @NonNull AppCompatTextView tvRubyPrice, @NonNull AppCompatTextView tvRubyTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardDiamond = cardDiamond;
    this.cardRuby = cardRuby;
    this.coordinator = coordinator;
    this.layoutDiamond = layoutDiamond;
    this.layoutRuby = layoutRuby;
    this.llDiamondDetails = llDiamondDetails;
    this.llRubyDetails = llRubyDetails;
    this.pageIndicatorView = pageIndicatorView;
    this.tvDiamond = tvDiamond;
    this.tvDiamondPrice = tvDiamondPrice;
    this.tvDiamondTime = tvDiamondTime;
    this.tvRuby = tvRuby;
    this.tvRubyPrice = tvRubyPrice;
    this.tvRubyTime = tvRubyTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs; the
    // parent, if any, only gives that root matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_premium_plans, parent, false);
    // A true flag with a null parent reaches addView on null and throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null in this order, so with several views absent only the
      // earliest, starting with cardDiamond, is named.
      id = R.id.cardDiamond;
      CardView cardDiamond = (CardView) rootView.findViewById(id);
      if (cardDiamond == null) {
        break missingId;
      }

      id = R.id.cardRuby;
      CardView cardRuby = (CardView) rootView.findViewById(id);
      if (cardRuby == null) {
        break missingId;
      }

      // The root cast comes after the two card lookups: a missing card is reported by name first,
      // and only then does a root that is not a CoordinatorLayout throw ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutDiamond;
      LinearLayout layoutDiamond = (LinearLayout) rootView.findViewById(id);
      if (layoutDiamond == null) {
        break missingId;
      }

      id = R.id.layoutRuby;
      LinearLayout layoutRuby = (LinearLayout) rootView.findViewById(id);
      if (layoutRuby == null) {
        break missingId;
      }

      id = R.id.llDiamondDetails;
      LinearLayout llDiamondDetails = (LinearLayout) rootView.findViewById(id);
      if (llDiamondDetails == null) {
        break missingId;
      }

      id = R.id.llRubyDetails;
      LinearLayout llRubyDetails = (LinearLayout) rootView.findViewById(id);
      if (llRubyDetails == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = (PageIndicatorView) rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvDiamondPrice;
      AppCompatTextView tvDiamondPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamondPrice == null) {
        break missingId;
      }

      id = R.id.tvDiamondTime;
      AppCompatTextView tvDiamondTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamondTime == null) {
        break missingId;
      }

      id = R.id.tvRuby;
      AppCompatTextView tvRuby = (AppCompatTextView) rootView.findViewById(id);
      if (tvRuby == null) {
        break missingId;
      }

      id = R.id.tvRubyPrice;
      AppCompatTextView tvRubyPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvRubyPrice == null) {
        break missingId;
      }

      id = R.id.tvRubyTime;
      AppCompatTextView tvRubyTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvRubyTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All fourteen IDs resolved; this second cast of the root repeats the one above and cannot
      // fail here.
      return new FragmentPremiumPlansBinding((CoordinatorLayout) rootView, cardDiamond, cardRuby,
          coordinator, layoutDiamond, layoutRuby, llDiamondDetails, llRubyDetails,
          pageIndicatorView, tvDiamond, tvDiamondPrice, tvDiamondTime, tvRuby, tvRubyPrice,
          tvRubyTime, viewPager);
    }
    // id is the last ID assigned before the break; for example, a missing tvRubyTime gives a
    // message ending in id/tvRubyTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
