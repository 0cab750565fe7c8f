/*
 * Gives typed access to the views of the fragment_survey_list layout, whose root is a FrameLayout.
 * The inflate overloads create the tree and pass its root to bind. bind takes the root itself as
 * frameFavourite, then finds the seven other required views by id. It throws on the first one that
 * is absent.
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

public final class FragmentSurveyListBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to FrameLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout frameFavourite;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearFavouriteFragment;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final AppCompatTextView tvSurveyList;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentSurveyListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFavourite, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linearFavouriteFragment,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvSurvey,
      @NonNull AppCompatTextView tvSurveyList, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.frameFavourite = frameFavourite;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearFavouriteFragment = linearFavouriteFragment;
    this.linearProfile = linearProfile;
    this.rvSurvey = rvSurvey;
    this.tvSurveyList = tvSurveyList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies matching layout parameters, and attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id, leaving later views unsearched. It returns a binding only when
   * all seven lookups succeed.
   */
  @NonNull
  public static FragmentSurveyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as frameFavourite without a lookup, so this step cannot break out of the
      // block.
      FrameLayout frameFavourite = (FrameLayout) rootView;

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

      id = R.id.linearFavouriteFragment;
      LinearLayout linearFavouriteFragment = rootView.findViewById(id);
      if (linearFavouriteFragment == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.rvSurvey;
      RecyclerView rvSurvey = rootView.findViewById(id);
      if (rvSurvey == null) {
        break missingId;
      }

      id = R.id.tvSurveyList;
      AppCompatTextView tvSurveyList = rootView.findViewById(id);
      if (tvSurveyList == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and frameFavourite receive the same FrameLayout.
      return new FragmentSurveyListBinding((FrameLayout) rootView, frameFavourite, ivUserImage,
          ivUserImage1, linearFavouriteFragment, linearProfile, rvSurvey, tvSurveyList, tvUserName);
    }
    // Reached only by a break, with id still holding the failed lookup. A missing rvSurvey, for
    // example, appears as "com.valvinex.app:id/rvSurvey".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
