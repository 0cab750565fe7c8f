/*
 * Binds the bottom_sheet_birth_date tree: a FrameLayout root, also exposed as
 * frameBottomSheetDate, with a done button and a DatePicker found by id. Either inflate overload
 * builds the tree and passes it to bind, which looks up the button before the picker and throws,
 * naming the first one not found.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class BottomSheetBirthDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneBirthDateBottomSheet;

  @NonNull
  public final DatePicker datePickerBirthDateBottomSheet;

  @NonNull
  public final FrameLayout frameBottomSheetDate;

  private BottomSheetBirthDateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDoneBirthDateBottomSheet,
      @NonNull DatePicker datePickerBirthDateBottomSheet,
      @NonNull FrameLayout frameBottomSheetDate) {
    this.rootView = rootView;
    this.btnDoneBirthDateBottomSheet = btnDoneBirthDateBottomSheet;
    this.datePickerBirthDateBottomSheet = datePickerBirthDateBottomSheet;
    this.frameBottomSheetDate = frameBottomSheetDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, hence attachToRoot false and the
    // separate addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Button first, then picker: if both are absent, the message names only
      // btnDoneBirthDateBottomSheet.
      id = R.id.btnDoneBirthDateBottomSheet;
      AppCompatButton btnDoneBirthDateBottomSheet = rootView.findViewById(id);
      if (btnDoneBirthDateBottomSheet == null) {
        break missingId;
      }

      id = R.id.datePickerBirthDateBottomSheet;
      DatePicker datePickerBirthDateBottomSheet = rootView.findViewById(id);
      if (datePickerBirthDateBottomSheet == null) {
        break missingId;
      }

      // The cast comes only after both lookups succeed, so a missing child is reported ahead of a
      // root that is not a FrameLayout.
      FrameLayout frameBottomSheetDate = (FrameLayout) rootView;

      return new BottomSheetBirthDateBinding((FrameLayout) rootView, btnDoneBirthDateBottomSheet,
          datePickerBirthDateBottomSheet, frameBottomSheetDate);
    }
    // id is the last value assigned before the break, so it is one of the two child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
