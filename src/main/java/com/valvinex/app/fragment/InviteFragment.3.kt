package com.valvinex.app.fragment

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.searchedFrom
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.DelayTextWatcher
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.searchedFrom
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.Locale
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

class InviteFragment(
) : BaseFragment(),BootomSheet_ButtonClick, ContactCallBacks {
    private var SHOW_LOADER = 2
    private var taraakaContactAdapter: ValvinexContactAdapter? = null
    var finalList = ArrayList<ContactResponse>()
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    private var fromSwipeRefresh = false

        /**
         * Turns the three selection flags into request types and sends them in one call to
         * sendMultiRequest. If no flag is set, nothing happens and the sheet stays open, so a
         * dimmed positive button does nothing. The progress dialog is shown before the call.
         */
        private fun sendRequestAndReceivedSelections(
            isFriendship: Ref.BooleanRef,
            isRelationship: Ref.BooleanRef,
            isPartnership: Ref.BooleanRef,
            dialogLayout: BottomSheetDialog,
            fragment: InviteFragment,
            partnerId: String,
            view: View
        ) {
            if (isFriendship.element || isRelationship.element || isPartnership.element) {
                dialogLayout.dismiss()
                fragment.mProgressDialog.status = fragment.getString(R.string.request_has_been_sent)
                fragment.mProgressDialog.showDialog(fragment.requireActivity())
                // Types are added in the fixed order friendship, relationship, partnership,
                // whatever order they were tapped in. For example, choosing partnership and then
                // friendship gives [FRIENDSHIP, PARTNERSHIP].
                val requestType = ArrayList<Int>()
                if (isFriendship.element) {
                    requestType.add(Constant.FRIENDSHIP.toInt())
                }
                if (isRelationship.element) {
                    requestType.add(Constant.RELATIONSHIP.toInt())
                }
                if (isPartnership.element) {
                    requestType.add(Constant.PARTNERSHIP.toInt())
                }
                fragment.sendMultiRequest(partnerId, requestType)
            }
        }

                /**
                 * Flips the friendship flag and restyles only the friendship card. The
                 * Ref.BooleanRef flags are shared with the other toggles and the send handlers, so
                 * all of them read the same selection state.
                 */
                private fun forwardBottomSheetRequestClick13(
                    isFriendship: Ref.BooleanRef,
                    dialogLayout: BottomSheetDialog,
                    fragment: InviteFragment,
                    isRelationship: Ref.BooleanRef,
                    isPartnership: Ref.BooleanRef,
                    view: View
                ) {
                    if (isFriendship.element) {
                        isFriendship.element = false
                        dialogLayout.findViewById<TextView>(R.id.tvFriendship)
                            .setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireActivity(),
                                    R.color.black
                                )
                            )
                        dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireActivity(),
                                    R.color.white
                                )
                            )
                        dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                            .setVisibility(View.GONE)
                    } else {
                        isFriendship.element = true
                        dialogLayout.findViewById<TextView>(R.id.tvFriendship)
                            .setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireActivity(),
                                    R.color.white
                                )
                            )
                        dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireActivity(),
                                    R.color.friendship
                                )
                            )
                        dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                            .setVisibility(View.VISIBLE)
                    }
                    // The positive button is dimmed to 0.5 alpha only when all three flags are
                    // false. This is visual only; the send handlers do their own check and ignore
                    // the tap.
                    if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
                        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
                    } else {
                        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
                    }
                }

                            /**
                             * Relationship counterpart of forwardBottomSheetRequestClick13. It
                             * toggles its own flag and card, then recomputes the button alpha from
                             * all three flags.
                             */
                            private fun toggleRelationshipSelection(
                                isRelationship: Ref.BooleanRef,
                                dialogLayout: BottomSheetDialog,
                                fragment: InviteFragment,
                                isFriendship: Ref.BooleanRef,
                                isPartnership: Ref.BooleanRef,
                                view: View
                            ) {
                                if (isRelationship.element) {
                                    isRelationship.element = false
                                    dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.black
                                            )
                                        )
                                    dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                                        .setCardBackgroundColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.white
                                            )
                                        )
                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                                        .setVisibility(View.GONE)
                                } else {
                                    isRelationship.element = true
                                    dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.white
                                            )
                                        )
                                    dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                                        .setCardBackgroundColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.reslationship
                                            )
                                        )
                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                                        .setVisibility(View.VISIBLE)
                                }
                                if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                        .setAlpha(0.5f)
                                } else {
                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                        .setAlpha(1.0f)
                                }
                            }

                                            /**
                                             * Partnership counterpart of the other toggles. The
                                             * alpha rule must match the one in the other two
                                             * toggles, or the button state depends on which card
                                             * was tapped last.
                                             */
                                            private fun togglePartnershipSelection(
                                                isPartnership: Ref.BooleanRef,
                                                dialogLayout: BottomSheetDialog,
                                                fragment: InviteFragment,
                                                isFriendship: Ref.BooleanRef,
                                                isRelationship: Ref.BooleanRef,
                                                view: View
                                            ) {
                                                if (isPartnership.element) {
                                                    isPartnership.element = false
                                                    dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                                                        .setTextColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.black
                                                            )
                                                        )
                                                    dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                                                        .setCardBackgroundColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.white
                                                            )
                                                        )
                                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                                                        .setVisibility(View.GONE)
                                                } else {
                                                    isPartnership.element = true
                                                    dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                                                        .setTextColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.white
                                                            )
                                                        )
                                                    dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                                                        .setCardBackgroundColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.partnership
                                                            )
                                                        )
                                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                                                        .setVisibility(View.VISIBLE)
                                                }
                                                if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
                                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                                        .setAlpha(0.5f)
                                                } else {
                                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                                        .setAlpha(1.0f)
                                                }
                                            }

                    private fun dismissBottomSheet(dialogLayout: BottomSheetDialog,view : View) {
                        dialogLayout.dismiss()
                    }

            /**
             * Does the same selection check as sendRequestAndReceivedSelections, but passes the
             * types to generateDynamicLink instead of sending a request, and shows no progress
             * dialog.
             */
            private fun sendRequestWithSelections(
                isFriendship: Ref.BooleanRef,
                isRelationship: Ref.BooleanRef,
                isPartnership: Ref.BooleanRef,
                dialogLayout: BottomSheetDialog,
                fragment: InviteFragment,
                contactResponse: ContactResponse,
                view: View
            ) {
                if (isFriendship.element || isRelationship.element || isPartnership.element) {
                    dialogLayout.dismiss()
                    val requestType = ArrayList<Int>()
                    if (isFriendship.element) {
                        requestType.add(Constant.FRIENDSHIP.toInt())
                    }
                    if (isRelationship.element) {
                        requestType.add(Constant.RELATIONSHIP.toInt())
                    }
                    if (isPartnership.element) {
                        requestType.add(Constant.PARTNERSHIP.toInt())
                    }
                    // The contact name must be non-null here, or the `!!` throws after the sheet
                    // has already been dismissed. Surrounding whitespace is trimmed before the
                    // name goes into the link.
                    fragment.generateDynamicLink(contactResponse.name!!.trim(), requestType)
                }
            }


    /**
     * Every callback hides mProgressDialog, so the dialog never stays up whichever way the call
     * ends.
     */
    fun cancelRequest(position: Int, sendRequest: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().cancelRequest(sendRequest, object : RemoteCallback<ResponseBody>() {
            override fun onFailed(
                message: String,
                errorCode: Int
            ) {
                mProgressDialog.hideDialog()
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                mProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(
                errorCode: Int,
                message: String,
                blockTime: String
            ) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError",message)
            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                setDialogFor("SessionExpired")
            }

            // A successful cancel clears status, scoreId and score for all three request kinds,
            // not just the one that was pending. All three objects must be non-null, or the `!!`
            // throws after the dialog is hidden and before the row is updated.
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
                // Only the row at position is refreshed, so position must still point at
                // contactResponse in the adapter.
                updateSingleContact(position, contactResponse)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                // The retry repeats the whole cancel with the same position and request.
                this@InviteFragment.showAPIFailError {
                    cancelRequest(position, sendRequest, contactResponse)
                }
            }

        })
    }




    /**
     * Sends the phone number of every contact as `numbers` with an empty `emails` list. The list
     * called emails holds phone numbers. Any contact with a null phone throws at the `!!` before
     * any request is made.
     */
    fun fetchContact(contacts : ArrayList<ContactResponse>){
        val syncContactRequest = SyncContactRequest()
        showHide(SHOW_LOADER)
        // Clears the swipe-refresh flag at the start of every fetch, including retries.
        fromSwipeRefresh = false
        val emails = ArrayList<String>()
        for (contactResponse in contacts) {
            emails.add(contactResponse.phone!!)
        }
        syncContactRequest.numbers = emails
        syncContactRequest.emails = ArrayList()
        Log.d("FINAL_LIST", "Contacts:" + contacts.size)
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, object : RemoteCallback<ArrayList<ContactResponse>>() {
                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError",message)
                }
                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }
                // The server's returned list is not read. The contacts passed in are appended to
                // finalList, which is never cleared here, and then setAllData redraws from it.
                override fun onSuccess(parse: ArrayList<ContactResponse>?) {
                    finalList.addAll(contacts)
                    setAllData()
                }

                // On a 5xx or on the no-connection dialog, the retry calls fetchContact again with
                // the same list. That shows the loader and resets fromSwipeRefresh again.
                override fun onFiveHundredServerError(errorCode: Int) {
                    this@InviteFragment.showAPIFailError {
                        fetchContact(contacts)
                    }
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchContact(contacts)
                }
            })
        }
    }


    /**
     * Looks up one phone number or e-mail and refreshes only the matching row. `reference` is
     * passed through only to the retries.
     */
    fun fetchSingleContact(contact : String, reference : String){
        val numbers = ArrayList<String>()
        val emails = ArrayList<String>()
        // A value containing "@" is sent as an e-mail, anything else as a phone number
        if(contact.contains("@")){
            emails.add(contact)
        }else{
            numbers.add(contact)
        }
        val syncContactRequest = SyncContactRequest()
        syncContactRequest.numbers = numbers
        syncContactRequest.emails = emails
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, object : RemoteCallback<ArrayList<ContactResponse>>() {
                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError",message)
                }
                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }
                // Only the first returned contact is used. A null or empty response leaves the
                // list unchanged.
                override fun onSuccess(response: ArrayList<ContactResponse>?) {
                    if (!response.isNullOrEmpty()) {
                        updateSingleContact(response[0])
                    }
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    this@InviteFragment.showAPIFailError {
                        fetchSingleContact(contact, reference)
                    }
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchSingleContact(contact,reference)
                }
            })
        }
    }

    /**
     * Returns the items whose name, lowercased with the default locale, contains text as a
     * substring. For example, "ann" matches "Joanna". text must already be lowercase, because it
     * is not lowercased here. Items with a null name are never matched.
     */
    private fun filter(langList: List<ContactResponse>, text: String): List<ContactResponse> {
        // A search event is logged to both analytics services on every call, that is, on every
        // non-empty search text.
        searchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI,"Main Screen")
        searchedFrom(BaseApplication.getInstance().cleverTapAPI,"Main Screen")
        val filteredList: MutableList<ContactResponse> = ArrayList()
        for (item in langList) {
            if (item.name != null) {
                if (item.name!!.lowercase(Locale.getDefault()).contains(text)) {
                    filteredList.add(item)
                }
            }
        }
        return filteredList
    }

    /**
     * Requires the fragment's view and edtSearch to exist when this is called, or the `!!` throws.
     */
    private fun filterSearch() {
        view?.findViewById<AppCompatEditText>(R.id.edtSearch)!!.addTextChangedListener(object : DelayTextWatcher() {
            override fun onDelayElapsed() {
                // The text is read from the field again when the delay ends, rather than captured
                // when the change happened, so the latest text is the one filtered. It is
                // lowercased with the default locale to match filter.
                val newText: String = view?.findViewById<AppCompatEditText>(R.id.edtSearch)!!
                    .text.toString().lowercase(Locale.getDefault())
                filterText(newText)
            }
        })
    }

    /**
     * Needs taraakaContactAdapter to be set before the first search, or the `!!` throws. The
     * filtered list is built from finalList, so a search only covers contacts already added by
     * fetchContact.
     */
    private fun filterText(newText: String) {
        if (newText.isNotEmpty()) {
            val filteredList = filter(finalList, newText)
            taraakaContactAdapter!!.setFilter(filteredList)
            taraakaContactAdapter!!.setDataSearch(newText.lowercase(Locale.getDefault()))
        } else {
            taraakaContactAdapter!!.setDataSearch(null)
            taraakaContactAdapter!!.addItemsWithClear(finalList)
        }
    }
}
