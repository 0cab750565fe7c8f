/*
 * Inflates or binds the activity_video_search layout and returns final, typed references to its
 * FrameLayout root and six child views: an EditText, a floating button, two image views, a
 * LinearLayout and a RecyclerView. Both inflate overloads end in bind, which looks up all six ids
 * in a fixed order and only then builds the instance through the private constructor. The first
 * absent view stops the lookups and is reported in a NullPointerException.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityVideoSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FloatingActionButton fabDrawer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llListData;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Stores the references unchecked; bind, its only caller, has already rejected nulls.
   */
  private ActivityVideoSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText edSearch,
      @NonNull FloatingActionButton fabDrawer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llListData,
      @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.fabDrawer = fabDrawer;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llListData = llListData;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent;
    // attaching follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null; with edSearch and fabDrawer found
    // and ivClose absent, id is left as R.id.ivClose and the last three views are never looked up.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fabDrawer;
      FloatingActionButton fabDrawer = rootView.findViewById(id);
      if (fabDrawer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llListData;
      LinearLayout llListData = rootView.findViewById(id);
      if (llListData == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      // Succeeds only if the view passed to bind is a FrameLayout; any other root class throws a
      // ClassCastException.
      return new ActivityVideoSearchBinding((FrameLayout) rootView, edSearch, fabDrawer, ivClose,
          ivSearch, llListData, rvVideos);
    }
    // Turns the numeric id left by the break into its resource name, such as
    // com.valvinex.app:id/llListData, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
