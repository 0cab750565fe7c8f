/*
 * Binds the list_item_quote_search layout: a LinearLayout root, a FrameLayout child, and three
 * TextViews. inflate builds the layout and passes its root to bind. bind finds each child by id
 * and returns the binding, or throws an exception naming the first id it cannot find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * The root serves as both rootView and llItem, so the binding holds four distinct views.
 */
public final class ListItemQuoteSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bgDraw;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvAuther;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvQuotes;

    private ListItemQuoteSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgDraw,
            @NonNull LinearLayout llItem, @NonNull TextView tvAuther, @NonNull TextView tvCategory,
            @NonNull TextView tvQuotes) {
        this.rootView = rootView;
        this.bgDraw = bgDraw;
        this.llItem = llItem;
        this.tvAuther = tvAuther;
        this.tvCategory = tvCategory;
        this.tvQuotes = tvQuotes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemQuoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemQuoteSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Adding to it happens in the next step,
        // and only if attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_quote_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemQuoteSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // The child bgDraw is looked up under id bg_draw before the root is cast. If it is
            // missing, the error fires even when the root has the wrong type.
            id = R.id.bg_draw;
            FrameLayout bgDraw = rootView.findViewById(id);
            if (bgDraw == null) {
                break missingId;
            }

            // llItem is the root itself, so it needs no lookup and cannot be reported missing, but
            // the root must be a LinearLayout.
            LinearLayout llItem = (LinearLayout) rootView;

            // tvAuther is used with this spelling for both the field and the id.
            id = R.id.tvAuther;
            TextView tvAuther = rootView.findViewById(id);
            if (tvAuther == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvQuotes;
            TextView tvQuotes = rootView.findViewById(id);
            if (tvQuotes == null) {
                break missingId;
            }

            // The same root object is passed as both rootView and llItem.
            return new ListItemQuoteSearchBinding((LinearLayout) rootView, bgDraw, llItem, tvAuther,
                    tvCategory, tvQuotes);
        }
        // id still holds the lookup that broke out of the block, so the message names the exact
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
