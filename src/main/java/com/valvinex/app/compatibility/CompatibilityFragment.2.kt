package com.valvinex.app.compatibility

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickWithDraw as cleverTapClickWithDraw
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.clickWithDraw as firebaseClickWithDraw
import com.valvinex.app.firebase.analytics.requestSent as firebaseRequestSent
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Lists compatibility contacts and manages requests to them, including sending, withdrawing,
 * blocking and the bottom-sheet confirmations. This fragment is also the click receiver for every
 * bottom sheet it opens.
 */
class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {

    /**
     * Holds the key read by bottomSheetShowMessage, such as "ShowMessage", "Revoke", "Rewind",
     * "Block", "Details", "CardBlock" or "CardBlockAccept". "SessionExpired" is set on an
     * unauthorized response.
     */
    private var dialogFor: String = ""
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mProgressDialog: CustomRequestDialog
    fun acceptedMatchRequest(isFromSessionExpired: Boolean) {
        WebService.getInstance().acceptedMatchRequest(object : RemoteCallback<ArrayList<AcceptedMatchResponse>>() {
            override fun onSuccess(response: ArrayList<AcceptedMatchResponse>?) {
                // A null success body throws here. The accepted list is stored before contacts are
                // requested, so contacts are only fetched after a successful accepted-match call.
                setAcceptedList(response!!)
                getContacts(isFromSessionExpired)
            }

            // On a failed response or network failure nothing happens, and contacts are not
            // fetched.
            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onFailure(call: Call<ArrayList<AcceptedMatchResponse>>, t: Throwable) {
            }

            override fun onUnauthorized(message: String) {
                // Only the dialog key is set here; no sheet is shown and no loader is hidden in
                // this callback.
                setDialogFor("SessionExpired")
            }

            // The contact loader is hidden before the error is shown. The retry keeps
            // isFromSessionExpired so that the repeated call follows the same path.
            override fun onFiveHundredServerError(errorCode: Int) {
                showContactLoader(false)
                this@CompatibilityFragment.showAPIFailError(
                    fiveHundredServerErrorRetry(
                        this@CompatibilityFragment,
                        isFromSessionExpired
                    )
                )
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Blocks a contact by its id. The position and contact are passed to the callback so that the
     * row can be updated when the call returns.
     */
    fun blockUser(position: Int, block: String, contactResponse: ContactResponse) {
        WebService.getInstance().blockUser(
            contactResponse.id.toString(),
            block,
            blockUserCallback(block, contactResponse, this, position)
        )

    }

    /**
     * A received request takes priority over an accepted one. For a received request the user to
     * block is the sender (sentBy); for an accepted request it is the recipient (sentTo). Either
     * id being null throws. If both arguments are null, the block call still goes out with an
     * empty id.
     */
    fun blockUserId(block: String, receiveRequest: ReceiveRequest?, acceptedRequest: AcceptedMatchResponse? = null) {
        val blockUserId = if (receiveRequest != null) {
            receiveRequest.sentBy!!
        } else if (acceptedRequest != null) {
            acceptedRequest.sentTo!!
        } else {
            ""
        }
        WebService.getInstance().blockUser(
            blockUserId,
            block,
            blockUserIdCallback(receiveRequest, this, acceptedRequest, block),
        )
    }

    /**
     * Shows the sync message with a single OK button; the title and the second button are empty
     * strings.
     */
    private fun bottomDailog() {

        val message: String = getString(R.string.sync_message)
        val okButton: String = getString(R.string.ok)
        val empty = ""
        Utils.bottomSheetDialog(
            empty,
            message,
            okButton,
            empty,
            requireActivity(),
            this@CompatibilityFragment
        )
    }

    private fun bottomSheetShowMessage(message: String) {

        // dialogFor decides the buttons. "ShowMessage" gets a single go-to-settings button, and
        // every other listed value gets yes/no. A value not listed here shows no sheet, so
        // dialogFor must be set before calling.
        if (dialogFor == "ShowMessage") {
            val okButton: String = getString(R.string.go_to_settings)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                empty,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Revoke") {
            // The withdraw-click events are logged when the confirmation sheet is shown, before
            // the user answers yes or no.
            firebaseClickWithDraw(BaseApplication.getInstance().fireBaseAnalyticalAPI)
            cleverTapClickWithDraw(BaseApplication.getInstance().cleverTapAPI)
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Rewind") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Block") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Details") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        }
    }

    // Toggles the friendship option; the send button is dimmed while nothing is selected.
    private fun onRequestSheetClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        // The three flags are Ref.BooleanRef so that every click handler of the same sheet reads
        // and writes shared selection state. This handler flips only the friendship flag and reads
        // the other two.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.friendship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.VISIBLE
        }
        // The button is dimmed only when all three flags are false, which keeps its look in line
        // with the check in onSendRequestClick.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    // Toggles the relationship option; the send button is dimmed while nothing is selected.
    private fun onRelationshipSheetClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.reslationship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    // Toggles the partnership option; the send button is dimmed while nothing is selected.
    private fun onPartnershipSheetClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View
    ) {
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.partnership
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    private fun onDismissClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    // Sends a request for every selected relation type and marks each one as pending.
    private fun onSendRequestClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        contactResponse: ContactResponse,
        position: Int,
        view: View
    ) {
        // With no option selected the click does nothing and the sheet stays open. The 0.5 alpha
        // set by the toggle handlers only dims the button; this check is what blocks the send.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            // The request sheet is dismissed before the progress dialog is shown, so the two never
            // overlap.
            dialogLayout.dismiss()
            fragCompatibility.getMProgressDialog().setStatus(fragCompatibility.requireActivity().getString(
                R.string.request_has_been_sent
            ))
            fragCompatibility.getMProgressDialog().showDialog(fragCompatibility.requireActivity())
            val senReq = SendRequest()
            senReq.sentTo = contactResponse.id.toString()
            // Types are added in a fixed order: friendship, relationship, partnership. For
            // example, selecting friendship and partnership gives [FRIENDSHIP, PARTNERSHIP] as
            // ints.
            val requestType: ArrayList<Int> = ArrayList()
            if (isFriendship.element) {
                requestType.add(Constant.FRIENDSHIP.toInt())
                // The contact is marked pending locally before sendRequest runs, so the list shows
                // the pending state without waiting for the server. This throws if the contact has
                // no friendship object.
                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "FRIENDSHIP",
                    "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "FRIENDSHIP", "Main Screen"
                )
            }
            if (isRelationship.element) {
                requestType.add(Constant.RELATIONSHIP.toInt())
                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "RELATIONSHIP",
                    "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "RELATIONSHIP", "Main Screen"
                )
            }
            if (isPartnership.element) {
                requestType.add(Constant.PARTNERSHIP.toInt())
                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "PARTNERSHIP", "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "PARTNERSHIP", "Main Screen"
                )
            }
            // The type list is assigned only after every selected flag has been handled, so all
            // chosen types go out in one request.
            senReq.requestType = requestType
            fragCompatibility.sendRequest(position, senReq, contactResponse)
        }
    }

    /**
     * Handles the friendship option on the received-request sheet using the same toggle and dim
     * rules as onRequestSheetClick. The relationship and partnership flags are only read here.
     */
    private fun onReceivedSheetClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.friendship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.VISIBLE
        }
        // The accept button is dimmed only while no option is selected.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }
}
