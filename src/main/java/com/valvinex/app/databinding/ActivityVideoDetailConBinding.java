/*
 * Inflates or binds the activity_video_detail_con layout and gives callers final, typed references
 * to its ConstraintLayout root and eight child views, among them a RecyclerView and a
 * YouTubePlayerView. Either inflate overload passes its result to bind, which can also take a view
 * inflated elsewhere. bind checks each of the eight ids in order and calls the private constructor
 * only when all are present, so a returned binding has no null fields.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valvinex.app.R;

public final class ActivityVideoDetailConBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMainVideoName;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityVideoDetailConBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView rvVideos,
      @NonNull TextView tvDate, @NonNull TextView tvMainVideoName, @NonNull TextView tvViews,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.rvVideos = rvVideos;
    this.tvDate = tvDate;
    this.tvMainVideoName = tvMainVideoName;
    this.tvViews = tvViews;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever attachToParent says, makes inflate return the layout root
    // rather than parent, which is what bind needs; parent, if non-null, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_video_detail_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailConBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that view's id; if tvDate is missing, for
    // example, id is R.id.tvDate, and tvMainVideoName, tvViews and youTubePlayerView are skipped.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMainVideoName;
      TextView tvMainVideoName = rootView.findViewById(id);
      if (tvMainVideoName == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      // The assignment casts whatever view carries this id to YouTubePlayerView, so a view of
      // another class under this id throws a ClassCastException instead of reaching the null
      // check.
      YouTubePlayerView youTubePlayerView = rootView.findViewById(id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityVideoDetailConBinding((ConstraintLayout) rootView, ivBack, ivBg, ivShare,
          rvVideos, tvDate, tvMainVideoName, tvViews, youTubePlayerView);
    }
    // Converts the id to its resource name for the message, for example
    // com.valvinex.app:id/rvVideos.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
