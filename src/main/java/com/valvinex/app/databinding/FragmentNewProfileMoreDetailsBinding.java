/*
 * Binds the fragment_new_profile_more_details layout, whose root is a NestedScrollView, to a
 * button, a RecyclerView and a text view. The inflate methods inflate without attaching,
 * optionally add the root to the given parent, and then call bind. bind returns an instance only
 * when all three views are found, and otherwise throws naming the first missing ID.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentNewProfileMoreDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddMoreProfileQtn;

  @NonNull
  public final RecyclerView rvProfileMoreQuestion;

  @NonNull
  public final AppCompatTextView tvMoreTitle;

  private FragmentNewProfileMoreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddMoreProfileQtn,
      @NonNull RecyclerView rvProfileMoreQuestion, @NonNull AppCompatTextView tvMoreTitle) {
    this.rootView = rootView;
    this.btnAddMoreProfileQtn = btnAddMoreProfileQtn;
    this.rvProfileMoreQuestion = rvProfileMoreQuestion;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfileMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfileMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attaching happens on the next lines and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_new_profile_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfileMoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in field order; id always holds the ID of the lookup that just ran, so a break
    // reports that view.
    missingId: {
      id = R.id.btnAddMoreProfileQtn;
      AppCompatButton btnAddMoreProfileQtn = rootView.findViewById(id);
      if (btnAddMoreProfileQtn == null) {
        break missingId;
      }

      id = R.id.rvProfileMoreQuestion;
      RecyclerView rvProfileMoreQuestion = rootView.findViewById(id);
      if (rvProfileMoreQuestion == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      AppCompatTextView tvMoreTitle = rootView.findViewById(id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all three
      // children were found.
      return new FragmentNewProfileMoreDetailsBinding((NestedScrollView) rootView,
          btnAddMoreProfileQtn, rvProfileMoreQuestion, tvMoreTitle);
    }
    // Example: with btnAddMoreProfileQtn and rvProfileMoreQuestion present but tvMoreTitle absent,
    // id holds R.id.tvMoreTitle and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
