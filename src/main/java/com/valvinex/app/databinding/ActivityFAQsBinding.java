/*
 * Binds the activity_f_a_qs layout, whose LinearLayout root holds a floating back button, an
 * empty-state text and a RecyclerView. inflate creates the tree and passes it to bind, which finds
 * the three ids in order and throws a NullPointerException naming the first missing one.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityFAQsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final AppCompatTextView noFAQs;

  @NonNull
  public final RecyclerView rvFAQs;

  /**
   * Private, so instances only come from bind once all three views are known to exist.
   */
  private ActivityFAQsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabBack, @NonNull AppCompatTextView noFAQs,
      @NonNull RecyclerView rvFAQs) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.noFAQs = noFAQs;
    this.rvFAQs = rvFAQs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFAQsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFAQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is activity_f_a_qs, with underscores between the letters, so look
    // for that file rather than activity_faqs.
    View root = inflater.inflate(R.layout.activity_f_a_qs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFAQsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return. For example, if noFAQs is
    // missing, id stays R.id.noFAQs and rvFAQs is never looked up.
    missingId: {
      id = R.id.fabBack;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.noFAQs;
      AppCompatTextView noFAQs = rootView.findViewById(id);
      if (noFAQs == null) {
        break missingId;
      }

      id = R.id.rvFAQs;
      RecyclerView rvFAQs = rootView.findViewById(id);
      if (rvFAQs == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after every lookup has succeeded.
      return new ActivityFAQsBinding((LinearLayout) rootView, fabBack, noFAQs, rvFAQs);
    }
    // Turns the numeric id into its resource name, such as "com.valvinex.app:id/rvFAQs", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
