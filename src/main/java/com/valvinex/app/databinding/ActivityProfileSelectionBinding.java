/*
 * Wraps the inflated activity_profile_selection layout, whose root is a FrameLayout, in an object
 * whose final fields hold its ten required child views. The one-argument inflate passes a null
 * parent and false to the three-argument inflate. That method inflates the layout, optionally adds
 * it to the parent, and hands the root to bind. bind looks up each child by id and either builds
 * the instance through the private constructor or throws, so no binding ever holds a null view.
 * Fields are set once and never change.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityProfileSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNewProfile;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton ivBackProfile;

  @NonNull
  public final ImageView ivProfileBG;

  @NonNull
  public final LinearLayout layoutBirthDateContentMain;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvProfiles;

  @NonNull
  public final AppCompatTextView tvTitleProfile;

  @NonNull
  public final View viewRoom;

  private ActivityProfileSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAddNewProfile, @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton ivBackProfile, @NonNull ImageView ivProfileBG,
      @NonNull LinearLayout layoutBirthDateContentMain, @NonNull LinearLayout linearProfile,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvProfiles,
      @NonNull AppCompatTextView tvTitleProfile, @NonNull View viewRoom) {
    this.rootView = rootView;
    this.btnAddNewProfile = btnAddNewProfile;
    this.coordinator = coordinator;
    this.ivBackProfile = ivBackProfile;
    this.ivProfileBG = ivProfileBG;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.linearProfile = linearProfile;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvProfiles = rvProfiles;
    this.tvTitleProfile = tvTitleProfile;
    this.viewRoom = viewRoom;
  }

  /**
   * Returns the outermost view of the inflated tree, the same object bind received, typed as
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_profile_selection, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so a break out of this labelled block leaves id
    // naming the first view not found. For example, if btnAddNewProfile is found but coordinator
    // is not, the exception names the coordinator id and the remaining eight lookups never run.
    missingId: {
      id = R.id.btnAddNewProfile;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth. The generic result is assigned unchecked, so a view of another class under this id
      // would fail with ClassCastException.
      AppCompatButton btnAddNewProfile = rootView.findViewById(id);
      if (btnAddNewProfile == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ivBackProfile;
      FloatingActionButton ivBackProfile = rootView.findViewById(id);
      if (ivBackProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileBG;
      ImageView ivProfileBG = rootView.findViewById(id);
      if (ivProfileBG == null) {
        break missingId;
      }

      id = R.id.layoutBirthDateContentMain;
      LinearLayout layoutBirthDateContentMain = rootView.findViewById(id);
      if (layoutBirthDateContentMain == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      RecyclerView rvProfiles = rootView.findViewById(id);
      if (rvProfiles == null) {
        break missingId;
      }

      id = R.id.tvTitleProfile;
      AppCompatTextView tvTitleProfile = rootView.findViewById(id);
      if (tvTitleProfile == null) {
        break missingId;
      }

      id = R.id.viewRoom;
      View viewRoom = rootView.findViewById(id);
      if (viewRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityProfileSelectionBinding((FrameLayout) rootView, btnAddNewProfile,
          coordinator, ivBackProfile, ivProfileBG, layoutBirthDateContentMain, linearProfile,
          mSwipeRefreshLayout, rvProfiles, tvTitleProfile, viewRoom);
    }
    // This line is reached only through a break, never after the return above. getResourceName
    // turns the numeric id into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
