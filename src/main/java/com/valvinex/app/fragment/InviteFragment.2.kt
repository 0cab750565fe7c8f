package com.valvinex.app.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickWithDraw
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.clickWithDraw
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref

/**
 * Fragment that drives the invite bottom sheets: message and confirmation dialogs, plus the
 * selection sheet for sending friendship, relationship or partnership requests. Button results
 * from Utils.bottomSheetDialog come back through BootomSheet_ButtonClick, because this fragment is
 * passed as the listener.
 */
class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {

    /**
     * Shown by bottomSheetToRequestSendClick with the "request has been sent" status once a
     * request is sent.
     */
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    /**
     * Picks which dialog bottomSheetShowMessage builds. A value that matches none of the branches
     * shows no dialog at all.
     */
    private  var dialogFor= ""

    /**
     * "ShowMessage" gets a single OK button because the negative label is empty. Every other mode
     * asks yes or no.
     */
    private fun bottomSheetShowMessage(message: String?) {
        if (dialogFor == "ShowMessage") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.ok),
                "", requireActivity(), this)
        } else if (dialogFor == "Revoke") {
            // The withdraw click is logged to both analytics APIs as soon as the sheet opens,
            // before the user confirms or cancels.
            val firebaseAnalyticalAPI = BaseApplication.instance.fireBaseAnalyticalAPI
            clickWithDraw(firebaseAnalyticalAPI)
            val cleverTapAPI = BaseApplication.instance.cleverTapAPI
            clickWithDraw(cleverTapAPI)
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no),
            requireActivity(), this)
        } else if (dialogFor == "Rewind") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        } else if (dialogFor == "Block" || dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        } else if (dialogFor == "Details") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        }
    }


    /*sel bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestFriendshipClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // The flags are Ref.BooleanRef so this toggle changes state that the caller and the other
        // option handlers on the same sheet also read. Text colour, card background and check icon
        // must stay in step with the flag.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.GONE)
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.VISIBLE)
        }
        // The positive button is only dimmed to 0.5 alpha, not disabled, so it still receives
        // clicks. bottomSheetToRequestSendClick repeats the same check.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestRelationshipClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Same toggle as the friendship handler, applied to the relationship card.
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(View.GONE)
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request */
    private fun forwardBottomSheetRequestClick13(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        // Partnership toggle for the Request sheet, mirroring the friendship and relationship
        // handlers.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.white))

            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.GONE)
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }

    }

    /*dismiss bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestDismissClick(
        dialogLayout: BottomSheetDialog,
        view: View,
    ) {
        // Only closes the sheet. The selection flags are left as they are.
        dialogLayout.dismiss()
    }

    /*send bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestSendClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        contactResponse: ContactResponse,
        position: Int,
        view: View,
    ) {
        // With nothing selected a tap does nothing: the sheet stays open and no request is built.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            // The sheet is dismissed before the progress dialog appears, so the two are never
            // shown together.
            dialogLayout.dismiss()
            fragment.mProgressDialog.setStatus(fragment.requireActivity().getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())
            val sendRequest = SendRequest()
            sendRequest.sentTo = contactResponse.id.toString()
            // Ids are added in a fixed order: friendship, relationship, partnership. For example,
            // selecting friendship and partnership gives [FRIENDSHIP, PARTNERSHIP] as ints,
            // whatever order the cards were tapped in.
            val relationshiTypeIds: ArrayList<Int> = java.util.ArrayList()
            if (isFriendship.element) {
                relationshiTypeIds.add(Constant.FRIENDSHIP.toInt())
                // The local status becomes pending before the request goes out. The matching
                // sub-object must be non-null whenever its option is selected, or !! throws a
                // NullPointerException after the sheet is already dismissed.
                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                // Each selected type logs a separate requestSent event to Firebase and to
                // CleverTap, with "Main Screen" as the source. Selecting all three sends six
                // events.
                requestSent(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "FRIENDSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "FRIENDSHIP",
                    "Main Screen")
            }
            if (isRelationship.element) {
                relationshiTypeIds.add(Constant.RELATIONSHIP.toInt())
                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                requestSent(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "RELATIONSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "RELATIONSHIP",
                    "Main Screen")
            }
            if (isPartnership.element) {
                relationshiTypeIds.add(Constant.PARTNERSHIP.toInt())
                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                requestSent(BaseApplication.instance.fireBaseAnalyticalAPI,
                    "PARTNERSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "PARTNERSHIP",
                    "Main Screen")
            }
            sendRequest.requestType = relationshiTypeIds
            // The position and the already-updated contactResponse are passed on together with the
            // request.
            fragment.sendRequest(position, sendRequest, contactResponse)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedFriendshipClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Same toggle as bottomSheetToRequestFriendshipClick, used by the Request and Received
        // sheet. It shares the friendship ids, so both sheets need those views.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.GONE)
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.VISIBLE)
        }
        // Dims the positive button to 0.5 alpha only when all three flags are false.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedRelationshipClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(View.GONE)
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedPartnershipClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        // Partnership toggle for the Request and Received sheet. Colours and visibility match
        // forwardBottomSheetRequestClick13.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.white))

            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.GONE)
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }

    }

    /*dismiss bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedDismissClick(
        dialogLayout: BottomSheetDialog,
        view: View,
    ) {
        // Only closes the sheet. The selection flags are left as they are.
        dialogLayout.dismiss()
    }

}
