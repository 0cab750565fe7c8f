/*
 * Holds typed references to the views of the layout_daily layout, a RelativeLayout root with one
 * AppCompatImageView and two AppCompatTextView children. The inflate methods create the tree and
 * pass it to bind, which finds the three children in order and throws NullPointerException with
 * the name of the first absent one. The dailyView field and the private root are the same
 * RelativeLayout, so either can be used to reach the top of the layout.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout dailyView;

  @NonNull
  public final AppCompatImageView ivCal;

  @NonNull
  public final AppCompatTextView tvCalDes;

  @NonNull
  public final AppCompatTextView tvCalTitle;

  private LayoutDailyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dailyView,
      @NonNull AppCompatImageView ivCal, @NonNull AppCompatTextView tvCalDes,
      @NonNull AppCompatTextView tvCalTitle) {
    this.rootView = rootView;
    this.dailyView = dailyView;
    this.ivCal = ivCal;
    this.tvCalDes = tvCalDes;
    this.tvCalTitle = tvCalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind.
    return rootView;
  }

  @NonNull
  public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true addView does it below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if tvCalDes is absent the block exits after the second lookup with id holding
    // R.id.tvCalDes, and tvCalTitle is never searched.
    missingId: {
      // A root that is not a RelativeLayout fails this cast with ClassCastException before any
      // child is searched.
      RelativeLayout dailyView = (RelativeLayout) rootView;

      id = R.id.ivCal;
      // A view with this id that is not an AppCompatImageView throws ClassCastException instead of
      // reaching the null check.
      AppCompatImageView ivCal = (AppCompatImageView) rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.tvCalDes;
      AppCompatTextView tvCalDes = (AppCompatTextView) rootView.findViewById(id);
      if (tvCalDes == null) {
        break missingId;
      }

      id = R.id.tvCalTitle;
      AppCompatTextView tvCalTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCalTitle == null) {
        break missingId;
      }

      // Reached only when all three children are found, so every field of the new instance is
      // non-null.
      return new LayoutDailyBinding((RelativeLayout) rootView, dailyView, ivCal, tvCalDes,
          tvCalTitle);
    }
    // Converts the failed integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
