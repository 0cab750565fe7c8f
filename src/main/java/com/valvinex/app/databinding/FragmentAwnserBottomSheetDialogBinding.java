/*
 * Binds a bottom-sheet layout with a FrameLayout root to typed, final fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and either returns
 * a binding holding them or throws, naming the first id it could not find.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class FragmentAwnserBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView rvAnswers;

  private FragmentAwnserBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull FrameLayout frame,
      @NonNull RecyclerView rvAnswers) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.frame = frame;
    this.rvAnswers = rvAnswers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwnserBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwnserBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching
    // happens separately below, so bind always receives the inflated root rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_awnser_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwnserBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // This view is not looked up: frame is the root itself cast to FrameLayout, so frame and
      // getRoot() return the same object.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = rootView.findViewById(id);
      if (rvAnswers == null) {
        break missingId;
      }

      return new FragmentAwnserBottomSheetDialogBinding((FrameLayout) rootView, btnAdd, frame,
          rvAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
