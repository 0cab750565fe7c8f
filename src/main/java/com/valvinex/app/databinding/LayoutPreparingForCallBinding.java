/*
 * Binds layout_preparing_for_call, a LinearLayout root with one AppCompatTextView exposed as
 * tvdatapfc. inflate builds the tree and calls bind, which throws NullPointerException naming the
 * id if that text view is missing.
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

import com.valvinex.app.R;

public final class LayoutPreparingForCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvdatapfc;

  private LayoutPreparingForCallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvdatapfc) {
    this.rootView = rootView;
    this.tvdatapfc = tvdatapfc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreparingForCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreparingForCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, addView attaches
    // the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_preparing_for_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreparingForCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvdatapfc;
      AppCompatTextView tvdatapfc = rootView.findViewById(id);
      if (tvdatapfc == null) {
        break missingId;
      }

      // The root is not searched for by id; it is the view passed in, cast to LinearLayout, and
      // any other root type throws ClassCastException.
      return new LayoutPreparingForCallBinding((LinearLayout) rootView, tvdatapfc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
