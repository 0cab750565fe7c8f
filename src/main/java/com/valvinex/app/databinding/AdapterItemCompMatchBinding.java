/*
 * Binds the adapter_item_comp_match layout: inflate creates the view tree and bind resolves seven
 * child views by ID into final fields under a LinearLayout root. Lookups run in a fixed order, and
 * the first null aborts construction with a NullPointerException naming the missing ID. The root
 * is not stored under a second field name; it is cast only at the constructor call.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemCompMatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout iVmore;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatTextView ivStatusName;

    /**
     * Typed as CircleImageView from the hdodenhof library, so the layout must declare that class
     * for this ID or the cast in bind fails.
     */
    @NonNull
    public final CircleImageView ivUserImage;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llCompMatch;

    @NonNull
    public final AppCompatTextView tvName;

    private AdapterItemCompMatchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iVmore,
                                        @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView ivStatusName,
                                        @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llAction,
                                        @NonNull LinearLayout llCompMatch, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.iVmore = iVmore;
        this.ivStatus = ivStatus;
        this.ivStatusName = ivStatusName;
        this.ivUserImage = ivUserImage;
        this.llAction = llAction;
        this.llCompMatch = llCompMatch;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemCompMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCompMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the explicit addView below so that bind always receives the
        // inflated root; parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.adapter_item_comp_match, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCompMatchBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID assigned before a break, so the throw after the block reports the
        // first view in this order that was not found; for example, a missing llAction leaves id
        // at R.id.llAction.
        missingId: {
            id = R.id.iVmore;
            FrameLayout iVmore = (FrameLayout) rootView.findViewById(id);
            if (iVmore == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = (AppCompatImageView) rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivStatusName;
            AppCompatTextView ivStatusName = (AppCompatTextView) rootView.findViewById(id);
            if (ivStatusName == null) {
                break missingId;
            }

            id = R.id.ivUserImage;
            CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = (LinearLayout) rootView.findViewById(id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.llCompMatch;
            LinearLayout llCompMatch = (LinearLayout) rootView.findViewById(id);
            if (llCompMatch == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups pass, so a missing child is
            // reported before a wrong root type would raise ClassCastException.
            return new AdapterItemCompMatchBinding((LinearLayout) rootView, iVmore, ivStatus, ivStatusName,
                    ivUserImage, llAction, llCompMatch, tvName);
        }
        // getResourceName turns the integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
