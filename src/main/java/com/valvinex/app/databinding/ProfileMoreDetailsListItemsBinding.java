/*
 * Holds direct references to one list-item layout whose root is a LinearLayout and to four of its
 * child views. Callers get an instance from either inflate overload or by calling bind on a view
 * inflated elsewhere. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id and throws if one is absent, so every public field is non-null once an
 * instance exists.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ProfileMoreDetailsListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCompleted;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final RelativeLayout layoutQtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only caller is bind, and only after all four lookups have returned non-null
   * views.
   */
  private ProfileMoreDetailsListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCompleted, @NonNull AppCompatImageView imgTitle,
      @NonNull RelativeLayout layoutQtn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.imgTitle = imgTitle;
    this.layoutQtn = layoutQtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMoreDetailsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws from parent.addView.
   */
  @NonNull
  public static ProfileMoreDetailsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_more_details_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMoreDetailsListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out before the constructor runs, with id still holding that view's id.
    // If imgTitle and tvTitle were both missing, the message would name imgTitle, because it is
    // checked first.
    missingId: {
      id = R.id.imgCompleted;
      AppCompatImageView imgCompleted = rootView.findViewById(id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layoutQtn;
      RelativeLayout layoutQtn = rootView.findViewById(id);
      if (layoutQtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new ProfileMoreDetailsListItemsBinding((LinearLayout) rootView, imgCompleted, imgTitle,
          layoutQtn, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
