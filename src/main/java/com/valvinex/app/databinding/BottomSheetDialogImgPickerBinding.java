/*
 * Binds the bottom_sheet_dialog_img_picker layout, exposing three buttons and a title text under a
 * LinearLayout root. inflate builds the root and hands it to bind. bind looks up btnOne, btnThree,
 * btnTwo and dialogueTitle in that order and then constructs the binding. The first ID that is not
 * found ends bind with a NullPointerException naming it, and a root of another class fails the
 * cast in the constructor call.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class BottomSheetDialogImgPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnThree;

  @NonNull
  public final AppCompatButton btnTwo;

  @NonNull
  public final AppCompatTextView dialogueTitle;

  private BottomSheetDialogImgPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnThree,
      @NonNull AppCompatButton btnTwo, @NonNull AppCompatTextView dialogueTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.dialogueTitle = dialogueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogImgPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogImgPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, but a non-null parent still supplies the root's
    // layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_img_picker, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogImgPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnOne;
      AppCompatButton btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnThree;
      AppCompatButton btnThree = rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      AppCompatButton btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.dialogueTitle;
      AppCompatTextView dialogueTitle = rootView.findViewById(id);
      if (dialogueTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new BottomSheetDialogImgPickerBinding((LinearLayout) rootView, btnOne, btnThree,
          btnTwo, dialogueTitle);
    }
    // Reached only through a break; getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
