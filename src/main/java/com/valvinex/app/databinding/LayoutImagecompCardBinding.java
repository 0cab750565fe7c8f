/*
 * Wraps layout_imagecomp_card, whose ConstraintLayout root holds one AppCompatImageView. inflate
 * creates the tree and hands it to bind. bind confirms the image view exists and builds the
 * binding; if it is absent, bind throws NullPointerException naming the missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutImagecompCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imagelayoutSmall;

  @NonNull
  public final AppCompatImageView ivCardIntrestSmall;

  private LayoutImagecompCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagelayoutSmall, @NonNull AppCompatImageView ivCardIntrestSmall) {
    this.rootView = rootView;
    this.imagelayoutSmall = imagelayoutSmall;
    this.ivCardIntrestSmall = ivCardIntrestSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagecompCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagecompCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_imagecomp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagecompCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imagelayoutSmall is the root cast to ConstraintLayout, not a child lookup, so it is always
      // present and equals getRoot(). The cast happens before the id check, so a root of the wrong
      // type throws ClassCastException first.
      ConstraintLayout imagelayoutSmall = (ConstraintLayout) rootView;

      // Only one id is checked here, so a failure always reports ivCardIntrestSmall.
      id = R.id.ivCardIntrestSmall;
      AppCompatImageView ivCardIntrestSmall = rootView.findViewById(id);
      if (ivCardIntrestSmall == null) {
        break missingId;
      }

      return new LayoutImagecompCardBinding((ConstraintLayout) rootView, imagelayoutSmall,
          ivCardIntrestSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
