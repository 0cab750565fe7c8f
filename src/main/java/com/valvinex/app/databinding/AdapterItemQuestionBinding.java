/*
 * Binds the adapter_item_question layout, whose LinearLayout root is also exposed as linear,
 * together with one required TextView found by ID. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming tvAreaName if that view is missing.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView tvAreaName;

    private AdapterItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
                                       @NonNull TextView tvAreaName) {
        this.rootView = rootView;
        this.linear = linear;
        this.tvAreaName = tvAreaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout parameters; a true attachToParent requires a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.adapter_item_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemQuestionBinding bind(@NonNull View rootView) {
        // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
        // before tvAreaName is looked up.
        LinearLayout linear = (LinearLayout) rootView;

        // With only one required child there is no labeled block; the check and the throw are
        // inline.
        int id = R.id.tvAreaName;
        TextView tvAreaName = (TextView) rootView.findViewById(id);
        if (tvAreaName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new AdapterItemQuestionBinding((LinearLayout) rootView, linear, tvAreaName);
    }
}
