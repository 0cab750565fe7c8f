/*
 * Holds typed references to the views of the fragment_partnership layout. The inflate overloads
 * build the tree and pass its root to bind. bind resolves seven ids in order and fails with a
 * NullPointerException that names the first one absent. linearLast is the only field not found by
 * id: bind takes it from the root itself, so it and rootView always point to the same object.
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

public final class FragmentPartnershipBinding implements ViewBinding {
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
   * Same object as rootView, so changes to it, such as visibility or padding, apply to the whole
   * layout root.
   */
  @NonNull
  public final FrameLayout linearLast;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvPercentage;

  /**
   * Receives the root twice, once as rootView and once as linearLast; both are stored unchanged.
   */
  private FragmentPartnershipBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPartnershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the addView below, never by the inflater, so root is the
    // layout's own FrameLayout.
    View root = inflater.inflate(R.layout.fragment_partnership, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnershipBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; the linearLast step leaves it unchanged because no lookup
    // happens there.
    int id;
    missingId: {
      id = R.id.btnSendRequest;
      AppCompatTextView btnSendRequest = rootView.findViewById(id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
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

      // The root view itself is the linearLast container.
      FrameLayout linearLast = (FrameLayout) rootView;

      // The cast on the line above runs before this lookup. A root that is not a FrameLayout
      // therefore throws ClassCastException there, before llScore, recycleView or tvPercentage are
      // checked.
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

      // This cast cannot fail once the linearLast step has passed, since it applies to the same
      // object.
      return new FragmentPartnershipBinding((FrameLayout) rootView, btnSendRequest,
          circularProgressBar, frameprogress, ivLock, linearLast, llScore, recycleView,
          tvPercentage);
    }
    // For example, a layout without ivLock yields the name com.valvinex.app:id/ivLock in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
