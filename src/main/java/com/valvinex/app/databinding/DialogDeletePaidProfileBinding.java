/*
 * Binds the dialog_delete_paid_profile layout, a LinearLayout root, to two buttons, three check
 * boxes and a subtitle label held in final fields. inflate builds the tree and bind looks up all
 * six children by id in declaration order. The binding is built only when every child is present.
 * Otherwise bind throws with the resource name of the first one not found. The binding itself
 * keeps no state beyond these view references, so any rule tying the check boxes to the confirm
 * button is left to the code that reads these fields.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DialogDeletePaidProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as the layout's LinearLayout root rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final AppCompatButton btnConfirmDialog;

  @NonNull
  public final AppCompatCheckBox cbDataDeleteDialog;

  @NonNull
  public final AppCompatCheckBox cbIAgreeDialog;

  @NonNull
  public final AppCompatCheckBox cbNoRefundDialog;

  @NonNull
  public final AppCompatTextView tvSubTitleDeletePaidProfile;

  private DialogDeletePaidProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelDialog, @NonNull AppCompatButton btnConfirmDialog,
      @NonNull AppCompatCheckBox cbDataDeleteDialog, @NonNull AppCompatCheckBox cbIAgreeDialog,
      @NonNull AppCompatCheckBox cbNoRefundDialog,
      @NonNull AppCompatTextView tvSubTitleDeletePaidProfile) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnConfirmDialog = btnConfirmDialog;
    this.cbDataDeleteDialog = cbDataDeleteDialog;
    this.cbIAgreeDialog = cbIAgreeDialog;
    this.cbNoRefundDialog = cbNoRefundDialog;
    this.tvSubTitleDeletePaidProfile = tvSubTitleDeletePaidProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePaidProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePaidProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which bind needs; when
    // attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_delete_paid_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePaidProfileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Buttons are checked first, then the three check boxes, then the subtitle, so when both a
      // button and a check box are missing, the error names the button.
      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = rootView.findViewById(id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnConfirmDialog;
      AppCompatButton btnConfirmDialog = rootView.findViewById(id);
      if (btnConfirmDialog == null) {
        break missingId;
      }

      // The three check boxes share one type, so only their ids keep cbDataDeleteDialog,
      // cbIAgreeDialog and cbNoRefundDialog apart; swapping ids in the layout would still bind
      // without error.
      id = R.id.cbDataDeleteDialog;
      AppCompatCheckBox cbDataDeleteDialog = rootView.findViewById(id);
      if (cbDataDeleteDialog == null) {
        break missingId;
      }

      id = R.id.cbIAgreeDialog;
      AppCompatCheckBox cbIAgreeDialog = rootView.findViewById(id);
      if (cbIAgreeDialog == null) {
        break missingId;
      }

      id = R.id.cbNoRefundDialog;
      AppCompatCheckBox cbNoRefundDialog = rootView.findViewById(id);
      if (cbNoRefundDialog == null) {
        break missingId;
      }

      id = R.id.tvSubTitleDeletePaidProfile;
      AppCompatTextView tvSubTitleDeletePaidProfile = rootView.findViewById(id);
      if (tvSubTitleDeletePaidProfile == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every public field is non-null as its
      // annotation states.
      return new DialogDeletePaidProfileBinding((LinearLayout) rootView, btnCancelDialog,
          btnConfirmDialog, cbDataDeleteDialog, cbIAgreeDialog, cbNoRefundDialog,
          tvSubTitleDeletePaidProfile);
    }
    // Throws NullPointerException with text such as the resource name of cbNoRefundDialog when
    // that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
