/*
 * Binds the fragment_quotes layout's frame container and its two RecyclerViews to typed fields on
 * a FrameLayout root. The layout is either inflated here or taken as an existing root, and bind
 * resolves each child by id. Every field is found by id, and only rootView is the root itself.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentQuotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameSS;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvQuotes;

  private FragmentQuotesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameSS,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvQuotes) {
    this.rootView = rootView;
    this.frameSS = frameSS;
    this.rvCategory = rvCategory;
    this.rvQuotes = rvQuotes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs. Adding
    // it to the parent afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order frameSS, rvCategory, rvQuotes. The first null result breaks out
    // with its id left in id, so only that view is reported even if later ones are also absent.
    missingId: {
      id = R.id.frameSS;
      FrameLayout frameSS = rootView.findViewById(id);
      if (frameSS == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvQuotes;
      RecyclerView rvQuotes = rootView.findViewById(id);
      if (rvQuotes == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a missing child is
      // reported before a wrong root type could throw ClassCastException.
      return new FragmentQuotesBinding((FrameLayout) rootView, frameSS, rvCategory, rvQuotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
