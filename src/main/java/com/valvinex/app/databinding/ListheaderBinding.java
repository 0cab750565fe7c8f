/*
 * Binds the listheader layout, a LinearLayout root holding an image view and a text view. inflate
 * builds the layout and passes its root to bind, which finds both children and returns the
 * binding, or throws an exception naming the first id it cannot find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

/**
 * This class holds the same view types and field layout as ListSubmenuBinding but reads the
 * listheader layout and different ids.
 */
public final class ListheaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivHeaderMenu;

    @NonNull
    public final AppCompatTextView tvHeaderMenu;

    private ListheaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivHeaderMenu, @NonNull AppCompatTextView tvHeaderMenu) {
        this.rootView = rootView;
        this.ivHeaderMenu = ivHeaderMenu;
        this.tvHeaderMenu = tvHeaderMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListheaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.listheader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListheaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each null result breaks out of this labeled block with id naming the view that was not
        // found, so the return below is skipped.
        missingId: {
            // ivHeaderMenu is looked up first, so when both children are missing the error names
            // ivHeaderMenu.
            id = R.id.ivHeaderMenu;
            AppCompatImageView ivHeaderMenu = rootView.findViewById(id);
            if (ivHeaderMenu == null) {
                break missingId;
            }

            id = R.id.tvHeaderMenu;
            AppCompatTextView tvHeaderMenu = rootView.findViewById(id);
            if (tvHeaderMenu == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups succeed, so a root of
            // the wrong type throws ClassCastException rather than the missing-view error.
            return new ListheaderBinding((LinearLayout) rootView, ivHeaderMenu, tvHeaderMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing resource's full name is appended to a fixed prefix and thrown as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
