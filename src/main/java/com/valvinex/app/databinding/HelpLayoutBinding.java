/*
 * Binds the help_layout tree, a RelativeLayout root with a RecyclerView, a button and a text view,
 * to typed fields. Inflate creates the tree and passes its root to bind. Bind looks up the three
 * children by id in order and builds the holder only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class HelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton tvLetSGO;

  @NonNull
  public final AppCompatTextView tvSkip;

  private HelpLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton tvLetSGO, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLetSGO = tvLetSGO;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind casts; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLetSGO;
      AppCompatButton tvLetSGO = rootView.findViewById(id);
      if (tvLetSGO == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new HelpLayoutBinding((RelativeLayout) rootView, recyclerView, tvLetSGO, tvSkip);
    }
    // Example: if tvSkip is absent, id equals R.id.tvSkip here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
