/*
 * Keeps direct references to every view in the chat_item_other layout, so callers can fill a chat
 * row without repeated lookups. Either inflate overload builds the tree from
 * R.layout.chat_item_other and passes its root to bind. bind searches for each of the 34 child
 * views by id, in field order, then hands them and the root, cast to RelativeLayout, to the
 * private constructor. The first id that finds no view stops the search and becomes a
 * NullPointerException naming that resource, so a binding is either complete or never created. All
 * fields are final, so one binding stays tied to one inflated tree.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 */
public final class ChatItemOtherBinding implements ViewBinding {
  /**
   * The inflated row itself. bind casts it to RelativeLayout, so the layout's root must be that
   * class or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnOffferApply;

  @NonNull
  public final CardView cardBubble;

  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final AppCompatEditText etOffercode;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final CircleImageView ivAskQuestionUser;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final TextView ivrszero;

  @NonNull
  public final LinearLayout layoutPricePaid;

  @NonNull
  public final LinearLayout layoutPriceToPaid;

  @NonNull
  public final LinearLayout layoutStarPoint;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LinearLayout llDiscountlayout;

  @NonNull
  public final LinearLayout llFreeQuetion;

  @NonNull
  public final LinearLayout llNoRedeemLimit;

  @NonNull
  public final LinearLayout llRedeemLimit;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView timestamp;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvChatDetailMessage;

  @NonNull
  public final AppCompatTextView tvChatTitle;

  /**
   * Typed as AppCompatCheckBox, unlike the text views around it, so callers can read or set its
   * checked state through this field.
   */
  @NonNull
  public final AppCompatCheckBox tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final TextView tvFreeBill;

  @NonNull
  public final TextView tvHaveDiscount;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvPaynow;

  @NonNull
  public final AppCompatTextView tvQuestionAmount;

  @NonNull
  public final AppCompatTextView tvQuestionAmountPaid;

  @NonNull
  public final AppCompatTextView tvQuestionCost;

  @NonNull
  public final AppCompatTextView tvRemainingAmount;

  @NonNull
  public final TextView tvStarPointVal;

  @NonNull
  public final AppCompatTextView tvTopay;

  @NonNull
  public final TextView tvUserStar;

  /**
   * Private, so every argument has already passed bind's null checks. It only stores references
   * and does no lookups or checks of its own.
   */
  private ChatItemOtherBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnOffferApply,
      @NonNull CardView cardBubble, @NonNull CardView cardPayment,
      @NonNull AppCompatEditText etOffercode, @NonNull LinearLayout frame,
      @NonNull CircleImageView ivAskQuestionUser, @NonNull ImageView ivPaid,
      @NonNull TextView ivrszero, @NonNull LinearLayout layoutPricePaid,
      @NonNull LinearLayout layoutPriceToPaid, @NonNull LinearLayout layoutStarPoint,
      @NonNull LinearLayout linearPayment, @NonNull LinearLayout llDiscountlayout,
      @NonNull LinearLayout llFreeQuetion, @NonNull LinearLayout llNoRedeemLimit,
      @NonNull LinearLayout llRedeemLimit, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView timestamp, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvChatDetailMessage, @NonNull AppCompatTextView tvChatTitle,
      @NonNull AppCompatCheckBox tvDiscount, @NonNull AppCompatTextView tvDiscountPrice,
      @NonNull TextView tvFreeBill, @NonNull TextView tvHaveDiscount,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvPaynow,
      @NonNull AppCompatTextView tvQuestionAmount,
      @NonNull AppCompatTextView tvQuestionAmountPaid,
      @NonNull AppCompatTextView tvQuestionCost,
      @NonNull AppCompatTextView tvRemainingAmount, @NonNull TextView tvStarPointVal,
      @NonNull AppCompatTextView tvTopay, @NonNull TextView tvUserStar) {
    this.rootView = rootView;
    this.btnOffferApply = btnOffferApply;
    this.cardBubble = cardBubble;
    this.cardPayment = cardPayment;
    this.etOffercode = etOffercode;
    this.frame = frame;
    this.ivAskQuestionUser = ivAskQuestionUser;
    this.ivPaid = ivPaid;
    this.ivrszero = ivrszero;
    this.layoutPricePaid = layoutPricePaid;
    this.layoutPriceToPaid = layoutPriceToPaid;
    this.layoutStarPoint = layoutStarPoint;
    this.linearPayment = linearPayment;
    this.llDiscountlayout = llDiscountlayout;
    this.llFreeQuetion = llFreeQuetion;
    this.llNoRedeemLimit = llNoRedeemLimit;
    this.llRedeemLimit = llRedeemLimit;
    this.message = message;
    this.timestamp = timestamp;
    this.tvApply = tvApply;
    this.tvChatDetailMessage = tvChatDetailMessage;
    this.tvChatTitle = tvChatTitle;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFreeBill = tvFreeBill;
    this.tvHaveDiscount = tvHaveDiscount;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPaynow = tvPaynow;
    this.tvQuestionAmount = tvQuestionAmount;
    this.tvQuestionAmountPaid = tvQuestionAmountPaid;
    this.tvQuestionCost = tvQuestionCost;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvStarPointVal = tvStarPointVal;
    this.tvTopay = tvTopay;
    this.tvUserStar = tvUserStar;
  }

  /**
   * Returns the RelativeLayout that bind was given. Every public field was found by searching from
   * this view, so they all belong to the same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout params from a parent are not
   * applied, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ChatItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // still supplies layout params, but root stays the inflated row instead of becoming the parent
    // that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.chat_item_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view check and the same
    // exception.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a RelativeLayout and contains
   * every id below. findViewById searches the whole subtree, so the views may sit at any depth.
   */
  @NonNull
  public static ChatItemOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id, which skips
    // the return and falls through to the throw. Example: if btnOffferApply and cardBubble are
    // found but cardPayment is not, id equals R.id.cardPayment at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.btnOffferApply;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id but an unrelated class throws ClassCastException here and never reaches the
      // null check.
      LinearLayout btnOffferApply = rootView.findViewById(id);
      if (btnOffferApply == null) {
        break missingId;
      }

      id = R.id.cardBubble;
      CardView cardBubble = rootView.findViewById(id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.cardPayment;
      CardView cardPayment = rootView.findViewById(id);
      if (cardPayment == null) {
        break missingId;
      }

      id = R.id.etOffercode;
      AppCompatEditText etOffercode = rootView.findViewById(id);
      if (etOffercode == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivAskQuestionUser;
      CircleImageView ivAskQuestionUser = rootView.findViewById(id);
      if (ivAskQuestionUser == null) {
        break missingId;
      }

      id = R.id.ivPaid;
      ImageView ivPaid = rootView.findViewById(id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.ivrszero;
      TextView ivrszero = rootView.findViewById(id);
      if (ivrszero == null) {
        break missingId;
      }

      id = R.id.layoutPricePaid;
      LinearLayout layoutPricePaid = rootView.findViewById(id);
      if (layoutPricePaid == null) {
        break missingId;
      }

      id = R.id.layoutPriceToPaid;
      LinearLayout layoutPriceToPaid = rootView.findViewById(id);
      if (layoutPriceToPaid == null) {
        break missingId;
      }

      id = R.id.layoutStarPoint;
      LinearLayout layoutStarPoint = rootView.findViewById(id);
      if (layoutStarPoint == null) {
        break missingId;
      }

      id = R.id.linearPayment;
      LinearLayout linearPayment = rootView.findViewById(id);
      if (linearPayment == null) {
        break missingId;
      }

      id = R.id.llDiscountlayout;
      LinearLayout llDiscountlayout = rootView.findViewById(id);
      if (llDiscountlayout == null) {
        break missingId;
      }

      id = R.id.llFreeQuetion;
      LinearLayout llFreeQuetion = rootView.findViewById(id);
      if (llFreeQuetion == null) {
        break missingId;
      }

      id = R.id.llNoRedeemLimit;
      LinearLayout llNoRedeemLimit = rootView.findViewById(id);
      if (llNoRedeemLimit == null) {
        break missingId;
      }

      id = R.id.llRedeemLimit;
      LinearLayout llRedeemLimit = rootView.findViewById(id);
      if (llRedeemLimit == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timestamp;
      AppCompatTextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvChatDetailMessage;
      AppCompatTextView tvChatDetailMessage = rootView.findViewById(id);
      if (tvChatDetailMessage == null) {
        break missingId;
      }

      id = R.id.tvChatTitle;
      AppCompatTextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      // The view with this id in the layout must be an AppCompatCheckBox or a subclass, or the
      // assignment cast fails.
      AppCompatCheckBox tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      AppCompatTextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvFreeBill;
      TextView tvFreeBill = rootView.findViewById(id);
      if (tvFreeBill == null) {
        break missingId;
      }

      id = R.id.tvHaveDiscount;
      TextView tvHaveDiscount = rootView.findViewById(id);
      if (tvHaveDiscount == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = rootView.findViewById(id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPaynow;
      AppCompatTextView tvPaynow = rootView.findViewById(id);
      if (tvPaynow == null) {
        break missingId;
      }

      id = R.id.tvQuestionAmount;
      AppCompatTextView tvQuestionAmount = rootView.findViewById(id);
      if (tvQuestionAmount == null) {
        break missingId;
      }

      id = R.id.tvQuestionAmountPaid;
      AppCompatTextView tvQuestionAmountPaid = rootView.findViewById(id);
      if (tvQuestionAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvQuestionCost;
      AppCompatTextView tvQuestionCost = rootView.findViewById(id);
      if (tvQuestionCost == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      AppCompatTextView tvRemainingAmount = rootView.findViewById(id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tvStarPointVal;
      TextView tvStarPointVal = rootView.findViewById(id);
      if (tvStarPointVal == null) {
        break missingId;
      }

      id = R.id.tvTopay;
      AppCompatTextView tvTopay = rootView.findViewById(id);
      if (tvTopay == null) {
        break missingId;
      }

      id = R.id.tvUserStar;
      TextView tvUserStar = rootView.findViewById(id);
      if (tvUserStar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast happens last, so a
      // non-RelativeLayout root that holds every id fails with ClassCastException, not with the
      // missing-view error.
      return new ChatItemOtherBinding((RelativeLayout) rootView, btnOffferApply, cardBubble,
          cardPayment, etOffercode, frame, ivAskQuestionUser, ivPaid, ivrszero, layoutPricePaid,
          layoutPriceToPaid, layoutStarPoint, linearPayment, llDiscountlayout, llFreeQuetion,
          llNoRedeemLimit, llRedeemLimit, message, timestamp, tvApply, tvChatDetailMessage,
          tvChatTitle, tvDiscount, tvDiscountPrice, tvFreeBill, tvHaveDiscount, tvOfferPrice,
          tvPaynow, tvQuestionAmount, tvQuestionAmountPaid, tvQuestionCost, tvRemainingAmount,
          tvStarPointVal, tvTopay, tvUserStar);
    }
    // Runs only after a break, and converts the stored numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
