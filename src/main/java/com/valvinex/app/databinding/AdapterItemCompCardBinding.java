/*
 * Holds typed references to the views of the adapter_item_comp_card layout, so callers reach its
 * buttons, labels, image views and the PhasedSeekBar without repeated lookups. Either inflate
 * overload builds the view tree from the layout and hands it to bind, or a caller passes an
 * already inflated tree straight to bind. bind looks up each required ID in a fixed order, stops
 * at the first one missing and throws a NullPointerException naming it; otherwise it builds the
 * instance through the private constructor. The LinearLayout root is exposed both through getRoot
 * and as linearCard.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.PhasedSeekBar;

/**
 * Every field is final and set once from bind, so a binding stays tied to the single view tree it
 * was created from.
 */
public final class AdapterItemCompCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same LinearLayout for this and for linearCard, so both
     * refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    @NonNull
    public final CardView cardViewSingleCard;

    @NonNull
    public final AppCompatImageView fabAskQuestion;

    @NonNull
    public final FrameLayout frameNo;

    @NonNull
    public final FrameLayout frameYes;

    @NonNull
    public final AppCompatImageView ivImageFav;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final LinearLayout linearCard;

    @NonNull
    public final LinearLayout linearData;

    @NonNull
    public final RelativeLayout linearRating;

    @NonNull
    public final LinearLayout linearYesNo;

    @NonNull
    public final PhasedSeekBar psbStar;

    @NonNull
    public final AppCompatTextView tvAsk;

    @NonNull
    public final AppCompatTextView tvFav;

    @NonNull
    public final AppCompatTextView tvMatchWith;

    @NonNull
    public final AppCompatTextView tvPercentage;

    @NonNull
    public final AppCompatTextView tvRate;

    @NonNull
    public final AppCompatTextView tvRating;

    @NonNull
    public final AppCompatTextView tvShare;

    /**
     * Private, so instances come only from bind or the inflate overloads that call it; arguments
     * are stored without checks because bind has already rejected every null lookup.
     */
    private AdapterItemCompCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnNo,
                                       @NonNull AppCompatTextView btnYes, @NonNull CardView cardViewSingleCard,
                                       @NonNull AppCompatImageView fabAskQuestion, @NonNull FrameLayout frameNo,
                                       @NonNull FrameLayout frameYes, @NonNull AppCompatImageView ivImageFav,
                                       @NonNull AppCompatImageView ivShare, @NonNull LinearLayout linearCard,
                                       @NonNull LinearLayout linearData, @NonNull RelativeLayout linearRating,
                                       @NonNull LinearLayout linearYesNo, @NonNull PhasedSeekBar psbStar,
                                       @NonNull AppCompatTextView tvAsk, @NonNull AppCompatTextView tvFav,
                                       @NonNull AppCompatTextView tvMatchWith, @NonNull AppCompatTextView tvPercentage,
                                       @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvRating,
                                       @NonNull AppCompatTextView tvShare) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.cardViewSingleCard = cardViewSingleCard;
        this.fabAskQuestion = fabAskQuestion;
        this.frameNo = frameNo;
        this.frameYes = frameYes;
        this.ivImageFav = ivImageFav;
        this.ivShare = ivShare;
        this.linearCard = linearCard;
        this.linearData = linearData;
        this.linearRating = linearRating;
        this.linearYesNo = linearYesNo;
        this.psbStar = psbStar;
        this.tvAsk = tvAsk;
        this.tvFav = tvFav;
        this.tvMatchWith = tvMatchWith;
        this.tvPercentage = tvPercentage;
        this.tvRate = tvRate;
        this.tvRating = tvRating;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static AdapterItemCompCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCompCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's root rather than
        // parent, which is what bind needs; parent only supplies the root's layout parameters, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.adapter_item_comp_card, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCompCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed and the error message can name it.
        int id;
        // Each lookup sets id first and breaks out on null, so the first missing view in this
        // order is the one reported; for example, if btnYes is absent, id is R.id.btnYes when
        // control reaches the throw.
        missingId: {
            id = R.id.btnNo;
            // findViewById searches rootView and its descendants; the cast throws
            // ClassCastException if the view with this ID has a different type.
            AppCompatTextView btnNo = (AppCompatTextView) rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            AppCompatTextView btnYes = (AppCompatTextView) rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.cardViewSingleCard;
            CardView cardViewSingleCard = (CardView) rootView.findViewById(id);
            if (cardViewSingleCard == null) {
                break missingId;
            }

            id = R.id.fabAskQuestion;
            AppCompatImageView fabAskQuestion = (AppCompatImageView) rootView.findViewById(id);
            if (fabAskQuestion == null) {
                break missingId;
            }

            id = R.id.frameNo;
            FrameLayout frameNo = (FrameLayout) rootView.findViewById(id);
            if (frameNo == null) {
                break missingId;
            }

            id = R.id.frameYes;
            FrameLayout frameYes = (FrameLayout) rootView.findViewById(id);
            if (frameYes == null) {
                break missingId;
            }

            id = R.id.ivImageFav;
            AppCompatImageView ivImageFav = (AppCompatImageView) rootView.findViewById(id);
            if (ivImageFav == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = (AppCompatImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            // linearCard is not looked up but is the root itself, so a root that is not a
            // LinearLayout fails here with ClassCastException, and only after the eight lookups
            // above succeed.
            LinearLayout linearCard = (LinearLayout) rootView;

            id = R.id.linearData;
            LinearLayout linearData = (LinearLayout) rootView.findViewById(id);
            if (linearData == null) {
                break missingId;
            }

            id = R.id.linearRating;
            RelativeLayout linearRating = (RelativeLayout) rootView.findViewById(id);
            if (linearRating == null) {
                break missingId;
            }

            id = R.id.linearYesNo;
            LinearLayout linearYesNo = (LinearLayout) rootView.findViewById(id);
            if (linearYesNo == null) {
                break missingId;
            }

            id = R.id.psb_star;
            PhasedSeekBar psbStar = (PhasedSeekBar) rootView.findViewById(id);
            if (psbStar == null) {
                break missingId;
            }

            id = R.id.tvAsk;
            AppCompatTextView tvAsk = (AppCompatTextView) rootView.findViewById(id);
            if (tvAsk == null) {
                break missingId;
            }

            id = R.id.tvFav;
            AppCompatTextView tvFav = (AppCompatTextView) rootView.findViewById(id);
            if (tvFav == null) {
                break missingId;
            }

            id = R.id.tvMatchWith;
            AppCompatTextView tvMatchWith = (AppCompatTextView) rootView.findViewById(id);
            if (tvMatchWith == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            AppCompatTextView tvPercentage = (AppCompatTextView) rootView.findViewById(id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvRate;
            AppCompatTextView tvRate = (AppCompatTextView) rootView.findViewById(id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvRating;
            AppCompatTextView tvRating = (AppCompatTextView) rootView.findViewById(id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatTextView tvShare = (AppCompatTextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // The already cast root fills both the rootView and the linearCard parameters.
            return new AdapterItemCompCardBinding(linearCard, btnNo, btnYes, cardViewSingleCard,
                    fabAskQuestion, frameNo, frameYes, ivImageFav, ivShare, linearCard, linearData, linearRating,
                    linearYesNo, psbStar, tvAsk, tvFav, tvMatchWith, tvPercentage, tvRate, tvRating, tvShare);
        }
        // Turns the integer ID into its package:type/entry resource name, such as one ending in
        // id/btnYes, so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
