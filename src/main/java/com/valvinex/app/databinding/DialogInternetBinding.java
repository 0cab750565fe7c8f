/*
 * Holds typed references to the views of the dialog_internet layout, whose root is a
 * RelativeLayout holding a close image, a retry LinearLayout and three text views. The inflate
 * overloads create the layout and pass it to bind, which finds the five views by id and builds the
 * binding only when all of them are present.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DialogInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout linearRetry;

  @NonNull
  public final AppCompatTextView tvAskUsAnything;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout linearRetry,
      @NonNull AppCompatTextView tvAskUsAnything, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearRetry = linearRetry;
    this.tvAskUsAnything = tvAskUsAnything;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from ivClose to tvDialogTitle; the first null jumps past the
    // return with id still set to that view's id.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearRetry;
      LinearLayout linearRetry = rootView.findViewById(id);
      if (linearRetry == null) {
        break missingId;
      }

      id = R.id.tvAskUsAnything;
      AppCompatTextView tvAskUsAnything = rootView.findViewById(id);
      if (tvAskUsAnything == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = rootView.findViewById(id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind was handed a view of
      // another type.
      return new DialogInternetBinding((RelativeLayout) rootView, ivClose, linearRetry,
          tvAskUsAnything, tvDialogMessage, tvDialogTitle);
    }
    // Reached only through a break, so id is the first missing view, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
