/*
 * Binds the help layout, rooted at a FrameLayout, to typed references for two images, a
 * LinearLayout, a RecyclerView and three text views. Both inflate overloads end in bind, which
 * checks six children by ID in a fixed order. The binding is built only when all six are found, so
 * each public field of a returned instance is non-null. frameRate is the root cast to FrameLayout,
 * so it and getRoot refer to the same object.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind assigns the root itself to this field.
   */
  @NonNull
  public final FrameLayout frameRate;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView rvAllChat;

  @NonNull
  public final AppCompatTextView tvHelpTitle;

  @NonNull
  public final AppCompatTextView tvRateTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so bind is the only route to an instance, and it calls this only after every null
   * check.
   */
  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRate,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvAllChat,
      @NonNull AppCompatTextView tvHelpTitle, @NonNull AppCompatTextView tvRateTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.rvAllChat = rvAllChat;
    this.tvHelpTitle = tvHelpTitle;
    this.tvRateTitle = tvRateTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only and the root is always inflated detached.
    // Attaching then happens through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout frameRate = (FrameLayout) rootView;

      // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
      // message below.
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

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.rvAllChat;
      RecyclerView rvAllChat = rootView.findViewById(id);
      if (rvAllChat == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      AppCompatTextView tvHelpTitle = rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      AppCompatTextView tvRateTitle = rootView.findViewById(id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casts rootView again for the root field; by this point the cast on frameRate has already
      // succeeded.
      return new FragmentHelpBinding((FrameLayout) rootView, frameRate, ivUserImage, ivUserImage1,
          linearProfile, rvAllChat, tvHelpTitle, tvRateTitle, tvUserName);
    }
    // Only the first absent view in lookup order is reported. A layout lacking both tvHelpTitle
    // and tvUserName reports tvHelpTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
