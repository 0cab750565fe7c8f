/*
 * Shows one person's partnership compatibility score and, once it is available, a swipeable stack
 * of partnership insight cards. On view creation it reads the hosting activity's bundle, which can
 * come from the contact list, a manual match card or a fresh list of scores. From that it fills
 * the birth details and percentages, then shows either the score or a lock icon. Taps on the
 * progress frame or the send button then do one of two things: load cards from the server, by
 * connection id when one exists and otherwise by the three percentages, or start a flow that
 * sends, accepts or computes the score. Network results update the shared fields percentage,
 * connectionId and isLocked and redraw the score views, so later taps take the card path.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRateSeletionTouch
import com.valvinex.app.callbacks.OnRetryClicked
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
import com.valvinex.app.config.Constant.Companion.BIRTH_DATE
import com.valvinex.app.config.Constant.Companion.BIRTH_PLACE
import com.valvinex.app.config.Constant.Companion.BIRTH_TIME
import com.valvinex.app.config.Constant.Companion.COMPATIBILITY_USER_ID
import com.valvinex.app.config.Constant.Companion.COMP_MATCH_RESULT
import com.valvinex.app.config.Constant.Companion.CONNECTION_ID
import com.valvinex.app.config.Constant.Companion.CONTACT_RESPONSE
import com.valvinex.app.config.Constant.Companion.FRIENDSHIP
import com.valvinex.app.config.Constant.Companion.FROM_COMP_LIST
import com.valvinex.app.config.Constant.Companion.FROM_MANAUL_COMP_LIST
import com.valvinex.app.config.Constant.Companion.GENDER
import com.valvinex.app.config.Constant.Companion.KEY_ASK_QUESTION
import com.valvinex.app.config.Constant.Companion.KEY_BUNDLE
import com.valvinex.app.config.Constant.Companion.KEY_LATITUDE
import com.valvinex.app.config.Constant.Companion.KEY_LONGITUDE
import com.valvinex.app.config.Constant.Companion.NO_CONNECTION
import com.valvinex.app.config.Constant.Companion.PARTNERSHIP
import com.valvinex.app.config.Constant.Companion.RELATIONSHIP
import com.valvinex.app.config.Constant.Companion.REQUEST_ACCEPTED
import com.valvinex.app.config.Constant.Companion.REQUEST_PENDING
import com.valvinex.app.config.Constant.Companion.REQUEST_RECEVIED
import com.valvinex.app.config.Constant.Companion.REQUEST_TYPE
import com.valvinex.app.config.Constant.Companion.SAVE_CONECTION
import com.valvinex.app.config.Constant.Companion.SCORE_PRECENTAGE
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
 * Must be hosted by ViewScoreActivity, because the click handlers and the rating-touch callback
 * cast activity to it. Implements CardActionClick so the card adapter, which receives this
 * fragment, can report share and ask-question actions back here.
 */
class PartnershipFragment : BaseFragment(), View.OnClickListener, CardActionClick {
    /**
     * Set only when the screen is opened from the contact list. Its partnership status decides
     * between accepting, sending and showing the pending notice, and accept or send results are
     * written back into it.
     */
    var contactResponse: ContactResponse? = null
    /**
     * Display name of the other person, used in every dialog text and copied onto every card.
     */
    var COMPATIBILITY_USER_NAME: String = ""
    var partnerID: String = ""
    /**
     * Empty means there is no saved connection: card loads then go by percentages, and new scores
     * go through the no-save call. addNewCompatibility fills it from the server response, which
     * moves later taps to getCards.
     */
    var connectionId: String = ""
    /**
     * Percentages are kept as strings and parsed with toFloat for the progress bar, so any value
     * stored here must hold a number such as "72". "0" is the value until a score is known.
     */
    var percentage: String = "0"
    var dialogFor: String = ""
    var percentageRelation: String = "0"
    var percentageFriendship: String = "0"

    /**
     * True when the partnership score is shown and the lock icon hidden, and onClick then loads
     * cards. False is the state that shows the lock icon and makes taps start a request or score
     * flow.
     */
    var isLocked: Boolean = false
    /**
     * Share icon last handed over by onShareClicked; onResume makes it clickable and enabled
     * again.
     */
    var mShare: AppCompatImageView? = null

    /**
     * Birth details of the other person. They are filled only for manual-match and score-list
     * launches and are copied unchanged into a SendNewMatchRequest when the fallback dialog is
     * confirmed.
     */
    var birthDate = ""
    var birthTime = ""
    var birthPlace = ""
    var gender = ""
    var lat = ""
    var lng = ""
    /**
     * Passed through as save_score of a new match request.
     */
    var saveConnections = ""
    /**
     * Layout captured as the screenshot in clickShare.
     */
    var shareLayout: LinearLayout? = null

    var cardRecyclerAdapter: CompatibilityCardAdapter? = null


    /**
     * Latest card calls; each load replaces the reference.
     */
    var mCall: Call<ArrayList<CompatibilityMatch>>? = null
    var mCallNoConn: Call<ArrayList<CardNoConnection>>? = null
    /**
     * Blocking progress dialog shown when an accept or new-score call starts and hidden in every
     * callback of those calls.
     */
    var mCalculateProgressDialog = CustomCalculateDialog()


    /**
     * Recreated on every setCards call, so no scroll state carries over between loads.
     */
    private var mStackLayoutManager: StackLayoutManager? = null
    /**
     * Backs the stack adapter: partnership cards followed by one LAST_INVISIBLE marker. The
     * item-changed listener compares positions against this list's size, and
     * createViewPagerFragments hands this same list to the adapter.
     */
    private var cards: ArrayList<CompatibilityCardToShow> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_partnership, container, false)
    }

    /**
     * Restores the share icon when the user comes back to the screen. Before any share, mShare is
     * null and nothing changes.
     */
    override fun onResume() {
        super.onResume()
        if (mShare != null) {
            mShare!!.isClickable = true
            mShare!!.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the view already returned from onCreateView, because it writes score views through
        // requireView; it runs before the click listeners are attached.
        showLockOrNot()
        (view.findViewById<AppCompatTextView>(R.id.btnSendRequest)).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.frameprogress).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showLockOrNot() {
        // Reads the extras of the hosting activity, not the fragment arguments. Without KEY_BUNDLE
        // nothing is set, the views keep their layout defaults and isLocked stays false.
        val intent = requireActivity().intent
        val bundle = intent.getBundleExtra(KEY_BUNDLE)


        if (bundle != null) {
            // Request types already unlocked for this person. They are checked below for
            // PARTNERSHIP, and the !! there requires the list to be present.
            val requestType: ArrayList<Int>? = bundle.getIntegerArrayList(REQUEST_TYPE)
            // Every launch source must supply the name, and also CONNECTION_ID unless
            // NO_CONNECTION is true; a missing value makes the !! throw.
            COMPATIBILITY_USER_NAME = bundle.getString("COMPATIBILITY_USER_NAME")!!

            if (!bundle.getBoolean(NO_CONNECTION))
                connectionId = bundle.getString(CONNECTION_ID)!!

            //from contact list
            if (bundle.getBoolean(FROM_COMP_LIST)) {
                partnerID = bundle.getString(COMPATIBILITY_USER_ID)!!
                contactResponse =
                    bundle.getSerializable(CONTACT_RESPONSE) as ContactResponse
                // Keeps "0" when the stored partnership score is empty.
                if (!TextUtils.isEmpty(contactResponse!!.partnership!!.score))
                    percentage = contactResponse!!.partnership!!.score!!

            } else if (bundle.getBoolean(FROM_MANAUL_COMP_LIST)) {
                ///input data set from manual match card,
                // if a score is already there, display it directly

                val mCompMatchData: CompMatchResult =
                    bundle.getSerializable(COMP_MATCH_RESULT) as CompMatchResult

                // relation_type and partner must be present; an empty partner score keeps "0".
                if (!TextUtils.isEmpty(mCompMatchData.relation_type!!.partner!!.score))
                    percentage = mCompMatchData.relation_type!!.partner!!.score!!

                birthDate = bundle.getString(BIRTH_DATE)!!
                birthTime = bundle.getString(BIRTH_TIME)!!
                birthPlace = bundle.getString(BIRTH_PLACE)!!
                gender = bundle.getString(GENDER)!!
                lat = bundle.getString(KEY_LATITUDE)!!
                lng = bundle.getString(KEY_LONGITUDE)!!
                saveConnections = bundle.getString(SAVE_CONECTION)!!
            } else {

                // The list holds one entry per request type that was scored; the loop below sorts
                // them into the three percentage fields.
                val mScorePercentage: ArrayList<NewCompatibilityResponse> =
                    bundle.getSerializable(SCORE_PRECENTAGE) as ArrayList<NewCompatibilityResponse>

                birthDate = bundle.getString(BIRTH_DATE)!!
                birthTime = bundle.getString(BIRTH_TIME)!!
                birthPlace = bundle.getString(BIRTH_PLACE)!!
                gender = bundle.getString(GENDER)!!
                lat = bundle.getString(KEY_LATITUDE)!!
                lng = bundle.getString(KEY_LONGITUDE)!!
                saveConnections = bundle.getString(SAVE_CONECTION)!!

                // Scans every entry and keeps the last percentage seen for each type. Example:
                // entries PARTNERSHIP "64" and FRIENDSHIP "80" give percentage "64" and
                // percentageFriendship "80", and leave percentageRelation at "0". All three are
                // later sent by getCardNonConnection.
                if (mScorePercentage.size > 0) {
                    for (i in 0 until mScorePercentage.size) {

                        if (mScorePercentage[i].requestType == PARTNERSHIP) {
                            percentage = mScorePercentage[i].percentage!!
                        }
                        if (mScorePercentage[i].requestType == RELATIONSHIP) {
                            percentageRelation = mScorePercentage[i].percentage!!
                        }

                        if (mScorePercentage[i].requestType == FRIENDSHIP) {
                            percentageFriendship = mScorePercentage[i].percentage!!
                        }

                    }


                }
            }

            // PARTNERSHIP is a string constant, so it must parse as an Int to match the integer
            // request types. When present the score is drawn: for example, percentage "72" shows
            // "72 %" with progress 72. Otherwise the bar is filled to 100 behind the lock icon and
            // the score row is hidden.
            if (requestType!!.contains(PARTNERSHIP.toInt())) {

                requireView().findViewById<AppCompatTextView>(R.id.tvPercentage).text =
                    "$percentage %"
                requireView().findViewById<CircularProgressBar>(R.id.circularProgressBar)
                    .progress = percentage.toFloat()
                requireView().findViewById<AppCompatImageView>(R.id.ivLock).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llScore).visibility = View.VISIBLE
                isLocked = true


            } else {
                requireView().findViewById<CircularProgressBar>(R.id.circularProgressBar)
                    .progress = 100f
                requireView().findViewById<AppCompatImageView>(R.id.ivLock).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llScore).visibility = View.GONE
                isLocked = false
            }

        }


    }


    /**
     * Card gestures reported through CardActionClick are ignored on this screen.
     */
    override fun onScreenTouch() {

    }

    override fun onActionPerform(pos: Int) {

    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            // Progress frame: with the score shown it scrolls the activity to the top and loads
            // cards; otherwise it runs the contact request flow.
            R.id.frameprogress -> {
                if (isLocked) {
                    (activity as ViewScoreActivity).scrollToTop()
                    // A connection id selects the server's stored match cards for that connection;
                    // without one, cards are fetched by the three percentages.
                    if (!TextUtils.isEmpty(connectionId))
                        getCards(connectionId)
                    else
                        getCardNonConnection(
                            percentageFriendship,
                            percentageRelation,
                            percentage
                        )
                } else {
                    // The try also covers launches that have no contact. contactResponse is then
                    // null, the !! throws, and the catch offers to compute the score from the
                    // birth details instead.
                    try {

                        // Contact path: a received request is offered for acceptance, a pending
                        // one only shows the already-sent notice, and any other status offers to
                        // send a new request.
                        if (contactResponse!!.partnership!!.status == REQUEST_RECEVIED)
                            acceptRequestForCompatibility(
                                contactResponse!!,
                                contactResponse!!.partnership!!.requestId!!,
                                COMPATIBILITY_USER_NAME,
                                partnerID,
                                PARTNERSHIP.toInt()
                            )
                        else if (contactResponse!!.partnership!!.status != REQUEST_PENDING)

                            sendRequestForCompatibility(
                                COMPATIBILITY_USER_NAME,
                                partnerID,
                                PARTNERSHIP.toInt()
                            )
                        else {
                            dialogFor = "ShowDialog"
                            bottomSheetShowDialog(
                                getString(
                                    R.string.friend_resquest_sent,
                                    COMPATIBILITY_USER_NAME)
                            )
                        }
                    } catch (e: Exception) {

                        // Fallback for non-contact launches: asks whether to check compatibility
                        // with this person, and only the positive button acts.
                        Utils.bottomSheetDialog(
                            "",
                            getString(R.string.check_message, COMPATIBILITY_USER_NAME),
                            getString(R.string.yes),
                            getString(R.string.no),
                            requireActivity(), object : BootomSheet_ButtonClick {
                                override fun onScreenTouch() {
                                }

                                // Builds a new match request for the partnership type only, from
                                // the birth details and save flag read in showLockOrNot.
                                override fun positiveBtnClicked() {
                                    //add compatibilty request
                                    val sendr = SendNewMatchRequest()
                                    sendr.dob = birthDate
                                    sendr.pob = birthPlace
                                    sendr.tob = birthTime
                                    sendr.latitude = lat
                                    sendr.longitude = lng
                                    sendr.name = COMPATIBILITY_USER_NAME
                                    sendr.gender = gender
                                    sendr.save_score = saveConnections

                                    val raquesttype = ArrayList<Int>()
                                    raquesttype.add(PARTNERSHIP.toInt())
                                    sendr.requestType = raquesttype

                                    // With no connection the score is computed without saving.
                                    // Otherwise the saving call is used, and its response also
                                    // replaces connectionId.
                                    if (TextUtils.isEmpty(connectionId))
                                        addNewCompatibilityNoSave(sendr)
                                    else
                                        addNewCompatibility(sendr)
                                }

                                override fun negativeBtnClicked() {

                                }
                            })

                    }
                }
            }

            // Send button: makes the same decisions as the progress frame. Before each card load
            // it also sends a partnership insight event to both Firebase and CleverTap; the two
            // viewCompInsights calls resolve to the two imported functions by argument type.
            R.id.btnSendRequest -> {
                if (isLocked) {
                    (activity as ViewScoreActivity).scrollToTop()
                    if (!TextUtils.isEmpty(connectionId)){
                        viewCompInsights(BaseApplication.getInstance().fireBaseAnalyticalAPI, "PARTNERSHIP")
                        viewCompInsights(BaseApplication.getInstance().cleverTapAPI, "PARTNERSHIP")
                        getCards(connectionId)
                    }
                    else {

                        viewCompInsights(BaseApplication.getInstance().fireBaseAnalyticalAPI, "PARTNERSHIP")
                        viewCompInsights(BaseApplication.getInstance().cleverTapAPI, "PARTNERSHIP")

                        getCardNonConnection(
                            percentageFriendship,
                            percentageRelation,
                            percentage
                        )

                    }
                } else {
                    // Same contact, pending and fallback handling as the progress frame branch
                    // above.
                    try {

                        if (contactResponse!!.partnership!!.status == REQUEST_RECEVIED)
                            acceptRequestForCompatibility(
                                contactResponse!!,
                                contactResponse!!.partnership!!.requestId!!,
                                COMPATIBILITY_USER_NAME,
                                partnerID,
                                PARTNERSHIP.toInt()
                            )
                        else if (contactResponse!!.partnership!!.status != REQUEST_PENDING)

                            sendRequestForCompatibility(
                                COMPATIBILITY_USER_NAME,
                                partnerID,
                                PARTNERSHIP.toInt()
                            )
                        else {
                            dialogFor = "ShowDialog"
                            bottomSheetShowDialog(
                                getString(
                                    R.string.friend_resquest_sent,
                                    COMPATIBILITY_USER_NAME
                                )
                            )
                        }
                    } catch (e: Exception) {

                        Utils.bottomSheetDialog(
                            "",
                            getString(R.string.check_message, COMPATIBILITY_USER_NAME),
                            getString(R.string.yes),
                            getString(R.string.no),
                            requireActivity(), object : BootomSheet_ButtonClick {
                                override fun onScreenTouch() {
                                }

                                override fun positiveBtnClicked() {
                                    //add compatibilty request
                                    val sendr = SendNewMatchRequest()
                                    sendr.dob = birthDate
                                    sendr.pob = birthPlace
                                    sendr.tob = birthTime
                                    sendr.latitude = lat
                                    sendr.longitude = lng
                                    sendr.name = COMPATIBILITY_USER_NAME
                                    sendr.gender = gender
                                    sendr.save_score = saveConnections

                                    val raquesttype = ArrayList<Int>()
                                    raquesttype.add(PARTNERSHIP.toInt())
                                    sendr.requestType = raquesttype

                                    if (TextUtils.isEmpty(connectionId))
                                        addNewCompatibilityNoSave(sendr)
                                    else
                                        addNewCompatibility(sendr)
                                }

                                override fun negativeBtnClicked() {

                                }
                            })

                    }
                }
            }
        }
    }

    /**
     * Fetches cards for a person with no saved connection by sending all three current
     * percentages; only PARTNERSHIP cards are kept later by getCardsLocallyNoConnection. An empty
     * or null result hides the stack and shows the empty-cards notice. Only server errors and
     * unexpected errors produce feedback or a log entry; other failures leave the screen
     * unchanged.
     */
    private fun getCardNonConnection(friend: String, relation: String, partner: String) {
        mCallNoConn =
            WebService.instance.getCompatibilityCardsNoConnection(friend, relation, partner)
        mCallNoConn!!.enqueue(object : RemoteCallback<ArrayList<CardNoConnection>>() {
            override fun onSuccess(response: ArrayList<CardNoConnection>?) {
                // The response can arrive after the fragment's view is gone, and requireView below
                // would then throw, so the result is dropped.
                if (view == null) return

                if (response == null || response.size == 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleView).visibility =
                        View.GONE
                    dialogFor = "ShowDialog"
                    bottomSheetShowDialog(
                        getString(R.string.empty_frequent_msg)
                    )

                } else {

                    setCards(null, response)


                }
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onFailure(call: Call<ArrayList<CardNoConnection>>, t: Throwable) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@PartnershipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {

                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    //getting cards of the connection
    private fun getCards(connectionId: String) {
        // Same flow as getCardNonConnection, but keyed by connection id. It returns per-user
        // matches that carry a match id, rating and favourite state.
        mCall = WebService.instance.getCompatibilityCards(connectionId)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<CompatibilityMatch>>() {
            override fun onSuccess(response: ArrayList<CompatibilityMatch>?) {
                if (view == null) return

                if (response == null || response.size == 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleView).visibility =
                        View.GONE
                    dialogFor = "ShowDialog"
                    bottomSheetShowDialog(
                        getString(R.string.empty_frequent_msg)
                    )

                } else {

                    setCards(response, null)


                }
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onFailure(call: Call<ArrayList<CompatibilityMatch>>, t: Throwable) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@PartnershipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {

                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Exactly one of the two lists is expected: the connection list when response is non-null,
     * otherwise the no-connection list, which the !! requires.
     */
    private fun setCards(
        response: ArrayList<CompatibilityMatch>?,
        responseNoConnection: ArrayList<CardNoConnection>?
    ) {
        // A fresh stack layout manager is built per load, scrolling cards from bottom to top.
        mStackLayoutManager = StackLayoutManager(
            StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP,
            5
        )
        // Shrinks the manager's default item offset by 24.
        mStackLayoutManager!!.setItemOffset(mStackLayoutManager!!.itemOffset - 24)
        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager =
            mStackLayoutManager
        // Asks the parent views not to intercept touch events, so swipes on the stack reach the
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recycleView)
            .requestDisallowInterceptTouchEvent(true)

        // Hides the stack when the LAST_INVISIBLE marker becomes current. Example: three
        // partnership cards plus the marker give size 4, so reaching position 3 hides the list.
        // The listener reads the field cards, which the calls below fill.
        mStackLayoutManager!!.setItemChangedListener(object :
            StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
                // hide the stack once the last card is reached
                if (position == cards.size - 1) {
                    requireView().findViewById<RecyclerView>(R.id.recycleView).visibility =
                        View.GONE
                }
            }
        })

        // The layout manager is attached and laid out before the adapter is set in
        // createViewPagerFragments.
        mStackLayoutManager!!.requestLayout()
        if (response != null)
            getCardsLocally(response)
        else
            getCardsLocallyNoConnection(responseNoConnection!!)
    }

    /**
     * Rebuilds cards from no-connection results, keeping entries whose relationType text equals
     * Constant.PARTNERSHIP; relationType must be non-null. These cards carry no match id, rating
     * or favourite state. Each gets the current percentage and the person's name.
     */
    private fun getCardsLocallyNoConnection(response: ArrayList<CardNoConnection>) {
        // Cleared first so a reload replaces the previous cards instead of appending to them.
        cards.clear()

        for (i in response.indices) {
            if (response[i].relationType!!.toString() == Constant.PARTNERSHIP) {
                val mCard = CompatibilityCardToShow()
                mCard.cardType = "Compatibility Card"
                mCard.content = response[i].content
                mCard.context = response[i].context
                mCard.cue = response[i].cue

                mCard.percentage = percentage
                mCard.userName = COMPATIBILITY_USER_NAME
                cards.add(mCard)

            }
        }

        // The marker is added only after at least one real card. A response with no partnership
        // entries therefore shows the empty notice instead of a stack holding only the marker.
        if (cards.size > 0) {
            //insert an empty card to mark the last one
            val mCard = CompatibilityCardToShow()
            mCard.cardType = Constant.LAST_INVISIBLE
            cards.add(mCard)
            createViewPagerFragments(cards)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
            dialogFor = "ShowDialog"
            bottomSheetShowDialog(
                getString(R.string.empty_frequent_msg)
            )

        }
    }

    /**
     * Same filtering as the no-connection version, but it reads the nested compatibilityCard and
     * also copies the match id, favourite flag and rating. compatibilityCard, relationType, id and
     * isFavorite must all be non-null.
     */
    private fun getCardsLocally(response: ArrayList<CompatibilityMatch>) {
        cards.clear()

        for (i in response.indices) {
            if (response[i].compatibilityCard!!.relationType!!.toString() == Constant.PARTNERSHIP) {
                val mCard = CompatibilityCardToShow()
                mCard.matchId = response[i].id!!.toString()
                mCard.cardType = "Compatibility Card"
                mCard.isfavorite = response[i].isFavorite!!
                mCard.currentRating = response[i].rating
                mCard.content = response[i].compatibilityCard!!.content
                mCard.context = response[i].compatibilityCard!!.context
                mCard.cue = response[i].compatibilityCard!!.cue
                mCard.percentage = percentage
                mCard.userName = COMPATIBILITY_USER_NAME
                cards.add(mCard)

            }
        }

        if (cards.size > 0) {
            //insert an empty card to mark the last one
            val mCard = CompatibilityCardToShow()
            mCard.cardType = Constant.LAST_INVISIBLE
            cards.add(mCard)
            createViewPagerFragments(cards)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
            dialogFor = "ShowDialog"
            bottomSheetShowDialog(
               getString(R.string.empty_frequent_msg)
            )

        }
    }

    /**
     * The size check guards direct callers; both callers in this class pass at least one card plus
     * the marker.
     */
    private fun createViewPagerFragments(cards: ArrayList<CompatibilityCardToShow>) {
        if (cards.size == 0)
            return
        // Undoes the GONE set by an earlier empty result or by reaching the end of a previous
        // stack.
        requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.VISIBLE

        cardRecyclerAdapter = CompatibilityCardAdapter(requireActivity(), cards, this,
            object : OnRateSeletionTouch {
                // While the rating control is touched, stack scrolling and the activity's paging
                // are turned off so the drag goes to the rating. Releasing turns both back on.
                override fun onTouch(isTouch: Boolean) {
                    if (isTouch) {
                        mStackLayoutManager!!.setScrollEnabled(false)
                        (activity as ViewScoreActivity).setPagingEnable(false)
                    } else {
                        mStackLayoutManager!!.setScrollEnabled(true)
                        (activity as ViewScoreActivity).setPagingEnable(true)
                    }
                }
            }, PARTNERSHIP
        )

        // The adapter receives linearLast from this fragment's view before it is attached to the
        // list.
        cardRecyclerAdapter!!.setLastLayout(requireView().findViewById(R.id.linearLast))
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = cardRecyclerAdapter
        // Every load starts on the first card.
        requireView().findViewById<RecyclerView>(R.id.recycleView).scrollToPosition(0)
    }

    /**
     * OK-only notice: the empty title and negative text make bottomSheetDialog hide those parts.
     */
    private fun bottomSheetShowDialog(message: String) {
        bottomSheetDialog(
            "",
            message,
            getString(R.string.ok),
            "",
            requireActivity()
        )
    }

    private fun bottomSheetShowMessage(message: String) {
        Utils.bottomSheetDialog(
            "",
            message,
            getString(R.string.go_to_settings),
            "",
            requireActivity(), this
        )
    }


    override fun onProfileClick() {

    }

    override fun onSelectCategories() {

    }

    /**
     * Opens DrawerActivity with KEY_ASK_QUESTION set. CLEAR_TASK combined with NEW_TASK clears the
     * current task, so the back button does not return to this screen.
     */
    override fun onAskQuestion() {
        val intent = Intent(activity, DrawerActivity::class.java)
        intent.putExtra(KEY_ASK_QUESTION, true)
        intent.putExtra(KEY_ASK_QUESTION, true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Remembers the card layout and its share icon, then starts the delayed share.
     */
    override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {
        shareLayout = layout
        mShare = ivShare
        clickShare()
    }

    /**
     * Waits 1000 ms on the main thread, then captures shareLayout, stores it under a fixed file
     * name in the app's screenshot directory and shares it with the invite text and
     * DrawerActivity.shortBitlyUrl. The isAdded check skips the share once the fragment is
     * detached, and a null store result ends the runnable without sharing.
     */
    private fun clickShare() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            val bitmap = ScreenshotUtils.getScreenShot(shareLayout)
            if (bitmap != null && isAdded) {
                val screenShot =
                    ScreenshotUtils.store(bitmap, "Zodiac_Share.jpg", ScreenshotUtils.getMainDirectoryName(requireContext())) ?: return@Runnable

                Constant.shareFile(getString(R.string.share_invite_message) + "\n" + DrawerActivity.shortBitlyUrl, requireActivity(), screenShot, "Cards")
            }
        }, 1000)
    }

    ///Accept reject Request for Contact

    fun acceptRejectRequest(partnerId: String, requestId: String, type: String) {

        // Always sends Constant.ACCEPT for requestId while the progress dialog is shown. A server
        // error offers a retry with the same arguments. Other failures only hide the dialog, and
        // unexpected errors are also logged.
        mCalculateProgressDialog.showDialog(requireActivity())

        WebService.instance.acceptRejectRequest(
            requestId,
            Constant.ACCEPT,
            object : RemoteCallback<AcceptRejectResponse>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: AcceptRejectResponse?) {
                    mCalculateProgressDialog.hideDialog()

                    // Requires a non-null response and connection. When isAppUser is null, nothing
                    // on the contact is changed or stored.
                    if (response!!.connection!!.isAppUser != null) {
                        if (response.requestType == FRIENDSHIP) {
                            // The connection id, accepted status and score go only into the
                            // contact entry for the returned request type.
                            contactResponse!!.connectionId = response.connection!!.id
                            contactResponse!!.friendship!!.status = REQUEST_ACCEPTED
                            contactResponse!!.friendship!!.score = response.percentage

                        } else if (response.requestType == RELATIONSHIP) {
                            contactResponse!!.connectionId = response.connection!!.id
                            contactResponse!!.relationship!!.status = REQUEST_ACCEPTED
                            contactResponse!!.relationship!!.score = response.percentage

                        } else if (response.requestType == PARTNERSHIP) {
                            contactResponse!!.connectionId = response.connection!!.id
                            contactResponse!!.partnership!!.status = REQUEST_ACCEPTED
                            contactResponse!!.partnership!!.score = response.percentage
                            // Copied into percentage so later cards and redraws use the accepted
                            // score. For example, "85" shows "85 %" with progress 85 and unlocks
                            // card loading.
                            percentage = response.percentage!!

                            requireView().findViewById<AppCompatTextView>(R.id.tvPercentage).text =
                                "$percentage %"
                            requireView().findViewById<CircularProgressBar>(R.id.circularProgressBar)
                                .progress = percentage.toFloat()
                            requireView().findViewById<AppCompatImageView>(R.id.ivLock).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llScore).visibility = View.VISIBLE
                            isLocked = true
                        }

                        // Runs for any request type once isAppUser is set, so friendship and
                        // relationship acceptances are stored even though this screen draws only
                        // partnership.
                        updateSingleContact(contactResponse!!)
                    }

                }

                override fun onFailed(message: String, errorCode: Int) {
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onUnauthorized(message: String) {
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    mCalculateProgressDialog.hideDialog()
                    showAPIFailError(this@PartnershipFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {

                            acceptRejectRequest(partnerId, requestId, type)
                        }
                    })
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                    mCalculateProgressDialog.hideDialog()
                }

            })
    }

    /**
     * Writes the contact through ContactData and, on success, sets the application-wide
     * contact-updated flag; failures and data callbacks are ignored.
     */
    private fun updateSingleContact(contactResponse: ContactResponse) {
        ContactData.UpdateSingleContact(contactResponse, object : OnDataBaseOpration {
            override fun onSuccess() {
                BaseApplication.getInstance().setisContactUpdated(true)
            }

            override fun onFail() {
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }
        }).execute()
    }

    //////ADD New Compatibility

    fun addNewCompatibility(request: SendNewMatchRequest) {

        // Saves a new match while the progress dialog is shown. On success, connectionId is taken
        // from the first result, so later taps load connection cards through getCards. The
        // PARTNERSHIP entry, if any, supplies the new score and sets isLocked to true. A server
        // error offers a retry with the same request.
        mCalculateProgressDialog.showDialog(requireActivity())

        val mCall = WebService.instance.addNewCompatibility(request)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {

                mCalculateProgressDialog.hideDialog()
                // Expects at least one result carrying a connection id.
                connectionId = response!![0].connection!!.id!!.toString()

                // Results for other request types are skipped; only partnership changes this
                // screen.
                for (i in response.indices) {

                    if (response[i].requestType == PARTNERSHIP) {

                        percentage = response[i].percentage!!

                        requireView().findViewById<AppCompatTextView>(R.id.tvPercentage).text =
                            "$percentage %"
                        requireView().findViewById<CircularProgressBar>(R.id.circularProgressBar)
                            .progress = percentage.toFloat()
                        requireView().findViewById<AppCompatImageView>(R.id.ivLock).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llScore).visibility = View.VISIBLE
                        isLocked = true
                    }
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFailure(
                call: Call<ArrayList<NewCompatibilityResponse>>,
                t: Throwable
            ) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@PartnershipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        addNewCompatibility(request)
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()

            }
        })
    }

    //////ADD New Compatibility NoSaveOption

    fun addNewCompatibilityNoSave(request: SendNewMatchRequest) {

        // Computes a score without saving it; connectionId is left as it was, so later taps still
        // load cards by percentage. Only the first result is read and it becomes the partnership
        // score. The friendship and relationship percentages are not updated here. A server error
        // offers a retry with the same request.
        mCalculateProgressDialog.showDialog(requireActivity())

        val mCall = WebService.instance.addNewCompatibilityNoSave(request)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NosaveResult>>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: ArrayList<NosaveResult>?) {

                mCalculateProgressDialog.hideDialog()

                // The value must still parse with toFloat below for the progress bar.
                percentage = response!![0].percentage.toString()

                requireView().findViewById<AppCompatTextView>(R.id.tvPercentage).text =
                    "$percentage %"
                requireView().findViewById<CircularProgressBar>(R.id.circularProgressBar)
                    .progress = percentage.toFloat()
                requireView().findViewById<AppCompatImageView>(R.id.ivLock).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llScore).visibility = View.VISIBLE
                isLocked = true

            }

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFailure(
                call: Call<ArrayList<NosaveResult>>,
                t: Throwable
            ) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@PartnershipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        addNewCompatibilityNoSave(request)
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()

            }
        })
    }

    fun sendRequestForCompatibility(partnerName: String, partnerId: String, requestType: Int) {
        // The dialog purpose, partner id and request type are stored through setDailogFor, setId
        // and type before the dialog opens. The confirm handler reads type and id_2 back when
        // building the request.
        setDailogFor("send")
        setId(partnerId)
        type = requestType
        Utils.bottomSheetDialog(
            "",
            getString(R.string.send_request_data, partnerName),
            getString(R.string.yes),
            getString(R.string.no),
            requireActivity(), object : BootomSheet_ButtonClick {
                override fun onScreenTouch() {
                }

                // Marks the local contact as pending before the call, so the next tap shows the
                // already-sent notice instead of a second send. This requires contactResponse. The
                // progress dialog shows the request-sent status while sendRequest runs.
                override fun positiveBtnClicked() {
                    contactResponse!!.partnership!!.status = REQUEST_PENDING
                    val mSendRequest = SendRequest()
                    mSendRequest.sentTo = id_2
                    val list = ArrayList<Int>()
                    list.add(type)
                    mSendRequest.requestType = list
                    progressDialog.setStatus(requireActivity().getString(R.string.request_has_been_sent))
                    progressDialog.showDialog(requireActivity())
                    sendRequest(mSendRequest)
                }

                override fun negativeBtnClicked() {

                }
            })

    }


    fun acceptRequestForCompatibility(
        contactResponse: ContactResponse,
        requestId: String,
        partnerName: String,
        partnerId: String,
        requestType: Int
    ) {
        // Stores the dialog purpose, id and type in the same way as sendRequestForCompatibility
        // before asking for confirmation.
        setDailogFor("accept")
        setId(partnerId)
        type = requestType

        var result = ""

        // Names the request type in the confirmation text. Example: requestType
        // PARTNERSHIP.toInt() turns back into Constant.PARTNERSHIP through toString and picks
        // R.string.business. An unmatched type leaves the label empty.
        if (type.toString() == Constant.FRIENDSHIP)
            result = getString(R.string.friendship)
        else if (type.toString() == Constant.RELATIONSHIP)
            result = getString(R.string.romance)

        else if (type.toString() == Constant.PARTNERSHIP)
            result = getString(R.string.business)


        Utils.bottomSheetDialog(
            "",
            getString(R.string.acccept_request_data, result, partnerName),
            getString(R.string.yes),
            getString(R.string.no),
            requireActivity(), object : BootomSheet_ButtonClick {
                override fun onScreenTouch() {
                }

                // Confirming accepts through acceptRejectRequest with the given request id, and
                // that call updates the contactResponse field.
                override fun positiveBtnClicked() {
                    acceptRejectRequest(partnerId, requestId, requestType.toString())
                }

                override fun negativeBtnClicked() {

                }
            })


    }

    /**
     * Builds a bottom sheet from the application context, shows it, and then fills in the texts.
     * An empty string hides the matching title or button, so passing "" for the negative text
     * gives a single-button notice. Both buttons only dismiss the sheet, so callers get no result
     * back.
     */
    fun bottomSheetDialog(
        dialogTitle: String,
        dialogDescription: String,
        dialogPositiveButton: String,
        dialogNegativeButton: String,
        activityContext: Context
    ) {

        val view = LayoutInflater.from(BaseApplication.context).inflate(
            R.layout.bottom_sheet_dialog,
            null
        )

        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()

        dialog.findViewById<AppCompatTextView>(R.id.dialogTitle)!!.text = dialogTitle
        dialog.findViewById<AppCompatTextView>(R.id.dialogDescription)!!.text = dialogDescription

        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = dialogPositiveButton
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = dialogNegativeButton

        // Only an exact empty string hides a part; a blank string such as " " still shows it.
        if (dialogNegativeButton == "") {
            dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.visibility = View.GONE
        }
        if (dialogPositiveButton == "") {
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
        }
        if (dialogTitle == "") {
            dialog.findViewById<AppCompatTextView>(R.id.dialogTitle)!!.visibility = View.GONE
        }

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            dialog.dismiss()
        }
    }

}
