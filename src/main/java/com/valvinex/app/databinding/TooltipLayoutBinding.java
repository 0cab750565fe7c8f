/*
 * Binds the tooltip_layout layout, whose root is the app's own ToolTipLayout, and exposes its
 * single TextView, tvToolTip. inflate creates the tree and bind checks the text view before
 * building the binding.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.custom_component.ToolTipLayout;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final ToolTipLayout rootView;

  @NonNull
  public final TextView tvToolTip;

  private TooltipLayoutBinding(@NonNull ToolTipLayout rootView, @NonNull TextView tvToolTip) {
    this.rootView = rootView;
    this.tvToolTip = tvToolTip;
  }

  /**
   * Returns the root typed as ToolTipLayout, so callers get that class's methods without a cast.
   */
  @Override
  @NonNull
  public ToolTipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater itself never attaches.
   */
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tvToolTip is looked up, so the error path can only report R.id.tvToolTip.
   */
  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.tvToolTip;
      TextView tvToolTip = rootView.findViewById(id);
      if (tvToolTip == null) {
        break missingId;
      }

      // The root must be a ToolTipLayout, or this cast throws ClassCastException.
      return new TooltipLayoutBinding((ToolTipLayout) rootView, tvToolTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
