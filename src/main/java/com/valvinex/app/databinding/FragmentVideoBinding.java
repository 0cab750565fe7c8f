/*
 * Binds the fragment_video layout, a LinearLayout root holding two RecyclerViews, to typed fields.
 * Inflate creates the tree and passes its root to bind, which finds both lists by id and builds
 * the holder. If either id is not found, bind throws a NullPointerException naming the first one
 * missing.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvVideos;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which the cast in bind
    // depends on; the optional attach happens next.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing list is reported before a
      // wrong root type would raise ClassCastException.
      return new FragmentVideoBinding((LinearLayout) rootView, rvCategory, rvVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
