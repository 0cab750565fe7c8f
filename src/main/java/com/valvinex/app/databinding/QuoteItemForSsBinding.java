/*
 * Holds typed references to the children of one layout whose root is a ConstraintLayout. These are
 * five image views, six text views, a Group, a Guideline, a plain View, and the root again as
 * llBackground. Either inflate overload inflates the layout and calls bind. bind resolves fourteen
 * ids one after another and throws on the first that is not found. As a result, a binding that is
 * returned has every field set and each field is typed to its view class.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class QuoteItemForSsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * In ConstraintLayout, setting a Group's visibility also applies it to the views that the Group
   * references.
   */
  @NonNull
  public final Group group;

  /**
   * A Guideline only serves as an anchor for constraints and is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivView;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final AppCompatTextView tvQuotesCard;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTagLine;

  @NonNull
  public final TextView tvView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so the only caller is bind, after all fourteen lookups have succeeded.
   */
  private QuoteItemForSsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Group group,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivView, @NonNull ConstraintLayout llBackground,
      @NonNull TextView tvAuthor, @NonNull TextView tvFav, @NonNull AppCompatTextView tvQuotesCard,
      @NonNull TextView tvShare, @NonNull TextView tvTagLine, @NonNull TextView tvView,
      @NonNull View view3) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.group = group;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llBackground = llBackground;
    this.tvAuthor = tvAuthor;
    this.tvFav = tvFav;
    this.tvQuotesCard = tvQuotesCard;
    this.tvShare = tvShare;
    this.tvTagLine = tvTagLine;
    this.tvView = tvView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemForSsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws from parent.addView.
   */
  @NonNull
  public static QuoteItemForSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only shapes the layout parameters. The explicit addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.quote_item_for_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemForSsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block to
    // the exception. For example, if ivShare and tvFav were both missing, the message would name
    // ivShare, because it is checked sixth and tvFav ninth.
    missingId: {
      id = R.id.appCompatImageView;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view of the wrong type with this id throws ClassCastException.
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivView;
      AppCompatImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      // This cast runs only after the first seven lookups succeed. If the root is not a
      // ConstraintLayout, a missing early view is reported first, and otherwise the cast throws
      // ClassCastException here.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvQuotesCard;
      AppCompatTextView tvQuotesCard = rootView.findViewById(id);
      if (tvQuotesCard == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTagLine;
      TextView tvTagLine = rootView.findViewById(id);
      if (tvTagLine == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new QuoteItemForSsBinding((ConstraintLayout) rootView, appCompatImageView, group,
          guideline, ivBg, ivLike, ivShare, ivView, llBackground, tvAuthor, tvFav, tvQuotesCard,
          tvShare, tvTagLine, tvView, view3);
    }
    // The id is converted to its package:type/entry resource name for the message. The block above
    // either returns or breaks, so this line runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
