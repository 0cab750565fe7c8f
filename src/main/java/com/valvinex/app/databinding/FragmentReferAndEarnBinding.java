/*
 * Binds the fragment_refer_and_earn layout's message text and share button to typed fields on a
 * FrameLayout root. inflate creates the layout and hands its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvReferMessage;

  /**
   * Typed as a button but bound by id like the text view. The findViewById result is cast on
   * assignment, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvSharewithSocial;

  private FragmentReferAndEarnBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvReferMessage, @NonNull AppCompatButton tvSharewithSocial) {
    this.rootView = rootView;
    this.tvReferMessage = tvReferMessage;
    this.tvSharewithSocial = tvSharewithSocial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root for bind. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferAndEarnBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tvReferMessage;
      AppCompatTextView tvReferMessage = rootView.findViewById(id);
      if (tvReferMessage == null) {
        break missingId;
      }

      id = R.id.tvSharewithSocial;
      AppCompatButton tvSharewithSocial = rootView.findViewById(id);
      if (tvSharewithSocial == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast here throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentReferAndEarnBinding((FrameLayout) rootView, tvReferMessage,
          tvSharewithSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
