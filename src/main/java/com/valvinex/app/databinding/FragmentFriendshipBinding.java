/*
 * Binds the friendship layout, rooted at a FrameLayout, to typed references for a
 * CircularProgressBar, two FrameLayouts, an image, a LinearLayout, a RecyclerView and two text
 * views. Both inflate overloads end in bind, which looks up seven children by ID in a fixed order.
 * The binding is built only when all seven are found, so every public field is non-null.
 * linearLast is the root itself, not a looked-up child.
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

public final class FragmentFriendshipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout frameprogress;

  @NonNull
  public final AppCompatTextView ivInsights;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * The same object as rootView, taken by casting the root rather than by lookup.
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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFriendshipBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull FrameLayout frameprogress,
      @NonNull AppCompatTextView ivInsights, @NonNull AppCompatImageView ivLock,
      @NonNull FrameLayout linearLast, @NonNull LinearLayout llScore,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.frameprogress = frameprogress;
    this.ivInsights = ivInsights;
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
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only shapes the root's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_friendship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // ivInsights is looked up as an AppCompatTextView. The assignment casts the result, so a
      // view of another type under this ID throws ClassCastException.
      id = R.id.ivInsights;
      AppCompatTextView ivInsights = rootView.findViewById(id);
      if (ivInsights == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      // This cast sits after four lookups. Example: a root that is a LinearLayout but lacks
      // circularProgressBar throws NullPointerException at the first check and never reaches this
      // ClassCastException.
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

      return new FragmentFriendshipBinding((FrameLayout) rootView, circularProgressBar, frameprogress,
          ivInsights, ivLock, linearLast, llScore, recycleView, tvPercentage);
    }
    // getResourceName turns the saved id into package:type/entry. That name is appended to the
    // message, so the error shows which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
