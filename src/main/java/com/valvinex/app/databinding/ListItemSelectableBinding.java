/*
 * Binds the list_item_selectable layout, whose FrameLayout root contains one TextView. inflate
 * builds the layout and calls bind, which finds that TextView or throws an exception naming its
 * id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * bgDraw and rootView hold the same FrameLayout, so facetName is the only child the binding looks
 * up.
 */
public final class ListItemSelectableBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bgDraw;

    @NonNull
    public final TextView facetName;

    private ListItemSelectableBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgDraw,
            @NonNull TextView facetName) {
        this.rootView = rootView;
        this.bgDraw = bgDraw;
        this.facetName = facetName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_selectable, parent, false);
        // addView runs only when attachToParent is true, and then parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSelectableBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // and never reaches the missing-id error.
            FrameLayout bgDraw = (FrameLayout) rootView;

            // The field facetName is filled from id ts_facet_name. Because this is the only
            // lookup, it is the only view the error can ever name.
            id = R.id.ts_facet_name;
            TextView facetName = rootView.findViewById(id);
            if (facetName == null) {
                break missingId;
            }

            return new ListItemSelectableBinding((FrameLayout) rootView, bgDraw, facetName);
        }
        // Reached only when the single lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
