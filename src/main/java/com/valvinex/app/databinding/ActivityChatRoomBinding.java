/*
 * Binds the activity_chat_room layout, whose root is a CoordinatorLayout, to six required child
 * views: a send image, a message field, two linear layouts, a frame layout and a plain View.
 * Callers either inflate the layout through an inflate overload or hand an existing root to bind.
 * Either way, bind checks each id in a fixed order and builds the binding only when all six are
 * found. The fields are final and set once, so the references stay the same for the life of the
 * binding object.
 */
package com.valvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valvinex.app.R;

public final class ActivityChatRoomBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnSend;
    @NonNull
    public final AppCompatEditText edtMessage;
    @NonNull
    public final LinearLayout flOverLay;
    @NonNull
    public final FrameLayout frameSend;
    @NonNull
    public final LinearLayout linearSend;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final View viewChatRoom;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private ActivityChatRoomBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView btnSend, @NonNull AppCompatEditText edtMessage, @NonNull LinearLayout flOverLay, @NonNull FrameLayout frameSend, @NonNull LinearLayout linearSend, @NonNull View viewChatRoom) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.edtMessage = edtMessage;
        this.flOverLay = flOverLay;
        this.frameSend = frameSend;
        this.linearSend = linearSend;
        this.viewChatRoom = viewChatRoom;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build layout parameters for that parent.
        // attachToRoot false keeps the returned view as the layout root, which bind needs to cast
        // to CoordinatorLayout.
        View inflate = layoutInflater.inflate(R.layout.activity_chat_room, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup is valid only when attachToParent is false; otherwise this call
            // fails.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View view) {
        String string;
        // The lookups are nested so the first null stops the search. A layout with btnSend and
        // edtMessage but no flOverLay leaves missingId at R.id.flOverLay, and that name appears in
        // the exception.
        int missingId = R.id.btnSend;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.btnSend);
        if (appCompatImageView != null) {
            missingId = R.id.edtMessage;
            AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.edtMessage);
            if (appCompatEditText != null) {
                missingId = R.id.flOverLay;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.flOverLay);
                if (linearLayout != null) {
                    missingId = R.id.frameSend;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameSend);
                    if (frameLayout != null) {
                        missingId = R.id.linearSend;
                        LinearLayout linearSend = (LinearLayout) view.findViewById(R.id.linearSend);
                        if (linearSend != null) {
                            missingId = R.id.viewChatRoom;
                            // viewChatRoom is kept as a plain View with no cast, so any widget
                            // type under this id is accepted.
                            View findViewById = view.findViewById(R.id.viewChatRoom);
                            if (findViewById != null) {
                                return new ActivityChatRoomBinding((CoordinatorLayout) view, appCompatImageView, appCompatEditText, linearLayout, frameLayout, linearSend, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of showing a bare integer.
        string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
