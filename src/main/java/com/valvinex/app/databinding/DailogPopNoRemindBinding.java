/*
 * Binds six child views of the dailog_pop_no_remind layout under a CardView root: three
 * LinearLayouts, one AppCompatTextView and two plain Views. Both inflate paths end in bind, which
 * finds each id in a fixed order. It throws with the resource name of the first missing id;
 * otherwise it builds the instance, whose fields are final and never null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DailogPopNoRemindBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llBlock;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llRevoke;

    @NonNull
    public final AppCompatTextView tvBlock;

    /**
     * viewBlock and viewRevoke are typed as plain View, so any view class under these ids passes
     * bind.
     */
    @NonNull
    public final View viewBlock;

    @NonNull
    public final View viewRevoke;

    private DailogPopNoRemindBinding(@NonNull CardView rootView, @NonNull LinearLayout llBlock,
            @NonNull LinearLayout llDetails, @NonNull LinearLayout llRevoke,
            @NonNull AppCompatTextView tvBlock, @NonNull View viewBlock, @NonNull View viewRevoke) {
        this.rootView = rootView;
        this.llBlock = llBlock;
        this.llDetails = llDetails;
        this.llRevoke = llRevoke;
        this.tvBlock = tvBlock;
        this.viewBlock = viewBlock;
        this.viewRevoke = viewRevoke;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogPopNoRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; attaching is a separate addView so the method still returns the
     * new root, and a null parent with attachToParent true fails at that call.
     */
    @NonNull
    public static DailogPopNoRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dailog_pop_no_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order llBlock, llDetails, llRevoke, tvBlock, viewBlock, viewRevoke, and
     * the first null skips the rest.
     */
    @NonNull
    public static DailogPopNoRemindBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.llBlock;
            LinearLayout llBlock = rootView.findViewById(id);
            if (llBlock == null) {
                break missingId;
            }

            id = R.id.llDetails;
            LinearLayout llDetails = rootView.findViewById(id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.llRevoke;
            LinearLayout llRevoke = rootView.findViewById(id);
            if (llRevoke == null) {
                break missingId;
            }

            id = R.id.tvBlock;
            AppCompatTextView tvBlock = rootView.findViewById(id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.viewBlock;
            View viewBlock = rootView.findViewById(id);
            if (viewBlock == null) {
                break missingId;
            }

            id = R.id.viewRevoke;
            View viewRevoke = rootView.findViewById(id);
            if (viewRevoke == null) {
                break missingId;
            }

            // The CardView cast is the only check on the root itself and runs last, so a wrong
            // root class is reported only after all six children are found.
            return new DailogPopNoRemindBinding((CardView) rootView, llBlock, llDetails, llRevoke,
                    tvBlock, viewBlock, viewRevoke);
        }
        // getResourceName expands the int id to package:type/entry form, so the exception text
        // carries the id's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
