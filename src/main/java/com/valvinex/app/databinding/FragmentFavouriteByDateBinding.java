/*
 * Binds the R.layout.fragment_favourite_by_date layout, a FrameLayout root containing a
 * SwipeRefreshLayout, a RecyclerView and an AppCompatTextView, to one object with final fields for
 * them. inflate passes the new root to bind, which searches for the three ids in order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentFavouriteByDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvFavourite;

  @NonNull
  public final AppCompatTextView tvEmptyFavouriteList;

  private FragmentFavouriteByDateBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvFavourite,
      @NonNull AppCompatTextView tvEmptyFavouriteList) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvFavourite = rvFavourite;
    this.tvEmptyFavouriteList = tvEmptyFavouriteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back for bind; passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteByDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a lookup failed, and id then names that view.
    missingId: {
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFavourite;
      RecyclerView rvFavourite = rootView.findViewById(id);
      if (rvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_empty_favourite_list;
      AppCompatTextView tvEmptyFavouriteList = rootView.findViewById(id);
      if (tvEmptyFavouriteList == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is of another
      // class.
      return new FragmentFavouriteByDateBinding((FrameLayout) rootView, mSwipeRefreshLayout,
          rvFavourite, tvEmptyFavouriteList);
    }
    // Only the first gap is reported: if rvFavourite is absent, tv_empty_favourite_list is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
