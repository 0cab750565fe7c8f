/*
 * Binds the view_sign_in_buttons layout, whose root is a CardView holding an image and a text
 * view. inflate creates the tree and bind resolves the two children by id. bind reuses the root
 * itself as cardViewSignInButton.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ViewSignInButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final CardView cardViewSignInButton;

  @NonNull
  public final AppCompatImageView ivSignInButtonView;

  @NonNull
  public final AppCompatTextView tvSignInButtonView;

  private ViewSignInButtonsBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewSignInButton, @NonNull AppCompatImageView ivSignInButtonView,
      @NonNull AppCompatTextView tvSignInButtonView) {
    this.rootView = rootView;
    this.cardViewSignInButton = cardViewSignInButton;
    this.ivSignInButtonView = ivSignInButtonView;
    this.tvSignInButtonView = tvSignInButtonView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewSignInButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_in_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cardViewSignInButton needs no lookup and cannot be missing. Only ivSignInButtonView and
   * tvSignInButtonView are checked, in that order.
   */
  @NonNull
  public static ViewSignInButtonsBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      // The root is cast to CardView before any id is set. A root of another type throws
      // ClassCastException here, before the view checks run.
      CardView cardViewSignInButton = (CardView) rootView;

      id = R.id.ivSignInButtonView;
      AppCompatImageView ivSignInButtonView = rootView.findViewById(id);
      if (ivSignInButtonView == null) {
        break missingId;
      }

      id = R.id.tvSignInButtonView;
      AppCompatTextView tvSignInButtonView = rootView.findViewById(id);
      if (tvSignInButtonView == null) {
        break missingId;
      }

      // Passes the same CardView twice, once as the root and once as cardViewSignInButton.
      return new ViewSignInButtonsBinding((CardView) rootView, cardViewSignInButton,
          ivSignInButtonView, tvSignInButtonView);
    }
    // id is always assigned before a break, so it holds one of the two looked-up image or text
    // view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
