package com.valvinex.app.compatibility

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import retrofit2.Call

class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick,
    MatchCompCallbacks {
    /**
     * This is one of four sheet behaviours that the back handling collapses. It stays null until
     * it is assigned, and a null one is skipped.
     */
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    var editMatchId: String = ""
        private set
    var IS_DATA_CHANGES: Boolean = false
    var IS_EDIT_MODE: Boolean = false
        private set
    lateinit var compMatchAdapter: CompMatchAdapter
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
        private set
    var dialogFor: String = ""
        private set
    private var finalSelectedGender: String = ""
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set
    /**
     * This is held so that a back press can cancel a request still in flight.
     */
    var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
        private set

    /**
     * Sheets are checked in a fixed order: date, time, place, then gender. Only the first expanded
     * one is collapsed per call. Returns true when a sheet was collapsed, telling the caller that
     * the back press is used up. The shared open-sheet flag is cleared whenever a sheet is
     * collapsed.
     */
    fun collapseIfExpanded(): Boolean {
        if (birthDateBottomSheetBehavior != null && birthDateBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthDateBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (birthTimeBottomSheetBehavior != null && birthTimeBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthTimeBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (birthPlaceBottomSheetBehavior != null && birthPlaceBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthPlaceBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (genderBottomSheetBehavior != null && genderBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            genderBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        return false
    }

    /**
     * Formats epoch milliseconds as a UTC timestamp with a literal Z suffix, for example 0 gives
     * "1970-01-01T00:00:00.000Z". Locale.ENGLISH keeps the digits ASCII whatever the device
     * locale. Returns an empty string if formatting throws.
     */
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val netDate = Date(timeStamp)
            return sdf.format(netDate)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Uses find, not matches, so one ASCII letter anywhere passes: "a1!" is true, while "123" and
     * "" are false. Letters outside a-z and A-Z, such as "é", do not count.
     */
    fun isValidName(name: String?): Boolean {
        return Pattern.compile("[a-zA-Z]")
            .matcher(name)
            .find()
    }

    override fun negativeBtnClicked() {
        if (dialogFor.equals("BirthDetailsChanges")) {

        } else if (dialogFor.equals("DeleteMatch")) {

        }
    }

    fun bottomSheetToRequest(
        activityContext: Context,
        sendNewMatchRequest: SendNewMatchRequest
    ) {
        // The dialog is shown before its texts are set, so the labels below are filled in on a
        // sheet that is already displayed.
        val view = LayoutInflater.from(BaseApplication.getContext())
            .inflate(R.layout.bottom_sheet_compatibility_request, null)

        // Create BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        bottomSheetDialog.findViewById<TextView>(R.id.tvFriendship)!!.text =
            getString(R.string.friendship)
        bottomSheetDialog.findViewById<TextView>(R.id.tvRelationship)!!.text =
            getString(R.string.romance)
        bottomSheetDialog.findViewById<TextView>(R.id.tvPartnership)!!.text =
            getString(R.string.business)

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        bottomSheetDialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        // Each of the three card handlers gets its own flag plus the other two, so selecting one
        // type can update the rest. The confirm handler reads all three. Each flag starts false.
        val isFriendship = Ref.BooleanRef()
        val isRelationship = Ref.BooleanRef()
        val isPartnership = Ref.BooleanRef()

        val cardFriendship: FrameLayout = bottomSheetDialog.findViewById(R.id.cardFriendship)!!
        cardFriendship.setOnClickListener {
            onFriendshipSelected(
                ref = isFriendship,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isRelationShip = isRelationship,
                isPartnerShip = isPartnership,
                view = it
            )
        }
        val cardRelationship: FrameLayout = bottomSheetDialog.findViewById(R.id.cardRelationship)!!
        cardRelationship.setOnClickListener {
            onRelationshipSelected(
                ref = isRelationship,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isFriendShip = isFriendship,
                isPartnerShip = isPartnership,
                view = it
            )
        }
        bottomSheetDialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            onPartnershipSelected(
                ref = isPartnership,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isFriendShip = isFriendship,
                isRelationShip = isRelationship,
                view = it
            )
        }

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            onRequestCancelled(bottomSheetDialog = bottomSheetDialog, view = it)
        }

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            onRequestConfirmed(
                isFriendship = isFriendship,
                isRelationship = isRelationship,
                isPartnership = isPartnership,
                bottomSheetDialog = bottomSheetDialog,
                sendNewMatchRequest = sendNewMatchRequest,
                activityContext = this,
                view = it
            )
        }
    }

    override fun onBackPressed() {
        // Any pending request is cancelled on every back press, including one that only collapses
        // a bottom sheet.
        if (mCall != null) mCall?.cancel()
        // 🔥 FIRST: Check if ANY bottom sheet is open
        if (collapseIfExpanded()) {
            return // stop here — don't activate background back
        }
        // 🔥 Detect real changes
        val hasAnyTextChanged = !TextUtils.isEmpty(
            findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!.text
        )
        // Each selection field stays empty until a value is chosen, so any non-empty one means the
        // user picked something.
        val hasAnySelectionMade =
            finalBirthDate.isNotEmpty() ||
                    finalBirthTime.isNotEmpty() ||
                    finalBirthPlaceName.isNotEmpty() ||
                    finalSelectedGender.isNotEmpty()

        // 🔥 Only show dialog if user touched something
        if (hasAnyTextChanged || hasAnySelectionMade) {
            bottomSheetDialogBirthDetailsChanged()
        } else {
            // 🔥 Otherwise allow normal back navigation
            super.onBackPressed()
        }
    }

}
