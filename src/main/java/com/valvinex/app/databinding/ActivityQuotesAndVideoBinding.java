/*
 * Holds the six required child views of the activity_quotes_and_video layout, under a
 * ConstraintLayout root, in final fields that are never null once an instance exists. Both inflate
 * overloads end in bind. bind resolves each id in a fixed order and either calls the private
 * constructor or throws, naming the first id it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valvinex.app.R;

public final class ActivityQuotesAndVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facetList;

  @NonNull
  public final MaterialButton filters;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView stats;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQuotesAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facetList, @NonNull MaterialButton filters,
      @NonNull RecyclerView productList, @NonNull SearchView searchView, @NonNull TextView stats,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.facetList = facetList;
    this.filters = filters;
    this.productList = productList;
    this.searchView = searchView;
    this.stats = stats;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotesAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload never attaches, so the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotesAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater returns the layout's own root, not
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_quotes_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotesAndVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so a break leaves it at the failing one. For example, a
    // layout that has facetList, filters and productList but lacks searchView reports searchView,
    // and stats and toolbar are never searched.
    missingId: {
      id = R.id.facetList;
      RecyclerView facetList = rootView.findViewById(id);
      if (facetList == null) {
        break missingId;
      }

      id = R.id.filters;
      MaterialButton filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = rootView.findViewById(id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById returns an unchecked generic. If the view under this id were not an
      // androidx.appcompat Toolbar, the mismatch would surface here as ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException rather
      // than the missing-view error.
      return new ActivityQuotesAndVideoBinding((ConstraintLayout) rootView, facetList, filters,
          productList, searchView, stats, toolbar);
    }
    // The resource name is resolved only on this failure path, so a successful bind never pays for
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
