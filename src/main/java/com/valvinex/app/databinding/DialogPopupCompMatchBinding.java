/*
 * Holds typed references to the views of the dialog_popup_comp_match layout: a CardView root
 * holding two LinearLayouts, a text view and a plain View. inflate creates the layout, and bind
 * finds the four children by id and throws on the first absent one, so a returned binding has
 * every field set.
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

public final class DialogPopupCompMatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lldelete;

  @NonNull
  public final LinearLayout lledit;

  @NonNull
  public final AppCompatTextView tvBlock;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewRequest;

  private DialogPopupCompMatchBinding(@NonNull CardView rootView, @NonNull LinearLayout lldelete,
      @NonNull LinearLayout lledit, @NonNull AppCompatTextView tvBlock, @NonNull View viewRequest) {
    this.rootView = rootView;
    this.lldelete = lldelete;
    this.lledit = lledit;
    this.tvBlock = tvBlock;
    this.viewRequest = viewRequest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCompMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCompMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_comp_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupCompMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is lldelete, lledit, tvBlock, viewRequest; id is updated before each findViewById
    // so that after a break it still names the view that was not found.
    missingId: {
      id = R.id.lldelete;
      LinearLayout lldelete = rootView.findViewById(id);
      if (lldelete == null) {
        break missingId;
      }

      id = R.id.lledit;
      LinearLayout lledit = rootView.findViewById(id);
      if (lledit == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.viewRequest;
      View viewRequest = rootView.findViewById(id);
      if (viewRequest == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type fails with ClassCastException
      // after all four lookups have passed.
      return new DialogPopupCompMatchBinding((CardView) rootView, lldelete, lledit, tvBlock,
          viewRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
