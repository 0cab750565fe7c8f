package com.valvinex.app.compatibility

import android.Manifest
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickOnSync
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.clickOnSync
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call

class CompatibilityFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick, ContactCallBacks, MatchCompCallbacks {

    var dialogFor = ""
    /**
     * These are the modes passed to showHide to choose which section is visible.
     */
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    private var frag: CompatibilityFragment? = null
    var PERMISSION_CONTACT = 201
    var fromSwipeRefresh = false
    var redirectionType: String = ""
    lateinit var compMatchAdapter: CompMatchAdapter
    var receiveRequestCard: ReceiveRequest? = null
    var acceptRequestCard: AcceptedMatchResponse? = null
    var adapterRequest: RequestValvinexAdapter? = null
    var adapterReceive: ReceivedValvinexAdapter? = null
    var moreSelectedPosition: Int? = null
    var moreSelectedContact: ContactResponse? = null
    var userDialog: CustomUserDetails? = null
    var COUNT_TRY = 0
    var ACCEPT = "accept"
    var REJECT = "reject"

    var managerRequest: CardStackLayoutManager? = null
    var managerRecevice: CardStackLayoutManager? = null
    var finalList = ArrayList<ContactResponse>()
    var matchList = ArrayList<CompMatchResult>()
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    var mProgressDialog = CustomRequestDialog()
    var mCalculateProgressDialog = CustomCalculateDialog()
    var receviceList = ArrayList<ReceiveRequest>()
    var acceptedList = ArrayList<AcceptedMatchResponse>()
    fun bottomSheetToRequestInvite(contactResponse: ContactResponse) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialogLayout = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialogLayout.setContentView(view)
        dialogLayout.show()
        dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)

        dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        val description: String =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name)

        // This replaces the text set on tvRequestTo above, because view is the dialog's content
        // view, so the description is what shows.
        view.findViewById<TextView>(R.id.tvRequestTo)!!.text = description

        var isSelectedFriendship = false
        var isSelectedRelationship = false
        var isSelectedPartnership = false

        // The three cards act as a single choice: selecting one clears the other two, and tapping
        // the selected card again leaves none selected.
        dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            if (!isSelectedFriendship) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.isSelected = false
                isSelectedFriendship = true
                isSelectedRelationship = false
                isSelectedPartnership = false
            } else {
                it.isSelected = false
                isSelectedFriendship = false
            }
        }
        dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            if (!isSelectedRelationship) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.isSelected = false
                isSelectedFriendship = false
                isSelectedRelationship = true
                isSelectedPartnership = false
            } else {
                it.isSelected = false
                isSelectedRelationship = false
            }
        }
        dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            if (!isSelectedPartnership) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.isSelected = false
                isSelectedFriendship = false
                isSelectedRelationship = false
                isSelectedPartnership = true
            } else {
                it.isSelected = false
                isSelectedPartnership = false
            }
        }
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialogLayout.dismiss()
        }
        // Confirm needs exactly one category. With none selected, a toast is shown and the sheet
        // stays open.
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isSelectedFriendship) {
                // The sheet is dismissed before the request is sent. phone is force-unwrapped, so
                // a contact without a phone throws here.
                dialogLayout.dismiss()
                sendRequest(
                    contactResponse.phone!!,
                    "${contactResponse.id}",
                    Constant.FRIENDSHIP
                )
            } else if (isSelectedRelationship) {
                dialogLayout.dismiss()
                sendRequest(
                    contactResponse.phone!!,
                    "${contactResponse.id}",
                    Constant.RELATIONSHIP
                )
            } else if (isSelectedPartnership) {
                dialogLayout.dismiss()
                sendRequest(contactResponse.phone!!, "${contactResponse.id}", Constant.PARTNERSHIP)
            } else {
                Toast.makeText(
                    this@CompatibilityFragment.requireContext(),
                    getString(R.string.please_select_atleast_one),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * get compatibility users api
     */
    fun getCompatibilityUsers() {
        // Every callback path below hides this loader again, so it never stays visible after a
        // response or failure.
        showContactLoader(true)
        WebService.getInstance()
            .getCompatibilityUsers(object : RemoteCallback<CompMatchResponse>() {
                override fun onSuccess(response: CompMatchResponse?) {
                    showContactLoader(false)
                    if (response != null) {
                        // Results are appended to matchList, and a null results list throws here.
                        matchList.addAll(response.results!!)
                        setUsers(response)
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    showContactLoader(false)
                }

                override fun onFailure(call: Call<CompMatchResponse>, t: Throwable) {
                    showContactLoader(false)
                }

                override fun onUnauthorized(message: String) {
                    showContactLoader(false)
                    // Only the dialog type is recorded here. No message is shown from this
                    // callback.
                    dialogFor = "SessionExpired"
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                    showContactLoader(false)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showContactLoader(false)
                    // On a server error the retry action calls this method again, which shows the
                    // loader again.
                    showAPIFailError(this@CompatibilityFragment) { getCompatibilityUsers() }
                }
            })
    }


    fun getServerDateFromServerDate(serverDateTime: String): String {
        return try {
            // A blank or all-whitespace input leaves nothing to parse, so the parse throws and the
            // input comes back unchanged.
            val simpleDateFormatForCA = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
            // Strip leading and trailing characters up to and including the space character
            var startIndex = 0
            var endIndex = serverDateTime.length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                val currentChar = serverDateTime[if (!startFound) startIndex else endIndex]
                val isWhitespace = currentChar.code <= 32
                if (!startFound) {
                    if (!isWhitespace) startFound = true else startIndex++
                } else {
                    if (!isWhitespace) break else endIndex--
                }
            }
            // endIndex is inclusive, hence the +1 for subSequence.
            val charSequence = serverDateTime.subSequence(startIndex, endIndex + 1)
            // No time zone is set on either formatter, so both use the device default zone.
            val serverDate1 = simpleDateFormatForCA.parse(charSequence.toString())
            simpleDateFormat.format(serverDate1)
        } catch (exception: Exception) {
            // On any failure the caller gets the original string, never an exception.
            serverDateTime
        }
    }

  fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val simpleDateFormatForSignUp =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
            // The output is pinned to UTC so the literal 'Z' in the pattern matches the zone used.
            simpleDateFormatForSignUp.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormatForSignUp.format(Date(timeStamp))
        } catch (exception: Exception) {
            // An empty string signals failure here, unlike the parser above, which echoes its
            // input.
            return ""
        }
    }

    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // parse(String) reads only from the start and ignores trailing text, so a
            // fractional-seconds or 'Z' suffix does not cause a failure.
            val dt = simpleDateFormat.parse(serverDate)
            dt!!.time
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Zero is returned for unparseable input, so callers cannot tell it apart from the
            // epoch.
            0
        }
    }

    fun newInstance(): CompatibilityFragment {
        // Repeated calls on the same object return the same instance, which is created on first
        // use.
        if (frag == null) {
            frag = CompatibilityFragment()
        }
        return frag!!
    }

    override fun onAccept(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        val type: String
        val requestId: String
        // The request id is looked for in partnership, then relationship, then friendship, and the
        // first non-empty one wins. Each nested object is force-unwrapped, so a missing one
        // throws.
        if (!TextUtils.isEmpty("${moreSelectedContact!!.partnership!!.requestId}")) {
            type = Constant.PARTNERSHIP
            requestId = "${moreSelectedContact!!.partnership!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.relationship!!.requestId}")) {
            type = Constant.RELATIONSHIP
            requestId = "${moreSelectedContact!!.relationship!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.friendship!!.requestId}")) {
            type = Constant.FRIENDSHIP
            requestId = "${moreSelectedContact!!.friendship!!.requestId}"
        } else {
            type = ""
            requestId = ""
        }
        // The progress dialog is shown before the request starts and stays up while
        // acceptRejectRequest runs.
        mCalculateProgressDialog.showDialog(requireActivity())
        acceptRejectRequest(
            contactResponse.phone!!,
            "${moreSelectedContact!!.id}",
            requestId,
            type,
            ACCEPT
        )
    }

    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        // dialogFor records which action the shared bottom sheet is confirming.
        dialogFor = "Block"
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        // The prompt offers the opposite of the current block state: unblock if already blocked,
        // otherwise block.
        if (moreSelectedContact!!.isBlockedByYou!!) {
            val message = getString(R.string.unblock_msg)
            bottomSheetShowMessage(message)
        } else {
            val message = getString(R.string.block_msg)
            bottomSheetShowMessage(message)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivContactSync -> {
                // Sync runs only with contact permission. Otherwise permission is requested under
                // PERMISSION_CONTACT, and that code identifies the result.
                if (PermissionUtils.isContactGranted(context!!)) {
                    showHide(SHOW_LOADER)
                    clickOnSync(BaseApplication.instance.fireBaseAnalyticalAPI)
                    clickOnSync(BaseApplication.instance.cleverTapAPI)
                    DeleteAllContact()
                } else {
                    PermissionUtils.requestPermissions(
                        this,
                        PERMISSION_CONTACT,
                        arrayOf(Manifest.permission.READ_CONTACTS)
                    )
                }
            }

            R.id.cardSendRequest -> {
                (parentFragment as MatchFragment).selectPagerItem(0)
            }

            R.id.ivRemoveReceive -> {
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility =
                    View.GONE
            }

            R.id.ivRemoveSent -> {
                view?.findViewById<FrameLayout>(R.id.frameSent)!!.visibility =
                    View.GONE
            }
        }
    }

}
