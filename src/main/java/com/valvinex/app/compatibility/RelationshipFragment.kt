/*
 * Shows the relationship compatibility score for one person and, once that score is available, a
 * stack of relationship insight cards. When the view is created, showLockOrNot reads the host
 * activity's intent bundle. It fills the identity, birth and percentage fields and chooses between
 * showing the score and showing the lock. Tapping the send button or the progress frame does one
 * of two things: it fetches cards (by connection id, or by the three percentages when there is no
 * connection), or it starts a send, accept or calculate flow that ends by revealing the score.
 * Network failures hand retry objects to showAPIFailError, and those objects call back into the
 * internal methods here.
 */
package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnRateSeletionTouch
import com.valvinex.app.clevertap.viewCompInsights
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.CardNoConnection
import com.valvinex.app.compatibility.pojo.CompatibilityCardToShow
import com.valvinex.app.compatibility.pojo.CompatibilityMatch
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.NosaveResult
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.viewCompInsights
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

/**
 * Also acts as the CardActionClick listener given to the card adapter, which receives share and
 * ask-question actions from the cards, and as the click listener for the two tappable views.
 */
class RelationshipFragment : BaseFragment(), View.OnClickListener, CardActionClick {
    /**
     * Display name of the other person, read from the bundle for every source; it is copied onto
     * each card and inserted into every confirmation message.
     */
    var COMPATIBILITY_USER_NAME:String =""
    var partnerID = ""
    /**
     * Stays empty when the bundle flags no connection, or when the score was calculated without
     * saving. An empty value routes card loading to the no-connection request, and
     * addNewCompatibility fills it from the server's reply.
     */
    var connectionId = ""
    /**
     * Scores are kept as text. Any value that is shown must parse as a float because it also
     * drives the ring; for example "72" shows "72 %" and sets progress to 72f. The friendship and
     * partnership values are only sent with the no-connection card request.
     */
    var percentage = "0"
    var dialogFor = ""
    var percentageFriendship = "0"
    var percentagePartnership = "0"
    //for manual compatibility
    var birthDate = ""
    var birthTime = ""
    var birthPlace = ""
    var gender = ""
    var lat = ""
    var lng = ""
    var saveConnections = ""
    /**
     * A single calculating dialog is reused for the accept, add and add-without-save calls; every
     * callback of those calls hides it again.
     */
    var mCalculateProgressDialog = CustomCalculateDialog()
    /**
     * Replaced on each setCards call. The rating touch listener reaches it with !!, which holds
     * because the adapter is only built after setCards has assigned it.
     */
    private var mStackLayoutManager: StackLayoutManager? = null

    /**
     * Cards currently in the stack, rebuilt from scratch on each load. The item-changed listener
     * compares positions against its size, so its last entry must be the invisible end card.
     */
    private val cards = ArrayList<CompatibilityCardToShow>()

    var contactResponse: ContactResponse? = null
    /**
     * Holds the last request made by getCards; mCallNoConn does the same for getCardNonConnection.
     */
    var mCall: Call<ArrayList<CompatibilityMatch>>? = null

    var mCallNoConn: Call<ArrayList<CardNoConnection>>? = null
    var cardRecyclerAdapter: CompatibilityCardAdapter? = null
    /**
     * True once a relationship score is on screen (lock hidden, score row shown), and a tap then
     * loads cards. False means the lock is shown, and a tap starts the send, accept or calculate
     * flow instead.
     */
    var isLocked = false
    /**
     * Set by onShareClicked from the card that asked to share; onResume re-enables this icon, and
     * clickShare captures shareLayout.
     */
    var mShare: AppCompatImageView? = null
    var shareLayout: LinearLayout? = null

    //share card
    private fun clickShare() {
        // Waits 1000 ms on the main thread before capturing the layout. isAdded is checked because
        // the fragment can detach during that second, and requireContext would then throw. If
        // storing the bitmap returns null the share is dropped; otherwise the file is shared with
        // the invite text and the drawer's short link.
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = ScreenshotUtils.getScreenShot(shareLayout)
            if (bitmap != null && isAdded) {
                val file = ScreenshotUtils.store(
                    bitmap,
                    "Valvinex_Share.jpg",
                    ScreenshotUtils.getMainDirectoryName(requireContext())
                ) ?: return@postDelayed
                val message =
                    getString(R.string.share_invite_message) + "\n" + DrawerActivity.shortBitlyUrl
                Constant.shareFile(message, requireActivity(), file, "Cards")
            }
        }, 1000)
    }

    //get cards for relationship having connection
    private fun getCards(connectionId: String) {
        // The call is kept in mCall. For 500 errors and transport failures the error sheet gets
        // CardsRetry, whose onRetryClicked has an empty body, so loading again needs another tap.
        // Unauthorized replies get no handling and unexpected errors are only logged.
        mCall = WebService.instance.getCompatibilityCards(connectionId)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<CompatibilityMatch>>() {
            override fun onFiveHundredServerError(errorCode: Int) {
                val fragment: Fragment = this@RelationshipFragment
                showAPIFailError(fragment, CardsRetry())
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onSuccess(response: ArrayList<CompatibilityMatch>?) {
                // The reply can arrive after the view is destroyed; returning here keeps the card
                // setup away from a missing view.
                if (view == null) return
                // A null or empty list hides the stack and shows the empty message in a
                // single-button sheet instead of cards.
                if (response != null && response.size != 0) {
                    setCards(response, null)
                } else {
                    view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.GONE
                    dialogFor = "ShowDialog"
                    val message = getString(R.string.empty_frequent_msg)
                    bottomSheetShowDialog(message)
                }
            }

            // Server-reported failures show the server's own message in the same OK sheet.
            override fun onFailed(message: String, errorCode: Int) {
                dialogFor = "ShowDialog"
                bottomSheetShowDialog(message)
            }

            override fun onFailure(call: Call<ArrayList<CompatibilityMatch>>, t: Throwable) {
                showAPIFailError(this@RelationshipFragment, CardsRetry())
            }

        })
    }

    //get cards for relationship having no connection
    private fun getCardNonConnection(friend: String, relation: String, partner: String) {
        // Sends the three percentage strings in friend, relation, partner order. onClick passes
        // percentageFriendship, percentage and percentagePartnership, and the first and last stay
        // "0" unless the default bundle branch set them. Error handling mirrors getCards, using
        // CardNoConnectionRetry.
        mCallNoConn = WebService.instance.getCompatibilityCardsNoConnection(friend, relation, partner)
        mCallNoConn!!.enqueue(object : RemoteCallback<ArrayList<CardNoConnection>>() {
            override fun onFiveHundredServerError(errorCode: Int) {
                val fragment: Fragment = this@RelationshipFragment
                showAPIFailError(fragment, CardNoConnectionRetry())
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onSuccess(response: ArrayList<CardNoConnection>?) {
                if (view == null) return
                if (response != null && response.size != 0) {
                    // Passing null as the first argument makes setCards use the no-connection card
                    // builder.
                    setCards(null, response)
                } else {
                    view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.GONE
                    dialogFor = "ShowDialog"
                    val message = getString(R.string.empty_frequent_msg)
                    bottomSheetShowDialog(message)
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                dialogFor = "ShowDialog"
                bottomSheetShowDialog(message)
            }

            override fun onFailure(call: Call<ArrayList<CardNoConnection>>, t: Throwable) {
                showAPIFailError(this@RelationshipFragment, CardNoConnectionRetry())
            }

        })
    }

    //filling view pager with data
    private fun createViewPagerFragments(cards: ArrayList<CompatibilityCardToShow>) {
        // Only a non-empty list is shown. Both builders append the invisible end card before
        // calling here, so a real call never reaches the empty case.
        if (cards.isNotEmpty()) {
            view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.VISIBLE
            //filling data in recycler view
            cardRecyclerAdapter = CompatibilityCardAdapter(requireActivity(), cards, this, object : OnRateSeletionTouch {
                override fun onTouch(isTouch: Boolean) {
                    if (isTouch) {
                        mStackLayoutManager!!.setScrollEnabled(false)
                        (activity as ViewScoreActivity?)!!.setPagingEnable(false)
                    } else {
                        mStackLayoutManager!!.setScrollEnabled(true)
                        (activity as ViewScoreActivity?)!!.setPagingEnable(true)
                    }
                }

            }, Constant.RELATIONSHIP)
            // The adapter is given the linearLast frame from this layout; because of the !!,
            // fragment_relationship must contain it.
            cardRecyclerAdapter!!.setLastLayout(view?.findViewById<FrameLayout>(R.id.linearLast)!!)
            view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter = cardRecyclerAdapter
            // Every reload starts the stack again from the first card.
            view?.findViewById<RecyclerView>(R.id.recycleView)?.scrollToPosition(0)
        }
    }

    //build the cards to show when there is connection
    private fun getCardsLocally(response: ArrayList<CompatibilityMatch>) {
        // Clearing first means a repeated tap replaces the stack rather than appending to it.
        cards.clear()
        for (i in response.indices) {
            // A match becomes a card only if its card's relation type, as text, equals
            // Constant.RELATIONSHIP; all other types are skipped. Each kept match needs
            // compatibilityCard, id and isFavorite to be present, or the !! throws.
            if (response[i].compatibilityCard!!.relationType!!.toString() ==
                Constant.RELATIONSHIP) {
                val card = CompatibilityCardToShow()
                card.matchId = response[i].id!!.toString()
                card.cardType = "Compatibility Card"
                card.isfavorite = response[i].isFavorite!!
                card.currentRating = response[i].rating
                card.content = response[i].compatibilityCard!!.content
                card.context = response[i].compatibilityCard!!.context
                card.cue = response[i].compatibilityCard!!.cue
                // Every card carries the same score and user name, taken from the fragment's
                // fields when the card is built.
                card.percentage = percentage
                card.userName = COMPATIBILITY_USER_NAME
                cards.add(card)
            }
        }

        // Example: five matches of which two are relationship cards give three entries, the two
        // cards plus an invisible end card at index 2. When the stack reaches index 2, the
        // listener set in setCards hides the recycler. With no relationship cards, the
        // empty-message sheet is shown instead.
        if (cards.size > 0) {
            val lastCard = CompatibilityCardToShow()
            lastCard.cardType = Constant.LAST_INVISIBLE
            cards.add(lastCard)
            createViewPagerFragments(cards)

        } else {
            view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.GONE
            dialogFor = "ShowDialog"
            val message = getString(R.string.empty_frequent_msg)
            bottomSheetShowDialog(message)
        }
    }

    //build the cards to show when there is no connection
    private fun getCardsLocallyNoConnection(response: ArrayList<CardNoConnection>) {
        // Works like getCardsLocally, but these items carry no match id, favourite flag or rating,
        // so those card fields keep whatever CompatibilityCardToShow starts with.
        cards.clear()
        for (i in response.indices) {

            if (response[i].relationType!!.toString() == Constant.RELATIONSHIP) {
                val card = CompatibilityCardToShow()
                card.cardType = "Compatibility Card"
                card.content = response[i].content
                card.context = response[i].context
                card.cue = response[i].cue
                card.percentage = percentage
                card.userName = COMPATIBILITY_USER_NAME
                cards.add(card)
            }
        }

        // Same end-card rule and empty fallback as the connected path.
        if (cards.size > 0) {
            val lastCard = CompatibilityCardToShow()
            lastCard.cardType = Constant.LAST_INVISIBLE
            cards.add(lastCard)
            createViewPagerFragments(cards)

        } else {
            view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.GONE
            dialogFor = "ShowDialog"
            val message = getString(R.string.empty_frequent_msg)
            bottomSheetShowDialog(message)
        }
    }


    private fun setCards(response: ArrayList<CompatibilityMatch>?, responseNoConnection: ArrayList<CardNoConnection>?) {
        // A new manager is built for each load. Cards stack from bottom to top with a spacing of
        // 5, and the item offset is set 24 lower than the value the manager starts with.
        val SPACE_BETWEEN_CARDS = 5
        mStackLayoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, SPACE_BETWEEN_CARDS)
        mStackLayoutManager!!.setItemOffset(mStackLayoutManager!!.itemOffset - 24)
        view?.findViewById<RecyclerView>(R.id.recycleView)?.layoutManager = mStackLayoutManager
        // Asks the RecyclerView's parents not to intercept its touch events, which leaves the
        // stack's own gestures to it.
        view?.findViewById<RecyclerView>(R.id.recycleView)?.requestDisallowInterceptTouchEvent(true)
        // Reaching the last position, which is the invisible end card, hides the whole stack. The
        // listener reads cards when each event fires, so it sees the list built just below.
        mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
                if (position == cards.size - 1) {
                    view?.findViewById<RecyclerView>(R.id.recycleView)?.visibility = View.GONE
                }
            }

        })
        mStackLayoutManager!!.requestLayout()
        // One list is expected. A non-null connected response takes priority; otherwise the
        // no-connection list must be non-null, or the !! throws.
        if (response != null) {
            getCardsLocally(response)
        } else {
            getCardsLocallyNoConnection(responseNoConnection!!)
        }
    }

    /**
     * A blank title and blank negative label make this fragment's bottomSheetDialog show only the
     * message and an OK button.
     */
    private fun bottomSheetShowDialog(message: String) {
        val button = getString(R.string.ok)
        bottomSheetDialog("", message, button, "", requireActivity(), this)
    }

    private fun bottomSheetShowMessage(message: String) {
        val button = getString(R.string.go_to_settings)
        Utils.bottomSheetDialog("", message, button, "", requireActivity(), this)
    }

    /**
     * Reads from the host activity's intent bundle, not from fragment arguments. With no bundle
     * nothing changes: the fields keep their defaults and isLocked stays false. The user name and
     * REQUEST_TYPE are needed on every branch, and the !! calls throw if either is missing.
     */
    private fun showLockOrNot() {
        val intent = requireActivity().intent
        val bundle = intent.getBundleExtra(Constant.KEY_BUNDLE)
        if (bundle != null) {
            COMPATIBILITY_USER_NAME = bundle.getString("COMPATIBILITY_USER_NAME")!!
            val requestTypes = bundle.getIntegerArrayList(Constant.REQUEST_TYPE)
            // The connection id is read only when the bundle does not flag a missing connection;
            // otherwise connectionId stays empty.
            if (!bundle.getBoolean(Constant.NO_CONNECTION)) {
                connectionId = bundle.getString(Constant.CONNECTION_ID)!!
            }
            // The bundle holds one of three sources: the contact list (a ContactResponse with its
            // relationship score), the manual list (a CompMatchResult score plus birth data), or
            // the default case (a list of scores per request type plus birth data). Of the three
            // branches, only this one sets contactResponse, which onClick and
            // sendRequestForCompatibility rely on.
            if (bundle.getBoolean(Constant.FROM_COMP_LIST)) {
                partnerID = bundle.getString(Constant.COMPATIBILITY_USER_ID)!!
                contactResponse = bundle.getSerializable(Constant.CONTACT_RESPONSE) as ContactResponse
                // An empty score leaves percentage at its current value, which is "0" on first
                // load.
                if (!TextUtils.isEmpty(contactResponse!!.relationship!!.score))
                    percentage = contactResponse!!.relationship!!.score!!
            } else if (bundle.getBoolean(Constant.FROM_MANAUL_COMP_LIST)) {
                val compMatchResult = bundle.getSerializable(Constant.COMP_MATCH_RESULT) as CompMatchResult?
                if (!TextUtils.isEmpty(compMatchResult!!.relation_type!!.relation!!.score))
                    percentage = compMatchResult.relation_type!!.relation!!.score!!
                birthDate = bundle.getString(Constant.BIRTH_DATE)!!
                birthTime = bundle.getString(Constant.BIRTH_TIME)!!
                birthPlace = bundle.getString(Constant.BIRTH_PLACE)!!
                gender = bundle.getString(Constant.GENDER)!!
                lat = bundle.getString(Constant.KEY_LATITUDE)!!
                lng = bundle.getString(Constant.KEY_LONGITUDE)!!
                saveConnections = bundle.getString(Constant.SAVE_CONECTION)!!
            } else {
                val percentageDataType =
                    bundle.getSerializable(Constant.SCORE_PRECENTAGE) as ArrayList<NewCompatibilityResponse>
                birthDate = bundle.getString(Constant.BIRTH_DATE)!!
                birthTime = bundle.getString(Constant.BIRTH_TIME)!!
                birthPlace = bundle.getString(Constant.BIRTH_PLACE)!!
                gender = bundle.getString(Constant.GENDER)!!
                lat = bundle.getString(Constant.KEY_LATITUDE)!!
                lng = bundle.getString(Constant.KEY_LONGITUDE)!!
                saveConnections = bundle.getString(Constant.SAVE_CONECTION)!!
                // Each entry is matched against the three request types, and a later entry of the
                // same type overwrites an earlier one. For example, entries of relationship "64"
                // and friendship "80" set percentage to "64" and percentageFriendship to "80", and
                // leave percentagePartnership at "0".
                if (percentageDataType.size > 0) {
                    for (data in percentageDataType) {
                        if (data.requestType == Constant.RELATIONSHIP) {
                            percentage = data.percentage!!
                        }
                        if (data.requestType == Constant.FRIENDSHIP) {
                            percentageFriendship = data.percentage!!
                        }
                        if (data.requestType == Constant.PARTNERSHIP) {
                            percentagePartnership = data.percentage!!
                        }
                    }
                }
            }


            // The score is revealed only if REQUEST_TYPE contains the relationship type. Otherwise
            // the ring is drawn full at 100, the lock icon is shown and the score row is hidden.
            if (requestTypes!!.contains(Constant.RELATIONSHIP.toInt())) {
                view?.findViewById<AppCompatTextView>(R.id.tvPercentage)?.text = "$percentage %"
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)?.progress = percentage.toFloat()
                view?.findViewById<AppCompatImageView>(R.id.ivLock)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.llScore)?.visibility = View.VISIBLE
                isLocked = true
            } else {
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)?.progress = 100f
                view?.findViewById<AppCompatImageView>(R.id.ivLock)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.llScore)?.visibility = View.GONE
                isLocked = false
            }
        }
    }

    /**
     * Saves the changed contact through ContactData; UpdateSingleContactListener raises the
     * application's contact-updated flag when that succeeds.
     */
    private fun updateSingleContact(contactResponse: ContactResponse) {
        ContactData.UpdateSingleContact(contactResponse, UpdateSingleContactListener()).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_relationship, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it writes into child views through view, which is already set by this
        // point.
        showLockOrNot()
        // Both the send button and the progress frame go to onClick. It treats them the same,
        // except that only the button sends analytics events.
        view.findViewById<AppCompatTextView>(R.id.btnSendRequest).setOnClickListener(this)
        this.view?.findViewById<FrameLayout>(R.id.frameprogress)?.setOnClickListener(this)
    }

    override fun onSelectCategories() {

    }

    override fun onAskQuestion() {
        // Opens DrawerActivity with the ask-question flag in a new task, and the clear flags drop
        // the current task.
        val intent = Intent(activity, DrawerActivity::class.java)
        intent.putExtra(Constant.KEY_ASK_QUESTION, true)
        intent.putExtra(Constant.KEY_ASK_QUESTION, true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onActionPerform(pos: Int) {
    }

    override fun onProfileClick() {
    }

    @SuppressLint("StringFormatInvalid")
    override fun onClick(v: View?) {
        // When isLocked is true, the button scrolls the activity to the top and logs an insight
        // view to both analytics back ends. It then loads cards by connection id if there is one,
        // or else by the three percentages.
        val id = v?.id
        if (id != null && id == R.id.btnSendRequest) {
            if (isLocked) {
                (activity as ViewScoreActivity?)!!.scrollToTop()
                if (!TextUtils.isEmpty(connectionId)) {
                    viewCompInsights(BaseApplication.instance.fireBaseAnalyticalAPI, "RELATIONSHIP")
                    viewCompInsights(BaseApplication.instance.cleverTapAPI, "RELATIONSHIP")
                    getCards(connectionId)
                } else {
                    viewCompInsights(BaseApplication.instance.fireBaseAnalyticalAPI, "RELATIONSHIP")
                    viewCompInsights(BaseApplication.instance.cleverTapAPI, "RELATIONSHIP")
                    getCardNonConnection(percentageFriendship, percentage, percentagePartnership)
                }
            } else {
                // Otherwise the saved relationship status decides what happens. A received request
                // opens the accept sheet, any status other than pending opens the send sheet, and
                // pending shows a note that the request was already sent. Confirming the send
                // sheet sets the status to pending, so a second tap reaches that note.
                try {
                    if (contactResponse!!.relationship!!.status == Constant.REQUEST_RECEVIED) {
                        acceptRequestForCompatibility(
                            contactResponse!!, contactResponse!!.relationship!!.requestId!!,
                            COMPATIBILITY_USER_NAME, partnerID, Constant.RELATIONSHIP.toInt()
                        )
                    } else if (contactResponse!!.relationship!!.status != Constant.REQUEST_PENDING) {
                        sendRequestForCompatibility(COMPATIBILITY_USER_NAME, partnerID, Constant.RELATIONSHIP.toInt())
                    } else {
                        dialogFor = "ShowDialog"
                        val message = getString(R.string.friend_resquest_sent, COMPATIBILITY_USER_NAME)
                        bottomSheetShowDialog(message)
                    }
                } catch (e: Exception) {
                    val message = getString(R.string.check_message, COMPATIBILITY_USER_NAME)
                    Utils.bottomSheetDialog(
                        "", message, getString(R.string.yes), getString(R.string.no),
                        requireActivity(), object : BootomSheet_ButtonClick {
                            override fun onScreenTouch() {
                            }

                            // Builds a calculate request for the relationship type only. With no
                            // connection id the score is computed without saving; otherwise it is
                            // added to the connection, and connectionId is refreshed from the
                            // reply.
                            override fun positiveBtnClicked() {
                                val request = SendNewMatchRequest()
                                request.dob = birthDate
                                request.pob = birthPlace
                                request.tob = birthTime
                                request.latitude = lat
                                request.longitude = lng
                                request.name = COMPATIBILITY_USER_NAME
                                request.gender = gender
                                request.save_score = saveConnections
                                val requestType = ArrayList<Int>()
                                requestType.add(Constant.RELATIONSHIP.toInt())
                                request.requestType = requestType
                                if (TextUtils.isEmpty(connectionId)) {
                                    addNewCompatibilityNoSave(request)
                                } else {
                                    addNewCompatibility(request)
                                }

                            }

                            override fun negativeBtnClicked() {

                            }

                        })
                }

            }
        } else if (id != null && id == R.id.frameprogress) {
            // Makes the same decisions as the send button, without the analytics events.
            if (isLocked) {
                (activity as ViewScoreActivity?)!!.scrollToTop()
                if (!TextUtils.isEmpty(connectionId)) {
                    getCards(connectionId)
                } else {
                    getCardNonConnection(percentageFriendship, percentage, percentagePartnership)
                }
            } else {
                try {
                    if (contactResponse!!.relationship!!.status == Constant.REQUEST_RECEVIED) {
                        acceptRequestForCompatibility(
                            contactResponse!!, contactResponse!!.relationship!!.requestId!!,
                            COMPATIBILITY_USER_NAME, partnerID, Constant.RELATIONSHIP.toInt()
                        )
                    } else if (contactResponse!!.relationship!!.status != Constant.REQUEST_PENDING) {
                        sendRequestForCompatibility(COMPATIBILITY_USER_NAME, partnerID, Constant.RELATIONSHIP.toInt())
                    } else {
                        dialogFor = "ShowDialog"
                        val message = getString(R.string.friend_resquest_sent, COMPATIBILITY_USER_NAME)
                        bottomSheetShowDialog(message)
                    }
                } catch (e: Exception) {
                    // As with the button, a missing contactResponse falls through to the calculate
                    // prompt.
                    val message = getString(R.string.check_message, COMPATIBILITY_USER_NAME)
                    Utils.bottomSheetDialog("", message, getString(R.string.yes), getString(R.string.no), requireActivity(), object : BootomSheet_ButtonClick {
                        override fun onScreenTouch() {
                        }

                        override fun positiveBtnClicked() {
                            val request = SendNewMatchRequest()
                            request.dob = birthDate
                            request.pob = birthPlace
                            request.tob = birthTime
                            request.latitude = lat
                            request.longitude = lng
                            request.name = COMPATIBILITY_USER_NAME
                            request.gender = gender
                            request.save_score = saveConnections
                            val requestType = ArrayList<Int>()
                            requestType.add(Constant.RELATIONSHIP.toInt())
                            request.requestType = requestType
                            if (TextUtils.isEmpty(connectionId)) {
                                addNewCompatibilityNoSave(request)
                            } else {
                                addNewCompatibility(request)
                            }
                        }

                        override fun negativeBtnClicked() {
                        }

                    })
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The share icon is known only after a card has asked to share; from then on it is made
        // tappable again each time the fragment resumes.
        if (mShare != null) {
            mShare!!.isClickable = true
            mShare!!.isEnabled = true
        }
    }

    /**
     * Records which layout to capture and which icon was tapped, then shares once clickShare's
     * delay has passed.
     */
    override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {
        shareLayout = layout
        mShare = ivShare
        clickShare()

    }

    /**
     * Stores the state through setDailogFor, setId and setType before showing the confirmation
     * sheet; on yes, the request is built from the inherited id_2 and type. The contact's
     * relationship status is set to pending before the call is sent, and the inherited progress
     * dialog shows the sent message. contactResponse must be non-null, and showLockOrNot sets it
     * only for the contact-list source.
     */
    fun sendRequestForCompatibility(partnerName: String, partnerId: String, requestType: Int) {
        setDailogFor("send")
        setId(partnerId)
        setType(requestType)

        Utils.bottomSheetDialog(
            "", getString(R.string.send_request_data, partnerName),
            getString(R.string.yes),
            getString(R.string.no),
            requireActivity(),
            object : BootomSheet_ButtonClick {
                override fun onScreenTouch() {
                }

                override fun positiveBtnClicked() {
                    contactResponse!!.relationship!!.status = Constant.REQUEST_PENDING
                    val sendRequest =
                        SendRequest()
                    sendRequest.sentTo = id_2
                    val requestType = ArrayList<Int>()
                    requestType.add(type)
                    sendRequest.requestType = requestType
                    progressDialog.setStatus(requireActivity().getString(R.string.request_has_been_sent))
                    progressDialog.showDialog(requireActivity())
                    sendRequest(sendRequest)
                }

                override fun negativeBtnClicked() {
                }

            })
    }


    /**
     * Sends Constant.ACCEPT for requestId while the calculating dialog is shown. On success, the
     * contact's entry for the type the server reports is marked accepted with the returned score
     * and connection id, and the contact is saved. Only a relationship reply also reveals the
     * score here. Only a 500 error offers a retry, which is rebuilt from the same arguments.
     */
    internal fun acceptRejectRequest(partnerId: String, requestId: String, type: String) {
        mCalculateProgressDialog.showDialog(requireActivity())
        WebService.instance.acceptRejectRequest(requestId, Constant.ACCEPT, object :
            RemoteCallback<AcceptRejectResponse>() {
            override fun onSuccess(response: AcceptRejectResponse?) {
                mCalculateProgressDialog.hideDialog()
                // Nothing changes unless the reply has a connection with isAppUser set.
                // contactResponse and the matching sub-object must then be non-null, or the !!
                // throws.
                if (response!!.connection != null) {
                    val connection = response.connection
                    if (connection!!.isAppUser != null) {
                        if (response.requestType == Constant.FRIENDSHIP) {
                            contactResponse!!.connectionId = connection.id
                            contactResponse!!.friendship!!.status =
                                Constant.REQUEST_ACCEPTED
                            contactResponse!!.friendship!!.score =
                                response.percentage
                        } else if (response.requestType == Constant.RELATIONSHIP) {
                            contactResponse!!.connectionId = connection.id
                            contactResponse!!.relationship!!.status =
                                Constant.REQUEST_ACCEPTED
                            contactResponse!!.relationship!!.score =
                                response.percentage
                            // Example: a reply percentage of "58" shows "58 %", fills the ring to
                            // 58 and sets isLocked, so the next tap loads cards.
                            percentage = response.percentage!!
                            view?.findViewById<AppCompatTextView>(R.id.tvPercentage)?.text = "$percentage %"
                            view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)?.progress = percentage.toFloat()
                            view?.findViewById<AppCompatImageView>(R.id.ivLock)?.visibility = View.GONE
                            view?.findViewById<LinearLayout>(R.id.llScore)?.visibility = View.VISIBLE
                            isLocked = true
                        } else if (response.requestType == Constant.PARTNERSHIP) {
                            contactResponse!!.connectionId = connection.id
                            contactResponse!!.partnership!!.status =
                                Constant.REQUEST_ACCEPTED
                            contactResponse!!.partnership!!.score =
                                response.percentage
                        }
                        updateSingleContact(contactResponse!!)
                    }
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@RelationshipFragment, AcceptRejectRetry(this@RelationshipFragment,partnerId, requestId, type))
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()
            }
        })
    }

    /**
     * Calculates the score and adds it to the saved connections. The first reply entry supplies
     * connectionId, so later taps load cards by connection; a null or empty reply throws there.
     * Every relationship-type entry updates the score view, and the last one wins. 500 errors and
     * transport failures both offer AddNewCompatibilityRetry with the same request.
     */
    internal fun addNewCompatibility(request: SendNewMatchRequest) {
        mCalculateProgressDialog.showDialog(requireActivity())
        val mCall = WebService.instance.addNewCompatibility(request)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {
                mCalculateProgressDialog.hideDialog()
                connectionId = response!![0].connection!!.id!!
                for (i in response.indices) {
                    if (response[i].requestType == Constant.RELATIONSHIP) {
                        percentage = response[i].percentage!!
                        view?.findViewById<AppCompatTextView>(R.id.tvPercentage)?.text = "$percentage %"
                        view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)?.progress = percentage.toFloat()
                        view?.findViewById<AppCompatImageView>(R.id.ivLock)?.visibility = View.GONE
                        view?.findViewById<LinearLayout>(R.id.llScore)?.visibility = View.VISIBLE
                        isLocked = true
                    }

                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@RelationshipFragment, AddNewCompatibilityRetry(this@RelationshipFragment, request))
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@RelationshipFragment, AddNewCompatibilityRetry(this@RelationshipFragment, request))
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()
            }

        })


    }

    /**
     * Calculates without saving. Only the first result's percentage is used and connectionId stays
     * empty, so later taps use the no-connection card request with that percentage. Only a 500
     * error offers a retry.
     */
    internal fun addNewCompatibilityNoSave(request: SendNewMatchRequest) {
        mCalculateProgressDialog.showDialog(requireActivity())
        val mCall = WebService.instance.addNewCompatibilityNoSave(request)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NosaveResult>>() {
            override fun onSuccess(response: ArrayList<NosaveResult>?) {
                mCalculateProgressDialog.hideDialog()
                // The number is turned into text, and that text must then parse as a float for the
                // ring.
                percentage = response!![0].percentage.toString()
                view?.findViewById<AppCompatTextView>(R.id.tvPercentage)?.text = "$percentage %"
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)?.progress = percentage.toFloat()
                view?.findViewById<AppCompatImageView>(R.id.ivLock)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.llScore)?.visibility = View.VISIBLE
                isLocked = true
            }

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@RelationshipFragment, AddNewCompatibilityNoSaveRetry(this@RelationshipFragment, request))
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFailure(call: Call<ArrayList<NosaveResult>>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
            }
        })

    }

    /**
     * Maps the type to a label for the message: friendship, romance or business; any other type
     * leaves the label empty. The comparisons use getType() after setType(type), while a yes
     * passes the type argument itself, as text, to acceptRejectRequest.
     */
    fun acceptRequestForCompatibility(
        contactResponse: ContactResponse, requestId: String,
        partnerName: String, partnerId: String, type: Int
    ) {
        setDailogFor("accept")
        setId(partnerId)
        setType(type)
        var request = ""
        if (getType().toString() == Constant.FRIENDSHIP) {
            request = getString(R.string.friendship)
        } else if (getType().toString() == Constant.RELATIONSHIP) {
            request = getString(R.string.romance)
        } else if (getType().toString() == Constant.PARTNERSHIP) {
            request = getString(R.string.business)
        }

        Utils.bottomSheetDialog(
            "", getString(R.string.acccept_request_data, request, partnerName),
            getString(R.string.yes),
            getString(R.string.no),
            requireActivity(),
            object : BootomSheet_ButtonClick {
                override fun onScreenTouch() {

                }

                override fun positiveBtnClicked() {
                    acceptRejectRequest(partnerId, requestId, type.toString())
                }

                override fun negativeBtnClicked() {
                }

            })
    }

    /**
     * Local version of the bottom sheet: the view is inflated with the application context and
     * shown in a dialog built on the given activity context. An empty button label hides that
     * button and an empty title hides the title. Both buttons only dismiss the sheet.
     */
    fun bottomSheetDialog(
        dialogTitle: String, dialogDescription: String,
        dialogPositiveButton: String,
        dialogNegativeButton: String,
        activityContext: Context,
        dialog: BootomSheet_ButtonClick
    ) {
        val mBottomSheetView = LayoutInflater.from(
            BaseApplication.context
        ).inflate(
            R.layout.bottom_sheet_dialog,
            null
        )
        val mBottomSheetDialog = BottomSheetDialog(
            activityContext,
            R.style.BottomSheetCustomDialog
        )
        mBottomSheetDialog.setContentView(mBottomSheetView)
        // The sheet is shown before the lookups, which search the content view set just above.
        mBottomSheetDialog.show()
        mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.dialogTitle)!!.text = dialogTitle
        mBottomSheetDialog.findViewById<AppCompatTextView>(
            R.id.dialogDescription
        )!!.text = dialogDescription
        mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            dialogPositiveButton
        mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            dialogNegativeButton

        if (dialogNegativeButton == "") {
            mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.visibility = View.GONE
        }
        if (dialogPositiveButton == "") {
            mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
        }
        if (dialogTitle == "") {
            mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.dialogTitle)?.visibility = View.GONE
        }
        mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
    }

    override fun onScreenTouch() {}

}
