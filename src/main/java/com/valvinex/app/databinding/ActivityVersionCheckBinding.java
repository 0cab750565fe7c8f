/*
 * Inflates or binds the activity_version_check layout and returns final references to its
 * FrameLayout root and its two buttons, btnSkip and btnUpdateNow. Both inflate overloads end in
 * bind, which looks up the two buttons in that order and throws if either is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityVersionCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnUpdateNow;

  private ActivityVersionCheckBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull AppCompatButton btnUpdateNow) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpdateNow = btnUpdateNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root, not parent; attaching is done next and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_version_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnSkip is missing, the block is left before btnUpdateNow is looked up, so the message
    // reports btnSkip even when both buttons are absent.
    missingId: {
      id = R.id.btnSkip;
      AppCompatButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      AppCompatButton btnUpdateNow = rootView.findViewById(id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      return new ActivityVersionCheckBinding((FrameLayout) rootView, btnSkip, btnUpdateNow);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
