/*
 * Holds typed references to a status card layout whose root is a CardView. It covers six
 * AskquestionStatusView children, an inner LinearLayout and the card itself. inflate builds the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and throws at
 * the first one it cannot find, so a returned binding has no null fields.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.config.AskquestionStatusView;

public final class QuestionStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AskquestionStatusView askAnalyzing;

  @NonNull
  public final AskquestionStatusView askAnswerDelivered;

  @NonNull
  public final AskquestionStatusView askInReview;

  @NonNull
  public final AskquestionStatusView askPreparingResponse;

  @NonNull
  public final AskquestionStatusView askQuestionAsked;

  @NonNull
  public final AskquestionStatusView askReieved;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final LinearLayout llstatus;

  /**
   * Private, so the only caller is bind, which passes the root twice: once as rootView and once as
   * cvStatus.
   */
  private QuestionStatusLayoutBinding(@NonNull CardView rootView,
      @NonNull AskquestionStatusView askAnalyzing,
      @NonNull AskquestionStatusView askAnswerDelivered,
      @NonNull AskquestionStatusView askInReview,
      @NonNull AskquestionStatusView askPreparingResponse,
      @NonNull AskquestionStatusView askQuestionAsked,
      @NonNull AskquestionStatusView askReieved, @NonNull CardView cvStatus,
      @NonNull LinearLayout llstatus) {
    this.rootView = rootView;
    this.askAnalyzing = askAnalyzing;
    this.askAnswerDelivered = askAnswerDelivered;
    this.askInReview = askInReview;
    this.askPreparingResponse = askPreparingResponse;
    this.askQuestionAsked = askQuestionAsked;
    this.askReieved = askReieved;
    this.cvStatus = cvStatus;
    this.llstatus = llstatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static QuestionStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout parameters. The root is added by
    // hand below when the caller asks for it.
    View root = inflater.inflate(R.layout.question_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break comes after id has been set to the id just looked up, so id is always assigned
    // when control reaches the exception. If askInReview and llstatus were both absent, the
    // message would name askInReview, since it is checked earlier.
    missingId: {
      id = R.id.askAnalyzing;
      // The assignment casts the result of findViewById, so a view with this id that is not an
      // AskquestionStatusView throws ClassCastException rather than breaking out.
      AskquestionStatusView askAnalyzing = rootView.findViewById(id);
      if (askAnalyzing == null) {
        break missingId;
      }

      id = R.id.askAnswerDelivered;
      AskquestionStatusView askAnswerDelivered = rootView.findViewById(id);
      if (askAnswerDelivered == null) {
        break missingId;
      }

      id = R.id.askInReview;
      AskquestionStatusView askInReview = rootView.findViewById(id);
      if (askInReview == null) {
        break missingId;
      }

      id = R.id.askPreparingResponse;
      AskquestionStatusView askPreparingResponse = rootView.findViewById(id);
      if (askPreparingResponse == null) {
        break missingId;
      }

      id = R.id.askQuestionAsked;
      AskquestionStatusView askQuestionAsked = rootView.findViewById(id);
      if (askQuestionAsked == null) {
        break missingId;
      }

      id = R.id.askReieved;
      AskquestionStatusView askReieved = rootView.findViewById(id);
      if (askReieved == null) {
        break missingId;
      }

      // No lookup happens here, because the card is the root. This cast throws ClassCastException
      // when the root is not a CardView, before llstatus is ever checked.
      CardView cvStatus = (CardView) rootView;

      id = R.id.llstatus;
      LinearLayout llstatus = rootView.findViewById(id);
      if (llstatus == null) {
        break missingId;
      }

      return new QuestionStatusLayoutBinding((CardView) rootView, askAnalyzing, askAnswerDelivered,
          askInReview, askPreparingResponse, askQuestionAsked, askReieved, cvStatus, llstatus);
    }
    // The numeric id is converted to its package:type/entry name, so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
