/*
 * Binds the fragment_rate layout's button, profile images, name and title texts, PhasedSeekBar and
 * chat list to typed fields. inflate creates the layout and passes its root to bind, and bind
 * alone checks each child by id in order. The first absent child ends binding with a
 * NullPointerException that names it. After a successful bind, every field is non-null and
 * frameRate is the same object as rootView.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.PhasedSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRate;

  /**
   * This field is not found by id; bind casts the root itself into it.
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
  public final PhasedSeekBar psbStar;

  @NonNull
  public final RecyclerView rvAllChat;

  @NonNull
  public final AppCompatTextView tvAskQuestionTitle;

  @NonNull
  public final AppCompatTextView tvRateTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentRateBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnRate,
      @NonNull FrameLayout frameRate, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearProfile,
      @NonNull PhasedSeekBar psbStar, @NonNull RecyclerView rvAllChat,
      @NonNull AppCompatTextView tvAskQuestionTitle, @NonNull AppCompatTextView tvRateTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.psbStar = psbStar;
    this.rvAllChat = rvAllChat;
    this.tvAskQuestionTitle = tvAskQuestionTitle;
    this.tvRateTitle = tvRateTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind expects, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnRate;
      AppCompatButton btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      // This root cast comes after the btnRate lookup. So a layout missing btnRate reports that id
      // even if the root is not a FrameLayout; otherwise a non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout frameRate = (FrameLayout) rootView;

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

      id = R.id.psbStar;
      // The findViewById result is cast on assignment, so a view of some other class under this id
      // throws ClassCastException instead of taking the missing-id path.
      PhasedSeekBar psbStar = rootView.findViewById(id);
      if (psbStar == null) {
        break missingId;
      }

      id = R.id.rvAllChat;
      RecyclerView rvAllChat = rootView.findViewById(id);
      if (rvAllChat == null) {
        break missingId;
      }

      id = R.id.tvAskQuestionTitle;
      AppCompatTextView tvAskQuestionTitle = rootView.findViewById(id);
      if (tvAskQuestionTitle == null) {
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

      return new FragmentRateBinding((FrameLayout) rootView, btnRate, frameRate, ivUserImage,
          ivUserImage1, linearProfile, psbStar, rvAllChat, tvAskQuestionTitle, tvRateTitle,
          tvUserName);
    }
    // For example, if every view is present except tvRateTitle, the checks stop right after
    // tvAskQuestionTitle succeeds. This line then resolves R.id.tvRateTitle to a name such as
    // package:id/tvRateTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
