/*
 * Binds the fragment_relationship layout's request text, circular progress view, lock image, score
 * row, list and percentage text to typed fields. inflate creates the layout and passes its root to
 * bind, which checks each child by id in a fixed order. bind throws a NullPointerException naming
 * the first child that is absent. linearLast is not looked up; it is the root itself, so after a
 * successful bind it and rootView are the same FrameLayout.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.valvinex.app.R;

public final class FragmentRelationshipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnSendRequest;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout frameprogress;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final FrameLayout linearLast;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvPercentage;

  private FragmentRelationshipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnSendRequest,
      @NonNull CircularProgressBar circularProgressBar, @NonNull FrameLayout frameprogress,
      @NonNull AppCompatImageView ivLock, @NonNull FrameLayout linearLast,
      @NonNull LinearLayout llScore, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.circularProgressBar = circularProgressBar;
    this.frameprogress = frameprogress;
    this.ivLock = ivLock;
    this.linearLast = linearLast;
    this.llScore = llScore;
    this.recycleView = recycleView;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind needs. Layout parameters
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_relationship, parent, false);
    // A null parent with attachToParent true fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationshipBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookup order is btnSendRequest, circularProgressBar, frameprogress, ivLock, llScore,
    // recycleView, tvPercentage. Changing this order changes which id is reported when several are
    // absent.
    missingId: {
      id = R.id.btnSendRequest;
      AppCompatTextView btnSendRequest = rootView.findViewById(id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // CircularProgressBar comes from an external library. If the view under this id has another
      // class, the cast on assignment throws ClassCastException instead of taking the missing-id
      // path.
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.frameprogress;
      FrameLayout frameprogress = rootView.findViewById(id);
      if (frameprogress == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first four
      // lookups have already passed.
      FrameLayout linearLast = (FrameLayout) rootView;

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new FragmentRelationshipBinding((FrameLayout) rootView, btnSendRequest,
          circularProgressBar, frameprogress, ivLock, linearLast, llScore, recycleView,
          tvPercentage);
    }
    // For example, with ivLock absent the first three lookups succeed, id holds R.id.ivLock, and
    // the message ends with its full resource name, such as package:id/ivLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
