/*
 * Gives typed, ready-made access to the views of the fragment_invite layout so callers need not
 * look them up again. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each of the twelve required children by id and hands them, with the root, to the
 * private constructor. Because only bind calls the constructor, and only after every lookup
 * succeeded, each field of a returned instance is non-null and never changes. A missing child ends
 * in a NullPointerException that names its id, and the root must be a LinearLayout because bind
 * casts it to one.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valvinex.app.R;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSyncContactInvite;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FrameLayout fabLoader;

  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout llSyncPending;

  @NonNull
  public final LinearLayout llSyncProgress;

  @NonNull
  public final LinearLayout llTaarakContact;

  @NonNull
  public final RoundCornerProgressBar progressSync;

  @NonNull
  public final RecyclerView rvValvinexContacts;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final AppCompatTextView tvMessageChild;

  /**
   * Only bind calls this, after every argument has passed its null check, so the constructor
   * itself checks nothing.
   */
  private FragmentInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSyncContactInvite, @NonNull AppCompatEditText edtSearch,
      @NonNull FrameLayout fabLoader, @NonNull FrameLayout frameParent,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout llSyncPending,
      @NonNull LinearLayout llSyncProgress, @NonNull LinearLayout llTaarakContact,
      @NonNull RoundCornerProgressBar progressSync, @NonNull RecyclerView rvValvinexContacts,
      @NonNull LinearLayout scroll, @NonNull AppCompatTextView tvMessageChild) {
    this.rootView = rootView;
    this.btnSyncContactInvite = btnSyncContactInvite;
    this.edtSearch = edtSearch;
    this.fabLoader = fabLoader;
    this.frameParent = frameParent;
    this.linearSearch = linearSearch;
    this.llSyncPending = llSyncPending;
    this.llSyncProgress = llSyncProgress;
    this.llTaarakContact = llTaarakContact;
    this.progressSync = progressSync;
    this.rvValvinexContacts = rvValvinexContacts;
    this.scroll = scroll;
    this.tvMessageChild = tvMessageChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root layout params from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root's layout params come from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must pass a non-null
      // parent or this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding comes after attaching, so when attachToParent is true the returned fields point at
    // views already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // id always holds the id tried last, so after any break it names exactly the view that could
    // not be found.
    missingId: {
      id = R.id.btnSyncContactInvite;
      // findViewById searches rootView and its descendants and yields null when no view there
      // carries the id.
      LinearLayout btnSyncContactInvite = rootView.findViewById(id);
      if (btnSyncContactInvite == null) {
        // For example, if this view is absent, control leaves with id equal to
        // R.id.btnSyncContactInvite, and none of the eleven later views are looked up.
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

      id = R.id.frameParent;
      FrameLayout frameParent = rootView.findViewById(id);
      if (frameParent == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = rootView.findViewById(id);
      if (linearSearch == null) {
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

      id = R.id.progressSync;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than reaching the null check.
      RoundCornerProgressBar progressSync = rootView.findViewById(id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.rvValvinexContacts;
      RecyclerView rvValvinexContacts = rootView.findViewById(id);
      if (rvValvinexContacts == null) {
        break missingId;
      }

      id = R.id.scroll;
      LinearLayout scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvMessageChild;
      AppCompatTextView tvMessageChild = rootView.findViewById(id);
      if (tvMessageChild == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentInviteBinding((LinearLayout) rootView, btnSyncContactInvite, edtSearch,
          fabLoader, frameParent, linearSearch, llSyncPending, llSyncProgress, llTaarakContact,
          progressSync, rvValvinexContacts, scroll, tvMessageChild);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
