/*
 * Gives typed, non-null references to the views of the bottom_sheet_view_schedule layout, whose
 * root is a FrameLayout holding a card, a close button, a list and a title. Both inflate methods
 * end in bind, and bind can also be called directly on a root that is already inflated. bind looks
 * up each required child under the root and stops at the first one that is absent, throwing with
 * that view's resource name. Otherwise it fills the final fields once, so no field is ever null
 * for the life of the binding.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class BottomSheetViewScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardQuestion;

  /**
   * This is the same view object as rootView, because bind takes the root itself for it instead of
   * searching by id.
   */
  @NonNull
  public final FrameLayout frameBottomSheetSchedules;

  @NonNull
  public final FloatingActionButton ivCloseSchedules;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  private BottomSheetViewScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardQuestion, @NonNull FrameLayout frameBottomSheetSchedules,
      @NonNull FloatingActionButton ivCloseSchedules, @NonNull RecyclerView rvSchedules,
      @NonNull AppCompatTextView tvBottomTitle) {
    this.rootView = rootView;
    this.cardQuestion = cardQuestion;
    this.frameBottomSheetSchedules = frameBottomSheetSchedules;
    this.ivCloseSchedules = ivCloseSchedules;
    this.rvSchedules = rvSchedules;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the
    // returned root is detached and has no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still supplies the root's
    // layout params. Attaching happens only in the next step. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_view_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewScheduleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardQuestion;
      CardView cardQuestion = rootView.findViewById(id);
      if (cardQuestion == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a FrameLayout throws ClassCastException
      // here instead of the missing-view error below.
      FrameLayout frameBottomSheetSchedules = (FrameLayout) rootView;

      id = R.id.iv_close_schedules;
      FloatingActionButton ivCloseSchedules = rootView.findViewById(id);
      if (ivCloseSchedules == null) {
        break missingId;
      }

      id = R.id.rv_schedules;
      RecyclerView rvSchedules = rootView.findViewById(id);
      if (rvSchedules == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      AppCompatTextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      return new BottomSheetViewScheduleBinding((FrameLayout) rootView, cardQuestion,
          frameBottomSheetSchedules, ivCloseSchedules, rvSchedules, tvBottomTitle);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if the card is found but the close button is not, it names
    // iv_close_schedules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
