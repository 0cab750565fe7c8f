/*
 * Inflates the fragment_app_information layout and collects ten of its views into a holder of
 * public final fields. The inflate overloads build the tree and hand its root to bind, which
 * checks each required id in field order and either returns a filled instance or throws an
 * exception naming the first id it could not find. The root must be a FrameLayout, and it is
 * stored both as rootView and as frameRate.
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
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAppInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout frameRate;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  /**
   * Field names are camel-cased from the layout ids: layoutPp reads R.id.layout_pp and layoutTnC
   * reads R.id.layout_t_n_c.
   */
  @NonNull
  public final LinearLayout layoutPp;

  @NonNull
  public final LinearLayout layoutTnC;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final AppCompatTextView tvHelpTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentAppInformationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout frameRate,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout layoutPp, @NonNull LinearLayout layoutTnC,
      @NonNull LinearLayout linearProfile, @NonNull AppCompatTextView tvHelpTitle,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.frameRate = frameRate;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.layoutPp = layoutPp;
    this.layoutTnC = layoutTnC;
    this.linearProfile = linearProfile;
    this.tvHelpTitle = tvHelpTitle;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout parameters; attaching is done by hand below, so the
    // view returned here is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_app_information, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInformationBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw below can name whichever view was missing when the
    // block broke.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast comes after the bottomLayout lookup, so a missing bottomLayout is reported before
      // a root that is not a FrameLayout throws ClassCastException.
      FrameLayout frameRate = (FrameLayout) rootView;

      id = R.id.ivUserImage;
      // findViewById casts its result to the declared type without checking, so a view with this
      // id that is not a CircleImageView throws ClassCastException here rather than being reported
      // as missing.
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.layout_pp;
      LinearLayout layoutPp = rootView.findViewById(id);
      if (layoutPp == null) {
        break missingId;
      }

      id = R.id.layout_t_n_c;
      LinearLayout layoutTnC = rootView.findViewById(id);
      if (layoutTnC == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      AppCompatTextView tvHelpTitle = rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameRate, so both fields hold the
      // same object.
      return new FragmentAppInformationBinding((FrameLayout) rootView, bottomLayout, frameRate,
          ivUserImage, ivUserImage1, layoutPp, layoutTnC, linearProfile, tvHelpTitle, tvUserName,
          tvVersion);
    }
    // The message uses the full resource name of the missing id, such as the one for layout_t_n_c,
    // rather than the camel-cased field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
