/*
 * Ties the item_all_chat layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up eight descendant views by id and stores
 * them, together with the root, in one instance. Every field is set once in the private
 * constructor and never changes afterwards, so callers either inflate new views or wrap a root
 * that already exists.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ItemAllChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final RelativeLayout flDelete;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final AppCompatImageView ivUnPaidDelete;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvChatDate;

  @NonNull
  public final TextView tvChatHeader;

  @NonNull
  public final TextView tvChatMsg;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a non-null view.
   */
  private ItemAllChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonDelete,
      @NonNull RelativeLayout flDelete, @NonNull ImageView ivStatusImage,
      @NonNull AppCompatImageView ivUnPaidDelete, @NonNull RelativeLayout llMain,
      @NonNull TextView tvChatDate, @NonNull TextView tvChatHeader, @NonNull TextView tvChatMsg) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.flDelete = flDelete;
    this.ivStatusImage = ivStatusImage;
    this.ivUnPaidDelete = ivUnPaidDelete;
    this.llMain = llMain;
    this.tvChatDate = tvChatDate;
    this.tvChatHeader = tvChatHeader;
    this.tvChatMsg = tvChatMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the root declares in its layout file are not applied,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the returned view is the layout root
    // itself, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_all_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllChatBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if tvChatDate and tvChatMsg are both absent, id still holds R.id.tvChatDate at
    // the break.
    missingId: {
      id = R.id.button_delete;
      // findViewById also checks rootView itself. A view that has this id but a different type
      // fails the assignment with ClassCastException instead of reaching the null check.
      TextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.flDelete;
      RelativeLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivStatusImage;
      ImageView ivStatusImage = rootView.findViewById(id);
      if (ivStatusImage == null) {
        break missingId;
      }

      id = R.id.ivUnPaidDelete;
      AppCompatImageView ivUnPaidDelete = rootView.findViewById(id);
      if (ivUnPaidDelete == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvChatDate;
      TextView tvChatDate = rootView.findViewById(id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tvChatHeader;
      TextView tvChatHeader = rootView.findViewById(id);
      if (tvChatHeader == null) {
        break missingId;
      }

      id = R.id.tvChatMsg;
      TextView tvChatMsg = rootView.findViewById(id);
      if (tvChatMsg == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ItemAllChatBinding((RelativeLayout) rootView, buttonDelete, flDelete, ivStatusImage,
          ivUnPaidDelete, llMain, tvChatDate, tvChatHeader, tvChatMsg);
    }
    // getResourceName returns the id's name in package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
