/*
 * Wraps the responsive layout, whose LinearLayout root holds a FlexboxLayout and two text views.
 * inflate turns the layout resource into views and defers to bind. bind looks each child up by id
 * in a fixed order and throws on the first that is absent; otherwise it stores the four views in
 * final fields.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.valvinex.app.R;

public final class LayoutResponsiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContext;

  private LayoutResponsiveBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexbox,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvContext) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.tvContent = tvContent;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResponsiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResponsiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the new tree detached while still giving
    // it layout params for that parent. The attach, if requested, happens just after and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_responsive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResponsiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters only for the error. If tvContent and tvContext are both absent, id holds the
    // value for tvContent when the block is left, so that name is reported.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = rootView.findViewById(id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContext;
      AppCompatTextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root other than a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutResponsiveBinding((LinearLayout) rootView, flexbox, tvContent, tvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
