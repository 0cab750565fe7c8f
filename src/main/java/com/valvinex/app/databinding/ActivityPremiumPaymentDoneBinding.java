/*
 * Wraps the views of the premium payment done layout as typed final fields so callers need no
 * repeated lookups. Both inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind resolves every child by id in a fixed order and either returns an instance
 * with all fields filled or throws, naming the first id it could not find. An instance holds only
 * references into one inflated tree and keeps no other state.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ActivityPremiumPaymentDoneBinding implements ViewBinding {
  /**
   * The tree root that getRoot returns; it is the view handed to bind, cast to LinearLayout, not a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final TextView tvBookingDone;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityPremiumPaymentDoneBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton ivBack, @NonNull TextView tvBookingDone,
      @NonNull TextView tvMessage, @NonNull TextView tvNext, @NonNull AppCompatTextView tvOne,
      @NonNull TextView tvSession, @NonNull AppCompatTextView tvThree,
      @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBookingDone = tvBookingDone;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
    this.tvOne = tvOne;
    this.tvSession = tvSession;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPaymentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPaymentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params; attaching
    // is then done by addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_premium_payment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPaymentDoneBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so when several views are absent the first one in this sequence
    // is reported; for example, if tvNext and tvTwo are both missing, the message names tvNext.
    missingId: {
      id = R.id.ivBack;
      // findViewById searches the root and its descendants; if a view has this id but is of
      // another class, the cast throws ClassCastException before the null check is reached.
      FloatingActionButton ivBack = (FloatingActionButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBookingDone;
      TextView tvBookingDone = (TextView) rootView.findViewById(id);
      if (tvBookingDone == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOne;
      AppCompatTextView tvOne = (AppCompatTextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = (TextView) rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvThree;
      AppCompatTextView tvThree = (AppCompatTextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      AppCompatTextView tvTwo = (AppCompatTextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityPremiumPaymentDoneBinding((LinearLayout) rootView, ivBack, tvBookingDone,
          tvMessage, tvNext, tvOne, tvSession, tvThree, tvTwo);
    }
    // getResourceName turns the int id into its readable package:type/entry form, so the message
    // carries a name such as tvNext instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, at binding time, rather than later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
