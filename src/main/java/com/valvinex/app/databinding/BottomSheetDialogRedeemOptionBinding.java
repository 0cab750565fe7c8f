/*
 * Binds the bottom_sheet_dialog_redeem_option layout: two buttons and a title text under a
 * LinearLayout root that is also exposed as llView. inflate produces the root and passes it to
 * bind. bind looks up the three children by ID, casts the root for llView, and builds the binding.
 * A missing ID makes bind throw a NullPointerException naming that ID.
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

public final class BottomSheetDialogRedeemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAskquestion;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayout llView;

  private BottomSheetDialogRedeemOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAskquestion, @NonNull AppCompatButton btnPremium,
      @NonNull AppCompatTextView dialogTitle, @NonNull LinearLayout llView) {
    this.rootView = rootView;
    this.btnAskquestion = btnAskquestion;
    this.btnPremium = btnPremium;
    this.dialogTitle = dialogTitle;
    this.llView = llView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRedeemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRedeemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still gives the
    // root matching layout params; attaching happens below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_redeem_option, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRedeemOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failed ID to the message
    // below.
    missingId: {
      id = R.id.btnAskquestion;
      AppCompatButton btnAskquestion = rootView.findViewById(id);
      if (btnAskquestion == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatButton btnPremium = rootView.findViewById(id);
      if (btnPremium == null) {
        break missingId;
      }

      // The layout ID is dialog_title with an underscore, unlike the camel-case field name.
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched, so llView and getRoot return the same object; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llView = (LinearLayout) rootView;

      return new BottomSheetDialogRedeemOptionBinding((LinearLayout) rootView, btnAskquestion,
          btnPremium, dialogTitle, llView);
    }
    // Only reachable through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
