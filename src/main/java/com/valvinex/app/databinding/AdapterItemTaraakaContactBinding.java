/*
 * Binds a contact list item whose LinearLayout root carries fourteen exposed views: a user image,
 * a status icon and text, several LinearLayout action containers, three text views and a plain
 * View. inflate always builds the tree and passes it to bind. bind looks up thirteen views by ID
 * in a fixed order, while itemContact is taken from the root itself, so itemContact and getRoot
 * return the same object. A missing ID aborts with a NullPointerException that names it, so a
 * constructed binding never holds a null view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemTaraakaContactBinding implements ViewBinding {
  /**
   * Same reference as itemContact; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout, so only FrameLayout and ViewGroup methods are available on it.
   */
  @NonNull
  public final FrameLayout iVmore;

  /**
   * The root view itself; bind assigns it directly instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout itemContact;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView ivStatusName;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llIgnore;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRequestActivites;

  /**
   * Untyped View, so anything more specific needs a cast at the call site.
   */
  @NonNull
  public final View view;

  /**
   * Takes fifteen arguments in the order bind passes them; rootView and itemContact receive the
   * same reference.
   */
  private AdapterItemTaraakaContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iVmore, @NonNull LinearLayout itemContact,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView ivStatusName,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llIgnore, @NonNull LinearLayout llInvite,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRequestActivites, @NonNull View view) {
    this.rootView = rootView;
    this.iVmore = iVmore;
    this.itemContact = itemContact;
    this.ivStatus = ivStatus;
    this.ivStatusName = ivStatusName;
    this.ivUserImage = ivUserImage;
    this.llAccept = llAccept;
    this.llAction = llAction;
    this.llContact = llContact;
    this.llIgnore = llIgnore;
    this.llInvite = llInvite;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvRequestActivites = tvRequestActivites;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTaraakaContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Standard ViewBinding factory; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static AdapterItemTaraakaContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually below lets parent supply layout params without
    // attaching yet.
    View root = inflater.inflate(R.layout.adapter_item_taraaka_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing an ID leaves the view in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, since the root is cast to it for both itemContact and rootView.
   */
  @NonNull
  public static AdapterItemTaraakaContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id must be updated before each lookup, or the error below would name the wrong view.
      id = R.id.iVmore;
      FrameLayout iVmore = rootView.findViewById(R.id.iVmore);
      if (iVmore == null) {
        break missingId;
      }

      // No null check is needed because the root is reused. id stays at R.id.iVmore until the next
      // step. A non-LinearLayout root throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout itemContact = (LinearLayout) rootView;

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = rootView.findViewById(R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusName;
      AppCompatTextView ivStatusName = rootView.findViewById(R.id.ivStatusName);
      if (ivStatusName == null) {
        break missingId;
      }

      // findViewById returns this as a CircleImageView through its generic return type. A view of
      // another type under this ID would fail with ClassCastException at this assignment.
      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(R.id.ivUserImage);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llAccept;
      LinearLayout llAccept = rootView.findViewById(R.id.llAccept);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = rootView.findViewById(R.id.llAction);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = rootView.findViewById(R.id.llContact);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llIgnore;
      LinearLayout llIgnore = rootView.findViewById(R.id.llIgnore);
      if (llIgnore == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = rootView.findViewById(R.id.llInvite);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = rootView.findViewById(R.id.tvContact);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRequestActivites;
      AppCompatTextView tvRequestActivites = rootView.findViewById(R.id.tvRequestActivites);
      if (tvRequestActivites == null) {
        break missingId;
      }

      // The last check. A layout lacking only this view still reaches the throw, with id equal to
      // R.id.view.
      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast here cannot fail, since the same cast already succeeded for itemContact.
      return new AdapterItemTaraakaContactBinding((LinearLayout) rootView, iVmore, itemContact,
          ivStatus, ivStatusName, ivUserImage, llAccept, llAction, llContact, llIgnore, llInvite,
          tvContact, tvName, tvRequestActivites, view);
    }
    // Reached only through a break, so id always holds a real ID looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
