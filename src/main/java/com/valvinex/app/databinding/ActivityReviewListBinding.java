/*
 * Binds the activity_review_list layout, whose root is a LinearLayout, to three required, non-null
 * views held in final fields. The inflate overloads inflate the root without letting the inflater
 * attach it and optionally add it to a parent. They then pass it to bind, which finds each view by
 * id and either constructs the binding or throws naming the first missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final RecyclerView rvCustomerReviews;

  @NonNull
  public final AppCompatTextView tvNoCustomerReviews;

  private ActivityReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabBack, @NonNull RecyclerView rvCustomerReviews,
      @NonNull AppCompatTextView tvNoCustomerReviews) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.rvCustomerReviews = rvCustomerReviews;
    this.tvNoCustomerReviews = tvNoCustomerReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the LinearLayout root itself rather than the parent. A
    // non-null parent still provides that root's layout params.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so a break reports the first failure. For example, a
    // layout without rvCustomerReviews reports rvCustomerReviews, and tvNoCustomerReviews is never
    // searched.
    missingId: {
      id = R.id.fabBack;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.rvCustomerReviews;
      RecyclerView rvCustomerReviews = rootView.findViewById(id);
      if (rvCustomerReviews == null) {
        break missingId;
      }

      id = R.id.tvNoCustomerReviews;
      AppCompatTextView tvNoCustomerReviews = rootView.findViewById(id);
      if (tvNoCustomerReviews == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityReviewListBinding((LinearLayout) rootView, fabBack, rvCustomerReviews,
          tvNoCustomerReviews);
    }
    // Reached only when a lookup failed; getResourceName gives the readable id name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
