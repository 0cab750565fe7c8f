/*
 * Wraps the relation bottom-sheet layout: a FrameLayout root, exposed both through getRoot and as
 * frameBottomSheetRelation, plus one RecyclerView found by id. inflate builds the tree from
 * R.layout.bottom_sheet_relation and passes its root to bind. bind throws a NullPointerException
 * naming the RecyclerView's id if that view is absent.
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

public final class BottomSheetRelationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameBottomSheetRelation;

  @NonNull
  public final RecyclerView rvRelation;

  private BottomSheetRelationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameBottomSheetRelation, @NonNull RecyclerView rvRelation) {
    this.rootView = rootView;
    this.frameBottomSheetRelation = frameBottomSheetRelation;
    this.rvRelation = rvRelation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root and not parent; parent is used
    // only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRelationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Taken from the root by cast, not by id; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frameBottomSheetRelation = (FrameLayout) rootView;

      id = R.id.rvRelation;
      RecyclerView rvRelation = rootView.findViewById(id);
      if (rvRelation == null) {
        break missingId;
      }

      return new BottomSheetRelationBinding((FrameLayout) rootView, frameBottomSheetRelation,
          rvRelation);
    }
    // Only the rvRelation lookup can break out of the block, so this name is always that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
