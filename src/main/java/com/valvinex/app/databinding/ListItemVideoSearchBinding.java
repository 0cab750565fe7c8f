/*
 * Binds the list_item_video_search layout, which has the same set of view ids and types as the
 * video layout bound by ListItemVideoConBinding. inflate builds the layout and passes its root to
 * bind. bind confirms each required child in a fixed order, then returns a binding holding all of
 * them, or throws an exception naming the first missing id. The only difference from that class is
 * the layout resource inflated.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * rootView and llvideoView are the same ConstraintLayout, so only the other nine fields come from
 * id lookups.
 */
public final class ListItemVideoSearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final AppCompatImageView ivVideo;

    @NonNull
    public final ConstraintLayout llvideoView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvviews;

    private ListItemVideoSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline5, @NonNull AppCompatImageView ivVideo,
            @NonNull ConstraintLayout llvideoView, @NonNull TextView tvDate,
            @NonNull TextView tvDuration, @NonNull TextView tvVideoName, @NonNull TextView tvviews) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline5 = guideline5;
        this.ivVideo = ivVideo;
        this.llvideoView = llvideoView;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvVideoName = tvVideoName;
        this.tvviews = tvviews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params. The root is attached only by the check
        // below, and that check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_video_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVideoSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Every null lookup leaves this labeled block early, with id naming the resource that
        // failed, and the return below is skipped.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            // The Guideline children are required, so each of them can be the view named in the
            // error.
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = rootView.findViewById(id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            AppCompatImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            // The root is cast here, after the first five lookups, so those views are reported
            // missing before a root of the wrong type would throw ClassCastException.
            ConstraintLayout llvideoView = (ConstraintLayout) rootView;

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // The field tvVideoName is filled from id tv_video_name.
            id = R.id.tv_video_name;
            TextView tvVideoName = rootView.findViewById(id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tvviews;
            TextView tvviews = rootView.findViewById(id);
            if (tvviews == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as llvideoView.
            return new ListItemVideoSearchBinding((ConstraintLayout) rootView, cardView, guideline2,
                    guideline3, guideline5, ivVideo, llvideoView, tvDate, tvDuration, tvVideoName,
                    tvviews);
        }
        // Only a break reaches this line, so id is the first required view that was not found, and
        // the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
