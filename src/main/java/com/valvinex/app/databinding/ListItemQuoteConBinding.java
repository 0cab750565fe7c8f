/*
 * Binds the ConstraintLayout quote list item from R.layout.list_item_quote_con, giving typed
 * access to its image views, text views, a Group, a Guideline and a plain View. inflate creates
 * the tree and passes it to bind. bind finds each child by ID in a fixed order and returns a
 * complete instance, or throws a NullPointerException naming the first ID not found. The root is
 * exposed twice, through getRoot and as frameQuote.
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

public final class ListItemQuoteConBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same object in frameQuote.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * The root ConstraintLayout itself, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout frameQuote;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references; bind
   * only checks that it exists.
   */
  @NonNull
  public final Group group;

  /**
   * A ConstraintLayout Guideline, which positions other views and is not drawn itself; bind still
   * requires it to be present.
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
   * Typed only as View, so bind does no cast and accepts any view type with this ID.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so only bind creates instances, and only once all fourteen lookups have returned
   * non-null.
   */
  private ListItemQuoteConBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout frameQuote,
      @NonNull Group group, @NonNull Guideline guideline, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivView, @NonNull TextView tvAuthor, @NonNull TextView tvFav,
      @NonNull AppCompatTextView tvQuotesCard, @NonNull TextView tvShare,
      @NonNull TextView tvTagLine, @NonNull TextView tvView, @NonNull View view3) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.frameQuote = frameQuote;
    this.group = group;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivView = ivView;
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
  public static ListItemQuoteConBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuoteConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than the parent, which
    // bind relies on; attaching, when asked, is the separate step below.
    View root = inflater.inflate(R.layout.list_item_quote_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuoteConBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    // A failed lookup breaks to the code after this block; success returns from within it.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // Comes after the first lookup, so a missing appCompatImageView is reported before a root of
      // the wrong type would fail this cast with ClassCastException.
      ConstraintLayout frameQuote = (ConstraintLayout) rootView;

      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = (AppCompatImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivView;
      AppCompatImageView ivView = (AppCompatImageView) rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = (TextView) rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvQuotesCard;
      AppCompatTextView tvQuotesCard = (AppCompatTextView) rootView.findViewById(id);
      if (tvQuotesCard == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTagLine;
      TextView tvTagLine = (TextView) rootView.findViewById(id);
      if (tvTagLine == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = (TextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both it and frameQuote refer to the same
      // ConstraintLayout.
      return new ListItemQuoteConBinding((ConstraintLayout) rootView, appCompatImageView, frameQuote,
          group, guideline, ivBg, ivLike, ivShare, ivView, tvAuthor, tvFav, tvQuotesCard, tvShare,
          tvTagLine, tvView, view3);
    }
    // Turns the ID into a resource name such as com.valvinex.app:id/view3, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
