/*
 * Binds the four TextViews of the dailog_fav_items layout, whose root is a CardView. Inflating
 * goes through the two inflate overloads into bind. bind checks each id in the order daily, life,
 * monthly, weekly and throws on the first one absent; otherwise it fills the final fields through
 * the private constructor.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DailogFavItemsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDailyInsights;

    @NonNull
    public final TextView tvLifeInsights;

    @NonNull
    public final TextView tvMonthlyInsights;

    @NonNull
    public final TextView tvWeeklyInsights;

    /**
     * Only bind calls this, after every view has been found, so the fields never hold null.
     */
    private DailogFavItemsBinding(@NonNull CardView rootView, @NonNull TextView tvDailyInsights,
            @NonNull TextView tvLifeInsights, @NonNull TextView tvMonthlyInsights,
            @NonNull TextView tvWeeklyInsights) {
        this.rootView = rootView;
        this.tvDailyInsights = tvDailyInsights;
        this.tvLifeInsights = tvLifeInsights;
        this.tvMonthlyInsights = tvMonthlyInsights;
        this.tvWeeklyInsights = tvWeeklyInsights;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogFavItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static DailogFavItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dailog_fav_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast requires the view passed in to be a CardView; a view of any other class
     * throws ClassCastException after all four lookups succeed.
     */
    @NonNull
    public static DailogFavItemsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tvDailyInsights;
            TextView tvDailyInsights = rootView.findViewById(id);
            if (tvDailyInsights == null) {
                break missingId;
            }

            id = R.id.tvLifeInsights;
            TextView tvLifeInsights = rootView.findViewById(id);
            if (tvLifeInsights == null) {
                break missingId;
            }

            id = R.id.tvMonthlyInsights;
            TextView tvMonthlyInsights = rootView.findViewById(id);
            if (tvMonthlyInsights == null) {
                break missingId;
            }

            id = R.id.tvWeeklyInsights;
            TextView tvWeeklyInsights = rootView.findViewById(id);
            if (tvWeeklyInsights == null) {
                break missingId;
            }

            return new DailogFavItemsBinding((CardView) rootView, tvDailyInsights, tvLifeInsights,
                    tvMonthlyInsights, tvWeeklyInsights);
        }
        // If both tvLifeInsights and tvWeeklyInsights are missing, the message names only
        // tvLifeInsights, since its check comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
