/*
 * Gives typed, non-null access to the seven required child views of the activity_quotes_search
 * layout, whose root is a FrameLayout. Inflation always goes through the three-argument inflate.
 * That method never lets the inflater attach, adds the root to the parent itself when asked, and
 * then calls bind. bind checks the views one by one in declaration order and builds the instance
 * only when all seven exist; otherwise it throws.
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

public final class ActivityQuotesSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FloatingActionButton fabDrawer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseQuote;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llListData;

  @NonNull
  public final RecyclerView rvQuotes;

  private ActivityQuotesSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText edSearch,
      @NonNull FloatingActionButton fabDrawer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCloseQuote, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llListData, @NonNull RecyclerView rvQuotes) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.fabDrawer = fabDrawer;
    this.ivClose = ivClose;
    this.ivCloseQuote = ivCloseQuote;
    this.ivSearch = ivSearch;
    this.llListData = llListData;
    this.rvQuotes = rvQuotes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container is involved: nothing is attached, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.activity_quotes_search, parent, false);
    // attachToParent is only meaningful with a non-null parent; true with null throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotesSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if ivClose is absent, the message names ivClose, and ivCloseQuote, ivSearch, llListData and
    // rvQuotes are not looked up.
    missingId: {
      id = R.id.edSearch;
      // The lookup covers rootView and all its descendants. Because the result is assigned without
      // a check, a non-EditText view under this id would throw ClassCastException.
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

      id = R.id.ivCloseQuote;
      AppCompatImageView ivCloseQuote = rootView.findViewById(id);
      if (ivCloseQuote == null) {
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

      id = R.id.rvQuotes;
      RecyclerView rvQuotes = rootView.findViewById(id);
      if (rvQuotes == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException
      // replaces the missing-view error.
      return new ActivityQuotesSearchBinding((FrameLayout) rootView, edSearch, fabDrawer, ivClose,
          ivCloseQuote, ivSearch, llListData, rvQuotes);
    }
    // Control arrives here only after a break. The numeric id is converted to its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
