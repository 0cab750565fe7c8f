/*
 * Gives typed access to the views of the fragment_my_account layout. The inflate overloads build
 * the view tree and pass its root to bind, which looks up seven required children by id and hands
 * them, with the root, to the private constructor. Since the constructor runs only after all
 * lookups succeeded, every field of a returned instance is non-null and fixed. A missing child
 * ends in a NullPointerException naming its id, and the root must be a FrameLayout because bind
 * casts it to one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; its FrameLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final ExpandableListView navigationExpandableMenu;

  @NonNull
  public final AppCompatTextView tvSettingTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances exist only through bind, which has already checked each argument for
   * null.
   */
  private FragmentMyAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLogout, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearProfile,
      @NonNull ExpandableListView navigationExpandableMenu, @NonNull AppCompatTextView tvSettingTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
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
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if any, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // After a break, id holds the id of the first view that findViewById returned null for.
    missingId: {
      id = R.id.btnLogout;
      // findViewById searches rootView and its descendants; the result is cast to AppCompatButton
      // on assignment, so a view of another class with this id throws ClassCastException.
      AppCompatButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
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

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.navigationExpandableMenu;
      // For example, if this view is missing, the message names R.id.navigationExpandableMenu and
      // tvSettingTitle and tvUserName are never looked up.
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

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMyAccountBinding((FrameLayout) rootView, btnLogout, ivUserImage,
          ivUserImage1, linearProfile, navigationExpandableMenu, tvSettingTitle, tvUserName);
    }
    // getResourceName gives the readable resource name for the message; it throws instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
