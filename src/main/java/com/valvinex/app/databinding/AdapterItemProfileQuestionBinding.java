/*
 * Binds the adapter_item_profile_question layout, whose LinearLayout root also serves as
 * linearCard, to final fields for a button, a card, a frame, two image views, two nested
 * LinearLayouts and two text views. Either inflate overload creates the tree and delegates to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves IDs one by one in a fixed
 * order and throws a NullPointerException with the resource name of the first one not found.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemProfileQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnFinish;

    @NonNull
    public final CardView cardViewSingleCard;

    @NonNull
    public final FrameLayout frameProfile;

    /**
     * ivUserImage is a CircleImageView while ivUserImage1 is a plain ImageView; each ID must be
     * declared with a matching class or the cast in bind fails.
     */
    @NonNull
    public final CircleImageView ivUserImage;

    @NonNull
    public final ImageView ivUserImage1;

    /**
     * Holds the same object as rootView; it is the root cast, not a separate child.
     */
    @NonNull
    public final LinearLayout linearCard;

    @NonNull
    public final LinearLayout linearView;

    @NonNull
    public final LinearLayout linearViewHorizontal;

    @NonNull
    public final AppCompatTextView tvQuestionsLeft;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this private constructor, after every lookup has returned non-null.
     */
    private AdapterItemProfileQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFinish,
                                              @NonNull CardView cardViewSingleCard, @NonNull FrameLayout frameProfile,
                                              @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
                                              @NonNull LinearLayout linearCard, @NonNull LinearLayout linearView,
                                              @NonNull LinearLayout linearViewHorizontal,
                                              @NonNull AppCompatTextView tvQuestionsLeft,
                                              @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.cardViewSingleCard = cardViewSingleCard;
        this.frameProfile = frameProfile;
        this.ivUserImage = ivUserImage;
        this.ivUserImage1 = ivUserImage1;
        this.linearCard = linearCard;
        this.linearView = linearView;
        this.linearViewHorizontal = linearViewHorizontal;
        this.tvQuestionsLeft = tvQuestionsLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemProfileQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemProfileQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is always the layout root, which bind
        // requires; parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.adapter_item_profile_question, parent, false);
        // If attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemProfileQuestionBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its value survives the break and identifies the
        // failed lookup.
        int id;
        // Lookups follow this order, so with both tvQuestionsLeft and tvTitle missing, the break
        // happens at tvQuestionsLeft and only that ID is reported.
        missingId: {
            id = R.id.btnFinish;
            AppCompatButton btnFinish = (AppCompatButton) rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.cardViewSingleCard;
            CardView cardViewSingleCard = (CardView) rootView.findViewById(id);
            if (cardViewSingleCard == null) {
                break missingId;
            }

            id = R.id.frameProfile;
            FrameLayout frameProfile = (FrameLayout) rootView.findViewById(id);
            if (frameProfile == null) {
                break missingId;
            }

            id = R.id.ivUserImage;
            CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.ivUserImage1;
            ImageView ivUserImage1 = (ImageView) rootView.findViewById(id);
            if (ivUserImage1 == null) {
                break missingId;
            }

            // The root cast sits between the ivUserImage1 and linearView lookups, so a root that
            // is not a LinearLayout throws ClassCastException only once the first five lookups
            // pass.
            LinearLayout linearCard = (LinearLayout) rootView;

            id = R.id.linearView;
            LinearLayout linearView = (LinearLayout) rootView.findViewById(id);
            if (linearView == null) {
                break missingId;
            }

            id = R.id.linearViewHorizontal;
            LinearLayout linearViewHorizontal = (LinearLayout) rootView.findViewById(id);
            if (linearViewHorizontal == null) {
                break missingId;
            }

            id = R.id.tvQuestionsLeft;
            AppCompatTextView tvQuestionsLeft = (AppCompatTextView) rootView.findViewById(id);
            if (tvQuestionsLeft == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // linearCard fills both the rootView and the linearCard parameters.
            return new AdapterItemProfileQuestionBinding(linearCard, btnFinish, cardViewSingleCard,
                    frameProfile, ivUserImage, ivUserImage1, linearCard, linearView, linearViewHorizontal,
                    tvQuestionsLeft, tvTitle);
        }
        // Maps the failed integer ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
