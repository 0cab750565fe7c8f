/*
 * Binds the bottom_sheet_birth_place tree: a FrameLayout root, also exposed as
 * frameBottomSheetPlace, with a LinearLayout, a RecyclerView and an edit text found by id. Both
 * inflate overloads finish in bind, which casts the root first, then resolves the three children
 * in order and throws, naming the first one that is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class BottomSheetBirthPlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameBottomSheetPlace;

  @NonNull
  public final LinearLayout linearNameInput;

  @NonNull
  public final RecyclerView rvBirthPlaceBottomSheet;

  /**
   * Looked up under the id search_place, whose name differs from this field's.
   */
  @NonNull
  public final AppCompatEditText searchPlace;

  private BottomSheetBirthPlaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameBottomSheetPlace, @NonNull LinearLayout linearNameInput,
      @NonNull RecyclerView rvBirthPlaceBottomSheet, @NonNull AppCompatEditText searchPlace) {
    this.rootView = rootView;
    this.frameBottomSheetPlace = frameBottomSheetPlace;
    this.linearNameInput = linearNameInput;
    this.rvBirthPlaceBottomSheet = rvBirthPlaceBottomSheet;
    this.searchPlace = searchPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBirthPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBirthPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root for bind. A true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_birth_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child would be found.
      FrameLayout frameBottomSheetPlace = (FrameLayout) rootView;

      id = R.id.linearNameInput;
      LinearLayout linearNameInput = rootView.findViewById(id);
      if (linearNameInput == null) {
        break missingId;
      }

      id = R.id.rvBirthPlaceBottomSheet;
      RecyclerView rvBirthPlaceBottomSheet = rootView.findViewById(id);
      if (rvBirthPlaceBottomSheet == null) {
        break missingId;
      }

      id = R.id.search_place;
      AppCompatEditText searchPlace = rootView.findViewById(id);
      if (searchPlace == null) {
        break missingId;
      }

      return new BottomSheetBirthPlaceBinding((FrameLayout) rootView, frameBottomSheetPlace,
          linearNameInput, rvBirthPlaceBottomSheet, searchPlace);
    }
    // Example: if linearNameInput and rvBirthPlaceBottomSheet are found but search_place is not,
    // id is R.id.search_place and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
