package com.valvinex.app.compatibility

import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.callback.AcceptRejectCallBack
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RelationType
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.FirstUsage
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import retrofit2.Call
import java.util.concurrent.Callable

/**
 * Lists contacts and incoming compatibility requests, with received requests shown as a swipeable
 * card stack. The lateinit lists must be assigned before the methods that read them run. Each
 * method catches its own exceptions, so an unset list only stops that one method.
 */
class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {
    /**
     * View state passed to showHide when the contact list is ready.
     */
    private var SHOW_CONTACTS = 3

    private lateinit var receviceList: ArrayList<ReceiveRequest>

    private var taraakaContactAdapter: ValvinexContactAdapter? = null
    private lateinit var finalList: ArrayList<ContactResponse>
    private lateinit var mCalculateProgressDialog: CustomCalculateDialog
    private var position = 0

    private var managerRecevice: CardStackLayoutManager? = null
    private var adapterReceive: ReceivedValvinexAdapter? = null
    private lateinit var acceptedList: ArrayList<AcceptedMatchResponse>


    /**
     * Only the relation named by request.requestType is marked CONTACT_SENT. It gets a fresh
     * RelationType, so any requestId held by the old object is dropped. For any other type the
     * contact is still passed to updateSingleContact unchanged.
     */
    internal fun sendRequest(position: Int, request: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().sendRequest(request,
            object : RemoteCallback<SendRequest> {
                override fun onSuccess(response: SendRequest?) {
                    try {
                        if (request.requestType.equals(Constant.FRIENDSHIP)) {
                            val friendShip = RelationType()
                            friendShip.status = Constant.CONTACT_SENT
                            contactResponse.friendship = friendShip
                        } else if (request.requestType.equals(Constant.RELATIONSHIP)) {
                            val relationShip = RelationType()
                            relationShip.status = Constant.CONTACT_SENT
                            contactResponse.relationship = relationShip
                        } else if (request.requestType.equals(Constant.PARTNERSHIP)) {
                            val partnership = RelationType()
                            partnership.status = Constant.CONTACT_SENT
                            contactResponse.partnership = partnership
                        }
                        updateSingleContact(position, contactResponse)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    showAlertDialog(requireActivity(), getString(R.string.send_request_fail))
                }

                override fun onFailure(call: Call<SendRequest>, t: Throwable) {
                    showAlertDialog(requireActivity(), getString(R.string.send_request_fail))
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                    bottomSheetShowMessage(message)
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    showAlertDialog(requireActivity(), message)
                }

                // A server error here shows nothing and leaves the contact as it was.
                override fun onFiveHundredServerError(errorCode: Int) {
                }
            })

    }


    /**
     * Requires setContactAdapter to have run first. Otherwise the !! throws, the catch prints it,
     * and the loaders stay on.
     */
    private fun setAllData() {
        try {
            // Clearing first keeps a repeated load from listing the same contacts twice.
            taraakaContactAdapter!!.removeAll()
            taraakaContactAdapter!!.addItems(finalList)
            view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.layoutManager = LinearLayoutManager(activity)
            view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.isNestedScrollingEnabled = false
            showHide(SHOW_CONTACTS)
            showContactLoader(false)
            showCustomProgress(false)
            // Runs after the list is filled, so the current search text applies to the new data.
            filterSearch()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setContactAdapter() {
        taraakaContactAdapter =
            ValvinexContactAdapter(context!!, this, true)
        view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.adapter = taraakaContactAdapter
    }

    /**
     * This step must succeed before receviceMatchRequest runs. Both the offline dialog and the
     * server-error retry re-enter here, not the later steps.
     */
    internal fun setFirstAttempt() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().firstUsage(object : RemoteCallback<FirstUsage> {
                override fun onSuccess(response: FirstUsage?) {
                    receviceMatchRequest()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(
                        this@CompatibilityFragment,
                        Callable { setFirstAttempt() }
                    )
                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }

                override fun onFailure(call: Call<FirstUsage>, t: Throwable) {

                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    setFirstAttempt()
                }

            })
        }
    }

    /**
     * The received list has to be stored before getContacts, because matching requests to contacts
     * relies on it. Only a server error clears the contact loader and offers a retry; other
     * failures leave the screen as it is.
     */
    internal fun receviceMatchRequest() {
        WebService.getInstance()
            .receviceMatchRequest(object : RemoteCallback<ArrayList<ReceiveRequest>> {
                override fun onSuccess(response: ArrayList<ReceiveRequest>?) {
                    setReceviceList(response!!)
                    getContacts()
                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onFailure(
                    call: Call<ArrayList<ReceiveRequest>>,
                    t: Throwable
                ) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showContactLoader(false)
                    showAPIFailError(
                        this@CompatibilityFragment,
                        Callable { receviceMatchRequest() }
                    )
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    Log.d("onUnExpectedError", message)
                }

            })
    }

    /**
     * The card stack shows only requests that carry a phone. The matching loop below walks the
     * full list, so email-only requests still update or fetch their contact.
     */
    private fun setReceviceRequest(receiveRequests: ArrayList<ReceiveRequest>) {
        try {
            var receiveRequestFiltered = arrayListOf<ReceiveRequest>()
            for (i in receiveRequests.indices) {
                if (receiveRequests.get(i).phone != null) {
                    receiveRequestFiltered.add(receiveRequests.get(i))
                }
            }
            if (receiveRequestFiltered.size > 0) {
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility = View.VISIBLE
                var contactResponse: com.valvinex.app.compatibility.pojo.ContactResponse? = null
                var position: Int? = null
                for (x in receiveRequests.indices) {
                    // A missing sentBy throws here. The catch then skips every remaining request
                    // and the activity count.
                    position = taraakaContactAdapter!!.getPositionFromUserID(receiveRequests[x].sentBy!!)
                    contactResponse =
                        taraakaContactAdapter!!.getContactFromUserID(receiveRequests[x].sentBy)
                    if (position != null && contactResponse != null) {

                        // The contact's RelationType for this request type must already exist. The
                        // status and requestId are set on it in place rather than replaced.
                        if (receiveRequests[x].requestType.equals(Constant.FRIENDSHIP)) {
                            contactResponse!!.friendship!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.friendship!!.requestId = receiveRequests.get(x).id
                        } else if (receiveRequests.get(x).requestType.equals(Constant.RELATIONSHIP)) {
                            contactResponse!!.relationship!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.relationship!!.requestId = receiveRequests.get(x).id
                        } else if (receiveRequests.get(x).requestType.equals(Constant.PARTNERSHIP)) {
                            contactResponse!!.partnership!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.partnership!!.requestId = receiveRequests.get(x).id
                        }
                        updateSingleContact(position, contactResponse)

                    } else if (receiveRequests.get(x).phone != null) {
                        // A request whose phone equals the signed-in user's phone is neither
                        // updated nor fetched.
                        if (receiveRequests.get(x).phone != PreferenceHelper.INSTANCE!!.user.phone) {
                            fetchSingleContact(
                                receiveRequests[x].phone!!,
                                receiveRequests[x].sentBy
                            )
                        }
                    } else {
                        // Reached only when phone is null, so email must be set or this throws.
                        fetchSingleContact(receiveRequests.get(x).email!!, receiveRequests[x].sentBy)
                    }
                }
                adapterReceive = ReceivedValvinexAdapter(receiveRequestFiltered, object :
                    AcceptRejectCallBack {
                    override fun onAccept(position: Int, receiveRequest: ReceiveRequest) {
                        // Only accepting shows the progress dialog. Ignoring calls the same method
                        // with no dialog.
                        getMCalculateProgressDialog().showDialog(requireActivity())
                        acceptRejectRequest(
                            receiveRequest.phone!!,
                            receiveRequest.sentBy!!,
                            receiveRequest.id.toString(),
                            receiveRequest.requestType!!,
                            getACCEPT()
                        )
                    }

                    override fun onIgnore(position: Int, receiveRequest: ReceiveRequest) {
                        acceptRejectRequest(
                            receiveRequest.phone!!,
                            receiveRequest.sentBy!!,
                            receiveRequest.id.toString(),
                            receiveRequest.requestType!!,
                            getREJECT()
                        )
                    }

                    override fun onBlockFromCard(position: Int, receiveRequest: ReceiveRequest) {
                        setReceiveRequestCard(receiveRequest)
                        setDialogFor("CardBlock")
                        bottomSheetShowMessage(getString(R.string.block_msg))
                    }

                    override fun onRequestToRecieve(acceptedRequest: ReceiveRequest) {
                        com.valvinex.app.firebase.analytics.clickRequest(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI()
                        )
                        com.valvinex.app.clevertap.clickRequest(
                            BaseApplication.getInstance().getCleverTapAPI()
                        )
                        bottomSheetToRequestAndRecieved(
                            acceptedRequest.sentBy.toString(),
                            acceptedRequest.name.toString(),
                            null,
                            acceptedRequest
                        )
                    }

                    override fun onRequestFromCard(position: Int, receiveRequest: ReceiveRequest) {
                    }
                }, this)
                managerRecevice = CardStackLayoutManager(context, object :
                    CardStackListener {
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

                    override fun onCardDisappeared(view: View?, position: Int) {
                        // position is zero-based, so the stack hides once the card at the last
                        // index leaves. With 4 requests that is position 3.
                        if (getAdapterReceive()!!.getItemCount() == position + 1) {
                            requireView().findViewById<CardStackView>(R.id.cardStackViewRecieved).visibility = View.GONE
                        }
                    }

                })
                managerRecevice!!.setStackFrom(StackFrom.Bottom)
                // Up to three cards are drawn at once, stacked from the bottom, each scaled to
                // 0.95 of the one in front.
                managerRecevice!!.setVisibleCount(3)
                managerRecevice!!.setTranslationInterval(4.0f)
                managerRecevice!!.setScaleInterval(0.95f)
                // A card counts as swiped after being dragged 30% of the threshold distance.
                // Shorter drags snap back.
                managerRecevice!!.setSwipeThreshold(0.3f)
                managerRecevice!!.setMaxDegree(20.0f)
                // Only left and right swipes are allowed, and vertical scrolling is turned off to
                // match.
                managerRecevice!!.setDirections(Direction.HORIZONTAL)
                managerRecevice!!.setCanScrollHorizontal(true)
                managerRecevice!!.setCanScrollVertical(false)
                managerRecevice!!.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                managerRecevice!!.setOverlayInterpolator(LinearInterpolator())
                // The layout manager is set before the adapter, so the first layout already uses
                // the card stack settings.
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.layoutManager = managerRecevice
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.visibility = View.VISIBLE
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.adapter = adapterReceive
                val itemAnimator: androidx.recyclerview.widget.RecyclerView.ItemAnimator? =
                    view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.itemAnimator
                // Without this, updating a card's item would cross-fade the card in place.
                if (itemAnimator is DefaultItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }


            } else {
                // Only the received-cards frame is hidden when no requests have a phone. The
                // activity count below is still updated.
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility = View.GONE
            }

            // final activites count
            val totalActivitiesCount = receviceList.size + acceptedList.size
            // The count uses the unfiltered received list plus accepted matches. For example, 5
            // received, 2 of them without a phone, plus 3 accepted shows 8, though only 3 cards
            // appear.
            view?.findViewById<AppCompatTextView>(R.id.tvRequestActivites)!!.text =
                getString(R.string.recent_activities, totalActivitiesCount.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
