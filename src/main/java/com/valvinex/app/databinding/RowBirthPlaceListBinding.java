/*
 * Holds typed references to a row layout whose root is a LinearLayout and to its two text views.
 * inflate inflates the layout and passes the root to bind. bind looks up both ids and throws if
 * either is missing, so a returned instance never holds a null view.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class RowBirthPlaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressBirthPlace;

  @NonNull
  public final TextView tvNameBirthPlace;

  /**
   * Private, so the only caller is bind, and only after both lookups succeed.
   */
  private RowBirthPlaceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressBirthPlace, @NonNull TextView tvNameBirthPlace) {
    this.rootView = rootView;
    this.tvAddressBirthPlace = tvAddressBirthPlace;
    this.tvNameBirthPlace = tvNameBirthPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBirthPlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws from parent.addView.
   */
  @NonNull
  public static RowBirthPlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters. The code adds the root itself
    // afterwards.
    View root = inflater.inflate(R.layout.row_birth_place_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBirthPlaceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to that view's id. If both views are missing,
    // the message names tvAddressBirthPlace, because it is checked first.
    missingId: {
      id = R.id.tvAddressBirthPlace;
      TextView tvAddressBirthPlace = rootView.findViewById(id);
      if (tvAddressBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvNameBirthPlace;
      TextView tvNameBirthPlace = rootView.findViewById(id);
      if (tvNameBirthPlace == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RowBirthPlaceListBinding((LinearLayout) rootView, tvAddressBirthPlace,
          tvNameBirthPlace);
    }
    // getResourceName gives the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
