/*
 * Binds the five child views of the custom_question_status_view layout, one of them of the app's
 * own ValvinexBlinkingLayout class. Unlike the other bindings, it has no parentless inflate. The
 * layout is inflated straight into a required parent, and the parent itself becomes the binding's
 * root. bind then searches that root for the five ids and throws with the first one missing.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.config.ValvinexBlinkingLayout;

public final class CustomQuestionStatusViewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view bind received; after inflate it is the
     * caller's parent, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ValvinexBlinkingLayout llBackground;

    @NonNull
    public final TextView tvBlank;

    @NonNull
    public final LinearLayout tvLine;

    @NonNull
    public final TextView tvTitle;

    private CustomQuestionStatusViewBinding(@NonNull View rootView, @NonNull ImageView ivImage,
            @NonNull ValvinexBlinkingLayout llBackground, @NonNull TextView tvBlank,
            @NonNull LinearLayout tvLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llBackground = llBackground;
        this.tvBlank = tvBlank;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomQuestionStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail at once, with the message parent, before the
        // inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent, so
        // bind runs on parent and finds the new children inside it.
        inflater.inflate(R.layout.custom_question_status_view, parent);
        return bind(parent);
    }

    /**
     * No cast is applied to rootView, so a root of any view type works as long as the five ids are
     * found beneath it.
     */
    @NonNull
    public static CustomQuestionStatusViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.llBackground;
            ValvinexBlinkingLayout llBackground = rootView.findViewById(id);
            if (llBackground == null) {
                break missingId;
            }

            id = R.id.tvBlank;
            TextView tvBlank = rootView.findViewById(id);
            if (tvBlank == null) {
                break missingId;
            }

            id = R.id.tvLine;
            // tvLine is declared as LinearLayout, so despite its prefix the layout must supply a
            // LinearLayout here, not a TextView.
            LinearLayout tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomQuestionStatusViewBinding(rootView, ivImage, llBackground, tvBlank,
                    tvLine, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
