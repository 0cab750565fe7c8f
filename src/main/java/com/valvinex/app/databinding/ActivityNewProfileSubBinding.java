/*
 * Holds the single child view of the activity_new_profile_sub layout, reached through a
 * LinearLayout root. inflate creates the tree and passes it to bind, which fails with a
 * NullPointerException naming the id if frameForFragment is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityNewProfileSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameForFragment;

  private ActivityNewProfileSubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameForFragment) {
    this.rootView = rootView;
    this.frameForFragment = frameForFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProfileSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; when attachToParent is
    // true, the caller must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_new_profile_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProfileSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameForFragment;
      FrameLayout frameForFragment = rootView.findViewById(id);
      if (frameForFragment == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException after the lookup has passed.
      return new ActivityNewProfileSubBinding((LinearLayout) rootView, frameForFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
