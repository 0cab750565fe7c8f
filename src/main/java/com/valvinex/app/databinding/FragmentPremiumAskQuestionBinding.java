/*
 * Gives typed access to the views of the fragment_premium_ask_question layout. Both inflate
 * overloads end in bind, which looks up ten required child IDs beneath a CoordinatorLayout root
 * and hands them, with the root, to the private constructor in one call. Every view field is final
 * and set only there, so the bound views cannot change afterwards, and getRoot returns the same
 * root bind received. If any ID is absent, bind throws and no binding is produced.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentPremiumAskQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout askWithUrWord;

  @NonNull
  public final AppCompatTextView btnAskquestion;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final TextView btnViewPlan;

  @NonNull
  public final LinearLayout cardPremium;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final RecyclerView rvAreaofLife;

  @NonNull
  public final AppCompatTextView tvMessageMoneyback;

  @NonNull
  public final AppCompatTextView tvMessageOne;

  @NonNull
  public final TextView tvViewSampleAns;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentPremiumAskQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout askWithUrWord, @NonNull AppCompatTextView btnAskquestion,
      @NonNull AppCompatImageView btnSend, @NonNull TextView btnViewPlan,
      @NonNull LinearLayout cardPremium, @NonNull AppCompatEditText edtMessage,
      @NonNull RecyclerView rvAreaofLife, @NonNull AppCompatTextView tvMessageMoneyback,
      @NonNull AppCompatTextView tvMessageOne, @NonNull TextView tvViewSampleAns) {
    this.rootView = rootView;
    this.askWithUrWord = askWithUrWord;
    this.btnAskquestion = btnAskquestion;
    this.btnSend = btnSend;
    this.btnViewPlan = btnViewPlan;
    this.cardPremium = cardPremium;
    this.edtMessage = edtMessage;
    this.rvAreaofLife = rvAreaofLife;
    this.tvMessageMoneyback = tvMessageMoneyback;
    this.tvMessageOne = tvMessageOne;
    this.tvViewSampleAns = tvViewSampleAns;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentPremiumAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the inflater returns the layout's
    // own root rather than the parent, which is the tree bind must search; the parent only
    // supplies layout parameters for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_premium_ask_question, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView is
    // called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumAskQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null; breaking out of the labeled
    // block skips the constructor and leaves id set to the ID that failed. Each cast assumes the
    // listed class, so a view of another class raises ClassCastException rather than the
    // missing-view error.
    missingId: {
      id = R.id.askWithUrWord;
      LinearLayout askWithUrWord = (LinearLayout) rootView.findViewById(id);
      if (askWithUrWord == null) {
        break missingId;
      }

      id = R.id.btnAskquestion;
      AppCompatTextView btnAskquestion = (AppCompatTextView) rootView.findViewById(id);
      if (btnAskquestion == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatImageView btnSend = (AppCompatImageView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnViewPlan;
      TextView btnViewPlan = (TextView) rootView.findViewById(id);
      if (btnViewPlan == null) {
        break missingId;
      }

      id = R.id.cardPremium;
      LinearLayout cardPremium = (LinearLayout) rootView.findViewById(id);
      if (cardPremium == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = (AppCompatEditText) rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.rvAreaofLife;
      RecyclerView rvAreaofLife = (RecyclerView) rootView.findViewById(id);
      if (rvAreaofLife == null) {
        break missingId;
      }

      id = R.id.tvMessageMoneyback;
      AppCompatTextView tvMessageMoneyback = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessageMoneyback == null) {
        break missingId;
      }

      id = R.id.tvMessageOne;
      AppCompatTextView tvMessageOne = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessageOne == null) {
        break missingId;
      }

      id = R.id.tvViewSampleAns;
      TextView tvViewSampleAns = (TextView) rootView.findViewById(id);
      if (tvViewSampleAns == null) {
        break missingId;
      }

      return new FragmentPremiumAskQuestionBinding((CoordinatorLayout) rootView, askWithUrWord,
          btnAskquestion, btnSend, btnViewPlan, cardPremium, edtMessage, rvAreaofLife,
          tvMessageMoneyback, tvMessageOne, tvViewSampleAns);
    }
    // Reached only by a break. getResourceName turns the integer into its package:type/entry name,
    // so a missing btnSend yields a message ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
