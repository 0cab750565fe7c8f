/*
 * Binds the views of the list_item_quote_notification layout to typed fields, so callers reach
 * each view without their own findViewById calls. The inflate overloads build the layout, can add
 * it to a parent, and then hand the root to bind. bind looks up each required child in a fixed
 * order and stops at the first one it cannot find, then throws an exception naming that view's
 * resource. On success, the private constructor stores every reference in a final field. The
 * binding holds no other state and changes no view.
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

/**
 * Instances come only from bind, so every public field is a view found under the given root and is
 * never null.
 */
public final class ListItemQuoteNotificationBinding implements ViewBinding {

    /**
     * This is the same object that frameQuoteNotification holds, typed as FrameLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the root view itself, not a child that was looked up, so it never causes the
     * missing-view error.
     */
    @NonNull
    public final FrameLayout frameQuoteNotification;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final AppCompatImageView ivLikeNotification;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivView;

    @NonNull
    public final RelativeLayout llBackgroundNotification;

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
     * Private, so the only way to get an instance is through inflate or bind, which check every
     * view before calling this.
     */
    private ListItemQuoteNotificationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameQuoteNotification, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivLikeNotification,
            @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivView,
            @NonNull RelativeLayout llBackgroundNotification, @NonNull TextView tvAuthor,
            @NonNull TextView tvDownload, @NonNull TextView tvFav,
            @NonNull AppCompatTextView tvQuotesCard, @NonNull TextView tvShare,
            @NonNull TextView tvTagLine, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.frameQuoteNotification = frameQuoteNotification;
        this.ivBg = ivBg;
        this.ivDownload = ivDownload;
        this.ivLikeNotification = ivLikeNotification;
        this.ivShare = ivShare;
        this.ivView = ivView;
        this.llBackgroundNotification = llBackgroundNotification;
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
    public static ListItemQuoteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemQuoteNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are resolved against it, but attaching
        // is left to the step below. Either way, bind receives the layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.list_item_quote_notification, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemQuoteNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return below and
        // falling through to the error code with id still set to the view that was not found.
        missingId: {
            // The root must be a FrameLayout or this cast throws ClassCastException before any
            // child is looked up.
            FrameLayout frameQuoteNotification = (FrameLayout) rootView;

            // Lookups run top to bottom, so the error names the first missing view. For example,
            // if ivBg through tvAuthor are all found but tvDownload is not, id is R.id.tvDownload
            // when the block breaks.
            id = R.id.ivBg;
            AppCompatImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivDownload;
            AppCompatImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivLikeNotification;
            AppCompatImageView ivLikeNotification = rootView.findViewById(id);
            if (ivLikeNotification == null) {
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

            id = R.id.llBackgroundNotification;
            RelativeLayout llBackgroundNotification = rootView.findViewById(id);
            if (llBackgroundNotification == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            // The field tvFav is filled from the resource id tv_fav, so the id name and the field
            // name differ here.
            id = R.id.tv_fav;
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

            // The root is cast again and passed both as rootView and as frameQuoteNotification, so
            // both fields refer to the same view.
            return new ListItemQuoteNotificationBinding((FrameLayout) rootView,
                    frameQuoteNotification, ivBg, ivDownload, ivLikeNotification, ivShare, ivView,
                    llBackgroundNotification, tvAuthor, tvDownload, tvFav, tvQuotesCard, tvShare,
                    tvTagLine, tvView);
        }
        // This is reached only through a break, so id holds the view that failed. The message
        // carries the full resource name, not the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
