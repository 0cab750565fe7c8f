/*
 * Binds the toast_bottom_sheet_dialog layout: a LinearLayout root holding another LinearLayout,
 * llToast, and a message text view. inflate builds the views and bind resolves both children by
 * id. bind throws with the resource name of whichever is missing first.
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

import com.valvinex.app.R;

public final class ToastBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate field from rootView. It is found by id under the root, while the root itself is
   * reached through getRoot.
   */
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final AppCompatTextView tvToastMessage;

  private ToastBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToast, @NonNull AppCompatTextView tvToastMessage) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater is always told not to
   * attach, and addView does it instead.
   */
  @NonNull
  public static ToastBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * llToast is checked before tvToastMessage. If both are absent, only llToast is named in the
   * exception.
   */
  @NonNull
  public static ToastBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout.
      return new ToastBottomSheetDialogBinding((LinearLayout) rootView, llToast, tvToastMessage);
    }
    // id is whatever resource failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
