/*
 * Binds the compatibility screen's layout, whose root is a LinearLayout, to 24 typed fields so
 * callers reach its views without their own lookups. inflate builds the tree from the layout
 * resource, optionally attaches it, and passes the root to bind. bind resolves every field by id,
 * one after another, against that root. It builds the binding only when all lookups succeed;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set only in the private constructor, so any instance already holds every view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valvinex.app.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Instances come only from bind, reached directly or through either inflate overload, so each
 * field is non-null from construction on.
 */
public final class FragmentCompatibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field below refers to a view inside rootView, because bind found each one by
   * searching from that root.
   */
  @NonNull
  public final LinearLayout btnManualEnter;

  @NonNull
  public final LinearLayout btnSyncContact;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final CardStackView cardStackViewRecieved;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FrameLayout fabLoader;

  @NonNull
  public final FrameLayout fabLoaderManual;

  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final FrameLayout frameReceive;

  @NonNull
  public final FrameLayout frameSent;

  @NonNull
  public final AppCompatImageView ivCloseReceive;

  @NonNull
  public final AppCompatImageView ivCloseSent;

  @NonNull
  public final LinearLayout linearReqRec;

  @NonNull
  public final LinearLayout llSyncPending;

  @NonNull
  public final LinearLayout llSyncProgress;

  @NonNull
  public final LinearLayout llTaarakContact;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RoundCornerProgressBar progressSync;

  @NonNull
  public final RecyclerView rvValvinexContacts;

  @NonNull
  public final RecyclerView rvValvinexContactsManual;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvActionTitle;

  @NonNull
  public final AppCompatTextView tvRequestActivites;

  @NonNull
  public final View viewAddedBy;

  /**
   * Private, so no binding can be built with views that skipped bind's null checks; arguments are
   * stored exactly as given.
   */
  private FragmentCompatibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnManualEnter, @NonNull LinearLayout btnSyncContact,
      @NonNull CardStackView cardStackView, @NonNull CardStackView cardStackViewRecieved,
      @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout fabLoader,
      @NonNull FrameLayout fabLoaderManual, @NonNull FrameLayout frameParent,
      @NonNull FrameLayout frameReceive, @NonNull FrameLayout frameSent,
      @NonNull AppCompatImageView ivCloseReceive, @NonNull AppCompatImageView ivCloseSent,
      @NonNull LinearLayout linearReqRec, @NonNull LinearLayout llSyncPending,
      @NonNull LinearLayout llSyncProgress, @NonNull LinearLayout llTaarakContact,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RoundCornerProgressBar progressSync, @NonNull RecyclerView rvValvinexContacts,
      @NonNull RecyclerView rvValvinexContactsManual, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvActionTitle, @NonNull AppCompatTextView tvRequestActivites,
      @NonNull View viewAddedBy) {
    this.rootView = rootView;
    this.btnManualEnter = btnManualEnter;
    this.btnSyncContact = btnSyncContact;
    this.cardStackView = cardStackView;
    this.cardStackViewRecieved = cardStackViewRecieved;
    this.edtSearch = edtSearch;
    this.fabLoader = fabLoader;
    this.fabLoaderManual = fabLoaderManual;
    this.frameParent = frameParent;
    this.frameReceive = frameReceive;
    this.frameSent = frameSent;
    this.ivCloseReceive = ivCloseReceive;
    this.ivCloseSent = ivCloseSent;
    this.linearReqRec = linearReqRec;
    this.llSyncPending = llSyncPending;
    this.llSyncProgress = llSyncProgress;
    this.llTaarakContact = llTaarakContact;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.progressSync = progressSync;
    this.rvValvinexContacts = rvValvinexContacts;
    this.rvValvinexContactsManual = rvValvinexContactsManual;
    this.scroll = scroll;
    this.tvActionTitle = tvActionTitle;
    this.tvRequestActivites = tvRequestActivites;
    this.viewAddedBy = viewAddedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, which callers use as the screen's content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes. Use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. The
    // parent still supplies the correct LayoutParams type for it.
    View root = inflater.inflate(R.layout.fragment_compatibility, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. After a break, id
      // therefore holds the first missing view. For example, if edtSearch is absent, the four
      // views before it are found, id is left at R.id.edtSearch, and the views after it are never
      // searched.
      id = R.id.btnManualEnter;
      LinearLayout btnManualEnter = rootView.findViewById(id);
      if (btnManualEnter == null) {
        break missingId;
      }

      id = R.id.btnSyncContact;
      LinearLayout btnSyncContact = rootView.findViewById(id);
      if (btnSyncContact == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      // findViewById is generic, so a view that has this id but a different class fails the
      // implicit cast with ClassCastException, not the missing-view error below.
      CardStackView cardStackView = rootView.findViewById(id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.cardStackViewRecieved;
      CardStackView cardStackViewRecieved = rootView.findViewById(id);
      if (cardStackViewRecieved == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fabLoader;
      FrameLayout fabLoader = rootView.findViewById(id);
      if (fabLoader == null) {
        break missingId;
      }

      id = R.id.fabLoaderManual;
      FrameLayout fabLoaderManual = rootView.findViewById(id);
      if (fabLoaderManual == null) {
        break missingId;
      }

      id = R.id.frameParent;
      FrameLayout frameParent = rootView.findViewById(id);
      if (frameParent == null) {
        break missingId;
      }

      id = R.id.frameReceive;
      FrameLayout frameReceive = rootView.findViewById(id);
      if (frameReceive == null) {
        break missingId;
      }

      id = R.id.frameSent;
      FrameLayout frameSent = rootView.findViewById(id);
      if (frameSent == null) {
        break missingId;
      }

      id = R.id.ivCloseReceive;
      AppCompatImageView ivCloseReceive = rootView.findViewById(id);
      if (ivCloseReceive == null) {
        break missingId;
      }

      id = R.id.ivCloseSent;
      AppCompatImageView ivCloseSent = rootView.findViewById(id);
      if (ivCloseSent == null) {
        break missingId;
      }

      id = R.id.linearReqRec;
      LinearLayout linearReqRec = rootView.findViewById(id);
      if (linearReqRec == null) {
        break missingId;
      }

      id = R.id.llSyncPending;
      LinearLayout llSyncPending = rootView.findViewById(id);
      if (llSyncPending == null) {
        break missingId;
      }

      id = R.id.llSyncProgress;
      LinearLayout llSyncProgress = rootView.findViewById(id);
      if (llSyncProgress == null) {
        break missingId;
      }

      id = R.id.llTaarakContact;
      LinearLayout llTaarakContact = rootView.findViewById(id);
      if (llTaarakContact == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      // The swipe-to-refresh container is required like every other view here; none of the 24
      // lookups is optional.
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressSync;
      RoundCornerProgressBar progressSync = rootView.findViewById(id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.rvValvinexContacts;
      // The two RecyclerViews are distinct ids, so each must be present separately even if only
      // one list is shown.
      RecyclerView rvValvinexContacts = rootView.findViewById(id);
      if (rvValvinexContacts == null) {
        break missingId;
      }

      id = R.id.rvValvinexContactsManual;
      RecyclerView rvValvinexContactsManual = rootView.findViewById(id);
      if (rvValvinexContactsManual == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      AppCompatTextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestActivites;
      AppCompatTextView tvRequestActivites = rootView.findViewById(id);
      if (tvRequestActivites == null) {
        break missingId;
      }

      id = R.id.viewAddedBy;
      // Declared as plain View, so any widget class carrying this id satisfies the lookup.
      View viewAddedBy = rootView.findViewById(id);
      if (viewAddedBy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 24 lookups succeed. A root of another type
      // throws ClassCastException here instead of a missing-view error.
      return new FragmentCompatibilityBinding((LinearLayout) rootView, btnManualEnter, btnSyncContact,
          cardStackView, cardStackViewRecieved, edtSearch, fabLoader, fabLoaderManual, frameParent,
          frameReceive, frameSent, ivCloseReceive, ivCloseSent, linearReqRec, llSyncPending,
          llSyncProgress, llTaarakContact, mSwipeRefreshLayout, progressSync, rvValvinexContacts,
          rvValvinexContactsManual, scroll, tvActionTitle, tvRequestActivites, viewAddedBy);
    }
    // getResourceName gives the full package:type/name form, e.g. "com.valvinex.app:id/scroll", so
    // the message names the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
