/*
 * Binds the dailog_popup_no_revoke layout, a CardView holding two LinearLayout rows, the block
 * label and one divider-style View, to typed final fields. It follows the same inflate-then-bind
 * path as the full popup binding but looks up only four children. Callers that need the smaller
 * menu use this binding, and reading llRemind or llRevoke from it is not possible because those
 * fields do not exist.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DailogPopupNoRevokeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final View viewBlock;

  private DailogPopupNoRevokeBinding(@NonNull CardView rootView, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llDetails, @NonNull AppCompatTextView tvBlock,
      @NonNull View viewBlock) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.llDetails = llDetails;
    this.tvBlock = tvBlock;
    this.viewBlock = viewBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPopupNoRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPopupNoRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated CardView, not the parent;
    // addView then attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.dailog_popup_no_revoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPopupNoRevokeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break always leaves id pointing at the
      // view that was not found.
      id = R.id.llBlock;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.viewBlock;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      // bind never returns null: it either builds a binding with all four views present or throws
      // below.
      return new DailogPopupNoRevokeBinding((CardView) rootView, llBlock, llDetails, tvBlock,
          viewBlock);
    }
    // The message carries the resource name of the first absent id, for example the viewBlock
    // entry when only that view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
