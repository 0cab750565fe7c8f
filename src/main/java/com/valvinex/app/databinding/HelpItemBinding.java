/*
 * Binds the help_item layout, a RelativeLayout root with one VideoView, to typed fields. Inflate
 * builds the tree, and bind finds the VideoView by id and returns the holder, or throws a
 * NullPointerException naming that id when it is absent.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class HelpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView vid;

  private HelpItemBinding(@NonNull RelativeLayout rootView, @NonNull VideoView vid) {
    this.rootView = rootView;
    this.vid = vid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to RelativeLayout;
    // attaching, which needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // The required view is looked up; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.vid;
      VideoView vid = rootView.findViewById(id);
      if (vid == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing vid is reported before a wrong root
      // type.
      return new HelpItemBinding((RelativeLayout) rootView, vid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
