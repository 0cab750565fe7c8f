/*
 * Wraps R.layout.activity_sign_up_success, whose ConstraintLayout root has a single required child
 * view. The inflate overloads build the tree and call bind. bind finds that one view by id and
 * either returns the binding or throws an exception naming the missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivitySignUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitleSignUpSuccess;

  /**
   * Reached only from bind, once the lookup has returned a non-null view.
   */
  private ActivitySignUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitleSignUpSuccess) {
    this.rootView = rootView;
    this.tvTitleSignUpSuccess = tvTitleSignUpSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the new view rather than parent. A non-null parent
    // is then needed if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always leaves id as R.id.tvTitleSignUpSuccess.
    missingId: {
      id = R.id.tvTitleSignUpSuccess;
      AppCompatTextView tvTitleSignUpSuccess = rootView.findViewById(id);
      if (tvTitleSignUpSuccess == null) {
        break missingId;
      }

      return new ActivitySignUpSuccessBinding((ConstraintLayout) rootView, tvTitleSignUpSuccess);
    }
    // Resolves that id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
