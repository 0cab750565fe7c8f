/*
 * Binds the profile layout into six typed fields under a LinearLayout root. One field is the app's
 * own CustomViewPager. inflate creates the view tree from the layout resource and hands the root
 * to bind. bind finds each child by id in field order and either returns a binding with every
 * field set, or throws a NullPointerException naming the first id it could not find. The binding
 * only holds references into that one tree.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvinex.app.R;
import com.valvinex.app.compatibility.customview.CustomViewPager;

public final class ActivityProfileBlackBinding implements ViewBinding {
  /**
   * The root that getRoot returns, cast from the view passed to bind; layoutBirthDateContentMain
   * and viewPagerTab are also LinearLayouts but are separate children found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final LinearLayout layoutBirthDateContentMain;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerTab;

  /**
   * Private; only bind calls it, and only once all six lookups have returned non-null.
   */
  private ActivityProfileBlackBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton ivBack, @NonNull LinearLayout layoutBirthDateContentMain,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvAdditionalInfo,
      @NonNull CustomViewPager viewPager, @NonNull LinearLayout viewPagerTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBirthDateContentMain = layoutBirthDateContentMain;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is attached nowhere until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; the parent,
    // when given, only shapes layout params, and attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_profile_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBlackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order decides what is reported: with both tvAdditionalInfo and viewPagerTab missing, the
    // message names tvAdditionalInfo.
    missingId: {
      id = R.id.ivBack;
      FloatingActionButton ivBack = (FloatingActionButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBirthDateContentMain;
      LinearLayout layoutBirthDateContentMain = (LinearLayout) rootView.findViewById(id);
      if (layoutBirthDateContentMain == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      TextView tvAccountInfo = (TextView) rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = (TextView) rootView.findViewById(id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under this id must be a CustomViewPager or a subclass; any other class makes the
      // cast throw ClassCastException before the null check.
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      LinearLayout viewPagerTab = (LinearLayout) rootView.findViewById(id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the top view must be a LinearLayout.
      return new ActivityProfileBlackBinding((LinearLayout) rootView, ivBack,
          layoutBirthDateContentMain, tvAccountInfo, tvAdditionalInfo, viewPager, viewPagerTab);
    }
    // Turns the last attempted id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
