/*
 * Binds the row_select_profile layout, a LinearLayout root containing a CardView, a delete icon,
 * two CircleImageViews, a plain ImageView and a name text view. inflate creates the tree and bind
 * resolves all six children by id. bind throws on the first child it cannot find, so a returned
 * binding has every field set. CircleImageView comes from the de.hdodenhof circleimageview
 * library.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSelectProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Declared as CircleImageView, so the view with this id must be that class. The assignment from
   * findViewById casts it and would fail otherwise.
   */
  @NonNull
  public final CircleImageView ivPaid;

  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * A plain ImageView, unlike ivUserImage, and bound through its own id, so the two never refer to
   * the same lookup.
   */
  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final AppCompatTextView tvUserName;

  private RowSelectProfileBinding(@NonNull LinearLayout rootView, @NonNull CardView cardProfile,
      @NonNull AppCompatImageView ivDelete, @NonNull CircleImageView ivPaid,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cardProfile = cardProfile;
    this.ivDelete = ivDelete;
    this.ivPaid = ivPaid;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView. The inflater call itself never
   * attaches.
   */
  @NonNull
  public static RowSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_select_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cardProfile, ivDelete, ivPaid, ivUserImage, ivUserImage1, tvUserName. For
   * example, if only ivPaid is missing, the first two lookups succeed and the exception names
   * ivPaid. Later views are then never searched.
   */
  @NonNull
  public static RowSelectProfileBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.cardProfile;
      CardView cardProfile = rootView.findViewById(id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPaid;
      CircleImageView ivPaid = rootView.findViewById(id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new RowSelectProfileBinding((LinearLayout) rootView, cardProfile, ivDelete, ivPaid,
          ivUserImage, ivUserImage1, tvUserName);
    }
    // Reached only by a break, so id is the view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
