/*
 * Binds the home tab layout, rooted at a FrameLayout, to typed references for fourteen child
 * views. These are five images, four LinearLayouts, three text views, a CustomViewPager and a
 * plain View. Three parallel groups named home, quotes and videos each pair a LinearLayout with an
 * image and a text view, alongside close and search images and a tabs container. Both inflate
 * overloads end in bind, which checks the fourteen IDs in a fixed order. It builds the binding
 * only when all are present, so every public field is non-null. linearLast is the root itself
 * rather than a looked-up child.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseQuote;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivQuotes;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivVideos;

  /**
   * The same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final FrameLayout linearLast;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llQuotes;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Looked up as a plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View viewwGradient;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentHomeTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCloseQuote, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivQuotes, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivVideos, @NonNull FrameLayout linearLast,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llQuotes, @NonNull LinearLayout llVideos,
      @NonNull LinearLayout tabs, @NonNull TextView tvHome, @NonNull TextView tvQuotes,
      @NonNull TextView tvVideos, @NonNull CustomViewPager viewPager, @NonNull View viewwGradient) {
    this.rootView = rootView;
    this.ivCloseQuote = ivCloseQuote;
    this.ivHome = ivHome;
    this.ivQuotes = ivQuotes;
    this.ivSearch = ivSearch;
    this.ivVideos = ivVideos;
    this.linearLast = linearLast;
    this.llHome = llHome;
    this.llQuotes = llQuotes;
    this.llVideos = llVideos;
    this.tabs = tabs;
    this.tvHome = tvHome;
    this.tvQuotes = tvQuotes;
    this.tvVideos = tvVideos;
    this.viewPager = viewPager;
    this.viewwGradient = viewwGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with the parent used only for layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that a break out of the labelled block leaves the
    // missing ID here.
    int id;
    missingId: {
      id = R.id.ivCloseQuote;
      AppCompatImageView ivCloseQuote = rootView.findViewById(id);
      if (ivCloseQuote == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivQuotes;
      AppCompatImageView ivQuotes = rootView.findViewById(id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivVideos;
      AppCompatImageView ivVideos = rootView.findViewById(id);
      if (ivVideos == null) {
        break missingId;
      }

      // The cast comes after five lookups. A missing ivCloseQuote is therefore reported as
      // NullPointerException even when the root is not a FrameLayout; only once those five pass
      // can this line throw ClassCastException.
      FrameLayout linearLast = (FrameLayout) rootView;

      id = R.id.llHome;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llQuotes;
      LinearLayout llQuotes = rootView.findViewById(id);
      if (llQuotes == null) {
        break missingId;
      }

      id = R.id.llVideos;
      LinearLayout llVideos = rootView.findViewById(id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = rootView.findViewById(id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findViewById is generic, so this assignment casts to CustomViewPager. A view of another
      // type under this ID throws ClassCastException rather than the missing-view exception.
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewwGradient;
      View viewwGradient = rootView.findViewById(id);
      if (viewwGradient == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many parameters share a type,
      // such as the five AppCompatImageViews, so a swap would compile but bind the wrong views.
      return new FragmentHomeTabBinding((FrameLayout) rootView, ivCloseQuote, ivHome, ivQuotes,
          ivSearch, ivVideos, linearLast, llHome, llQuotes, llVideos, tabs, tvHome, tvQuotes,
          tvVideos, viewPager, viewwGradient);
    }
    // Resolves the saved id to its package:type/entry name for the message. Only the first missing
    // view in lookup order is named, so if ivHome and viewPager are both absent, ivHome is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
