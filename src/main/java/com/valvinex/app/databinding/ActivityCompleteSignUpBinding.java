/*
 * Binds the activity_complete_sign_up layout: a RelativeLayout root holding one required child,
 * viewCompleteSignUp, kept as a plain View. Both inflate overloads delegate to bind, which returns
 * a binding only when that child is present and otherwise throws a NullPointerException naming its
 * id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityCompleteSignUpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View viewCompleteSignUp;

    private ActivityCompleteSignUpBinding(@NonNull RelativeLayout rootView, @NonNull View viewCompleteSignUp) {
        this.rootView = rootView;
        this.viewCompleteSignUp = viewCompleteSignUp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCompleteSignUpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCompleteSignUpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.activity_complete_sign_up, viewGroup, false);
        if (attachToParent) {
            // This branch needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCompleteSignUpBinding bind(@NonNull View view) {
        // findViewById searches the given view and its descendants. No cast is applied, so any
        // View subclass with this id satisfies the binding.
        View findViewById = view.findViewById(R.id.viewCompleteSignUp);
        if (findViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewCompleteSignUp)));
        }
        // Casting the root throws ClassCastException if view is not a RelativeLayout.
        return new ActivityCompleteSignUpBinding((RelativeLayout) view, findViewById);
    }
}
