/*
 * Ties the item_refer_and_earn layout, rooted at a LinearLayout, to three typed views: an edit
 * text, an image view and a nested LinearLayout. inflate builds the tree and passes the root to
 * bind. bind finds each view by id in order and returns one unchanging binding, or throws naming
 * the first id it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ItemReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMobileEnterMobileNumber;

  @NonNull
  public final AppCompatImageView ivMultiUseIcon;

  @NonNull
  public final LinearLayout linearEnterMobileNumber;

  private ItemReferAndEarnBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMobileEnterMobileNumber,
      @NonNull AppCompatImageView ivMultiUseIcon,
      @NonNull LinearLayout linearEnterMobileNumber) {
    this.rootView = rootView;
    this.etMobileEnterMobileNumber = etMobileEnterMobileNumber;
    this.ivMultiUseIcon = ivMultiUseIcon;
    this.linearEnterMobileNumber = linearEnterMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent and does not attach, so the root's own layout params from
    // the file go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView is called only when asked, so attachToParent being
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferAndEarnBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etMobileEnterMobileNumber;
      // A view with this id but a different class makes the assignment throw ClassCastException
      // instead of reaching the null check.
      AppCompatEditText etMobileEnterMobileNumber = rootView.findViewById(id);
      if (etMobileEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivMultiUseIcon;
      AppCompatImageView ivMultiUseIcon = rootView.findViewById(id);
      if (ivMultiUseIcon == null) {
        break missingId;
      }

      id = R.id.linearEnterMobileNumber;
      // findViewById also matches the view it is called on, so this lookup can return the root
      // itself if the root carries this id.
      LinearLayout linearEnterMobileNumber = rootView.findViewById(id);
      if (linearEnterMobileNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemReferAndEarnBinding((LinearLayout) rootView, etMobileEnterMobileNumber,
          ivMultiUseIcon, linearEnterMobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
