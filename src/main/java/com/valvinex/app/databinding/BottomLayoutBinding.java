/*
 * Wraps the bottom_layout tree, whose root LinearLayout serves as both the private root and
 * llBottom. bind looks up no children; it only checks that the view is non-null and casts it, so
 * it cannot fail on a missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import java.util.Objects;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  private BottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside it, so bind receives the new root and
    // not the parent.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A root that is not a
    // LinearLayout throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");

    LinearLayout llBottom = (LinearLayout) rootView;

    return new BottomLayoutBinding((LinearLayout) rootView, llBottom);
  }
}
