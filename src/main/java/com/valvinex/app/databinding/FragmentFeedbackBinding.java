/*
 * Binds the feedback layout, rooted at a FrameLayout, to typed references for two images, a
 * LinearLayout, a RecyclerView and three text views. Both inflate overloads end in bind, which
 * looks up six children by ID in a fixed order. The binding is built only when all six are found,
 * so every public field of a returned instance is non-null. frameRate is not looked up: it is the
 * root cast to FrameLayout, so frameRate and getRoot return the same object.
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

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a separate child.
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
  public final AppCompatTextView tvFeedbackTitle;

  @NonNull
  public final AppCompatTextView tvRateTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance, after its null checks.
   */
  private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRate,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvAllChat,
      @NonNull AppCompatTextView tvFeedbackTitle, @NonNull AppCompatTextView tvRateTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.rvAllChat = rvAllChat;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvRateTitle = tvRateTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and the root is attached by hand
    // below. If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here. A root that is not a FrameLayout throws ClassCastException before
      // any child is checked, not the missing-view exception.
      FrameLayout frameRate = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that failed.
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

      id = R.id.tvFeedbackTitle;
      AppCompatTextView tvFeedbackTitle = rootView.findViewById(id);
      if (tvFeedbackTitle == null) {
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

      return new FragmentFeedbackBinding((FrameLayout) rootView, frameRate, ivUserImage,
          ivUserImage1, linearProfile, rvAllChat, tvFeedbackTitle, tvRateTitle, tvUserName);
    }
    // The exception names only the first missing view in lookup order. If ivUserImage and
    // tvUserName are both absent, the message carries the resource name of ivUserImage alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
