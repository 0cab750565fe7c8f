/*
 * Holds typed references to a row layout whose root is a LinearLayout. Its children are a Material
 * ChipGroup, a nested LinearLayout and two AppCompatTextViews. Either inflate overload inflates
 * the layout and calls bind. bind resolves the four ids in order and throws at the first one
 * missing, so a returned binding has no null fields.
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

import com.google.android.material.chip.ChipGroup;
import com.valvinex.app.R;

public final class RowFavouriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ChipGroup is a Material Components container that arranges the Chip views added to it.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout linearRowFavList;

  @NonNull
  public final AppCompatTextView tvCountRowFavouriteList;

  @NonNull
  public final AppCompatTextView tvTitleRowFavouriteList;

  /**
   * Private, so the only caller is bind, once all four lookups have returned views.
   */
  private RowFavouriteListBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout linearRowFavList, @NonNull AppCompatTextView tvCountRowFavouriteList,
      @NonNull AppCompatTextView tvTitleRowFavouriteList) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.linearRowFavList = linearRowFavList;
    this.tvCountRowFavouriteList = tvCountRowFavouriteList;
    this.tvTitleRowFavouriteList = tvTitleRowFavouriteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only gives layout parameters. The explicit addView below
    // performs any attachment.
    View root = inflater.inflate(R.layout.row_favourite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavouriteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here with id holding the failing id. If chipGroup and
    // tvCountRowFavouriteList were both missing, the message would name chipGroup, because it is
    // checked first.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.linearRowFavList;
      LinearLayout linearRowFavList = rootView.findViewById(id);
      if (linearRowFavList == null) {
        break missingId;
      }

      id = R.id.tvCountRowFavouriteList;
      AppCompatTextView tvCountRowFavouriteList = rootView.findViewById(id);
      if (tvCountRowFavouriteList == null) {
        break missingId;
      }

      id = R.id.tvTitleRowFavouriteList;
      AppCompatTextView tvTitleRowFavouriteList = rootView.findViewById(id);
      if (tvTitleRowFavouriteList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new RowFavouriteListBinding((LinearLayout) rootView, chipGroup, linearRowFavList,
          tvCountRowFavouriteList, tvTitleRowFavouriteList);
    }
    // The message converts the id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
