/*
 * Loads the contact list in the background and, when the result arrives, stores it as the
 * unfiltered source, fills the adapter and only then attaches the search watcher. Each edit of the
 * search box rebuilds a filtered copy from that stored list and hands it to the adapter. A row's
 * invite callback opens a bottom sheet whose three toggles live in local flags captured by its
 * click lambdas. Confirming turns the flags into a list of category ints, which goes into Branch
 * link metadata and then into the share text shown in a chooser. A loading overlay runs from link
 * generation until shareUrl or a failure path hides it.
 */
package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.clevertap.shareVia
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.shareVia
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import kotlinx.android.synthetic.main.activity_contact.*
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap

/**
 * Lists contacts from ContactData.GetContactsNonValvinex with a name search. From a row's invite
 * action, it lets the user pick one or more match categories and shares a generated short link
 * carrying the requester's details.
 */
class ContactActivity : BaseActivity(), ContactCallBacks, View.OnClickListener {

    /**
     * Created in setContactAdapter before the load starts, with this activity passed in; the !!
     * uses in setFilter and in the load callback rely on it being assigned first.
     */
    var taraakaContactAdapter: ContactAdapter? = null


    /**
     * Unfiltered source for searching. The load callback replaces the whole reference, and
     * setFilter only reads from it, so filtering never shrinks this list.
     */
    var finalList = ArrayList<ContactResponse>()

    /**
     * Only the back arrow is routed here; v!! throws if a null view is ever passed.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * setContentView must come first because the synthetic view properties used below look up
     * views in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        ivBack.setOnClickListener(this)
        setUserImage()
        setContactAdapter()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, where the area is already clickable.
        linearProfile.isClickable = true
    }

    /**
     * The loader is shown and the list hidden before the request, and the adapter is attached now
     * so the asynchronous callback only has to push items into it.
     */
    private fun setContactAdapter() {
        showCustomProgress(true)
        rvValvinexContacts.layoutManager = LinearLayoutManager(this)
        rvValvinexContacts.isNestedScrollingEnabled = false
        taraakaContactAdapter = ContactAdapter(this)
        rvValvinexContacts.adapter = taraakaContactAdapter
        // Runs asynchronously; the success callback is what hides the loader again.
        getContactsNonValvinex()


    }

    /**
     * Called only from the load success callback, so typing has no effect until contacts exist;
     * each call adds one more watcher to the field.
     */
    private fun filterSearch() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes "  ann " and "ann" give the same result; an input of only spaces
                // becomes empty and shows the full list.
                setFilter(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setFilter(string: String) {
        // A fresh list is built on each call, so the adapter never receives finalList itself from
        // here.
        val filterMatchList = arrayListOf<ContactResponse>()

        // An empty query restores every loaded contact.
        if (string.isEmpty()) {
            filterMatchList.addAll(finalList)
        } else {
            for (i in finalList) {
                // Case-insensitive substring match, so "an" matches both "Diana" and "ANNA"; each
                // contact's name must be non-null here or the !! throws.
                if (i.name?.toLowerCase()?.contains(string.toLowerCase())!!) {
                    filterMatchList.add(i)
                }
            }
        }
        // With zero matches the list is hidden and the adapter keeps its previous items; they are
        // replaced the next time a query has matches.
        if (filterMatchList.size == 0) {
            rvValvinexContacts.visibility = View.GONE
        } else {
            rvValvinexContacts.visibility = View.VISIBLE
            taraakaContactAdapter!!.addAllItems(filterMatchList)
        }
    }

    /**
     * The loader and the list are always given opposite visibility.
     */
    private fun showCustomProgress(showLoading: Boolean) {
        if (showLoading) {
            fabLoader.visibility = View.VISIBLE
            rvValvinexContacts.visibility = View.GONE
        } else {
            fabLoader.visibility = View.GONE
            rvValvinexContacts.visibility = View.VISIBLE
        }
    }


    /**
     * onSuccess and onFail are empty, so if the load fails the loader stays visible and no search
     * watcher is attached.
     */
    private fun getContactsNonValvinex() {
        ContactData.GetContactsNonValvinex(false, object : OnDataBaseOpration {
            override fun onSuccess() {
            }

            override fun onFail() {

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessWithData(cardsList: List<Any>) {
                // Unchecked cast: the result must actually be an ArrayList of ContactResponse.
                // finalList now refers to that same list object.
                finalList = cardsList as ArrayList<ContactResponse>
                taraakaContactAdapter!!.addAllItems(finalList)
                showCustomProgress(false)
                // Attaching the watcher only after finalList is set means the first keystroke
                // already filters real data.
                filterSearch()
            }

        }).execute()
    }


    /**
     * The position is not used; the dialog needs only the contact itself.
     */
    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequestInvite(contactResponse)
    }

    /**
     * Shows the loading overlay, then asks Branch for a short URL asynchronously. On success
     * shareUrl hides the overlay and shares; on a callback error the overlay is hidden and nothing
     * is shared. Exceptions thrown while building the request are caught below, and they hide the
     * overlay too.
     */
    private fun generateDynamicLink(name: String, userTypeList: ArrayList<Int>) {
        try {
            showLoadingWithOutCheck(this)
            // The logged-in user's username is stored as the referring phone number.
            val phone = PreferenceHelper.getInstance().user.username
            val metadata: HashMap<String, String?> = HashMap()

            metadata[Constant.KEY_REF_PHONE_NO] = phone
            metadata[Constant.KEY_REF_USER_ID] = PreferenceHelper.getInstance().user.id.toString()
            metadata[Constant.KEY_TYPE] = Constant.KEY_COMPATIBILITY_REQUEST
            // Stored as the list's toString form, so a list of the ints 1 and 3 becomes the string
            // "[1, 3]".
            metadata[Constant.REQUEST_TYPE] = userTypeList.toString()
            metadata[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.getInstance().userKey

            BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metadata).generateShortUrl(
                    this,
                    LinkProperties()
                        .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                        .setFeature(Constant.KEY_REF_FEATURE_SHARING)
                ) { url, error ->
                    if (error == null) {
                        // shareUrl hides the loading overlay itself before building the intent.
                        shareUrl(name, url, userTypeList)
                    } else {
                        hideLoading(this)
                    }
                }

        } catch (e: UnsupportedEncodingException) {
            // Both catch branches do the same thing: print the trace and hide the overlay.
            e.printStackTrace()
            hideLoading(this)
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading(this)
        }
    }

    /**
     * Turns the category ints into a comma-separated label string without spaces, in list order.
     * For example, a list holding FRIENDSHIP then PARTNERSHIP gives the friendship label, a comma,
     * then the business label. Ints that match none of the three constants add no label.
     */
    private fun shareUrl(name: String, url: String, userTypeList: ArrayList<Int>) {
        hideLoading(this)
        var userName: String = ""
        // An empty list leaves the label string empty, and the message is still built and shared.
        if (userTypeList.size > 0) {
            for (i in userTypeList.indices) {
                if (userTypeList[i] == Constant.FRIENDSHIP.toInt()) {
                    // Only the item at the last index is appended without a trailing comma.
                    if (userTypeList.size - 1 == i) {
                        userName = userName + getString(R.string.friendship)
                    } else {
                        userName = userName + getString(R.string.friendship) + ","
                    }
                } else if (userTypeList[i] == Constant.RELATIONSHIP.toInt()) {
                    if (userTypeList.size - 1 == i) {
                        userName = userName + getString(R.string.romance)
                    } else {
                        userName = userName + getString(R.string.romance) + ","
                    }
                } else if (userTypeList[i] == Constant.PARTNERSHIP.toInt()) {
                    if (userTypeList.size - 1 == i) {
                        userName = userName + getString(R.string.business)
                    } else {
                        userName = userName + getString(R.string.business) + ","
                    }
                }
            }
        }

        // The contact's name and the labels fill the match_invite format, and the URL follows on
        // its own line.
        val shareBody = getString(
            R.string.match_invite,
            name,
            userName
        ) + "\n" + url
        // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that accepts
        // text.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Both analytics events are sent before the chooser opens, so they are logged even if the
        // user then cancels.
        BaseApplication.instance.fireBaseAnalyticalAPI.shareVia("Social", PreferenceHelper.getInstance().user)
        BaseApplication.instance.cleverTapAPI.shareVia("Social")
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_vai)))

    }

    /**
     * Inflates and shows a sheet with three category toggles. Selection lives in three local
     * booleans that are captured and changed by the card click lambdas. The positive button dims
     * when nothing is selected, and its listener checks the flags again. Each call starts with
     * nothing selected.
     */
    fun bottomSheetToRequestInvite(contactResponse: ContactResponse) {
        val bottomSheetView: View =
            LayoutInflater.from(BaseApplication.context).inflate(
                R.layout.bottom_sheet_compatibility_request,
               null
            )
        // The dialog is built on this activity and the view is inflated from
        // BaseApplication.context.
        val bottomSheetDialog = BottomSheetDialog(
            this, R.style.BottomSheetCustomDialog
        )
        // The content view has to be set before the dialog's findViewById calls can find the
        // sheet's views.
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
        bottomSheetDialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        bottomSheetDialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        bottomSheetDialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        // This text is overwritten a few lines below, so only the later value is shown.
        bottomSheetDialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        val tempString: String =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name)
        // tvRequestTo inside bottomSheetView is the dialog's content view, so this later
        // assignment replaces the generic prompt with one that names the contact.
        bottomSheetView.findViewById<TextView>(R.id.tvRequestTo)!!.text = tempString



        // Kotlin lets the lambdas below change these captured locals, so a toggle persists across
        // taps for the lifetime of this dialog.
        var isFriendship: Boolean

        var isRelationship: Boolean

        var isPartnership: Boolean

        isFriendship = false

        isRelationship = false

        isPartnership = false





        // Toggling on gives white text and icon on a friendship-colored card and shows the check
        // icon; toggling off restores the colored text and icon on a white card and hides the
        // check.
        bottomSheetDialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {

            if (isFriendship) {
                isFriendship = false
                bottomSheetDialog.findViewById<TextView>(R.id.tvFriendship)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.friendship
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardFriendship)!!
                    .setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivFriendship)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.friendship))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility =
                    View.GONE

            } else {
                isFriendship = true
                bottomSheetDialog.findViewById<TextView>(R.id.tvFriendship)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardFriendship)!!
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.friendship
                        )
                    )
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivFriendship)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility =
                    View.VISIBLE
            }

            // The button's look is only visual: 1.0 when any category is chosen, 0.5 when none is.
            // Taps are still delivered, and the positive listener does the real check.
            if (isFriendship || isRelationship || isPartnership) {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1.0f

            } else {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f

            }

        }





        // Same toggle pattern as friendship, using the reslationship color and the
        // ivSelRelationship check icon.
        bottomSheetDialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {

            if (isRelationship) {
                isRelationship = false
                bottomSheetDialog.findViewById<TextView>(R.id.tvRelationship)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.reslationship
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardRelationship)!!
                    .setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivRelationship)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.reslationship))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                    View.GONE
            } else {
                isRelationship = true
                bottomSheetDialog.findViewById<TextView>(R.id.tvRelationship)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardRelationship)!!
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.reslationship
                        )
                    )
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivRelationship)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                    View.VISIBLE
            }

            if (isFriendship || isRelationship || isPartnership) {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1.0f

            } else {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f

            }

        }





        // Same toggle pattern again, using the partnership color and the ivselPartnership check
        // icon.
        bottomSheetDialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {

            if (isPartnership) {
                isPartnership = false
                bottomSheetDialog.findViewById<TextView>(R.id.tvPartnership)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.partnership
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardPartnership)!!
                    .setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivPartnership)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.partnership))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                    View.GONE
            } else {
                isPartnership = true
                bottomSheetDialog.findViewById<TextView>(R.id.tvPartnership)!!.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                bottomSheetDialog.findViewById<CardView>(R.id.cardPartnership)!!
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.partnership
                        )
                    )
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivPartnership)!!
                    .setColorFilter(ContextCompat.getColor(this, R.color.white))
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                    View.VISIBLE
            }

            if (isFriendship || isRelationship || isPartnership) {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1.0f

            } else {

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f

            }

        }



        // Cancel dismisses the sheet without generating a link.
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            // With no category chosen the tap is ignored and the sheet stays open.
            if (isFriendship || isRelationship || isPartnership) {
                bottomSheetDialog.dismiss()
                // The order is fixed as friendship, relationship, partnership whatever order the
                // cards were tapped in, and this order sets the label order in shareUrl.
                val typeList: ArrayList<Int> = ArrayList()
                if (isFriendship) {
                    typeList.add(Constant.FRIENDSHIP.toInt())
                }
                if (isRelationship) {
                    typeList.add(Constant.RELATIONSHIP.toInt())
                }
                if (isPartnership) {
                    typeList.add(Constant.PARTNERSHIP.toInt())
                }
                // The contact's name must be non-null here or the !! throws after the sheet has
                // already been dismissed.
                generateDynamicLink(contactResponse.name!!, typeList)
            }
        }

    }


    /**
     * This and the other ContactCallBacks actions below are empty, so onInvite is the only row
     * action that has an effect on this screen.
     */
    override fun onRequest(position: Int, contactResponse: ContactResponse) {

    }

    override fun onRemind(position: Int, contactResponse: ContactResponse) {

    }

    override fun onRevoke(position: Int, contactResponse: ContactResponse) {

    }

    override fun onIgnore(position: Int, contactResponse: ContactResponse) {

    }

    override fun onAccept(position: Int, contactResponse: ContactResponse) {

    }

    override fun onBlock(position: Int, contactResponse: ContactResponse) {

    }

    override fun onDetials(position: Int, contactResponse: ContactResponse) {

    }

    override fun onViewScore(position: Int, contactResponse: ContactResponse) {

    }

    /**
     * The stored profile image is loaded into ivUserImage and ivUserImage1. Tapping the profile
     * area then opens either profile selection or new-profile creation.
     */
    fun setUserImage() {
        ivUserImage.loadUserProfileImage(
            PreferenceHelper.getInstance().user.image, ivUserImage, ivUserImage1
        )
        linearProfile.setOnClickListener {
            val count = PreferenceHelper.getInstance().user.profile_count
            // profile_count is a string: null or empty goes to NewProfileActivity, "1" also goes
            // there, and "2" or more opens ProfileSelectionActivity. A non-empty value must parse
            // as an int or toInt throws.
            if (!TextUtils.isEmpty(count) && count!!.toInt() > 1) {
                // This disables further taps on the profile area before launching selection, and
                // onResume enables it again.
                linearProfile.isClickable = false
                launch(this, ProfileSelectionActivity::class.java)
            } else {
                launch(this, NewProfileActivity::class.java)
            }
        }
    }
}
