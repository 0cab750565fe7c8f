/*
 * Holds references to the views of the chat_item_self layout. inflate builds the tree from
 * R.layout.chat_item_self, and bind finds its seven child views by id in field order, then passes
 * them with the RelativeLayout root to the private constructor. The search stops at the first
 * missing id, which is named in a NullPointerException, so a returned binding always has every
 * field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBubble;

  @NonNull
  public final FrameLayout frameUserImageChatSelf;

  @NonNull
  public final CircleImageView ivAskQuestionUser;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView timestamp;

  private ChatItemSelfBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBubble,
      @NonNull FrameLayout frameUserImageChatSelf, @NonNull CircleImageView ivAskQuestionUser,
      @NonNull ImageView ivUserImage1, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView timestamp) {
    this.rootView = rootView;
    this.cardBubble = cardBubble;
    this.frameUserImageChatSelf = frameUserImageChatSelf;
    this.ivAskQuestionUser = ivAskQuestionUser;
    this.ivUserImage1 = ivUserImage1;
    this.linear = linear;
    this.message = message;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root stays the row itself. The add below happens only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves id at the view that was not found. For example, if linear is missing, the
    // four earlier lookups have succeeded and the message names R.id.linear's resource.
    missingId: {
      id = R.id.cardBubble;
      CardView cardBubble = rootView.findViewById(id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.frameUserImageChatSelf;
      FrameLayout frameUserImageChatSelf = rootView.findViewById(id);
      if (frameUserImageChatSelf == null) {
        break missingId;
      }

      id = R.id.ivAskQuestionUser;
      CircleImageView ivAskQuestionUser = rootView.findViewById(id);
      if (ivAskQuestionUser == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timestamp;
      AppCompatTextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups pass, so a wrong root class
      // shows up as ClassCastException rather than a missing-view error.
      return new ChatItemSelfBinding((RelativeLayout) rootView, cardBubble, frameUserImageChatSelf,
          ivAskQuestionUser, ivUserImage1, linear, message, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
