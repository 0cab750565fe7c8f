/*
 * Binds the chat_activity_empty layout, a FrameLayout root holding a RecyclerView and an info
 * TextView. Both inflate methods end in bind. bind resolves the two children by id and throws,
 * naming the first one that is absent, so the fields of a returned binding are never null.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ChatActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameChatActivityEmpty;

  @NonNull
  public final RecyclerView rvAreaofLife;

  @NonNull
  public final TextView tvInfoMessage;

  private ChatActivityEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameChatActivityEmpty, @NonNull RecyclerView rvAreaofLife,
      @NonNull TextView tvInfoMessage) {
    this.rootView = rootView;
    this.frameChatActivityEmpty = frameChatActivityEmpty;
    this.rvAreaofLife = rvAreaofLife;
    this.tvInfoMessage = tvInfoMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_empty, parent, false);
    // The inflater was told not to attach, so attaching happens here and only on request. In that
    // case parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityEmptyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This step runs first, so a root that is not a FrameLayout fails with ClassCastException
      // before any lookup. Afterwards this field and rootView hold the same view.
      FrameLayout frameChatActivityEmpty = (FrameLayout) rootView;

      id = R.id.rvAreaofLife;
      RecyclerView rvAreaofLife = rootView.findViewById(id);
      if (rvAreaofLife == null) {
        break missingId;
      }

      id = R.id.tvInfoMessage;
      TextView tvInfoMessage = rootView.findViewById(id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      return new ChatActivityEmptyBinding((FrameLayout) rootView, frameChatActivityEmpty,
          rvAreaofLife, tvInfoMessage);
    }
    // Only the two lookups can break to this point, so id here is always either R.id.rvAreaofLife
    // or R.id.tvInfoMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
