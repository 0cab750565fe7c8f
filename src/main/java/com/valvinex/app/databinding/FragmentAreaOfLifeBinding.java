/*
 * Inflates the fragment_area_of_life layout and collects eight of its views, including a
 * RecyclerView and a save button, into a holder of public final fields. bind checks the required
 * ids in field order and either returns a filled instance or throws an exception naming the first
 * id it could not find. The root must be a LinearLayout, and it is stored both as rootView and as
 * linearLast.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAreaOfLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  /**
   * The same object as rootView, since bind takes it from the root instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout linearLast;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView rvAreaofLife;

  @NonNull
  public final TextView tvMsgAreaofIntrest;

  @NonNull
  public final AppCompatTextView tvSelectLanguage;

  /**
   * Private: only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private FragmentAreaOfLifeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearLast,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvAreaofLife,
      @NonNull TextView tvMsgAreaofIntrest, @NonNull AppCompatTextView tvSelectLanguage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearLast = linearLast;
    this.linearProfile = linearProfile;
    this.rvAreaofLife = rvAreaofLife;
    this.tvMsgAreaofIntrest = tvMsgAreaofIntrest;
    this.tvSelectLanguage = tvSelectLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaOfLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaOfLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets layout parameters of that parent's type even though it
    // is not attached here.
    View root = inflater.inflate(R.layout.fragment_area_of_life, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaOfLifeBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the message after a break names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Lookups stop at the first miss: if btnSave is missing, id stays R.id.btnSave and no other
      // view is searched.
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the
      // btnSave and both image lookups succeed, so a missing one of those is reported first.
      LinearLayout linearLast = (LinearLayout) rootView;

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.rvAreaofLife;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of going through the missing-id path.
      RecyclerView rvAreaofLife = rootView.findViewById(id);
      if (rvAreaofLife == null) {
        break missingId;
      }

      id = R.id.tvMsgAreaofIntrest;
      TextView tvMsgAreaofIntrest = rootView.findViewById(id);
      if (tvMsgAreaofIntrest == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguage;
      AppCompatTextView tvSelectLanguage = rootView.findViewById(id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearLast, so getRoot() and linearLast
      // return the same object.
      return new FragmentAreaOfLifeBinding((LinearLayout) rootView, btnSave, ivUserImage,
          ivUserImage1, linearLast, linearProfile, rvAreaofLife, tvMsgAreaofIntrest,
          tvSelectLanguage);
    }
    // Reached only through a break, so id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
