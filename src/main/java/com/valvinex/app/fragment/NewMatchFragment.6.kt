package com.valvinex.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick,
    View.OnClickListener {

    var isRelationship: Boolean = false
    var isFriendship: Boolean = false
    var isPartnership: Boolean = false


    var mProgressDialog = CustomRequestDialog()
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var PERMISSION_CONTACT = 201
    var dialogFor = ""
    var editMatchId = ""
    var IS_DATA_CHANGES = false
    var IS_EDIT_MODE = false
    var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null


    private fun showKeyboard() {
        // Acts only when the activity has a focused view. SHOW_FORCED toggling keeps the keyboard
        // up until it is hidden explicitly.
        if (requireActivity().currentFocus != null) {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }


    /**
     * UpdateContact takes a list, so the single contact is wrapped in a one-item list.
     */
    private fun updateSingleContact(contactResponse: ContactResponse) {
        val mList: java.util.ArrayList<ContactResponse> = java.util.ArrayList()
        mList.add(contactResponse)
        ContactData.UpdateContact(mList, true, object : OnDataBaseOpration {
            override fun onSuccess() {
                // On success the contact-updated flag is set and the parent refreshes both its
                // match and invite lists. The parent must be a MatchFragment. Failure leaves
                // everything unchanged.
                BaseApplication.getInstance().setisContactUpdated(true)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_MATCH)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }

        }).execute()
    }

    /**************************************************************************
     * This method will be used to open bottom sheet to send request
     **************************************************************************/
    fun bottomSheetToRequest(
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        // Inflated with no parent because the dialog takes over the view in setContentView.
        val view: View = LayoutInflater.from(BaseApplication.getContext())
            .inflate(R.layout.bottom_sheet_compatibility_request, null)

        val dialogLayout = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialogLayout.setContentView(view)
        // The dialog is shown before its views are filled, so the texts are set on a live sheet.
        dialogLayout.show()
        dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)

        // Each flag is a shared mutable box, so a card listener can read and clear the other two
        // choices and the confirm handler sees the final selection. Each listener takes its own
        // card's flag first, then the other two.
        val isAnyCardSelectedFriendship = Ref.BooleanRef()
        isAnyCardSelectedFriendship.element = false
        val isAnyCardSelectedRelationship = Ref.BooleanRef()
        isAnyCardSelectedRelationship.element = false
        val isAnyCardSelectedPartnership = Ref.BooleanRef()
        isAnyCardSelectedPartnership.element = false
        dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            NewMatchSheetActionZ(
                isAnyCardSelectedFriendship, dialogLayout, this,
                isAnyCardSelectedRelationship, isAnyCardSelectedPartnership
            )
        )

        dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            MatchSheetSecondClickListener(
                isAnyCardSelectedRelationship, dialogLayout, this,
                isAnyCardSelectedFriendship, isAnyCardSelectedPartnership
            )
        )

        dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            MatchSheetFirstClickListener(
                isAnyCardSelectedPartnership, dialogLayout, this,
                isAnyCardSelectedFriendship, isAnyCardSelectedRelationship
            )
        )

        // hide cards whose request is pending, received or accepted
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        } else if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }

        if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.visibility =
                View.GONE
        } else if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.visibility =
                View.GONE
        }
        if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        } else if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }

        /**************************************************************************
         * disable cards if request already sent
         **************************************************************************/
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) && contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        // All three accepted gets the same message and buttons as all three pending.
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED, ignoreCase = false)
            && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
            && contactResponse.partnership!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setOnClickListener { view -> onRequestCancel(dialogLayout, view) }


        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener { view ->
                onRequestConfirm(
                    isAnyCardSelectedFriendship,
                    isAnyCardSelectedRelationship,
                    isAnyCardSelectedPartnership,
                    dialogLayout,
                    this,
                    contactResponse,
                    view
                )
            }
    }

    /**
     * Collapses only the first expanded sheet, checked in the order date, time, place, gender, and
     * returns true so one back press closes one sheet. Behaviors not yet set are skipped. Returns
     * false when none is expanded.
     */
    fun collapseIfExpanded(): Boolean {
        if (birthDateBottomSheetBehavior != null) {
            if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                // Clears the shared open-sheet flag so the next back press is not taken as closing
                // a sheet.
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (birthTimeBottomSheetBehavior != null) {
            if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (birthPlaceBottomSheetBehavior != null) {
            if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (genderBottomSheetBehavior != null) {
            if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        return false
    }

    /**
     * Formats epoch milliseconds as UTC ISO-8601 with millis, e.g. 0 gives
     * "1970-01-01T00:00:00.000Z". Locale.ENGLISH keeps the digits ASCII whatever the device
     * locale. Any exception yields an empty string rather than a throw.
     */
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val netDate = Date(timeStamp)
            return sdf.format(netDate)
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * True when the name holds at least one ASCII letter anywhere, e.g. "1a" is valid and "123" or
     * "é" is not. Digits, spaces and symbols around that letter are allowed.
     */
    fun isValidName(name: String?): Boolean {
        val p = Pattern.compile("[a-zA-Z]")
        val m = p.matcher(name)
        return m.find()
    }

    /**
     * All four behaviors must be set before this runs. It collapses every sheet when any one is
     * expanded and returns false in that case, true when nothing was open. That is the reverse of
     * collapseIfExpanded, so callers must not swap the two.
     */
    fun onBackPress(): Boolean {
        // collapse all four sheets if any of them is expanded
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            birthDateBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            birthTimeBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            birthPlaceBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            return false
        }
        return true
    }
}
