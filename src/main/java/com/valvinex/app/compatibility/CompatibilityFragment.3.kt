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
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Sheet selection flags are passed around as Ref.BooleanRef so every click handler and the send
 * handler read and write the same three flags for one open sheet.
 */
class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {
    val mProgressDialog: CustomRequestDialog = CustomRequestDialog()

    /**
     * Toggles the relationship selection. A selected card gets white text, the relationship colour
     * and a visible tick; a deselected card gets black text, a white background and no tick.
     */
    private fun onRelationshipSheetClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.reslationship
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        // The positive button is dimmed to 0.5 alpha when no type is selected and restored to 1
        // when at least one is. This is only a visual cue; the send handlers check the flags
        // themselves.
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Toggles the partnership selection, with the same styling rules as the relationship card.
     */
    private fun onPartnershipSheetClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.partnership
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility =
                View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Closes the sheet without sending anything.
     */
    private fun onDismissSheetClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    private fun onSendReceivedRequestClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        partnerId: String,
        view: View,
    ) {
        // Send does nothing unless at least one type is selected. The dimmed button does not block
        // the click; this check does.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            // The sheet is dismissed before the progress dialog is shown, so the two never stack.
            dialogLayout.dismiss()

            // showing dialog
            fragment.mProgressDialog.setStatus(fragment.getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())

            // sending multi request
            val list = ArrayList<Int>()
            if (isFriendship.element) list.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element) list.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element) list.add(Constant.PARTNERSHIP.toInt())
            fragment.sendMultiRequest(partnerId, list)
        }
    }

    /**
     * Toggles the friendship selection, with the same styling rules as the other two cards.
     */
    private fun onRequestSheetClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.friendship
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility =
                View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Toggles relationship on the invite sheet. It uses the same view ids as the request sheet.
     */
    private fun onRelationshipInviteClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.reslationship
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Toggles partnership on the invite sheet, using the request sheet's view ids.
     */
    private fun onPartnershipInviteClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.partnership
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Closes the invite sheet without generating a link.
     */
    private fun onDismissInviteClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    private fun onSendInviteClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        contactResponse: ContactResponse,
        view: View,
    ) {
        // The same guard applies to invites: no link is generated when nothing is selected.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            // The invite list uses the same fixed order as requests.
            val list = ArrayList<Int>()
            if (isFriendship.element) list.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element) list.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element) list.add(Constant.PARTNERSHIP.toInt())
            // contactResponse.name must be non-null, or the !! throws. It is trimmed so
            // surrounding whitespace does not reach the link.
            fragment.generateDynamicLink(
                contactResponse.name!!.trim(), list)
        }
    }

    /**
     * Every callback branch hides mProgressDialog, so the progress dialog closes whatever the
     * outcome.
     */
    fun cancelRequest(position: Int, sendRequest: SendRequest, contactResponse: ContactResponse) {
        WebService.instance.cancelRequest(sendRequest, object : RemoteCallback<ResponseBody?>() {
            // On success all three types are reset to empty status, scoreId and score, not only
            // the cancelled one. friendship, relationship and partnership must all be non-null
            // here, or the !! throws.
            override fun onSuccess(response: ResponseBody?) {
                mProgressDialog.hideDialog()
                contactResponse.friendship!!.status = ""
                contactResponse.friendship!!.scoreId = ""
                contactResponse.friendship!!.score = ""
                contactResponse.relationship!!.status = ""
                contactResponse.relationship!!.scoreId = ""
                contactResponse.relationship!!.score = ""
                contactResponse.partnership!!.status = ""
                contactResponse.partnership!!.scoreId = ""
                contactResponse.partnership!!.score = ""
                // The contact is then refreshed in place at the same list position.
                updateSingleContact(position, contactResponse)
            }

            // Other failures leave the contact unchanged and only close the dialog.
            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                setDialogFor("SessionExpired")
            }

            // On a 5xx the retry lambda repeats the call with the same position, request and
            // contact, so a retry updates the same row.
            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                this@CompatibilityFragment.showAPIFailError {
                    cancelRequest(position, sendRequest, contactResponse)
                }
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                mProgressDialog.hideDialog()
            }
        })
    }

    /**
     * position is the index captured when the call was made. On success the adapter row at that
     * index is removed.
     */
    private fun deleteCompatibility(position: Int, connectionId: String) {
        WebService.instance
            .deleteCompatibility(connectionId, object : RemoteCallback<Message?>() {
                override fun onSuccess(response: Message?) {
                    compMatchAdapter.removeItem(position)
                }

                // Server-side failures are ignored, so the row stays in the list.
                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFiveHundredServerError(errorCode: Int) {}
                override fun onUnauthorized(message: String) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                }

                // Only transport failures reach the user, as a toast with the throwable's message.
                override fun onFailure(call: Call<Message?>, t: Throwable) {
                    Utils.toast(requireActivity(), t.message!!)
                }
            })
    }

}
