/*
 * Binds the views of the fragment_single_card_new layout to typed, final fields so callers can
 * reach them without their own lookups. Each inflate method inflates the layout and hands its root
 * to bind. bind finds each required child by id and passes them all to the private constructor.
 * Code that already holds an inflated tree can call bind directly. If any required id is absent,
 * bind throws, so a half-filled binding object cannot be produced.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.view.PhasedSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Every field is non-null once construction succeeds, because bind checks each lookup before
 * building the object.
 */
public final class FragmentSingleCardNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a layout whose root is some
   * other type fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final CardView cardViewSingleCard;

  @NonNull
  public final AppCompatImageView fabAskQuestion;

  @NonNull
  public final FrameLayout frameNo;

  @NonNull
  public final FrameLayout frameYes;

  @NonNull
  public final AppCompatImageView ivImageFav;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RelativeLayout linearRating;

  @NonNull
  public final LinearLayout linearYesNo;

  /**
   * Custom seek bar from the app's own view package. bind looks it up under the id psb_star, whose
   * spelling differs from this field's name.
   */
  @NonNull
  public final PhasedSeekBar psbStar;

  @NonNull
  public final RelativeLayout relAskQuestion;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvAsk;

  @NonNull
  public final AppCompatTextView tvFav;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself only stores references and validates nothing.
   */
  private FragmentSingleCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnNo, @NonNull AppCompatTextView btnYes,
      @NonNull CardView cardViewSingleCard, @NonNull AppCompatImageView fabAskQuestion,
      @NonNull FrameLayout frameNo, @NonNull FrameLayout frameYes,
      @NonNull AppCompatImageView ivImageFav, @NonNull AppCompatImageView ivShare,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearData,
      @NonNull LinearLayout linearProfile, @NonNull RelativeLayout linearRating,
      @NonNull LinearLayout linearYesNo, @NonNull PhasedSeekBar psbStar,
      @NonNull RelativeLayout relAskQuestion, @NonNull AppCompatTextView tvAreaName,
      @NonNull AppCompatTextView tvAsk, @NonNull AppCompatTextView tvFav,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardViewSingleCard = cardViewSingleCard;
    this.fabAskQuestion = fabAskQuestion;
    this.frameNo = frameNo;
    this.frameYes = frameYes;
    this.ivImageFav = ivImageFav;
    this.ivShare = ivShare;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearCard = linearCard;
    this.linearData = linearData;
    this.linearProfile = linearProfile;
    this.linearRating = linearRating;
    this.linearYesNo = linearYesNo;
    this.psbStar = psbStar;
    this.relAskQuestion = relAskQuestion;
    this.tvAreaName = tvAreaName;
    this.tvAsk = tvAsk;
    this.tvFav = tvFav;
    this.tvRate = tvRate;
    this.tvRating = tvRating;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root stored at construction, the same instance as linearCard.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSingleCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentSingleCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_single_card_new, parent, false);
    // Attaching here rather than inside inflater.inflate keeps root as the returned view. With
    // attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while the new view is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Resolves the required children in a fixed order and stops at the first absent one. In that
   * case, views later in the sequence are never looked up.
   */
  @NonNull
  public static FragmentSingleCardNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labelled block: a full pass returns from inside it, and every break jumps to the error path
    // that follows it.
    missingId: {
      id = R.id.btnNo;
      AppCompatTextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatTextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cardViewSingleCard;
      CardView cardViewSingleCard = rootView.findViewById(id);
      if (cardViewSingleCard == null) {
        break missingId;
      }

      id = R.id.fabAskQuestion;
      AppCompatImageView fabAskQuestion = rootView.findViewById(id);
      if (fabAskQuestion == null) {
        break missingId;
      }

      id = R.id.frameNo;
      FrameLayout frameNo = rootView.findViewById(id);
      if (frameNo == null) {
        break missingId;
      }

      id = R.id.frameYes;
      FrameLayout frameYes = rootView.findViewById(id);
      if (frameYes == null) {
        break missingId;
      }

      id = R.id.ivImageFav;
      AppCompatImageView ivImageFav = rootView.findViewById(id);
      if (ivImageFav == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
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

      // No lookup here: the root itself serves as linearCard, so this step cannot break out of the
      // block.
      LinearLayout linearCard = (LinearLayout) rootView;

      id = R.id.linearData;
      LinearLayout linearData = rootView.findViewById(id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.linearRating;
      RelativeLayout linearRating = rootView.findViewById(id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.linearYesNo;
      LinearLayout linearYesNo = rootView.findViewById(id);
      if (linearYesNo == null) {
        break missingId;
      }

      id = R.id.psb_star;
      PhasedSeekBar psbStar = rootView.findViewById(id);
      if (psbStar == null) {
        break missingId;
      }

      id = R.id.relAskQuestion;
      RelativeLayout relAskQuestion = rootView.findViewById(id);
      if (relAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      AppCompatTextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvFav;
      AppCompatTextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and linearCard end up
      // pointing at the same LinearLayout.
      return new FragmentSingleCardNewBinding((LinearLayout) rootView, btnNo, btnYes,
          cardViewSingleCard, fabAskQuestion, frameNo, frameYes, ivImageFav, ivShare, ivUserImage,
          ivUserImage1, linearCard, linearData, linearProfile, linearRating, linearYesNo, psbStar,
          relAskQuestion, tvAreaName, tvAsk, tvFav, tvRate, tvRating, tvShare, tvUserName);
    }
    // This line is reached only through a break. getResourceName gives the "package:type/entry"
    // form, so a missing btnYes is reported as "com.valvinex.app:id/btnYes".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates out of bind and through whichever inflate overload called
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
