package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.activity_add_user_manual.*

import retrofit2.Call

@Suppress("DEPRECATION")
class AddUserManualActivity(override val layout: Int = R.layout.activity_add_user_manual) :
    BaseActivity(),
    View.OnClickListener,
    BootomSheet_ButtonClick, MatchCompCallbacks {

    /**
     * Behaviour of the gender bottom sheet, or null while none is attached.
     */
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    var IS_DATA_CHANGES = false
    var editMatchId = ""
    var IS_EDIT_MODE = false
    var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    /**
     * The match type last chosen in the request sheet, passed to sendMatchRequest.
     */
    var dialogFor = ""
    var mProgressDialog = CustomRequestDialog()

    //////////////////// S E T   U S E R   D E T A I L S /////////////////////
    fun setDetails(contactResponse: ContactResponse) {
        val resID = when {
            // Any gender other than the male constant, including an unknown value, gets the female
            // placeholder. The text label below stays blank in that case instead.
            contactResponse.gender.equals(Constant.GENDER_MALE.toString()) -> R.drawable.male_profile
            else -> R.drawable.female_profile
        }

        // The placeholder and the error image are the same gender drawable, so a missing or
        // failing image URL still shows that default.
        val reqOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resID)
            .error(resID)
            .fitCenter()

        Glide.with(this).load(contactResponse.image)
            .apply(reqOptions).into(ivUserPic)

        var gender =""
        when {
            contactResponse.gender.equals(Constant.GENDER_MALE.toString()) -> gender = Constant.male
            contactResponse.gender.equals(Constant.GENDER_FEMALE.toString()) -> gender = Constant.female
        }
        // Example: name Sam, age 30, unknown gender gives "Sam - 30, " with a trailing comma and
        // space.
        tvSearchName.text = "${contactResponse.name}" + " - ${contactResponse.age}" + ", $gender"

        // An empty or null phone is shown as the not-available string instead of a blank line.
        if (!TextUtils.isEmpty(contactResponse.phone)) {
            tvSearchPhone.text = contactResponse.phone
        } else {
            tvSearchPhone.text = getString(R.string.not_available)
        }
        if (!TextUtils.isEmpty(contactResponse.email)) {
            tvSearchEmail.text = contactResponse.email
        } else {
            tvSearchEmail.text = getString(R.string.not_available)
        }

        when {
            // The all-accepted case is tested before the any-pending case, so a contact accepted
            // in all three types shows the score button. One pending type among accepted ones
            // falls to the second branch. All three of friendship, relationship and partnership
            // must be non-null, or the !! throws.
            contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED
            ) && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED) -> {
                tvMessage.text = getString(R.string.aleray_match)
                btnYes.visibility = View.GONE
                btnNo.visibility = View.GONE
                btnViewScore.visibility = View.VISIBLE
                btnViewScore.setOnClickListener {
                    val intent = Intent(this, UserCompatibilityActivity::class.java)
                    intent.putExtra("matchId", contactResponse._id)
                    intent.putExtra("relationName", contactResponse.name)
                    startActivity(intent)
                }
            }
            contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING
            )
                    || contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING) -> {
                // Some type is still pending here. Yes sends the request and No closes this
                // screen.
                tvMessage.text = getString(R.string.alreay_conneted,contactResponse.name)
                btnYes.visibility = View.VISIBLE
                btnNo.visibility = View.VISIBLE
                btnViewScore.visibility = View.GONE
                btnNo.setOnClickListener {
                    finish()
                }
                btnYes.setOnClickListener {
                    mProgressDialog.showCustomDialog(this@AddUserManualActivity, true)
                    // Sends with dialogFor, which only the card clicks in the request sheet
                    // assign. This branch opens no sheet and picks no type.
                    sendMatchRequest(dialogFor, contactResponse)
                    // The buttons are hidden once the request starts, so it cannot be sent a
                    // second time from this screen.
                    btnYes.visibility = View.GONE
                    btnNo.visibility = View.GONE
                }
            }
            else -> {
                btnYes.visibility = View.VISIBLE
                btnNo.visibility = View.VISIBLE
                btnViewScore.visibility = View.GONE
                // No type is pending or fully accepted here, so Yes opens the type picker instead
                // of sending at once.
                tvMessage.text = getString(R.string.want_to_send)
                btnNo.setOnClickListener {
                    finish()
                }
                btnYes.setOnClickListener {
                    bottomSheetToRequest(
                        this,
                        contactResponse
                    )
                }
            }
        }
    }

    //////////////// U S E R   I M A G E /////////////////////////
    fun setUserImage() {
        ivUserImage.loadUserProfileImage(
            PreferenceHelper.instance.user.image, ivUserImage, ivUserImage1
        )
        // Setting even an empty listener makes the view clickable, so taps on it are consumed here
        // and do not reach views beneath.
        linearProfile.setOnClickListener {
        }
    }


    //======== C O M P A T I B I L I T Y   M A T C H   L O A D E R ===========
    fun showCompatibilityMatchLoader(show: Boolean) {
        // The loader and the data view are never visible together.
        if (show) {
            llData.visibility = View.GONE
            frameLoading.visibility = View.VISIBLE
        } else {
            llData.visibility = View.VISIBLE
            frameLoading.visibility = View.GONE
        }
    }

    //======== C O N T A C T   L O A D E R ===========
    fun showContactLoader(show: Boolean) {
        if (show) {
            fabLoader.visibility = View.VISIBLE
        } else {
            fabLoader.visibility = View.GONE
        }
    }


    ///////////////////////// D E T A I L / A D D   U S E R ///////////////////
    fun showHideDetailAdd(showDetails: Boolean) {
        if (showDetails) {
            // The keyboard is hidden before the add view is swapped out, so it does not stay over
            // the details view.
            hideKeyboard(this)
            scrollAdd.visibility = View.GONE
            scrollDetials.visibility = View.VISIBLE
        } else {
            scrollAdd.visibility = View.VISIBLE
            // Clearing the fields means the next lookup starts from an empty add view with no
            // leftover details.
            tvSearchName.text = ""
            tvSearchPhone.text = ""
            tvSearchEmail.text = ""
            edtSearch.setText("")
            scrollDetials.visibility = View.GONE
        }
    }

    /////////////////// R E Q U E S T  BOTTOM  SHEET  /////////////////////////////////////
    @SuppressLint("InflateParams")
    fun bottomSheetToRequest(
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        // The null root means the layout's own root params are not applied. The dialog's
        // setContentView places the view instead, and the lint warning for this is suppressed
        // above.
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        // Cancel and OK both only dismiss the sheet. The same listener serves either label.
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)


        // Exactly one of these flags is true after any card click. Each click also sets dialogFor
        // and highlights only its own card, so dialogFor always names the flagged type.
        var isFriendship = false
        var isRelationship = false
        var isPartnership = false

        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            dialogFor = Constant.FRIENDS
            isFriendship = true
            isRelationship = false
            isPartnership = false
            dialog.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(getResColor(R.color.bg_white))
        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            dialogFor = Constant.RELATIONSHIPS
            isFriendship = false
            isRelationship = true
            isPartnership = false
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            dialogFor = Constant.PARTNERSHIP
            isFriendship = false
            isRelationship = false
            isPartnership = true
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
        }

        //======= H I D E   T Y P E S   A L R E A D Y   P E N D I N G ,  R E C E I V E D   O R   A C C E P T E D
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            // Pending, received and accepted all hide the card, so only a type in some other
            // status can be picked.
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        } else if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }

        if (contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        } else if (contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        }

        if (contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        } else if (contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }
        //======= A L L   P E N D I N G   O R   A L L   A C C E P T E D  =>  N O T H I N G   T O   R E Q U E S T
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING
            )
            && contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)
        ) {
            // When all three types are pending, every card is hidden. Confirm is removed and
            // Cancel becomes OK, leaving only a way to close the sheet.
            dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }  else if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED
            )
            && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)
        ) {
            // When all three types are accepted, every card is hidden as well, so the sheet is
            // reduced to a single OK that closes it.
            dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        // ............. NEGATIVE BUTTON ................
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener { dialog.dismiss() }
        // ............. POSITIVE BUTTON ................
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            // With no card picked, the sheet stays open and only shows a toast. Otherwise the
            // request goes out with the chosen type and the sheet closes.
            if (isFriendship) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else if (isRelationship) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else if (isPartnership) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else {
                showToast(getString(R.string.select_tyoe_of_match))
            }
        }
    }

    override fun onScreenTouch() {}

    // Resets the search screen state whenever the search text is not empty
    inner class EditAddTextChangeListener(editText: AppCompatEditText) : TextWatcher {

        /**
         * Only non-empty text resets the views. Clearing the field to empty leaves the current
         * visibility as it is.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length > 0) {
                llNoResult.visibility = View.GONE
                scrollAdd.visibility = View.VISIBLE
                ivClose.visibility = View.GONE
                ivSearch.visibility = View.VISIBLE
                scrollDetials.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

}
