/*
 * Wraps the view tree of the R.layout.fragment_dashboard_new layout in an object whose final
 * fields point straight at its child views, so callers look each view up once instead of calling
 * findViewById again and again. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind finds each required view by id and calls the private constructor only when all of
 * them are present. If a view is absent, bind stops with a NullPointerException naming that id, so
 * a caller gets either a fully filled binding or an exception. The fields never change after
 * construction.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.willy.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDashboardNewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as linearLast, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnAskquestion;

  @NonNull
  public final LinearLayout btnBook;

  @NonNull
  public final CardView cardAsk;

  @NonNull
  public final CardView cardPremium;

  @NonNull
  public final FrameLayout cardViewDaily;

  @NonNull
  public final FrameLayout cardViewInsights;

  @NonNull
  public final FrameLayout cardViewMonthly;

  @NonNull
  public final FrameLayout cardViewWeekly;

  @NonNull
  public final AppCompatImageView ivGift;

  /**
   * Typed as a TextView, not an image view; bind's assignment throws ClassCastException if the
   * layout gives this id to a view that is not a TextView.
   */
  @NonNull
  public final TextView ivRedeem;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout layoutAskquestion;

  /**
   * Not looked up by id: bind sets it to the root view itself, so if the layout's root changes
   * type, this field's type must change to match.
   */
  @NonNull
  public final RelativeLayout linearLast;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDashboardAsk;

  /**
   * Typed as an AppCompatImageView, so only image-view methods are available on it without a cast.
   */
  @NonNull
  public final AppCompatImageView tvHowToEarn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPendingAsk;

  @NonNull
  public final AppCompatTextView tvPendingViewDaily;

  @NonNull
  public final AppCompatTextView tvPendingViewLife;

  @NonNull
  public final AppCompatTextView tvPendingViewMonthly;

  @NonNull
  public final AppCompatTextView tvPendingViewWeekly;

  @NonNull
  public final TextView tvPremiumDescription;

  @NonNull
  public final AppCompatTextView tvPremiumHeader;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final TextView tvTotalQuestion;

  /**
   * Typed as a plain View, so a widget of any class with the view id satisfies bind.
   */
  @NonNull
  public final View view;

  private FragmentDashboardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnAskquestion, @NonNull LinearLayout btnBook, @NonNull CardView cardAsk,
      @NonNull CardView cardPremium, @NonNull FrameLayout cardViewDaily,
      @NonNull FrameLayout cardViewInsights, @NonNull FrameLayout cardViewMonthly,
      @NonNull FrameLayout cardViewWeekly, @NonNull AppCompatImageView ivGift, @NonNull TextView ivRedeem,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout layoutAskquestion, @NonNull RelativeLayout linearLast,
      @NonNull BaseRatingBar ratingBar, @NonNull AppCompatTextView tvDashboardAsk,
      @NonNull AppCompatImageView tvHowToEarn, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvPendingAsk, @NonNull AppCompatTextView tvPendingViewDaily,
      @NonNull AppCompatTextView tvPendingViewLife, @NonNull AppCompatTextView tvPendingViewMonthly,
      @NonNull AppCompatTextView tvPendingViewWeekly, @NonNull TextView tvPremiumDescription,
      @NonNull AppCompatTextView tvPremiumHeader, @NonNull AppCompatTextView tvTotalPoints,
      @NonNull TextView tvTotalQuestion, @NonNull View view) {
    this.rootView = rootView;
    this.btnAskquestion = btnAskquestion;
    this.btnBook = btnBook;
    this.cardAsk = cardAsk;
    this.cardPremium = cardPremium;
    this.cardViewDaily = cardViewDaily;
    this.cardViewInsights = cardViewInsights;
    this.cardViewMonthly = cardViewMonthly;
    this.cardViewWeekly = cardViewWeekly;
    this.ivGift = ivGift;
    this.ivRedeem = ivRedeem;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.layoutAskquestion = layoutAskquestion;
    this.linearLast = linearLast;
    this.ratingBar = ratingBar;
    this.tvDashboardAsk = tvDashboardAsk;
    this.tvHowToEarn = tvHowToEarn;
    this.tvName = tvName;
    this.tvPendingAsk = tvPendingAsk;
    this.tvPendingViewDaily = tvPendingViewDaily;
    this.tvPendingViewLife = tvPendingViewLife;
    this.tvPendingViewMonthly = tvPendingViewMonthly;
    this.tvPendingViewWeekly = tvPendingViewWeekly;
    this.tvPremiumDescription = tvPremiumDescription;
    this.tvPremiumHeader = tvPremiumHeader;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalQuestion = tvTotalQuestion;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent the inflater has no container to derive layout params
    // from, and the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new root, when it attaches, and bind needs the new root; the parent is still passed so the
    // root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; the root is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below, with id still holding the id that was not found.
    missingId: {
      // The id is stored before each lookup so that after a break it names the view being sought;
      // for example, if card_ask is absent, btn_askquestion and btn_book are found, id becomes
      // R.id.card_ask, the lookup returns null, and no later view is searched.
      id = R.id.btn_askquestion;
      // findViewById checks the root and then its descendants; its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of breaking.
      AppCompatTextView btnAskquestion = rootView.findViewById(id);
      if (btnAskquestion == null) {
        break missingId;
      }

      id = R.id.btn_book;
      LinearLayout btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.card_ask;
      CardView cardAsk = rootView.findViewById(id);
      if (cardAsk == null) {
        break missingId;
      }

      id = R.id.card_premium;
      CardView cardPremium = rootView.findViewById(id);
      if (cardPremium == null) {
        break missingId;
      }

      id = R.id.cardViewDaily;
      FrameLayout cardViewDaily = rootView.findViewById(id);
      if (cardViewDaily == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      FrameLayout cardViewInsights = rootView.findViewById(id);
      if (cardViewInsights == null) {
        break missingId;
      }

      id = R.id.cardViewMonthly;
      FrameLayout cardViewMonthly = rootView.findViewById(id);
      if (cardViewMonthly == null) {
        break missingId;
      }

      id = R.id.cardViewWeekly;
      FrameLayout cardViewWeekly = rootView.findViewById(id);
      if (cardViewWeekly == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      TextView ivRedeem = rootView.findViewById(id);
      if (ivRedeem == null) {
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

      id = R.id.layout_askquestion;
      LinearLayout layoutAskquestion = rootView.findViewById(id);
      if (layoutAskquestion == null) {
        break missingId;
      }

      // The root itself is used here, with no null check; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout, before any later lookup runs.
      RelativeLayout linearLast = (RelativeLayout) rootView;

      id = R.id.rating_bar;
      BaseRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_ask;
      AppCompatTextView tvDashboardAsk = rootView.findViewById(id);
      if (tvDashboardAsk == null) {
        break missingId;
      }

      id = R.id.tv_how_to_earn;
      AppCompatImageView tvHowToEarn = rootView.findViewById(id);
      if (tvHowToEarn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pending_ask;
      AppCompatTextView tvPendingAsk = rootView.findViewById(id);
      if (tvPendingAsk == null) {
        break missingId;
      }

      id = R.id.tv_pending_viewDaily;
      AppCompatTextView tvPendingViewDaily = rootView.findViewById(id);
      if (tvPendingViewDaily == null) {
        break missingId;
      }

      id = R.id.tv_pending_viewLife;
      AppCompatTextView tvPendingViewLife = rootView.findViewById(id);
      if (tvPendingViewLife == null) {
        break missingId;
      }

      id = R.id.tv_pending_viewMonthly;
      AppCompatTextView tvPendingViewMonthly = rootView.findViewById(id);
      if (tvPendingViewMonthly == null) {
        break missingId;
      }

      id = R.id.tv_pending_viewWeekly;
      AppCompatTextView tvPendingViewWeekly = rootView.findViewById(id);
      if (tvPendingViewWeekly == null) {
        break missingId;
      }

      id = R.id.tv_premium_description;
      TextView tvPremiumDescription = rootView.findViewById(id);
      if (tvPremiumDescription == null) {
        break missingId;
      }

      id = R.id.tv_premium_header;
      AppCompatTextView tvPremiumHeader = rootView.findViewById(id);
      if (tvPremiumHeader == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      AppCompatTextView tvTotalPoints = rootView.findViewById(id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_question;
      TextView tvTotalQuestion = rootView.findViewById(id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the same root object is passed both as
      // rootView and as linearLast.
      return new FragmentDashboardNewBinding((RelativeLayout) rootView, btnAskquestion, btnBook,
          cardAsk, cardPremium, cardViewDaily, cardViewInsights, cardViewMonthly, cardViewWeekly,
          ivGift, ivRedeem, ivUserImage, ivUserImage1, layoutAskquestion, linearLast, ratingBar,
          tvDashboardAsk, tvHowToEarn, tvName, tvPendingAsk, tvPendingViewDaily, tvPendingViewLife,
          tvPendingViewMonthly, tvPendingViewWeekly, tvPremiumDescription, tvPremiumHeader,
          tvTotalPoints, tvTotalQuestion, view);
    }
    // Converts the numeric id into its resource name, such as com.valvinex.app:id/tv_name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, since later views are never
    // checked; once that view exists, the next missing one, if any, shows up on the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
