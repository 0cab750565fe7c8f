/*
 * Holds typed references to the views of the fragment_new_compatibility layout so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up the twenty-two required child views in a fixed order and calls the private
 * constructor only once all of them are found. The first absent view aborts the bind with an
 * exception naming its ID. Every field is final and set once, so an instance stays tied to the one
 * view tree it was bound to.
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

import com.valvinex.app.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout it is.
 */
public final class FragmentNewCompatibilityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout;
   * bind ensures that type by casting the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final FrameLayout fabLoaderContact;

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
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llNoMatchData;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvValvinexContacts;

  @NonNull
  public final RecyclerView rvValvinexContactsManual;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvActionTitle;

  @NonNull
  public final AppCompatTextView tvMessageChild;

  /**
   * Typed as plain View, so callers get no widget-specific methods; bind finds it under the layout
   * ID view_added_by.
   */
  @NonNull
  public final View viewAddedBy;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private FragmentNewCompatibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnManualEnter, @NonNull LinearLayout btnSyncContact,
      @NonNull CardStackView cardStackView, @NonNull CardStackView cardStackViewRecieved,
      @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout fabLoaderContact,
      @NonNull FrameLayout fabLoaderManual, @NonNull FrameLayout frameParent,
      @NonNull FrameLayout frameReceive, @NonNull FrameLayout frameSent,
      @NonNull AppCompatImageView ivCloseReceive, @NonNull AppCompatImageView ivCloseSent,
      @NonNull LinearLayout linearReqRec, @NonNull LinearLayout llManual,
      @NonNull LinearLayout llNoMatchData, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RecyclerView rvValvinexContacts, @NonNull RecyclerView rvValvinexContactsManual,
      @NonNull NestedScrollView scroll, @NonNull AppCompatTextView tvActionTitle,
      @NonNull AppCompatTextView tvMessageChild, @NonNull View viewAddedBy) {
    // Plain assignments in parameter order. Adding a view means adding a field, a parameter here,
    // a lookup in bind and an argument in bind's constructor call, all kept in step.
    this.rootView = rootView;
    this.btnManualEnter = btnManualEnter;
    this.btnSyncContact = btnSyncContact;
    this.cardStackView = cardStackView;
    this.cardStackViewRecieved = cardStackViewRecieved;
    this.edtSearch = edtSearch;
    this.fabLoaderContact = fabLoaderContact;
    this.fabLoaderManual = fabLoaderManual;
    this.frameParent = frameParent;
    this.frameReceive = frameReceive;
    this.frameSent = frameSent;
    this.ivCloseReceive = ivCloseReceive;
    this.ivCloseSent = ivCloseSent;
    this.linearReqRec = linearReqRec;
    this.llManual = llManual;
    this.llNoMatchData = llNoMatchData;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvValvinexContacts = rvValvinexContacts;
    this.rvValvinexContactsManual = rvValvinexContactsManual;
    this.scroll = scroll;
    this.tvActionTitle = tvActionTitle;
    this.tvMessageChild = tvMessageChild;
    this.viewAddedBy = viewAddedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to be
    // resolved against, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach. Layout params still come from
    // the parent's type, and attaching stays under this method's control; letting the inflater
    // attach would make it return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_new_compatibility, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCompatibilityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the return, and
    // the return is the block's last statement, so the code after the block runs only on a missing
    // view.
    missingId: {
      id = R.id.btnManualEnter;
      // findViewById searches rootView and its descendants, and its generic result is assigned
      // straight to the declared type. A view with this ID but an unrelated class therefore fails
      // with ClassCastException rather than being reported as missing.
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

      id = R.id.fabLoaderContact;
      FrameLayout fabLoaderContact = rootView.findViewById(id);
      if (fabLoaderContact == null) {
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

      id = R.id.llManual;
      LinearLayout llManual = rootView.findViewById(id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.llNoMatchData;
      LinearLayout llNoMatchData = rootView.findViewById(id);
      if (llNoMatchData == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvValvinexContacts;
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

      id = R.id.tvMessageChild;
      AppCompatTextView tvMessageChild = rootView.findViewById(id);
      if (tvMessageChild == null) {
        break missingId;
      }

      id = R.id.view_added_by;
      View viewAddedBy = rootView.findViewById(id);
      if (viewAddedBy == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; binding a tree whose root is another type throws
      // ClassCastException here, even after every child was found.
      return new FragmentNewCompatibilityBinding((LinearLayout) rootView, btnManualEnter,
          btnSyncContact, cardStackView, cardStackViewRecieved, edtSearch, fabLoaderContact,
          fabLoaderManual, frameParent, frameReceive, frameSent, ivCloseReceive, ivCloseSent,
          linearReqRec, llManual, llNoMatchData, mSwipeRefreshLayout, rvValvinexContacts,
          rvValvinexContactsManual, scroll, tvActionTitle, tvMessageChild, viewAddedBy);
    }
    // Example: if btnManualEnter is found but btnSyncContact is not, id still holds
    // R.id.btnSyncContact, and the message ends with its full resource name, of the form
    // package:id/btnSyncContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
