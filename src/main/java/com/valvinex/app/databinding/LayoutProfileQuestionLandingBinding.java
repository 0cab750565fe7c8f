/*
 * Wraps the profile question landing layout, a single LinearLayout whose root is also its only
 * exposed field. inflate builds it from the layout resource and passes it to bind, which casts the
 * view without any child lookups.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LayoutProfileQuestionLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlanding;

  private LayoutProfileQuestionLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlanding) {
    this.rootView = rootView;
    this.linearlanding = linearlanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileQuestionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileQuestionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_question_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileQuestionLandingBinding bind(@NonNull View rootView) {
    // This explicit null check is the only guard. There are no child ids to look up, so the
    // missing-view exception used by the other bindings cannot occur here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearlanding = (LinearLayout) rootView;

    // rootView and linearlanding refer to the same object. A root that is not a LinearLayout has
    // already thrown ClassCastException at the cast above.
    return new LayoutProfileQuestionLandingBinding((LinearLayout) rootView, linearlanding);
  }
}
