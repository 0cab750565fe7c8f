/*
 * Binds the content_chat_room layout, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.content_chat_room, and bind looks up each child by id, stopping at the first one not
 * found and throwing a NullPointerException that names it. One field, linearContentChatRoom, is
 * not searched for at all: it is the root view itself, so it and getRoot return the same object.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;

public final class ContentChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FloatingActionButton ivBack;

  /**
   * Same object as rootView. bind assigns the root to it directly instead of calling findViewById.
   */
  @NonNull
  public final LinearLayout linearContentChatRoom;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final AppCompatTextView tvEmptyChat;

  @NonNull
  public final AppCompatTextView tvWait;

  private ContentChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FloatingActionButton ivBack,
      @NonNull LinearLayout linearContentChatRoom,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvChat,
      @NonNull AppCompatTextView tbTitle, @NonNull AppCompatTextView tvEmptyChat,
      @NonNull AppCompatTextView tvWait) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.linearContentChatRoom = linearContentChatRoom;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.rvChat = rvChat;
    this.tbTitle = tbTitle;
    this.tvEmptyChat = tvEmptyChat;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root stays this layout's LinearLayout and not the parent. The
    // optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order. For example, if everything before rvChat is found but rvChat is
    // not, the break leaves id equal to R.id.rvChat, and the thrown message names it.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This step has no lookup or null check, and id is not updated because nothing here breaks
      // out of the block. If the root is not a LinearLayout, this cast throws ClassCastException
      // before mSwipeRefreshLayout and the later views are searched.
      LinearLayout linearContentChatRoom = (LinearLayout) rootView;

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tbTitle;
      AppCompatTextView tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyChat;
      AppCompatTextView tvEmptyChat = rootView.findViewById(id);
      if (tvEmptyChat == null) {
        break missingId;
      }

      id = R.id.tvWait;
      AppCompatTextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time here. Both casts give the same object, so
      // rootView and linearContentChatRoom stay identical.
      return new ContentChatRoomBinding((LinearLayout) rootView, frameLayout, ivBack,
          linearContentChatRoom, mSwipeRefreshLayout, nestedScrollView, rvChat, tbTitle,
          tvEmptyChat, tvWait);
    }
    // Runs only after a break, and turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no ContentChatRoomBinding is returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
