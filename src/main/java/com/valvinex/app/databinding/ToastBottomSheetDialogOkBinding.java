/*
 * Binds the toast_bottom_sheet_dialog_ok layout: a LinearLayout root with a button, a LinearLayout
 * llToast and a message text view. It has the same shape as the plain toast binding plus the
 * button. inflate builds the tree, and bind resolves the three children in order. bind throws
 * naming the first one it cannot find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ToastBottomSheetDialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is bound under the id btnDoneBirthDateBottomSheet. That name is used as it stands
   * in both the field and the lookup.
   */
  @NonNull
  public final AppCompatButton btnDoneBirthDateBottomSheet;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final AppCompatTextView tvToastMessage;

  private ToastBottomSheetDialogOkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDoneBirthDateBottomSheet, @NonNull LinearLayout llToast,
      @NonNull AppCompatTextView tvToastMessage) {
    this.rootView = rootView;
    this.btnDoneBirthDateBottomSheet = btnDoneBirthDateBottomSheet;
    this.llToast = llToast;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBottomSheetDialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ToastBottomSheetDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_bottom_sheet_dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnDoneBirthDateBottomSheet, then llToast, then tvToastMessage. If the button is
   * missing, id is left as its resource, and the other two are never looked up.
   */
  @NonNull
  public static ToastBottomSheetDialogOkBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btnDoneBirthDateBottomSheet;
      AppCompatButton btnDoneBirthDateBottomSheet = rootView.findViewById(id);
      if (btnDoneBirthDateBottomSheet == null) {
        break missingId;
      }

      id = R.id.llToast;
      LinearLayout llToast = rootView.findViewById(id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.tvToastMessage;
      AppCompatTextView tvToastMessage = rootView.findViewById(id);
      if (tvToastMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ToastBottomSheetDialogOkBinding((LinearLayout) rootView,
          btnDoneBirthDateBottomSheet, llToast, tvToastMessage);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
