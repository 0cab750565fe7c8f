/*
 * Binds the dailog_popup_recevice layout, a CardView with two LinearLayout rows, two
 * AppCompatTextView labels and one View, to typed final fields. inflate builds the view tree and
 * passes its root to bind, and bind also accepts a root inflated elsewhere. bind checks each
 * required child in a fixed order and builds the binding only when all five are found. Otherwise
 * it throws with the name of the first missing one. Both labels share a type, so callers tell them
 * apart only by field name.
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

public final class DailogPopupReceviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvRequest;

  @NonNull
  public final View viewRequest;

  private DailogPopupReceviceBinding(@NonNull CardView rootView, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llRequest, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvRequest, @NonNull View viewRequest) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.llRequest = llRequest;
    this.tvBlock = tvBlock;
    this.tvRequest = tvRequest;
    this.viewRequest = viewRequest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPopupReceviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPopupReceviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching waits for the
    // attachToParent check so that the returned root is always the card itself.
    View root = inflater.inflate(R.layout.dailog_popup_recevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPopupReceviceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run as llBlock, llRequest, tvBlock, tvRequest, viewRequest, and that order decides
      // which id the error reports when several are missing.
      id = R.id.llBlock;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = rootView.findViewById(id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      // tvRequest and tvBlock are both AppCompatTextView; a layout that swapped their ids would
      // still bind without error, so only the ids keep them apart.
      id = R.id.tvRequest;
      AppCompatTextView tvRequest = rootView.findViewById(id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.viewRequest;
      View viewRequest = rootView.findViewById(id);
      if (viewRequest == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views, which backs the @NonNull
      // promise on every public field.
      return new DailogPopupReceviceBinding((CardView) rootView, llBlock, llRequest, tvBlock,
          tvRequest, viewRequest);
    }
    // Builds the exception text from the id left by the failing check, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
