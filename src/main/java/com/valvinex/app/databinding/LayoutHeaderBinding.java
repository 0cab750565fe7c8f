/*
 * Holds typed references to the views of layout_header: a FrameLayout root containing a
 * CircleImageView, a LinearLayout, two progress bars (a platform ProgressBar and a
 * RoundCornerProgressBar) and three text views. Callers get an instance either from inflate, which
 * builds the tree from the layout resource, or from bind on an existing tree. bind searches for
 * all seven children by id in declaration order. It throws NullPointerException for the first one
 * it cannot find, so a returned binding never holds a null view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivUserDrawerMenu;

  @NonNull
  public final LinearLayout linearProfileDrawer;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RoundCornerProgressBar progressBarProfileCompleted;

  @NonNull
  public final AppCompatTextView tvMenuHeaderEditProfile;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView tvUserNameDrawerMenu;

  private LayoutHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivUserDrawerMenu, @NonNull LinearLayout linearProfileDrawer,
      @NonNull ProgressBar progressBarProfile,
      @NonNull RoundCornerProgressBar progressBarProfileCompleted,
      @NonNull AppCompatTextView tvMenuHeaderEditProfile, @NonNull TextView tvProgress,
      @NonNull AppCompatTextView tvUserNameDrawerMenu) {
    this.rootView = rootView;
    this.ivUserDrawerMenu = ivUserDrawerMenu;
    this.linearProfileDrawer = linearProfileDrawer;
    this.progressBarProfile = progressBarProfile;
    this.progressBarProfileCompleted = progressBarProfileCompleted;
    this.tvMenuHeaderEditProfile = tvMenuHeaderEditProfile;
    this.tvProgress = tvProgress;
    this.tvUserNameDrawerMenu = tvUserNameDrawerMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is neither attached
    // nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's root, which is what
    // bind needs. attachToParent is applied separately through addView.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUserDrawerMenu;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException instead of reaching the
      // missingId break.
      CircleImageView ivUserDrawerMenu = rootView.findViewById(id);
      if (ivUserDrawerMenu == null) {
        break missingId;
      }

      id = R.id.linearProfileDrawer;
      LinearLayout linearProfileDrawer = rootView.findViewById(id);
      if (linearProfileDrawer == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = rootView.findViewById(id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.progressBarProfileCompleted;
      RoundCornerProgressBar progressBarProfileCompleted = rootView.findViewById(id);
      if (progressBarProfileCompleted == null) {
        break missingId;
      }

      id = R.id.tvMenuHeaderEditProfile;
      AppCompatTextView tvMenuHeaderEditProfile = rootView.findViewById(id);
      if (tvMenuHeaderEditProfile == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUserNameDrawerMenu;
      AppCompatTextView tvUserNameDrawerMenu = rootView.findViewById(id);
      if (tvUserNameDrawerMenu == null) {
        break missingId;
      }

      // All seven references are passed together, and rootView is cast to FrameLayout here. A root
      // of another type throws ClassCastException.
      return new LayoutHeaderBinding((FrameLayout) rootView, ivUserDrawerMenu, linearProfileDrawer,
          progressBarProfile, progressBarProfileCompleted, tvMenuHeaderEditProfile, tvProgress,
          tvUserNameDrawerMenu);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // com.valvinex.app:id/tvProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
