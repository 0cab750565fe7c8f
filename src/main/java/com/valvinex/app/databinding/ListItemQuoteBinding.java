/*
 * Binds the quote list item layout, a FrameLayout root with thirteen image, text and
 * RelativeLayout children found by ID. inflate creates the tree from R.layout.list_item_quote and
 * hands it to bind, which checks the children in a fixed order. If every lookup succeeds, bind
 * returns an instance exposing them, plus the root twice, through getRoot and as frameQuote.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ListItemQuoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in frameQuote.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here.
   */
  @NonNull
  public final FrameLayout frameQuote;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivView;

  /**
   * bind casts the view with this ID to RelativeLayout, so a different view type there fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDownload;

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
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ListItemQuoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameQuote,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivView, @NonNull RelativeLayout llBackground,
      @NonNull TextView tvAuthor, @NonNull TextView tvDownload, @NonNull TextView tvFav,
      @NonNull AppCompatTextView tvQuotesCard, @NonNull TextView tvShare,
      @NonNull TextView tvTagLine, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.frameQuote = frameQuote;
    this.ivBg = ivBg;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llBackground = llBackground;
    this.tvAuthor = tvAuthor;
    this.tvDownload = tvDownload;
    this.tvFav = tvFav;
    this.tvQuotesCard = tvQuotesCard;
    this.tvShare = tvShare;
    this.tvTagLine = tvTagLine;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return this layout's root, which bind needs; a non-null parent
    // only supplies layout params, and the optional attach is done separately.
    View root = inflater.inflate(R.layout.list_item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuoteBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it at the ID that failed.
    int id;
    // Successful runs return inside the block; the code after it runs only after a break.
    missingId: {
      // Runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any ID is checked.
      FrameLayout frameQuote = (FrameLayout) rootView;

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivDownload == null) {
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

      id = R.id.llBackground;
      RelativeLayout llBackground = (RelativeLayout) rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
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

      // Reached only when all thirteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new ListItemQuoteBinding((FrameLayout) rootView, frameQuote, ivBg, ivDownload, ivLike,
          ivShare, ivView, llBackground, tvAuthor, tvDownload, tvFav, tvQuotesCard, tvShare,
          tvTagLine, tvView);
    }
    // Builds a message naming the first absent view by resource name, for example
    // com.valvinex.app:id/tvView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
