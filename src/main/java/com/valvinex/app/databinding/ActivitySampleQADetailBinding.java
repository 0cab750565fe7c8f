/*
 * Provides typed, non-null access to the five required views of the activity_sample_q_a_detail
 * layout under a LinearLayout root. Two of those views are CircleImageView from the de.hdodenhof
 * library. Inflation goes through the three-argument inflate, which inflates without letting the
 * inflater attach, adds the root to the parent when asked, and calls bind. bind fails fast with
 * the first missing id, so every field of a returned binding is set.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySampleQADetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final CircleImageView ivAppLogo;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ActivitySampleQADetailBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabBack, @NonNull CircleImageView ivAppLogo,
      @NonNull CircleImageView ivUserImage, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.ivAppLogo = ivAppLogo;
    this.ivUserImage = ivUserImage;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleQADetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must add getRoot to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleQADetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater from attaching means it returns the LinearLayout root instead of the
    // parent, as bind requires.
    View root = inflater.inflate(R.layout.activity_sample_q_a_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleQADetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Updating id before each search lets a break report exactly the first missing view. For
    // example, if ivUserImage is absent, the message names ivUserImage, and tvAnswer and
    // tvQuestion are not searched.
    missingId: {
      id = R.id.fabBack;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      // The unchecked generic assignment means a view of another class under this id throws
      // ClassCastException here.
      CircleImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException instead.
      return new ActivitySampleQADetailBinding((LinearLayout) rootView, fabBack, ivAppLogo,
          ivUserImage, tvAnswer, tvQuestion);
    }
    // Reached only after a failed lookup; the readable resource name makes the exception message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
