package com.valvinex.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {

    var taraakaContactAdapter: ValvinexContactAdapter? = null
    var finalList = ArrayList<ContactResponse>()

    // Marks every known contact whose phone matches an accepted match as a Valvinex contact
    // and syncs the changed entries with their positions.
    private fun updateIfExists(acceptList: ArrayList<AcceptedMatchResponse>) {
        val updatedList = ArrayList<ContactResponse>()
        val position = ArrayList<Int>()
        for (contactResponse in acceptList) {
            var i = 0
            val len = finalList.size
            // The guard is needed because the do-while runs its body before checking the bound, so
            // an empty finalList would throw on finalList[0].
            if (len > 0) {
                do {
                    // Every index with an equal phone is collected, so repeated phones in either
                    // list produce repeated entries. A null phone or actionTs in acceptList
                    // throws.
                    if (contactResponse.phone!! == finalList[i].phone) {
                        // This is the same object held in finalList, so the changes below also
                        // update the list entry.
                        val const = finalList[i]
                        const.phone = contactResponse.phone
                        const.valvinexContact = true
                        const.updatedTs = getServerDateFromServerDate(contactResponse.actionTs!!)

                        updatedList.add(const)
                        // The position list runs parallel to updatedList and stores the index into
                        // finalList for each changed contact.
                        position.add(i)
                    }
                    i++
                } while (i < len)
            }

        }
        // The sync only runs when at least one contact matched.
        if( updatedList.size > 0) syncContactOnServer(updatedList,position, true)
    }

    fun updateSingleContact(b: Int, c: ContactResponse) {
        ContactData.UpdateSingleContact(c, object : OnDataBaseOpration {
            override fun onSuccess() {
                // The adapter row changes only after the database write succeeds. The cast below
                // throws unless this fragment is hosted inside a MatchFragment.
                taraakaContactAdapter!!.updateItem(b, c)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)
            }
            override fun onFail() {
            }
            override fun onSuccessWithData(cardsList: List<Any>) {

            }

        }).execute()
    }

    fun updateToValvinexContact(syncContactResponse: SyncContactResponse) {
        // results must be non-null. If the update fails, the contactSync flag keeps its previous
        // value.
        ContactData.UpdateContact(syncContactResponse.results!!, true, object : OnDataBaseOpration {
            override fun onSuccess() {
                PreferenceHelper.getInstance().contactSync = true
                showCustomProgress(true)
                getAllValvinexContacts();
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)

            }

            override fun onFail() {
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }
        }).execute()
    }

    override fun bottomSheetToRequest(position: Int, activityContext: Context, contactResponse: ContactResponse) {
        var view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)
        // view is the dialog's content, so this replaces the prompt set just above with one that
        // names the contact.
        view.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name.toString())

        // These refs are shared by all three card listeners and the confirm handler, so a choice
        // made on one card is visible to the others and read when the user confirms.
        val isFriend = Ref.BooleanRef()
        val isRelationStr = Ref.BooleanRef()
        val isPartner = Ref.BooleanRef()
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(InviteSheetActionK(isFriend, dialog, this, isRelationStr, isPartner))
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(InviteSheetActionP( isRelationStr, dialog, this,isFriend, isPartner))
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(PartnershipCardClickListener(isPartner, dialog, this,isFriend, isRelationStr))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener { dialog.dismiss() }

        // Hide the categories that already have a pending or received request
        if(contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility= View.GONE
        }
        if(contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.relationship!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility= View.GONE
        }
        if(contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.partnership!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility= View.GONE
        }


        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener { view1 -> confirmRequest(isFriend, isRelationStr, isPartner, dialog, this, contactResponse, position, view1) }
    }



}
