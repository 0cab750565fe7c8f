/*
 * Ties the item_review layout, rooted at a LinearLayout, to eleven typed fields. inflate builds
 * the view tree and passes the root to bind. bind reuses the root as cardView, then finds ten
 * descendant views by id in order, among them a CircleImageView and a plain View for separator. It
 * either returns one unchanging binding that holds all of them, or throws naming the first missing
 * id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final CircleImageView ivCustomerImage;

  @NonNull
  public final AppCompatImageView ivDLeft;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * It is typed as a plain View, so any view class with this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvCustomerInfo;

  @NonNull
  public final AppCompatTextView tvCustomerNameCity;

  @NonNull
  public final AppCompatTextView tvDText;

  @NonNull
  public final AppCompatTextView tvReview;

  /**
   * The constructor is private, so instances are built only by bind, after all ten lookups have
   * succeeded.
   */
  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull FrameLayout flMain, @NonNull CircleImageView ivCustomerImage,
      @NonNull AppCompatImageView ivDLeft, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlTop, @NonNull View separator, @NonNull AppCompatTextView tvCustomerInfo,
      @NonNull AppCompatTextView tvCustomerNameCity, @NonNull AppCompatTextView tvDText,
      @NonNull AppCompatTextView tvReview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flMain = flMain;
    this.ivCustomerImage = ivCustomerImage;
    this.ivDLeft = ivDLeft;
    this.llMain = llMain;
    this.rlTop = rlTop;
    this.separator = separator;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvCustomerNameCity = tvCustomerNameCity;
    this.tvDText = tvDText;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // This needs no lookup, since cardView is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ivCustomerImage;
      // The view with this id must be a CircleImageView or a subclass of it; otherwise the
      // assignment throws ClassCastException rather than returning null.
      CircleImageView ivCustomerImage = rootView.findViewById(id);
      if (ivCustomerImage == null) {
        break missingId;
      }

      id = R.id.ivDLeft;
      AppCompatImageView ivDLeft = rootView.findViewById(id);
      if (ivDLeft == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the target type is View, only a missing id can stop binding at this step; the
      // view's class is never checked.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvCustomerInfo;
      AppCompatTextView tvCustomerInfo = rootView.findViewById(id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tvCustomerNameCity;
      AppCompatTextView tvCustomerNameCity = rootView.findViewById(id);
      if (tvCustomerNameCity == null) {
        break missingId;
      }

      id = R.id.tvDText;
      AppCompatTextView tvDText = rootView.findViewById(id);
      if (tvDText == null) {
        break missingId;
      }

      id = R.id.tvReview;
      AppCompatTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the same LinearLayout goes into both
      // rootView and cardView.
      return new ItemReviewBinding((LinearLayout) rootView, cardView, flMain, ivCustomerImage,
          ivDLeft, llMain, rlTop, separator, tvCustomerInfo, tvCustomerNameCity, tvDText,
          tvReview);
    }
    // id holds whichever lookup failed first. For example, if rlTop is absent, id was set to
    // R.id.rlTop just before the break, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
