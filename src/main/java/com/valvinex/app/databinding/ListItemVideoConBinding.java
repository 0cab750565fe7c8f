/*
 * Binds the list_item_video_con layout, whose ConstraintLayout root holds a CardView, three
 * Guidelines, an image view and four TextViews. inflate builds the layout and passes the root to
 * bind. bind checks every required child in order and either returns a binding holding all of them
 * or throws an exception naming the first one missing. The fields are final and set once in the
 * private constructor.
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
 * llvideoView and rootView are the same ConstraintLayout, so ten fields refer to nine distinct
 * views.
 */
public final class ListItemVideoConBinding implements ViewBinding {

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

    private ListItemVideoConBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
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
    public static ListItemVideoConBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVideoConBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_video_con, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVideoConBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return below, with id
        // left at the resource that was not found.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            // The three Guidelines are required like the visible views, so a layout that drops any
            // of them fails here, even though a Guideline draws nothing.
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

            // This cast sits between lookups, so a missing cardView, guideline or ivVideo is
            // reported before a wrong root type. A missing tvDate or later view is reported only
            // after the cast succeeds.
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

            // The field tvVideoName is filled from id tv_video_name, which differs from the
            // field's name.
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

            // The root is cast a second time and passed as both rootView and llvideoView.
            return new ListItemVideoConBinding((ConstraintLayout) rootView, cardView, guideline2,
                    guideline3, guideline5, ivVideo, llvideoView, tvDate, tvDuration, tvVideoName,
                    tvviews);
        }
        // For example, if only tvviews is missing, every earlier check passes, id is R.id.tvviews
        // at the break, and that resource's full name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
