/*
 * Binds the activity_drawer layout, whose root is itself a DrawerLayout, to six required children.
 * These are a floating action button, a logo image, an expandable list menu, a navigation view, a
 * relative layout and a version text view. The root is exposed twice, through getRoot and through
 * the public drawerLayout field, and both refer to the same object. The inflate overloads end in
 * bind, which checks each child in order and throws a NullPointerException with the first missing
 * id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.valvinex.app.R;

public final class ActivityDrawerBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, since bind passes the cast root for both; no child
     * lookup is made for it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fabDrawer;
    @NonNull
    public final AppCompatImageView ivLogoDrawer;
    @NonNull
    public final ExpandableListView navigationExpandableMenu;
    @NonNull
    public final NavigationView navigationViewDrawer;
    @NonNull
    public final RelativeLayout relativeDrawer;
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final AppCompatTextView tvVersionNumberDrawer;

    /**
     * Private so that only bind, after every lookup has succeeded, can build an instance.
     */
    private ActivityDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabDrawer, @NonNull AppCompatImageView ivLogoDrawer, @NonNull ExpandableListView navigationExpandableMenu, @NonNull NavigationView navigationViewDrawer, @NonNull RelativeLayout relativeDrawer, @NonNull AppCompatTextView tvVersionNumberDrawer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fabDrawer = fabDrawer;
        this.ivLogoDrawer = ivLogoDrawer;
        this.navigationExpandableMenu = navigationExpandableMenu;
        this.navigationViewDrawer = navigationViewDrawer;
        this.relativeDrawer = relativeDrawer;
        this.tvVersionNumberDrawer = tvVersionNumberDrawer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, leaving the drawer root detached and without parent layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is the DrawerLayout root that bind
        // casts, not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_drawer, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDrawerBinding bind(@NonNull View view) {
        String string;
        // The root is cast before any lookup, so a root that is not a DrawerLayout throws
        // ClassCastException even when every child exists.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // missingId starts at fabDrawer rather than at the root, because the root needs no id
        // lookup.
        int missingId = R.id.fabDrawer;
        FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fabDrawer);
        if (floatingActionButton != null) {
            missingId = R.id.ivLogoDrawer;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivLogoDrawer);
            if (appCompatImageView != null) {
                missingId = R.id.navigationExpandableMenu;
                // The expandable list is only located here; this binding sets no adapter or group
                // data on it.
                ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.navigationExpandableMenu);
                if (expandableListView != null) {
                    missingId = R.id.navigationViewDrawer;
                    // The cast requires this id to name a NavigationView; a different widget
                    // throws ClassCastException instead of the missing-view error.
                    NavigationView navigationView = (NavigationView) view.findViewById(R.id.navigationViewDrawer);
                    if (navigationView != null) {
                        missingId = R.id.relativeDrawer;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeDrawer);
                        if (relativeLayout != null) {
                            missingId = R.id.tvVersionNumberDrawer;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvVersionNumberDrawer);
                            if (appCompatTextView != null) {
                                // The same cast view fills both the rootView and the drawerLayout
                                // parameters.
                                return new ActivityDrawerBinding((DrawerLayout) view, drawerLayout, floatingActionButton, appCompatImageView, expandableListView, navigationView, relativeLayout, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id tried into its resource name, so the exception identifies which
        // child the layout lacks.
        string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
