/*
 * Gives typed access to the views of the fragment_language layout. The inflate overloads build the
 * view tree and pass its root to bind, which looks up six required children by id and hands them,
 * with the root, to the private constructor. Every field of a returned instance is therefore
 * non-null and fixed, and a missing child ends in a NullPointerException naming its id. The root
 * must be a LinearLayout, since bind casts it to one.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserImage1;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView tvSelectLanguage;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so bind is the only way in and its null checks are the only guard on these arguments.
   */
  private FragmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull ImageView ivUserImage1,
      @NonNull LinearLayout linearProfile, @NonNull RecyclerView rvLanguage,
      @NonNull AppCompatTextView tvSelectLanguage, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.ivUserImage1 = ivUserImage1;
    this.linearProfile = linearProfile;
    this.rvLanguage = rvLanguage;
    this.tvSelectLanguage = tvSelectLanguage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next lines; the parent is passed only so the root's layout
    // params come from it.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // After a break, id holds the id of the first view that findViewById returned null for.
    missingId: {
      id = R.id.ivUserImage;
      // findViewById searches rootView and its descendants; the result is cast to CircleImageView
      // on assignment, so a view of another class with this id throws ClassCastException.
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage1;
      ImageView ivUserImage1 = rootView.findViewById(id);
      if (ivUserImage1 == null) {
        break missingId;
      }

      id = R.id.linearProfile;
      LinearLayout linearProfile = rootView.findViewById(id);
      if (linearProfile == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = rootView.findViewById(id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguage;
      AppCompatTextView tvSelectLanguage = rootView.findViewById(id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        // For example, if only this last view is missing, the five found before it are dropped and
        // the message names R.id.tvUserName.
        break missingId;
      }

      // Runs only when all six views were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentLanguageBinding((LinearLayout) rootView, ivUserImage, ivUserImage1,
          linearProfile, rvLanguage, tvSelectLanguage, tvUserName);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
