/*
 * Binds the views of the bottom_sheet_birth_time layout to typed fields, so callers reach the done
 * button, switch, number picker, time picker and error-rate texts without looking them up
 * themselves. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * up each required child by ID and passes them to the private constructor, and the instance then
 * keeps those same view objects. The root must be a FrameLayout. A required ID that is absent ends
 * bind with a NullPointerException, so no partly filled binding is ever returned.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.valvinex.app.R;

public final class BottomSheetBirthTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneBirthTimeBottomSheet;

  /**
   * bind fills this field with the root itself rather than a lookup, so it and getRoot refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frameBottomSheetTime;

  @NonNull
  public final SwitchCompat ivRadioButton;

  @NonNull
  public final LinearLayout linearBottomBirthTimeSheet;

  @NonNull
  public final LinearLayout llTimeDiffrence;

  @NonNull
  public final NumberPicker numberPickerBottomSheetTime;

  @NonNull
  public final TimePicker timePickerBirthTimeBottomSheet;

  @NonNull
  public final AppCompatTextView tvErrorRateDescBottomSheet;

  @NonNull
  public final AppCompatTextView tvErrorRateTimeBottomSheet;

  @NonNull
  public final View viewTimeDiffrence;

  /**
   * Only bind calls this constructor, and bind returns early on any null lookup, so every field is
   * non-null once an instance exists.
   */
  private BottomSheetBirthTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDoneBirthTimeBottomSheet,
      @NonNull FrameLayout frameBottomSheetTime, @NonNull SwitchCompat ivRadioButton,
      @NonNull LinearLayout linearBottomBirthTimeSheet, @NonNull LinearLayout llTimeDiffrence,
      @NonNull NumberPicker numberPickerBottomSheetTime,
      @NonNull TimePicker timePickerBirthTimeBottomSheet,
      @NonNull AppCompatTextView tvErrorRateDescBottomSheet,
      @NonNull AppCompatTextView tvErrorRateTimeBottomSheet, @NonNull View viewTimeDiffrence) {
    this.rootView = rootView;
    this.btnDoneBirthTimeBottomSheet = btnDoneBirthTimeBottomSheet;
    this.frameBottomSheetTime = frameBottomSheetTime;
    this.ivRadioButton = ivRadioButton;
    this.linearBottomBirthTimeSheet = linearBottomBirthTimeSheet;
    this.llTimeDiffrence = llTimeDiffrence;
    this.numberPickerBottomSheetTime = numberPickerBottomSheetTime;
    this.timePickerBirthTimeBottomSheet = timePickerBirthTimeBottomSheet;
    this.tvErrorRateDescBottomSheet = tvErrorRateDescBottomSheet;
    this.tvErrorRateTimeBottomSheet = tvErrorRateTimeBottomSheet;
    this.viewTimeDiffrence = viewTimeDiffrence;
  }

  /**
   * Returns the view passed to bind, which is the layout's top-level FrameLayout and not the
   * parent given to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBirthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, while a non-null parent still lets it create
    // matching layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_birth_time, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its resource ID into id before the lookup, so when a break leaves this
    // block, id names the view that was not found; the checks stop at the first miss.
    missingId: {
      id = R.id.btnDoneBirthTimeBottomSheet;
      AppCompatButton btnDoneBirthTimeBottomSheet = rootView.findViewById(id);
      if (btnDoneBirthTimeBottomSheet == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a FrameLayout throws
      // ClassCastException here before the later lookups run.
      FrameLayout frameBottomSheetTime = (FrameLayout) rootView;

      id = R.id.ivRadioButton;
      // findViewById searches the root and its descendants, and assigning to a typed local casts
      // the result, so a view with this ID but another class throws ClassCastException instead of
      // giving null.
      SwitchCompat ivRadioButton = rootView.findViewById(id);
      if (ivRadioButton == null) {
        break missingId;
      }

      id = R.id.linearBottomBirthTimeSheet;
      LinearLayout linearBottomBirthTimeSheet = rootView.findViewById(id);
      if (linearBottomBirthTimeSheet == null) {
        break missingId;
      }

      id = R.id.llTimeDiffrence;
      LinearLayout llTimeDiffrence = rootView.findViewById(id);
      if (llTimeDiffrence == null) {
        break missingId;
      }

      id = R.id.numberPickerBottomSheetTime;
      NumberPicker numberPickerBottomSheetTime = rootView.findViewById(id);
      if (numberPickerBottomSheetTime == null) {
        break missingId;
      }

      id = R.id.timePickerBirthTimeBottomSheet;
      TimePicker timePickerBirthTimeBottomSheet = rootView.findViewById(id);
      if (timePickerBirthTimeBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvErrorRateDescBottomSheet;
      AppCompatTextView tvErrorRateDescBottomSheet = rootView.findViewById(id);
      if (tvErrorRateDescBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvErrorRateTimeBottomSheet;
      AppCompatTextView tvErrorRateTimeBottomSheet = rootView.findViewById(id);
      if (tvErrorRateTimeBottomSheet == null) {
        break missingId;
      }

      id = R.id.viewTimeDiffrence;
      // Declared as plain View, so any widget class under this ID is accepted.
      View viewTimeDiffrence = rootView.findViewById(id);
      if (viewTimeDiffrence == null) {
        break missingId;
      }

      return new BottomSheetBirthTimeBinding((FrameLayout) rootView, btnDoneBirthTimeBottomSheet,
          frameBottomSheetTime, ivRadioButton, linearBottomBirthTimeSheet, llTimeDiffrence,
          numberPickerBottomSheetTime, timePickerBirthTimeBottomSheet, tvErrorRateDescBottomSheet,
          tvErrorRateTimeBottomSheet, viewTimeDiffrence);
    }
    // Reached only through a break. A missing switch gives a message like "Missing required view
    // with ID: com.valvinex.app:id/ivRadioButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
