/*
 * Inflates the drawer_content_menu layout and exposes its FrameLayout root along with a single
 * required FrameLayout found by the id frameDrawerContentMenu. bind throws an exception naming
 * that id if no view carries it.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class DrawerContentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDrawerContentMenu;

  private DrawerContentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDrawerContentMenu) {
    this.rootView = rootView;
    this.frameDrawerContentMenu = frameDrawerContentMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerContentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameDrawerContentMenu;
      // View.findViewById also tests the view it is called on, so this can match either the root
      // itself or any descendant that carries the id.
      FrameLayout frameDrawerContentMenu = rootView.findViewById(id);
      if (frameDrawerContentMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException after
      // the lookup has succeeded.
      return new DrawerContentMenuBinding((FrameLayout) rootView, frameDrawerContentMenu);
    }
    // Reached only through the break above, so id is always R.id.frameDrawerContentMenu here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
