/*
 * Wraps the layout_daily_fav view tree and holds typed references to its RelativeLayout root and
 * three of its children. Both inflate overloads end in bind, which looks each child up by id. Only
 * after every lookup succeeds does bind call the private constructor, so a returned instance never
 * holds a null view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutDailyFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dailyView;

  @NonNull
  public final ImageView ivCal;

  @NonNull
  public final TextView tvCalDes;

  @NonNull
  public final TextView tvCalTitle;

  private LayoutDailyFavBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dailyView,
      @NonNull ImageView ivCal, @NonNull TextView tvCalDes, @NonNull TextView tvCalTitle) {
    this.rootView = rootView;
    this.dailyView = dailyView;
    this.ivCal = ivCal;
    this.tvCalDes = tvCalDes;
    this.tvCalTitle = tvCalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach, so the
    // returned view is the layout's root. Attaching happens through addView below, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_daily_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is dailyView, so dailyView and getRoot() return the same object. A root
      // that is not a RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout dailyView = (RelativeLayout) rootView;

      // id is set before each lookup so that after a break it still names the first missing view.
      // For example, with ivCal present and tvCalDes absent, the exception names tvCalDes and
      // tvCalTitle is never searched.
      id = R.id.ivCal;
      ImageView ivCal = rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.tvCalDes;
      TextView tvCalDes = rootView.findViewById(id);
      if (tvCalDes == null) {
        break missingId;
      }

      id = R.id.tvCalTitle;
      TextView tvCalTitle = rootView.findViewById(id);
      if (tvCalTitle == null) {
        break missingId;
      }

      return new LayoutDailyFavBinding((RelativeLayout) rootView, dailyView, ivCal, tvCalDes,
          tvCalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
