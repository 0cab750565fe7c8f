/*
 * Binds the activity_earn_star_point layout, a LinearLayout root holding a floating action button
 * and six text views, all required. inflate builds the tree and delegates to bind. bind is the
 * only route to the private constructor: it either returns a binding with all seven references set
 * or throws a NullPointerException naming the first absent id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityEarnStarPointBinding implements ViewBinding {
    /**
     * Typed as FloatingActionButton; bind casts the view with this id to that type, so a different
     * widget here throws ClassCastException.
     */
    @NonNull
    public final FloatingActionButton ivBack;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvActionTitle;
    @NonNull
    public final AppCompatTextView tvEarnStartTwo;
    @NonNull
    public final AppCompatTextView tvOnCompleteProfile;
    @NonNull
    public final AppCompatTextView tvOnRateInsight;
    @NonNull
    public final AppCompatTextView tvOnRefer;
    @NonNull
    public final AppCompatTextView tvOne;

    /**
     * Six parameters share the AppCompatTextView type, so the compiler cannot catch a reordered
     * argument list. The order used in bind must match this parameter list exactly.
     */
    private ActivityEarnStarPointBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton ivBack, @NonNull AppCompatTextView tvActionTitle, @NonNull AppCompatTextView tvEarnStartTwo, @NonNull AppCompatTextView tvOnCompleteProfile, @NonNull AppCompatTextView tvOnRateInsight, @NonNull AppCompatTextView tvOnRefer, @NonNull AppCompatTextView tvOne) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvActionTitle = tvActionTitle;
        this.tvEarnStartTwo = tvEarnStartTwo;
        this.tvOnCompleteProfile = tvOnCompleteProfile;
        this.tvOnRateInsight = tvOnRateInsight;
        this.tvOnRefer = tvOnRefer;
        this.tvOne = tvOne;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEarnStarPointBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root is neither attached nor given container layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEarnStarPointBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind always receives the inflated LinearLayout root, not the
        // parent group.
        View inflate = layoutInflater.inflate(R.layout.activity_earn_star_point, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, since addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityEarnStarPointBinding bind(@NonNull View view) {
        String string;
        // missingId tracks the id being tried. If ivBack through tvOnRefer are found but tvOne is
        // not, control falls through with missingId at R.id.tvOne, and that name is reported.
        int missingId = R.id.ivBack;
        FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.ivBack);
        if (floatingActionButton != null) {
            missingId = R.id.tvActionTitle;
            AppCompatTextView tvActionTitle = (AppCompatTextView) view.findViewById(R.id.tvActionTitle);
            if (tvActionTitle != null) {
                missingId = R.id.tvEarnStartTwo;
                AppCompatTextView tvEarnStartTwo = (AppCompatTextView) view.findViewById(R.id.tvEarnStartTwo);
                if (tvEarnStartTwo != null) {
                    missingId = R.id.tvOnCompleteProfile;
                    AppCompatTextView tvOnCompleteProfile = (AppCompatTextView) view.findViewById(R.id.tvOnCompleteProfile);
                    if (tvOnCompleteProfile != null) {
                        missingId = R.id.tvOnRateInsight;
                        AppCompatTextView tvOnRateInsight = (AppCompatTextView) view.findViewById(R.id.tvOnRateInsight);
                        if (tvOnRateInsight != null) {
                            missingId = R.id.tvOnRefer;
                            AppCompatTextView tvOnRefer = (AppCompatTextView) view.findViewById(R.id.tvOnRefer);
                            if (tvOnRefer != null) {
                                missingId = R.id.tvOne;
                                AppCompatTextView tvOne = (AppCompatTextView) view.findViewById(R.id.tvOne);
                                if (tvOne != null) {
                                    // The root cast throws ClassCastException if view is not a
                                    // LinearLayout. The text views are passed in the same order
                                    // the constructor declares them.
                                    return new ActivityEarnStarPointBinding((LinearLayout) view, floatingActionButton, tvActionTitle, tvEarnStartTwo, tvOnCompleteProfile, tvOnRateInsight, tvOnRefer, tvOne);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // exception message.
        string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
