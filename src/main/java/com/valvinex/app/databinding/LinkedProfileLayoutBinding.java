/*
 * Wraps the linked-profile layout, whose root is a FrameLayout, so callers reach its views through
 * typed final fields instead of repeated lookups. Callers either use inflate, which creates the
 * tree from R.layout.linked_profile_layout and passes it to bind, or call bind on a tree they
 * already have. bind looks up each required child by ID in a fixed order. It either returns an
 * instance holding all of them or throws a NullPointerException naming the first ID it could not
 * find. Of the nine public view fields, one is the root itself.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class LinkedProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and it is the same object stored in
   * frameBottomSheetLinkedProfile.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnLinkedProfile;

  /**
   * Holds the root view itself, cast to FrameLayout in bind, rather than a child found by ID.
   */
  @NonNull
  public final FrameLayout frameBottomSheetLinkedProfile;

  @NonNull
  public final ImageView imgCustomLoader;

  @NonNull
  public final ImageView ivErrorSucces;

  @NonNull
  public final LinearLayout layoutBtnLinkedProfile;

  @NonNull
  public final LinearLayout llHeader2;

  @NonNull
  public final RecyclerView rvLinkedprofile;

  @NonNull
  public final AppCompatTextView tvHeader1;

  @NonNull
  public final TextView tvMessageError;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned non-null.
   */
  private LinkedProfileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnLinkedProfile,
      @NonNull FrameLayout frameBottomSheetLinkedProfile, @NonNull ImageView imgCustomLoader,
      @NonNull ImageView ivErrorSucces, @NonNull LinearLayout layoutBtnLinkedProfile,
      @NonNull LinearLayout llHeader2, @NonNull RecyclerView rvLinkedprofile,
      @NonNull AppCompatTextView tvHeader1, @NonNull TextView tvMessageError) {
    this.rootView = rootView;
    this.btnLinkedProfile = btnLinkedProfile;
    this.frameBottomSheetLinkedProfile = frameBottomSheetLinkedProfile;
    this.imgCustomLoader = imgCustomLoader;
    this.ivErrorSucces = ivErrorSucces;
    this.layoutBtnLinkedProfile = layoutBtnLinkedProfile;
    this.llHeader2 = llHeader2;
    this.rvLinkedprofile = rvLinkedprofile;
    this.tvHeader1 = tvHeader1;
    this.tvMessageError = tvMessageError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own root, not the parent; a non-null
    // parent only supplies layout params here, and attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.linked_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedProfileLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only when
    // a lookup failed.
    missingId: {
      id = R.id.btnLinkedProfile;
      AppCompatTextView btnLinkedProfile = (AppCompatTextView) rootView.findViewById(id);
      if (btnLinkedProfile == null) {
        break missingId;
      }

      // No lookup for the root, so id keeps the previous value; a root that is not a FrameLayout
      // fails here with ClassCastException rather than the missing-view message.
      FrameLayout frameBottomSheetLinkedProfile = (FrameLayout) rootView;

      id = R.id.img_custom_loader;
      ImageView imgCustomLoader = (ImageView) rootView.findViewById(id);
      if (imgCustomLoader == null) {
        break missingId;
      }

      id = R.id.ivErrorSucces;
      ImageView ivErrorSucces = (ImageView) rootView.findViewById(id);
      if (ivErrorSucces == null) {
        break missingId;
      }

      id = R.id.layoutBtnLinkedProfile;
      LinearLayout layoutBtnLinkedProfile = (LinearLayout) rootView.findViewById(id);
      if (layoutBtnLinkedProfile == null) {
        break missingId;
      }

      id = R.id.llHeader2;
      LinearLayout llHeader2 = (LinearLayout) rootView.findViewById(id);
      if (llHeader2 == null) {
        break missingId;
      }

      id = R.id.rvLinkedprofile;
      RecyclerView rvLinkedprofile = (RecyclerView) rootView.findViewById(id);
      if (rvLinkedprofile == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      AppCompatTextView tvHeader1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      TextView tvMessageError = (TextView) rootView.findViewById(id);
      if (tvMessageError == null) {
        break missingId;
      }

      return new LinkedProfileLayoutBinding((FrameLayout) rootView, btnLinkedProfile,
          frameBottomSheetLinkedProfile, imgCustomLoader, ivErrorSucces, layoutBtnLinkedProfile,
          llHeader2, rvLinkedprofile, tvHeader1, tvMessageError);
    }
    // Turns the numeric ID into its resource name, such as com.valvinex.app:id/tvHeader1, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported: if both img_custom_loader and
    // tvHeader1 are missing, the message names img_custom_loader.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
