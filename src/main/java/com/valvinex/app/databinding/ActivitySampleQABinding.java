/*
 * Collects the seven required child views of the activity_sample_q_a layout into final, non-null
 * fields, with the FrameLayout root returned by getRoot. Callers reach it through one of the
 * inflate overloads or by calling bind directly on an existing view tree. bind resolves the views
 * in declaration order and constructs the binding only if every one is present. Otherwise it
 * throws, naming the first id that failed.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivitySampleQABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView noFAQs;

  @NonNull
  public final RecyclerView rvFAQs;

  @NonNull
  public final TextView tvNote;

  private ActivitySampleQABinding(@NonNull FrameLayout rootView, @NonNull CardView cardNote,
      @NonNull FrameLayout container, @NonNull FloatingActionButton fabBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView noFAQs,
      @NonNull RecyclerView rvFAQs, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.container = container;
    this.fabBack = fabBack;
    this.ivClose = ivClose;
    this.noFAQs = noFAQs;
    this.rvFAQs = rvFAQs;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleQABinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the root is created standalone and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the FrameLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_sample_q_a, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleQABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break carries the failing id out of the
    // block. For example, if container is missing, the message names container, and fabBack,
    // ivClose, noFAQs, rvFAQs and tvNote are skipped.
    missingId: {
      id = R.id.cardNote;
      CardView cardNote = rootView.findViewById(id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.container;
      // container and the root are both FrameLayout but are distinct objects: this one is found by
      // id among the root and its descendants.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabBack;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivitySampleQABinding((FrameLayout) rootView, cardNote, container, fabBack,
          ivClose, noFAQs, rvFAQs, tvNote);
    }
    // This line runs only after a break. The numeric id is turned into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
