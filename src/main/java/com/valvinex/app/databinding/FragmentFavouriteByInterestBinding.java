/*
 * Binds the favourite-by-interest layout, rooted at a FrameLayout, to typed references for a
 * RecyclerView and a text view. Both inflate overloads end in bind. bind looks up each child by ID
 * and builds the binding only when both are found, so every public field of a returned instance is
 * non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentFavouriteByInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFavourite;

  @NonNull
  public final AppCompatTextView tvEmptyFavouriteList;

  /**
   * Private, so bind is the only way to create an instance, after each argument has passed its
   * null check.
   */
  private FragmentFavouriteByInterestBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFavourite, @NonNull AppCompatTextView tvEmptyFavouriteList) {
    this.rootView = rootView;
    this.rvFavourite = rvFavourite;
    this.tvEmptyFavouriteList = tvEmptyFavouriteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteByInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteByInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attachment is
    // always false here and is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_favourite_by_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteByInterestBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.rvFavourite;
      RecyclerView rvFavourite = rootView.findViewById(id);
      if (rvFavourite == null) {
        break missingId;
      }

      id = R.id.tvEmptyFavouriteList;
      AppCompatTextView tvEmptyFavouriteList = rootView.findViewById(id);
      if (tvEmptyFavouriteList == null) {
        break missingId;
      }

      return new FragmentFavouriteByInterestBinding((FrameLayout) rootView, rvFavourite,
          tvEmptyFavouriteList);
    }
    // Converts the numeric ID to its full resource name, package:type/entry. Only the first
    // missing view in lookup order is reported: if both views are absent, rvFavourite is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
