/*
 * Holds typed references to the nine required children of the activity_contact layout, whose root
 * is a LinearLayout. The children are a search field, two frame layouts, a floating action button,
 * two image views, a nested linear layout, a recycler view and a text view. The inflate overloads
 * produce the view tree and delegate to bind, the sole caller of the private constructor. bind
 * checks every child in declaration order and builds the binding only when all are present. So a
 * caller holding an instance can use every field without null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final FrameLayout fabLoader;
    @NonNull
    public final FrameLayout frameParent;
    @NonNull
    public final FloatingActionButton ivBack;
    /**
     * A circular image view from the de.hdodenhof library, distinct from ivUserImage1, which has
     * its own id and is a plain ImageView.
     */
    @NonNull
    public final CircleImageView ivUserImage;
    @NonNull
    public final ImageView ivUserImage1;
    @NonNull
    public final LinearLayout linearProfile;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvValvinexContacts;
    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Private so that only bind, after checking every id, can create an instance.
     */
    private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout fabLoader, @NonNull FrameLayout frameParent, @NonNull FloatingActionButton ivBack, @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvValvinexContacts, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.fabLoader = fabLoader;
        this.frameParent = frameParent;
        this.ivBack = ivBack;
        this.ivUserImage = ivUserImage;
        this.ivUserImage1 = ivUserImage1;
        this.linearProfile = linearProfile;
        this.rvValvinexContacts = rvValvinexContacts;
        this.tvUserName = tvUserName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, leaving the root detached and without parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so bind gets the layout's root; the parent, if any, only
        // shapes its layout parameters.
        View inflate = layoutInflater.inflate(R.layout.activity_contact, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call fails.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View view) {
        String string;
        // Each nesting level sets missingId before its lookup, so the exception reports the first
        // absent id in this order. A layout missing both fabLoader and tvUserName reports only
        // fabLoader, because the search stops there.
        int missingId = R.id.edtSearch;
        AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.edtSearch);
        if (appCompatEditText != null) {
            missingId = R.id.fabLoader;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fabLoader);
            if (frameLayout != null) {
                missingId = R.id.frameParent;
                FrameLayout frameParent = (FrameLayout) view.findViewById(R.id.frameParent);
                if (frameParent != null) {
                    missingId = R.id.ivBack;
                    // The cast asserts that the ivBack id refers to a FloatingActionButton; a
                    // different widget with that id throws ClassCastException instead of the
                    // missing-view error.
                    FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.ivBack);
                    if (floatingActionButton != null) {
                        missingId = R.id.ivUserImage;
                        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.ivUserImage);
                        if (circleImageView != null) {
                            missingId = R.id.ivUserImage1;
                            ImageView imageView = (ImageView) view.findViewById(R.id.ivUserImage1);
                            if (imageView != null) {
                                missingId = R.id.linearProfile;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearProfile);
                                if (linearLayout != null) {
                                    missingId = R.id.rvValvinexContacts;
                                    // The recycler view is only located here; this binding sets no
                                    // adapter or layout manager on it.
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvValvinexContacts);
                                    if (recyclerView != null) {
                                        missingId = R.id.tvUserName;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvUserName);
                                        if (appCompatTextView != null) {
                                            // Argument order must match the constructor's
                                            // parameter list. frameLayout and frameParent share a
                                            // type, so swapping them would compile but bind the
                                            // wrong views to fabLoader and frameParent.
                                            return new ActivityContactBinding((LinearLayout) view, appCompatEditText, frameLayout, frameParent, floatingActionButton, circleImageView, imageView, linearLayout, recyclerView, appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id that was last tried into its resource name for the exception message.
        string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
