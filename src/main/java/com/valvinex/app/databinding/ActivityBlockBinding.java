/*
 * Wraps the activity_block layout, whose root is a RelativeLayout holding three required text
 * views. Both inflate overloads build the view tree and pass its root to bind. bind is the only
 * caller of the private constructor, so every instance holds non-null references. If any child is
 * absent, construction fails with a NullPointerException naming the first missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityBlockBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView tvTimer;
    @NonNull
    public final AppCompatTextView txtSupportLink;

    private ActivityBlockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView tvTimer, @NonNull AppCompatTextView txtSupportLink) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.tvTimer = tvTimer;
        this.txtSupportLink = txtSupportLink;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, not a copy, so changes made through
        // it show on screen.
        return this.rootView;
    }

    @NonNull
    public static ActivityBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root rather
        // than the parent; the parent, when given, only supplies layout parameters, and attaching
        // is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_block, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, since addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBlockBinding bind(@NonNull View view) {
        String string;
        // missingId is reassigned just before each lookup, so the id it holds when control falls
        // through is the one that failed; for example, if appCompatTextView exists but tv_timer
        // does not, R.id.tv_timer is reported.
        int missingId = R.id.appCompatTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.appCompatTextView);
        if (appCompatTextView != null) {
            missingId = R.id.tv_timer;
            AppCompatTextView tvTimer = (AppCompatTextView) view.findViewById(R.id.tv_timer);
            if (tvTimer != null) {
                missingId = R.id.txtSupportLink;
                AppCompatTextView txtSupportLink = (AppCompatTextView) view.findViewById(R.id.txtSupportLink);
                if (txtSupportLink != null) {
                    // The cast requires the bound view to be a RelativeLayout; any other root type
                    // throws ClassCastException rather than the missing-view error below.
                    return new ActivityBlockBinding((RelativeLayout) view, appCompatTextView, tvTimer, txtSupportLink);
                }
            }
        }
        string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
