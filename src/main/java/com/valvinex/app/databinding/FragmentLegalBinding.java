/*
 * Gives typed access to the views of the fragment_legal layout. The inflate overloads build the
 * tree and pass its root to bind, which first takes the root itself as frameLegal and then looks
 * up nine required children by id before calling the private constructor. Because the constructor
 * runs only after every lookup succeeded, all fields of a returned instance are non-null and
 * fixed. A missing child ends in a NullPointerException naming its id, and a root that is not a
 * FrameLayout fails with ClassCastException before any child is looked up.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLegalBinding implements ViewBinding {
  /**
   * Same object as frameLegal; bind passes the root in both places.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: bind sets it to the root view, so it is always identical to getRoot().
   */
  @NonNull
  public final FrameLayout frameLegal;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView rvAllChat;

  @NonNull
  public final TabLayout tabLayoutLegal;

  @NonNull
  public final AppCompatTextView tvAskQuestionTitle;

  @NonNull
  public final LinearLayout tvTitleLegal;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ViewPager viewPagerLegalFragment;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLegalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLegal,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvAllChat,
      @NonNull TabLayout tabLayoutLegal, @NonNull AppCompatTextView tvAskQuestionTitle,
      @NonNull LinearLayout tvTitleLegal, @NonNull AppCompatTextView tvUserName,
      @NonNull ViewPager viewPagerLegalFragment) {
    this.rootView = rootView;
    this.frameLegal = frameLegal;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.rvAllChat = rvAllChat;
    this.tabLayoutLegal = tabLayoutLegal;
    this.tvAskQuestionTitle = tvAskQuestionTitle;
    this.tvTitleLegal = tvTitleLegal;
    this.tvUserName = tvUserName;
    this.viewPagerLegalFragment = viewPagerLegalFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind, typed as FrameLayout by this override.
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // The root doubles as frameLegal, so this cast runs before any lookup and throws
      // ClassCastException for a root that is not a FrameLayout, even if no child is missing.
      FrameLayout frameLegal = (FrameLayout) rootView;
      // From here on, id always holds the id tried last, so after a break it names the first
      // missing view.
      id = R.id.ivUserImage;
      // findViewById searches rootView and its descendants and returns null when the id is absent.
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

      id = R.id.tabLayoutLegal;
      TabLayout tabLayoutLegal = rootView.findViewById(id);
      if (tabLayoutLegal == null) {
        break missingId;
      }

      id = R.id.tvAskQuestionTitle;
      AppCompatTextView tvAskQuestionTitle = rootView.findViewById(id);
      if (tvAskQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLegal;
      LinearLayout tvTitleLegal = rootView.findViewById(id);
      // For example, if this view is missing, id is R.id.tvTitleLegal at the break, and tvUserName
      // and viewPagerLegalFragment are never looked up.
      if (tvTitleLegal == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPagerLegalFragment;
      ViewPager viewPagerLegalFragment = rootView.findViewById(id);
      if (viewPagerLegalFragment == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; rootView appears twice because the root
      // serves both as the binding root and as frameLegal.
      return new FragmentLegalBinding((FrameLayout) rootView, frameLegal, ivUserImage, ivUserImage1,
          linearProfile, rvAllChat, tabLayoutLegal, tvAskQuestionTitle, tvTitleLegal, tvUserName,
          viewPagerLegalFragment);
    }
    // getResourceName turns the numeric id into its readable resource name; it throws instead if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
