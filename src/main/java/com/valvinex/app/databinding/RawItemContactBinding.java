/*
 * Holds typed references to a contact row layout whose root is a LinearLayout. The children are a
 * circular user image, a status image and status text, a name text, and four nested LinearLayouts.
 * The root itself is also stored as itemContact. inflate builds the layout and passes it to bind,
 * which resolves eight ids in order and throws at the first one missing. A returned binding
 * therefore has every field non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RawItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind casts the root instead of searching
   * for this id.
   */
  @NonNull
  public final LinearLayout itemContact;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * Typed as AppCompatTextView, so the view with this id must be a text view. Otherwise the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivStatusName;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library and draws its image cropped
   * to a circle.
   */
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
  public final AppCompatTextView tvName;

  /**
   * Private, so the only caller is bind, which passes the root as both rootView and itemContact.
   */
  private RawItemContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContact,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView ivStatusName,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llIgnore, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.itemContact = itemContact;
    this.ivStatus = ivStatus;
    this.ivStatusName = ivStatusName;
    this.ivUserImage = ivUserImage;
    this.llAccept = llAccept;
    this.llAction = llAction;
    this.llContact = llContact;
    this.llIgnore = llIgnore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static RawItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters. The root is attached
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.raw_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawItemContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break below follows an assignment to id, so id is always set when the exception line
    // runs. If llAccept and tvName were both missing, the message would name llAccept, because it
    // is checked earlier.
    missingId: {
      // The root cast comes before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing id can be reported.
      LinearLayout itemContact = (LinearLayout) rootView;

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusName;
      AppCompatTextView ivStatusName = rootView.findViewById(id);
      if (ivStatusName == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llAccept;
      LinearLayout llAccept = rootView.findViewById(id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llIgnore;
      LinearLayout llIgnore = rootView.findViewById(id);
      if (llIgnore == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RawItemContactBinding((LinearLayout) rootView, itemContact, ivStatus, ivStatusName,
          ivUserImage, llAccept, llAction, llContact, llIgnore, tvName);
    }
    // The message converts the id to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
