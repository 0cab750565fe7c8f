/*
 * Binds the fragment_settings layout's profile images, name and title texts, and an expandable
 * menu list to typed fields on a FrameLayout root. inflate creates the layout and passes its root
 * to bind, which resolves six children by id in order. bind throws a NullPointerException naming
 * the first child that is absent. A successful bind leaves every field non-null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  /**
   * An ExpandableListView shows no groups or children until an ExpandableListAdapter is set on it.
   */
  @NonNull
  public final ExpandableListView navigationExpandableMenu;

  @NonNull
  public final AppCompatTextView tvSettingTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull ExpandableListView navigationExpandableMenu,
      @NonNull AppCompatTextView tvSettingTitle, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.navigationExpandableMenu = navigationExpandableMenu;
    this.tvSettingTitle = tvSettingTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the view gets no container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. The attach step below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Any break skips the return and falls through to the throw. For example, a layout missing
    // navigationExpandableMenu stops right after linearProfile, leaving id as
    // R.id.navigationExpandableMenu.
    missingId: {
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

      id = R.id.navigationExpandableMenu;
      ExpandableListView navigationExpandableMenu = rootView.findViewById(id);
      if (navigationExpandableMenu == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      AppCompatTextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups have passed. The root cast here throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentSettingsBinding((FrameLayout) rootView, ivUserImage, ivUserImage1,
          linearProfile, navigationExpandableMenu, tvSettingTitle, tvUserName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
