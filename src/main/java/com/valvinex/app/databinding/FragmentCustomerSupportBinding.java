/*
 * Binds the customer-support layout, whose root is a FrameLayout, to nine typed fields. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and constructs the binding only if all are present; otherwise it reports
 * the first missing id. The constructor is private, so every instance comes out of bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final AppCompatTextView tvAskSupport;

  @NonNull
  public final AppCompatTextView tvFAQS;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTitleFav;

  private FragmentCustomerSupportBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ivBack, @NonNull AppCompatImageView ivIcon,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout llToolbar, @NonNull AppCompatTextView tvAskSupport,
      @NonNull AppCompatTextView tvFAQS, @NonNull AppCompatTextView tvSupport,
      @NonNull AppCompatTextView tvTitleFav) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.llToolbar = llToolbar;
    this.tvAskSupport = tvAskSupport;
    this.tvFAQS = tvFAQS;
    this.tvSupport = tvSupport;
    this.tvTitleFav = tvTitleFav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied. The three-argument
    // overload avoids that when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself, which bind needs.
    // The parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_customer_support, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      // This field is typed FloatingActionButton, so the view with this id must be that class or a
      // subclass, or the implicit cast throws ClassCastException.
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      // This lookup is separate from ivUserImage: both ids must exist, and each is checked
      // independently.
      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvAskSupport;
      AppCompatTextView tvAskSupport = rootView.findViewById(id);
      if (tvAskSupport == null) {
        break missingId;
      }

      id = R.id.tvFAQS;
      AppCompatTextView tvFAQS = rootView.findViewById(id);
      if (tvFAQS == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      AppCompatTextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTitleFav;
      AppCompatTextView tvTitleFav = rootView.findViewById(id);
      if (tvTitleFav == null) {
        break missingId;
      }

      // The root cast to FrameLayout is unchecked. A layout whose root is another type fails here
      // with ClassCastException after all nine lookups have passed.
      return new FragmentCustomerSupportBinding((FrameLayout) rootView, ivBack, ivIcon, ivUserImage,
          ivUserImage1, llToolbar, tvAskSupport, tvFAQS, tvSupport, tvTitleFav);
    }
    // The message uses the resource's full package:type/name string for whichever id was being
    // looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
