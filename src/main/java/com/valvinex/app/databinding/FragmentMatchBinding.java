/*
 * Gives typed access to the views of the fragment_match layout. The inflate overloads build the
 * tree and pass its root to bind, which looks up ten required children by id and hands them, with
 * the root, to the private constructor. As the constructor runs only after every lookup succeeded,
 * each field of a returned instance is non-null and fixed. A missing child ends in a
 * NullPointerException naming its id, and the root must be a LinearLayout because bind casts it to
 * one.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Outermost view of the tree; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameParent;

  /**
   * Typed as a FloatingActionButton, so the layout must declare that class for this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMyMtaches;

  @NonNull
  public final TextView tvNewMatch;

  /**
   * Uses the app's own CustomViewPager class; the view declared under this id must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerTab;

  /**
   * Private, so bind is the only caller and the null checks there are the only guard.
   */
  private FragmentMatchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameParent,
      @NonNull FloatingActionButton ivBack, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearProfile,
      @NonNull TextView tvInvite, @NonNull TextView tvMyMtaches, @NonNull TextView tvNewMatch,
      @NonNull CustomViewPager viewPager, @NonNull LinearLayout viewPagerTab) {
    this.rootView = rootView;
    this.frameParent = frameParent;
    this.ivBack = ivBack;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.tvInvite = tvInvite;
    this.tvMyMtaches = tvMyMtaches;
    this.tvNewMatch = tvNewMatch;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach in every case; the parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent, or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    // Binding follows attaching, so when asked to attach, the fields point at views already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // id always holds the id tried last, so after any break it names the first view that could not
    // be found.
    missingId: {
      id = R.id.frameParent;
      // findViewById searches rootView and its descendants; a null result means no view there
      // carries the id.
      FrameLayout frameParent = rootView.findViewById(id);
      if (frameParent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        // For example, if this view is absent, control leaves with id equal to R.id.ivBack, and
        // the eight views after it are never looked up.
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvMyMtaches;
      TextView tvMyMtaches = rootView.findViewById(id);
      if (tvMyMtaches == null) {
        break missingId;
      }

      id = R.id.tvNewMatch;
      TextView tvNewMatch = rootView.findViewById(id);
      if (tvNewMatch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      LinearLayout viewPagerTab = rootView.findViewById(id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentMatchBinding((LinearLayout) rootView, frameParent, ivBack, ivUserImage,
          ivUserImage1, linearProfile, tvInvite, tvMyMtaches, tvNewMatch, viewPager, viewPagerTab);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to these
    // resources makes this throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
