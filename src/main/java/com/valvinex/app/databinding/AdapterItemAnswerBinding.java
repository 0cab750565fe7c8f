/*
 * Binds the adapter_item_answer layout, a LinearLayout root with a check box, a frame and a name
 * label, to typed fields. inflate builds the tree and hands its root to bind, which looks up the
 * three children in order. bind throws with the first ID it can't find, so a returned binding
 * always has all three set.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class AdapterItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkAnswer;

  @NonNull
  public final FrameLayout frameAnswer;

  @NonNull
  public final TextView tvName;

  private AdapterItemAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkAnswer, @NonNull FrameLayout frameAnswer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkAnswer = checkAnswer;
    this.frameAnswer = frameAnswer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own LinearLayout. The parent,
   * when given, still supplies its layout params, and attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static AdapterItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below reports the first gap; if checkAnswer is
    // found but frameAnswer is not, the message names R.id.frameAnswer.
    missingId: {
      id = R.id.checkAnswer;
      AppCompatCheckBox checkAnswer = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkAnswer == null) {
        break missingId;
      }

      id = R.id.frameAnswer;
      FrameLayout frameAnswer = (FrameLayout) rootView.findViewById(id);
      if (frameAnswer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout after the lookups throws ClassCastException if the
      // layout's root is some other type.
      return new AdapterItemAnswerBinding((LinearLayout) rootView, checkAnswer, frameAnswer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
