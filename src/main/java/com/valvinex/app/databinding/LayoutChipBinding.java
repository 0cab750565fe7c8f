/*
 * Binds the layout_chip layout, a FrameLayout root with one AppCompatTextView, and exposes that
 * text view as tvChip. Inflating leads to bind, which finds tvChip by id and throws with its
 * resource name if it is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvChip;

  /**
   * Private, and called only from bind once tvChip has been found.
   */
  private LayoutChipBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvChip) {
    this.rootView = rootView;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters, and attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that could not be found.
    int id;
    // With a single lookup, breaking out always means tvChip is the view that was not found.
    missingId: {
      id = R.id.tvChip;
      AppCompatTextView tvChip = (AppCompatTextView) rootView.findViewById(id);
      if (tvChip == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a FrameLayout fails with
      // ClassCastException.
      return new LayoutChipBinding((FrameLayout) rootView, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
