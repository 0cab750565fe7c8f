/*
 * Binds the layout_chip_fav layout, a FrameLayout root with one AppCompatTextView, and exposes
 * that text view as tvChip. The id name tvChip is the same as in layout_chip, but here bind
 * searches this layout's own tree, and it throws with the id's name if the view is absent.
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

public final class LayoutChipFavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvChip;

  /**
   * Private, so every instance comes from bind with a non-null tvChip.
   */
  private LayoutChipFavBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvChip) {
    this.rootView = rootView;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; when attachToParent is true addView attaches
    // the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_chip_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that could not be found.
    int id;
    // The block holds one lookup, so a break means tvChip could not be found under the root.
    missingId: {
      id = R.id.tvChip;
      // A view with this id that is not an AppCompatTextView throws ClassCastException instead of
      // reaching the null check.
      AppCompatTextView tvChip = (AppCompatTextView) rootView.findViewById(id);
      if (tvChip == null) {
        break missingId;
      }

      // Casting the root here means a top element other than FrameLayout fails with
      // ClassCastException.
      return new LayoutChipFavBinding((FrameLayout) rootView, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
