/*
 * Binds the activity_demo_card layout, a LinearLayout root with one required image view, ivAries.
 * The inflate overloads build the tree and pass the root to bind. bind finds ivAries and wraps it
 * with the root, or throws a NullPointerException that names the id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityDemoCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivAries;
    @NonNull
    private final LinearLayout rootView;

    private ActivityDemoCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAries) {
        this.rootView = rootView;
        this.ivAries = ivAries;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDemoCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root stays detached and gets no container layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDemoCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent, so the value handed to bind is
        // always the inflated LinearLayout root.
        View inflate = layoutInflater.inflate(R.layout.activity_demo_card, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDemoCardBinding bind(@NonNull View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivAries);
        // Only one id is required, so the failure message always names ivAries.
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivAries)));
        }
        // The cast throws ClassCastException if view is not a LinearLayout.
        return new ActivityDemoCardBinding((LinearLayout) view, appCompatImageView);
    }
}
