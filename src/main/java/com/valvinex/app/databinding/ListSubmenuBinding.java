/*
 * Binds the list_submenu layout, a LinearLayout root holding an image view and a text view.
 * inflate builds the layout and passes its root to bind, which looks up both children and returns
 * the binding, or throws an exception naming the first id it cannot find.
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
 * Unlike several bindings in this package, the root has no field of its own apart from rootView.
 */
public final class ListSubmenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSubMenu;

    @NonNull
    public final AppCompatTextView tvSubMenu;

    private ListSubmenuBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSubMenu, @NonNull AppCompatTextView tvSubMenu) {
        this.rootView = rootView;
        this.ivSubMenu = ivSubMenu;
        this.tvSubMenu = tvSubMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSubmenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_submenu, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSubmenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // A null lookup breaks out of this labeled block and skips the return, leaving id set to
        // the missing view.
        missingId: {
            // ivSubMenu is checked first, so when both children are missing the error names
            // ivSubMenu.
            id = R.id.ivSubMenu;
            AppCompatImageView ivSubMenu = rootView.findViewById(id);
            if (ivSubMenu == null) {
                break missingId;
            }

            id = R.id.tvSubMenu;
            AppCompatTextView tvSubMenu = rootView.findViewById(id);
            if (tvSubMenu == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since this cast runs only after both lookups
            // succeed and throws ClassCastException otherwise.
            return new ListSubmenuBinding((LinearLayout) rootView, ivSubMenu, tvSubMenu);
        }
        // The message uses the full resource name of the id that failed, not the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
