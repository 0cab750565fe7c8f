package com.valvinex.app.compatibility

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.DelayTextWatcher
import com.valvinex.app.compatibility.callback.GetMatchDataCallbacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.callback.SyncContactCallBacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException
import kotlin.jvm.internal.Ref

/**
 * Routes the result of a single-contact sync to the fragment, depending on whether the lookup was
 * for DATA or REQUEST.
 */
class SingleContactCallback(private val type: String?, private val compatibilityFragment: CompatibilityFragment,
                            val input:String):SyncContactCallBacks
{
    override fun syncAdapter(isSuccess: Boolean, dataList: MutableList<ContactResponse>?, message: String?) {

    }

    override fun syncSingleAdapter(isSuccess: Boolean, dataList: MutableList<ContactResponse>?, message: String?) {
        // A DATA sync turns on the data view and shows the server message. Any other type builds
        // the request card from the returned list.
        if(isSuccess && dataList!=null)
        {
            if (type == Constant.DATA)
            {
                compatibilityFragment.setDataView(true)
                compatibilityFragment.toastMessage(message.toString())
            }
            else {
                //set Request view to send Request
                compatibilityFragment.updateMatchViewRequest(dataList,compatibilityFragment)
            }
            compatibilityFragment.dismissLoading()
        }
        else {
            // On failure, REQUEST shows the server message. Every other type shows the entered
            // contact instead and turns the data view off.
            if (type == Constant.REQUEST) {
                compatibilityFragment.showError(message)
                compatibilityFragment.dismissLoading()
            }
            else{
                    compatibilityFragment.showError(input)
                    compatibilityFragment.setDataView(false)
                }

        }
    }
}
/*callback class for match data*/
class MatchDataCallback(var dataObjectRef: Ref.ObjectRef<ContactResponse>, val compatibilityFragment: CompatibilityFragment, val id: Int):GetMatchDataCallbacks{
    override fun dataMatchContact(matchData: ContactResponse?) {
        // A null match is ignored: the shared reference keeps its previous element and no view
        // update happens.
        matchData?.also {
            dataObjectRef.element = it
            compatibilityFragment.updateMatchData(it,id,compatibilityFragment)
        }
    }
}
class CompatibilityFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick, ContactCallBacks,MatchCompCallbacks {

    var adapterRequest: RequestValvinexAdapter? = null
    private var managerRequest: CardStackLayoutManager? = null
    private var position = 0
    private var taraakaContactAdapter: ValvinexContactAdapter? = null
    var finalList = ArrayList<ContactResponse>()
    private var matchList = ArrayList<CompMatchResult>()
    private var receviceList = ArrayList<ReceiveRequest>()
    var acceptedList = ArrayList<AcceptedMatchResponse>()

    // Sends a single phone number or e-mail to the server for syncing
    fun fetchSingleContact(contact: String, type: String) {
        val numbers = ArrayList<String>()
        val emails = ArrayList<String>()
        // Any value containing "@" is sent as an e-mail, otherwise as a phone number, so exactly
        // one of the two lists holds the contact.
        if (contact.contains("@")) {
            emails.add(contact)
        } else {
            numbers.add(contact)
        }
        val request = SyncContactRequest()
        PreferenceHelper.getInstance().isContactSync
        request.numbers = numbers
        request.emails = emails
        if (NetInfo.isInternetConnected(requireActivity())) {
            // The raw contact is passed along so a failed DATA lookup can show it as the error
            // text.
            WebService.getInstance().syncContact(request, SingleContactCallback(type, this, contact))
        } else {
            // Retry re-runs the whole request with the same contact and type.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchSingleContact(contact, type)
                }
            })
        }
    }

    /*Search Conatct Name */
    private fun filter(models: List<ContactResponse>, query: String): List<ContactResponse> {
        firebaseSearchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Main Screen") //firebase
        cleverTapSearchedFrom(BaseApplication.getInstance().cleverTapAPI, "Main Screen") //clevertap
        val filteredModeList = ArrayList<ContactResponse>()

        var model: ContactResponse?
        for (i in models.indices) {
            model = models[i]
            if (model.name != null) {
                val text = model.name!!.toLowerCase()
                if (text.contains(query)) {
                    filteredModeList.add(model)
                }
            }
        }
        return filteredModeList
    }

    /* Match Name Searched*/
    private fun filterMatch(models: List<CompMatchResult>, query: String): List<CompMatchResult> {
        firebaseSearchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Main Screen") //firebase
        cleverTapSearchedFrom(BaseApplication.getInstance().cleverTapAPI, "Main Screen") //clevertap
        val filteredModeList = ArrayList<CompMatchResult>()

        var model: CompMatchResult
        for (i in models.indices) {
            model = models[i]
            if (model.connection!!.name != null) {
                val text = model.connection!!.name!!.toLowerCase()
                if (text.contains(query)) {
                    filteredModeList.add(model)
                }
            }
        }
        return filteredModeList
    }

    private fun filterSearch() {
        // The watcher fires after typing pauses, so the text is read fresh from the field at that
        // moment.
        view!!.findViewById<AppCompatEditText>(R.id.edtSearch).addTextChangedListener(object:DelayTextWatcher(){
            override fun onDelayElapsed() {
                filterText(view!!.findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())
            }
        })
    }
   private fun filterText(newText:String){
       // Empty text clears the search highlight, restores the full contact and match lists, and
       // shows the request row. Any other text hides that row while results are filtered.
       if (newText.isEmpty()) {
           view!!.findViewById<LinearLayout>(R.id.linearReqRec).visibility = View.VISIBLE
           taraakaContactAdapter!!.setDataSearch(null)
           taraakaContactAdapter!!.addItemsWithClear(finalList)
           compMatchAdapter.setDataSearch(null)
           compMatchAdapter.addItemsWithClear(matchList)
       } else {
           val filteredModeList = filter(finalList, newText)
           view!!.findViewById<LinearLayout>(R.id.linearReqRec).visibility = View.GONE
           taraakaContactAdapter!!.setFilter(filteredModeList)
           taraakaContactAdapter!!.setDataSearch(newText.toLowerCase())
           val filteredModeListMatch = filterMatch(matchList, newText)
           compMatchAdapter.setFilter(filteredModeListMatch)
           compMatchAdapter.setDataSearch(newText.toLowerCase())
       }
   }
    /**
     * Builds a Branch share link carrying the referrer's phone, id, referral code and the request
     * types.
     */
    private fun generateDynamicLink(name:String,type: ArrayList<Int>){
        try {
            showLoadingWithOutCheck()
            val mUserRef = PreferenceHelper.getInstance().user.username
            val metaData = HashMap<String,String>()
            metaData.put(Constant.KEY_REF_PHONE_NO, mUserRef)
            metaData.put(Constant.KEY_REF_USER_ID, PreferenceHelper.getInstance().user.id.toString())
            metaData.put(Constant.KEY_TYPE, Constant.KEY_COMPATIBILITY_REQUEST)
            // ArrayList.toString gives the list form, e.g. [1, 2] for types 1 and 2.
            metaData.put(Constant.REQUEST_TYPE,type.toString())
            metaData.put(Constant.KEY_REF_REFERRAL_CODE, PreferenceHelper.getInstance().userKey)
            val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metaData)
            val lp = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING)


            // The link is shared only when Branch returns no error.
            buo.generateShortUrl(requireActivity(), lp) { url, error ->
                if (error == null) {
                    shareUrl(name,url,type)
                }
            }
        }catch (e:UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e:Exception) {
            e.printStackTrace()
        } }

    var COUNT_TRY = 0
    private fun getAllValvinexContacts() {
        COUNT_TRY++
        ContactData.GetValvinexContacts(true, object : OnDataBaseOpration
        {
            override fun onSuccess() {}

            override fun onFail() {}

            override fun onSuccessWithData(cardsList: List<Any>)
            {
                finalList.clear()
                finalList.addAll(cardsList as ArrayList<ContactResponse>)

                if (finalList.isNotEmpty())
                {
                    // Sorting is skipped for a single entry, which is already in order.
                    if (finalList.size > 1) {
                        finalList.sortWith(ContactSortComparator(this@CompatibilityFragment))
                    }

                    acceptedMatchRequest(false)

                    receviceMatchRequest()

                    setAllData()
                    getCompatibilityUsers()
                }
                else
                {
                    // Polls the local store until Valvinex contacts appear. COUNT_TRY is raised
                    // before this check, so the first call runs with 1 and up to 10 retries are
                    // scheduled one second apart. The 11th empty load gives up and shows whatever
                    // data exists.
                    if (COUNT_TRY <= 10) {
                        val handlerValvinex = Handler()
                        handlerValvinex.postDelayed({ getAllValvinexContacts() },1000)
                    }else{
                        setAllData()
                        getCompatibilityUsers()

                    }
                }
            }
        }).execute()
    }

    // Loads the contact names for the accepted match requests
    private fun getContacts(isModifyData: Boolean){
        val sentToArray = arrayListOf<Int>()

        for(data in acceptedList)
        {
            sentToArray.add(data.sentTo!!.toInt())
        }

        ContactData.GetContacts(sentToArray,object:OnDataBaseOpration{
            override fun onSuccess() {

            }

            override fun onFail() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {
                var dataList = cardsList as ArrayList<ContactResponse>

                for (i in 0 until dataList.size) {
                    for (j in 0 until acceptedList.size) {
                        // Contact ids are compared as strings against sentTo. Every accepted entry
                        // with that sentTo gets the contact's name.
                        if (dataList[i].id!!.toString() == acceptedList[j].sentTo)
                            acceptedList[j].name = dataList[i].name!!
                    }
                }

                showRequestResponse(acceptedList)

                //set Update Match Request Data
                updateIfExists(acceptedList)

                showContactLoader(false)
            }
        }).execute()
    }

    private fun getContactsNonValvinex()
    {
        ContactData.GetContactsNonValvinex(false,object:OnDataBaseOpration{
            override fun onSuccess() {

            }
            override fun onFail() {
            }

            override fun onSuccessWithData(cardsList: List<Any>)
            {
                // This divider marks where the non-Valvinex contacts start. It and the contacts
                // after it are appended to the end of finalList, after the Valvinex entries already
                // there.
                finalList.add(ContactResponse().apply {
                    divider = true
                })
                finalList.addAll(cardsList as ArrayList<ContactResponse>)

                setAllData()
            }
        }).execute()
    }


    private fun initialize() {
        // Set up the CardStackLayoutManager
        managerRequest = CardStackLayoutManager(context, object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
            }

            override fun onCardSwiped(direction: Direction?) {
            }

            override fun onCardRewound() {
            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            // Positions are zero-based, so itemCount == position + 1 means the last card has just
            // left. The stack is hidden once every request card has been swiped.
            override fun onCardDisappeared(view: View?, position: Int) {
                if (adapterRequest!!.itemCount == position + 1) {
                    this@CompatibilityFragment.view!!.findViewById<CardStackView>(R.id.cardStackView).visibility = View.GONE
                }
            }
        })

        // Cards stack from the bottom, with at most 3 visible. Each card behind is offset by 4 and
        // scaled to 0.95 of the one in front. A drag past 0.3 of the swipe distance counts as a
        // swipe, and the tilt is capped at 20 degrees.
        managerRequest!!.setStackFrom(StackFrom.Bottom)
        managerRequest!!.setVisibleCount(3) //consist of 3 cards only
        managerRequest!!.setTranslationInterval(4.0f)
        managerRequest!!.setScaleInterval(0.95f)
        managerRequest!!.setSwipeThreshold(0.3f)
        managerRequest!!.setMaxDegree(20.0f)
        // Only left and right swipes are allowed; vertical scrolling is turned off.
        managerRequest!!.setDirections(Direction.HORIZONTAL)
        managerRequest!!.setCanScrollHorizontal(true)
        managerRequest!!.setCanScrollVertical(false)
        managerRequest!!.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        managerRequest!!.setOverlayInterpolator(LinearInterpolator())

        view!!.findViewById<CardStackView>(R.id.cardStackView).layoutManager = managerRequest
        view!!.findViewById<CardStackView>(R.id.cardStackView).visibility = View.VISIBLE
        view!!.findViewById<CardStackView>(R.id.cardStackView).adapter = adapterRequest

        val itemAnimator = view!!.findViewById<CardStackView>(R.id.cardStackView).itemAnimator
        // Turns off the change cross-fade so an updated card is rebound in place rather than
        // animated.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // The header count covers both received and accepted requests, e.g. 2 received + 3
        // accepted shows 5.
        val count = receviceList.size + acceptedList.size
        view!!.findViewById<AppCompatTextView>(R.id.tvRequestActivites).text = getString(R.string.recent_activities, count.toString())

    }

    /*match data contact list*/
    private fun matchData(position:Int, i: Int): ContactResponse {
        // res starts as an empty ContactResponse, so a non-null value is always returned. If the
        // lookup yields null, MatchDataCallback leaves the element unchanged.
        val res = Ref.ObjectRef<ContactResponse>()
        res.element = ContactResponse()
        ContactData.matchSingleContact(i, MatchDataCallback(res,this@CompatibilityFragment,position)).execute()
        return res.element as ContactResponse
    }

    // Asks for contact sync on the first touch while contacts are not synced yet
    private fun onContactSyncTouch(view: View, event: MotionEvent): Boolean {
        // Prompts only on the initial press, and only while contacts are not synced. Returning
        // false lets the touch continue to the view.
        if (event.action == MotionEvent.ACTION_DOWN && !PreferenceHelper.getInstance().isContactSync) {
            hideKeyboard()
            setDialogFor("SyncContact")
            bottomDailog()
        }
        return false
    }

}
