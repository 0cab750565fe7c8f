/*
 * Binds the activity_coach_marks layout, a ConstraintLayout root with one required image view,
 * ivCoach. The inflate overloads create the view tree and hand its root to bind. bind looks up
 * ivCoach once and either builds the binding or throws a NullPointerException naming that id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityCoachMarksBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCoach;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityCoachMarksBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCoach) {
        this.rootView = rootView;
        this.ivCoach = ivCoach;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCoachMarksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is left detached and has no parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCoachMarksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false whatever attachToParent says, so bind receives the inflated
        // root rather than the parent group.
        View inflate = layoutInflater.inflate(R.layout.activity_coach_marks, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCoachMarksBinding bind(@NonNull View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivCoach);
        // With only one required child there is no need to track which lookup failed; the reported
        // id is always ivCoach.
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivCoach)));
        }
        // The root cast throws ClassCastException if view is not a ConstraintLayout.
        return new ActivityCoachMarksBinding((ConstraintLayout) view, appCompatImageView);
    }
}
