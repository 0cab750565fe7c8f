/*
 * Wraps one linked item row: a LinearLayout root with a profile image, a profile name and a
 * generic view. inflate builds it from the layout resource and passes it to bind. bind finds each
 * child by id and throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LinkedItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Typed as a plain View, so bind accepts any view class at the view_display id.
   */
  @NonNull
  public final View viewDisplay;

  private LinkedItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfileImage,
      @NonNull TextView tvProfileName, @NonNull View viewDisplay) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvProfileName = tvProfileName;
    this.viewDisplay = viewDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case. With
    // false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.linked_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The checks run in field order. If tvProfileName and view_display are both absent, only
    // tvProfileName is reported.
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.view_display;
      View viewDisplay = rootView.findViewById(id);
      if (viewDisplay == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root other than a LinearLayout throws
      // ClassCastException here, after all three children were found.
      return new LinkedItemRowBinding((LinearLayout) rootView, ivProfileImage, tvProfileName,
          viewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
