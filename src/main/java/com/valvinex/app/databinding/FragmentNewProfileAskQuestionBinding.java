/*
 * Binds the fragment_new_profile_ask_question layout, rooted in a RelativeLayout, to eight typed
 * child views covering buttons, an image, two containers, a scroll view, two RecyclerViews and a
 * text view. Both inflate methods inflate the layout without letting the inflater attach it and
 * then pass the root to bind. bind resolves every field before constructing, so a returned
 * instance never holds a null view. A missing view ends the bind with a NullPointerException
 * carrying that view's resource name.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentNewProfileAskQuestionBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind, so this type must match the layout's top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAskUsAnything;

  @NonNull
  public final AppCompatImageView imgMoreQuestion;

  @NonNull
  public final LinearLayout layoutEmptyQuestionList;

  @NonNull
  public final RelativeLayout layoutQuestionList;

  @NonNull
  public final NestedScrollView llMain;

  @NonNull
  public final RecyclerView rvQuestionAskedByUser;

  @NonNull
  public final RecyclerView rvQuestionTemplate;

  @NonNull
  public final AppCompatTextView tvAskQtnListNotAvailable;

  /**
   * Reached only from bind after all eight lookups succeeded; it stores the arguments and checks
   * none of them.
   */
  private FragmentNewProfileAskQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAskUsAnything, @NonNull AppCompatImageView imgMoreQuestion,
      @NonNull LinearLayout layoutEmptyQuestionList, @NonNull RelativeLayout layoutQuestionList,
      @NonNull NestedScrollView llMain, @NonNull RecyclerView rvQuestionAskedByUser,
      @NonNull RecyclerView rvQuestionTemplate,
      @NonNull AppCompatTextView tvAskQtnListNotAvailable) {
    this.rootView = rootView;
    this.btnAskUsAnything = btnAskUsAnything;
    this.imgMoreQuestion = imgMoreQuestion;
    this.layoutEmptyQuestionList = layoutEmptyQuestionList;
    this.layoutQuestionList = layoutQuestionList;
    this.llMain = llMain;
    this.rvQuestionAskedByUser = rvQuestionAskedByUser;
    this.rvQuestionTemplate = rvQuestionTemplate;
    this.tvAskQtnListNotAvailable = tvAskQtnListNotAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfileAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfileAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still attaching false gives the root layout params of the parent's type
    // without attaching it; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_new_profile_ask_question, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfileAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out on null. The checks run in field
    // order, so when several views are absent the message names the earliest one, for example
    // btnAskUsAnything before rvQuestionTemplate.
    missingId: {
      id = R.id.btnAskUsAnything;
      AppCompatButton btnAskUsAnything = rootView.findViewById(id);
      if (btnAskUsAnything == null) {
        break missingId;
      }

      id = R.id.imgMoreQuestion;
      AppCompatImageView imgMoreQuestion = rootView.findViewById(id);
      if (imgMoreQuestion == null) {
        break missingId;
      }

      id = R.id.layoutEmptyQuestionList;
      LinearLayout layoutEmptyQuestionList = rootView.findViewById(id);
      if (layoutEmptyQuestionList == null) {
        break missingId;
      }

      id = R.id.layoutQuestionList;
      RelativeLayout layoutQuestionList = rootView.findViewById(id);
      if (layoutQuestionList == null) {
        break missingId;
      }

      id = R.id.llMain;
      NestedScrollView llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvQuestionAskedByUser;
      RecyclerView rvQuestionAskedByUser = rootView.findViewById(id);
      if (rvQuestionAskedByUser == null) {
        break missingId;
      }

      id = R.id.rvQuestionTemplate;
      RecyclerView rvQuestionTemplate = rootView.findViewById(id);
      if (rvQuestionTemplate == null) {
        break missingId;
      }

      id = R.id.tvAskQtnListNotAvailable;
      AppCompatTextView tvAskQtnListNotAvailable = rootView.findViewById(id);
      if (tvAskQtnListNotAvailable == null) {
        break missingId;
      }

      // Both layoutQuestionList and the root are RelativeLayouts, but only the root passes through
      // this cast; a root of another type throws ClassCastException here.
      return new FragmentNewProfileAskQuestionBinding((RelativeLayout) rootView, btnAskUsAnything,
          imgMoreQuestion, layoutEmptyQuestionList, layoutQuestionList, llMain,
          rvQuestionAskedByUser, rvQuestionTemplate, tvAskQtnListNotAvailable);
    }
    // Example: if all views but tvAskQtnListNotAvailable are found, id holds
    // R.id.tvAskQtnListNotAvailable and the message ends with its resource name, of the form
    // package:id/tvAskQtnListNotAvailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
