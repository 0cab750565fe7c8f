/*
 * Binds the linked-profile user-input layout, whose root is a LinearLayout, to typed fields for
 * its edit text, image and text views. inflate creates the tree from
 * R.layout.linked_profile_user_input and passes it to bind; bind finds each child by ID and either
 * returns a complete instance or throws a NullPointerException naming the ID it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LinkedProfileUserInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edUserName;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * The root LinearLayout itself, the same object getRoot returns; bind assigns it without a
   * lookup.
   */
  @NonNull
  public final LinearLayout llLinkedProfileUserInput;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvUserName;

  private LinkedProfileUserInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edUserName, @NonNull ImageView ivProfileImage,
      @NonNull LinearLayout llLinkedProfileUserInput, @NonNull AppCompatTextView tvError,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.edUserName = edUserName;
    this.ivProfileImage = ivProfileImage;
    this.llLinkedProfileUserInput = llLinkedProfileUserInput;
    this.tvError = tvError;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedProfileUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedProfileUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind receives this layout's root and not the parent; a given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.linked_profile_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedProfileUserInputBinding bind(@NonNull View rootView) {
    // Always the most recently tried ID, which is the one reported when its lookup returns null.
    int id;
    missingId: {
      id = R.id.edUserName;
      AppCompatEditText edUserName = (AppCompatEditText) rootView.findViewById(id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = (ImageView) rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException, not the
      // missing-view message.
      LinearLayout llLinkedProfileUserInput = (LinearLayout) rootView;

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LinkedProfileUserInputBinding((LinearLayout) rootView, edUserName, ivProfileImage,
          llLinkedProfileUserInput, tvError, tvUserName);
    }
    // Lookups run edUserName, ivProfileImage, tvError, tvUserName, so if several are absent the
    // earliest is named, as a full resource name such as com.valvinex.app:id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
