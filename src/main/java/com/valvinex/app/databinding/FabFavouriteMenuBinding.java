/*
 * Inflates the fab_favourite_menu layout and exposes its FrameLayout root along with five required
 * text views found by the ids fab and fab1 through fab4. bind looks them up in that order and
 * returns a filled instance, or throws an exception that names the first id it could not find.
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

public final class FabFavouriteMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView fab;

  @NonNull
  public final AppCompatTextView fab1;

  @NonNull
  public final AppCompatTextView fab2;

  @NonNull
  public final AppCompatTextView fab3;

  @NonNull
  public final AppCompatTextView fab4;

  private FabFavouriteMenuBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView fab,
      @NonNull AppCompatTextView fab1, @NonNull AppCompatTextView fab2,
      @NonNull AppCompatTextView fab3, @NonNull AppCompatTextView fab4) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabFavouriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabFavouriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout parameters; attaching is done
    // separately below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fab_favourite_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabFavouriteMenuBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the message after a break names the view that was missing.
    int id;
    missingId: {
      // If fab and fab1 are found but fab2 is not, the block breaks with id set to R.id.fab2, fab3
      // and fab4 are never searched, and the message names fab2.
      id = R.id.fab;
      AppCompatTextView fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      AppCompatTextView fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      AppCompatTextView fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      AppCompatTextView fab3 = rootView.findViewById(id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab4;
      AppCompatTextView fab4 = rootView.findViewById(id);
      if (fab4 == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing view is reported before a root
      // that is not a FrameLayout raises ClassCastException.
      return new FabFavouriteMenuBinding((FrameLayout) rootView, fab, fab1, fab2, fab3, fab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
