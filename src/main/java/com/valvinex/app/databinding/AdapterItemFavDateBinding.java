/*
 * Binds the adapter_item_fav_date layout, whose root is a CardView, exposing a FlexboxLayout, a
 * LinearLayout and two text views as final fields. The inflate overloads build the tree and call
 * bind, which checks the four IDs in order and throws a NullPointerException naming the first
 * missing one.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valvinex.app.R;

public final class AdapterItemFavDateBinding implements ViewBinding {
    /**
     * Not looked up by ID like the children; bind casts the passed view itself to CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * FlexboxLayout comes from the Google flexbox library, so the layout must use that class for
     * R.id.flexbox.
     */
    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final LinearLayout linearRowFavList;

    @NonNull
    public final AppCompatTextView tvCountRowFavouriteList;

    @NonNull
    public final AppCompatTextView tvTitleRowFavouriteList;

    private AdapterItemFavDateBinding(@NonNull CardView rootView, @NonNull FlexboxLayout flexbox,
                                      @NonNull LinearLayout linearRowFavList,
                                      @NonNull AppCompatTextView tvCountRowFavouriteList,
                                      @NonNull AppCompatTextView tvTitleRowFavouriteList) {
        this.rootView = rootView;
        this.flexbox = flexbox;
        this.linearRowFavList = linearRowFavList;
        this.tvCountRowFavouriteList = tvCountRowFavouriteList;
        this.tvTitleRowFavouriteList = tvTitleRowFavouriteList;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemFavDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemFavDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; attaching happens below, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_fav_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemFavDateBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still holding the ID just tried, for example
        // R.id.tvCountRowFavouriteList if that view is absent, and no binding is created.
        missingId: {
            id = R.id.flexbox;
            FlexboxLayout flexbox = (FlexboxLayout) rootView.findViewById(id);
            if (flexbox == null) {
                break missingId;
            }

            id = R.id.linearRowFavList;
            LinearLayout linearRowFavList = (LinearLayout) rootView.findViewById(id);
            if (linearRowFavList == null) {
                break missingId;
            }

            id = R.id.tvCountRowFavouriteList;
            AppCompatTextView tvCountRowFavouriteList = (AppCompatTextView) rootView.findViewById(id);
            if (tvCountRowFavouriteList == null) {
                break missingId;
            }

            id = R.id.tvTitleRowFavouriteList;
            AppCompatTextView tvTitleRowFavouriteList = (AppCompatTextView) rootView.findViewById(id);
            if (tvTitleRowFavouriteList == null) {
                break missingId;
            }

            // A root of any type other than CardView throws ClassCastException here, after the
            // four child lookups.
            return new AdapterItemFavDateBinding((CardView) rootView, flexbox, linearRowFavList,
                    tvCountRowFavouriteList, tvTitleRowFavouriteList);
        }
        // The resource name of the failed ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
