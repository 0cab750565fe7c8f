/*
 * Shows the friendship compatibility score for one person inside ViewScoreActivity and lets the
 * user either open insight cards or start the request flow that produces a score. When the view is
 * created, showLockOrNot reads the activity's bundle extra, fills the partner, birth and
 * percentage fields, and either shows the score (isLocked true) or a lock icon. Taps on the
 * insights text or the progress frame then branch on isLocked. If it is true, cards are fetched by
 * connectionId or by the three percentages, then built into a stack that ends with an invisible
 * placeholder. Otherwise the contact's friendship status picks accept, pending notice or send
 * request, and any exception there leads to a dialog that calculates a new match from the stored
 * birth details.
 */
package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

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
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.viewCompInsights
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import retrofit2.Call

class FriendshipFragment : BaseFragment(), CardActionClick, View.OnClickListener {

    /**
     * Rebuilt in createViewPagerFragments on every successful card load; it shares the same cards
     * list this fragment refills.
     */
    var cardRecyclerAdapter: CompatibilityCardAdapter? = null
    /**
     * Assigned only in showLockOrNot when the bundle has FROM_COMP_LIST set. Reading it before
     * that throws, and onClick's catch turns that into the new-match dialog.
     */
    lateinit var contactResponse: ContactResponse
    /**
     * True when the score is visible and a tap should load cards. It is set by showLockOrNot, by
     * both addNewCompatibility variants and by a friendship accept; false means the lock icon is
     * shown.
     */
    var isLocked = false
    /**
     * Holds the latest connected-cards call; each getCards call replaces it.
     */
    var mCall: Call<ArrayList<CompatibilityMatch>>? = null
    /**
     * Share icon passed in through onShareClicked; onResume re-enables it.
     */
    var mShare: AppCompatImageView? = null
    /**
     * Replaced with a fresh instance on each setCards call.
     */
    private var mStackLayoutManager: StackLayoutManager? = null
    /**
     * Layout that clickShare captures as a screenshot after its delay.
     */
    var shareLayout: LinearLayout? = null
    /**
     * Shared with the adapter and cleared and refilled by both getCardsLocally variants. When it
     * is not empty after a build, its last entry is the LAST_INVISIBLE placeholder that
     * onItemChanged watches for.
     */
    private val cards: ArrayList<CompatibilityCardToShow> = java.util.ArrayList()
    /**
     * Partner display name from the bundle; it is used in dialog texts and copied onto every card.
     */
    var COMPATIBILITY_USER_NAME = ""
    /**
     * Filled only in the FROM_COMP_LIST branch of showLockOrNot; it stays empty for the other
     * bundle sources.
     */
    var partnerID = ""


    /**
     * An empty value means there is no saved connection. That selects getCardNonConnection over
     * getCards and addNewCompatibilityNoSave over addNewCompatibility.
     */
    var connectionId = ""
    /**
     * Friendship score kept as text. It is shown as "<value> %" and parsed with toFloat for the
     * progress ring, so a non-numeric value throws NumberFormatException there.
     */
    var percentage = "0"
    var dialogFor = ""
    /**
     * Relationship and partnership scores are filled only from the SCORE_PRECENTAGE list. They are
     * sent with the friendship score to the no-connection card endpoint and otherwise stay "0".
     */
    var percentageRelation = "0"
    var percentagePartnership = "0"
    /**
     * Holds the latest no-connection cards call; each getCardNonConnection call replaces it.
     */
    var mCallNoConn: Call<ArrayList<CardNoConnection>>? = null

    /**
     * Birth details come from the bundle in the manual-list and score-list branches; they stay
     * empty for FROM_COMP_LIST. The fallback dialog in onClick copies them into a
     * SendNewMatchRequest.
     */
    var birthDate = ""
    var birthTime = ""
    var birthPlace = ""
    var gender = ""
    var lat = ""
    var lng = ""
    var saveConnections = ""

    /**
     * Card callbacks that this screen does not act on.
     */
    override fun onProfileClick() {}
    override fun onSelectCategories() {}
    override fun onScreenTouch() {}

    /**
     * Opens DrawerActivity with the ask-question flag. CLEAR_TASK together with NEW_TASK starts it
     * as the root of a fresh task, so this screen and the rest of the back stack are dropped.
     */
    override fun onAskQuestion() {
        val mIntent = Intent(activity, DrawerActivity::class.java)
        mIntent.putExtra(Constant.KEY_ASK_QUESTION, true)
        mIntent.putExtra(Constant.KEY_ASK_QUESTION, true)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mIntent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_friendship, container, false)
    }

    /**
     * On every resume, the share icon last received through onShareClicked becomes clickable and
     * enabled again. Nothing happens before the first share, while mShare is still null.
     */
    override fun onResume() {
        super.onResume()
        if (mShare != null) {
            mShare!!.isClickable = true
            mShare!!.isEnabled = true
        }
    }

    /**
     * The adapter hands over the card layout and its share icon. They are stored first because
     * clickShare reads shareLayout only when its delayed block runs.
     */
    override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {
        shareLayout = layout
        mShare = ivShare
        clickShare()
    }

    /**
     * Both tap targets go to onClick. showLockOrNot runs here because it writes into the views
     * through view, which is set by this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.ivInsights)!!.setOnClickListener(this)

        view.findViewById<FrameLayout>(R.id.frameprogress)!!.setOnClickListener(this)
        showLockOrNot()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onClick(v: View?) {

        // ivInsights and frameprogress follow the same branches; only ivInsights also logs the
        // insights-viewed event to the Firebase and CleverTap wrappers.
        when (v!!.id) {
            R.id.ivInsights -> {
                // isLocked true means a score exists, so the tap loads cards instead of starting a
                // request.
                if (isLocked) {
                    (activity as ViewScoreActivity).scrollToTop()
                    if (!TextUtils.isEmpty(connectionId)) {
                        BaseApplication.getInstance().getFireBaseAnalyticalAPI().viewCompInsights("FRIENDSHIP")
                        BaseApplication.getInstance().cleverTapAPI.viewCompInsights("FRIENDSHIP")
                        getCards(connectionId)
                    } else {
                        BaseApplication.getInstance().getFireBaseAnalyticalAPI().viewCompInsights("FRIENDSHIP")
                        BaseApplication.getInstance().cleverTapAPI.viewCompInsights("FRIENDSHIP")
                        getCardNonConnection(percentage, percentageRelation, percentagePartnership)
                    }
                } else {
                    try {
                        // For a status of REQUEST_RECEVIED the tap accepts the partner's request.
                        // For REQUEST_PENDING it only tells the user a request was already sent,
                        // and any other status sends a new friendship request.
                        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)) {
                            acceptRequestForCompatibility(
                                contactResponse,
                                contactResponse.friendship!!.requestId!!
                                    , COMPATIBILITY_USER_NAME, partnerID
                                    , Constant.FRIENDSHIP.toInt()
                            )

                        } else {
                            if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)) {
                                dialogFor = "ShowDialog"
                                bottomSheetShowDialog(getString(R.string.friend_resquest_sent, COMPATIBILITY_USER_NAME))

                            } else {
                                sendRequestForCompatibility(
                                    COMPATIBILITY_USER_NAME, partnerID
                                    , Constant.FRIENDSHIP.toInt()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when contactResponse was never assigned or its friendship data
                        // or request id is null. It asks whether to calculate the score from the
                        // birth details instead.
                        Utils.bottomSheetDialog(
                            "",
                            getString(R.string.check_message, COMPATIBILITY_USER_NAME),
                            getString(R.string.yes),
                            getString(R.string.no),
                            requireActivity(),
                            object : BootomSheet_ButtonClick {
                                // Builds a friendship-only match request from the fields
                                // showLockOrNot stored. With no connectionId the score is
                                // calculated without saving; otherwise it goes to the endpoint
                                // whose response supplies a connection id.
                                override fun positiveBtnClicked() {
                                    val sendNewMatchRequest = SendNewMatchRequest()
                                    sendNewMatchRequest.setDob(birthDate)
                                    sendNewMatchRequest.setPob(birthPlace)
                                    sendNewMatchRequest.setTob(birthTime)
                                    sendNewMatchRequest.setLatitude(lat)
                                    sendNewMatchRequest.setLongitude(lng)
                                    sendNewMatchRequest.setName(COMPATIBILITY_USER_NAME)
                                    sendNewMatchRequest.setGender(gender)
                                    sendNewMatchRequest.setSave_score(saveConnections)
                                    val type = arrayListOf<Int>()
                                    type.add(Constant.FRIENDSHIP.toInt())
                                    sendNewMatchRequest.setRequestType(type)
                                    if (TextUtils.isEmpty(connectionId))
                                        addNewCompatibilityNoSave(sendNewMatchRequest)
                                    else
                                        addNewCompatibility(sendNewMatchRequest)
                                }

                                override fun negativeBtnClicked() {
                                }

                                override fun onScreenTouch() {
                                }
                            })
                    }
                }
            }

            // Same decision tree as ivInsights, without the analytics events.
            R.id.frameprogress -> if (isLocked) {
                (activity as ViewScoreActivity).scrollToTop()
                if (!TextUtils.isEmpty(connectionId)) {
                    getCards(connectionId)
                } else {
                    getCardNonConnection(percentage, percentageRelation, percentagePartnership)
                }
            } else {

                // Same status-based choice as the ivInsights branch. A missing contactResponse or
                // friendship falls into the catch below.
                try {
                    if (contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)) {
                        acceptRequestForCompatibility(
                            contactResponse,
                            contactResponse.friendship!!.requestId!!,
                            COMPATIBILITY_USER_NAME, partnerID
                            , Constant.FRIENDSHIP.toInt()
                        )
                    } else {
                        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)) {
                            dialogFor = "ShowDialog"
                            bottomSheetShowDialog(getString(R.string.friend_resquest_sent, COMPATIBILITY_USER_NAME))
                        } else {
                            sendRequestForCompatibility(
                                COMPATIBILITY_USER_NAME, partnerID
                                , Constant.FRIENDSHIP.toInt()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Offers the birth-detail calculation when the contact's friendship state
                    // cannot be read.
                    Utils.bottomSheetDialog(
                        "",
                        getString(R.string.check_message, COMPATIBILITY_USER_NAME),
                        getString(R.string.yes),
                        getString(R.string.no),
                        requireActivity(),
                        object : BootomSheet_ButtonClick {
                            // Same request building as the ivInsights branch: friendship type
                            // only, and the save endpoint only when connectionId is set.
                            override fun positiveBtnClicked() {
                                val sendNewMatchRequest = SendNewMatchRequest()
                                sendNewMatchRequest.setDob(birthDate)
                                sendNewMatchRequest.setPob(birthPlace)
                                sendNewMatchRequest.setTob(birthTime)
                                sendNewMatchRequest.setLatitude(lat)
                                sendNewMatchRequest.setLongitude(lng)
                                sendNewMatchRequest.setName(COMPATIBILITY_USER_NAME)
                                sendNewMatchRequest.setGender(gender)
                                sendNewMatchRequest.setSave_score(saveConnections)
                                val type = arrayListOf<Int>()
                                type.add(Constant.FRIENDSHIP.toInt())
                                sendNewMatchRequest.setRequestType(type)
                                if (TextUtils.isEmpty(connectionId))
                                    addNewCompatibilityNoSave(sendNewMatchRequest)
                                else
                                    addNewCompatibility(sendNewMatchRequest)
                            }

                            override fun negativeBtnClicked() {
                            }

                            override fun onScreenTouch() {
                            }
                        })
                }


            }
            else -> {
            }
        }
    }

    /**
     * Fetches the saved connection's cards asynchronously. Only onSuccess and
     * onFiveHundredServerError change the UI; the other outcomes at most log.
     */
    private fun getCards(connectionId: String) {
        mCall = WebService.getInstance().getCompatibilityCards(connectionId)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<CompatibilityMatch>>() {

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@FriendshipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)

            }

            override fun onFailed(message: String, errorCode: Int) {

            }


            override fun onSuccess(response: java.util.ArrayList<CompatibilityMatch>?) {
                // The response can arrive after the fragment's view is destroyed, so it is dropped
                // in that case.
                if (view == null) return
                // A null or empty list hides the stack and shows the empty-cards message instead.
                if (response == null || response.size == 0) {
                    view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.GONE
                    dialogFor = "ShowDialog"
                    bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
                } else {
                    setCards(response, null)
                }
            }

            override fun onFailure(call: Call<ArrayList<CompatibilityMatch>>, t: Throwable) {

            }

            override fun onUnauthorized(message: String) {
            }
        })
    }

    /**
     * Asks for cards by the three score strings when there is no saved connection, for example
     * ("72", "0", "0").
     */
    private fun getCardNonConnection(friend: String, relation: String, partner: String) {
        mCallNoConn = WebService.getInstance().getCompatibilityCardsNoConnection(friend, relation, partner)
        mCallNoConn!!.enqueue(object : RemoteCallback<ArrayList<CardNoConnection>>() {

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@FriendshipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)

            }

            override fun onFailed(message: String, errorCode: Int) {

            }


            override fun onSuccess(response: java.util.ArrayList<CardNoConnection>?) {
                // The response is dropped if the view is already gone.
                if (view == null) return
                // An empty result is handled like getCards: the stack is hidden and the
                // empty-cards message is shown.
                if (response == null || response.size == 0) {
                    view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.GONE
                    dialogFor = "ShowDialog"
                    bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
                } else {
                    // Passing null for the connected list makes setCards take the no-connection
                    // path.
                    setCards(null, response)
                }
            }

            override fun onFailure(call: Call<ArrayList<CardNoConnection>>, t: Throwable) {

            }

            override fun onUnauthorized(message: String) {
            }
        })
    }

    /**
     * Exactly one list is expected to be non-null. The connected list wins when both are set, and
     * if both are null the !! on the second list throws.
     */
    private fun setCards(
        response: ArrayList<CompatibilityMatch>?,
        responseNoConnection: ArrayList<CardNoConnection>?
    ) {
        mStackLayoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, 5)
        // The stack offset is reduced by 24 from the manager's default, which makes the cards
        // overlap more tightly.
        mStackLayoutManager!!.itemOffset = mStackLayoutManager!!.itemOffset - 24
        view?.findViewById<RecyclerView>(R.id.recycleView)!!.layoutManager = mStackLayoutManager
        // Stops parent views such as the activity's pager from intercepting the stack's touch
        // gestures.
        view?.findViewById<RecyclerView>(R.id.recycleView)!!.requestDisallowInterceptTouchEvent(true)
        mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
                // the last card is the invisible placeholder, so the stack is hidden once it is reached
                if (position == cards.size - 1) {
                    view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.GONE
                }
            }
        })
        // Forces a layout pass so the new manager and listener take effect before the adapter is
        // attached.
        mStackLayoutManager!!.requestLayout()
        if (response != null) {
            getCardsLocally(response)
        } else {
            getCardsLocallyNoConnection(responseNoConnection!!)
        }
    }

    /**
     * Keeps only matches whose card relation type equals FRIENDSHIP and copies id, favourite,
     * rating and text into display cards. The same percentage and user name go on every card.
     * Example: 3 matches with 2 friendship cards give 2 cards plus the placeholder, and the stack
     * hides itself when position 2 is reached.
     */
    private fun getCardsLocally(
        response: ArrayList<CompatibilityMatch>
    ) {
        cards!!.clear()
        for (compatibilityMatch in response) {
            // The relation type is compared as text, so a card without a compatibilityCard or
            // relationType throws at the !! instead of being skipped.
            if (compatibilityMatch.compatibilityCard!!.relationType!!.toString()
                    .equals(Constant.FRIENDSHIP)
            ) {
                val compatibilityCardToShow: CompatibilityCardToShow =
                    CompatibilityCardToShow()
                compatibilityCardToShow.setMatchId(
                    compatibilityMatch.id!!.toString()
                )
                compatibilityCardToShow.setCardType("Compatibility Card")
                compatibilityCardToShow.setIsfavorite(
                    compatibilityMatch.isFavorite!!
                )
                compatibilityCardToShow.setCurrentRating(compatibilityMatch.rating)
                compatibilityCardToShow.setContent(
                    compatibilityMatch.compatibilityCard!!.content
                )
                compatibilityCardToShow.setContext(
                    compatibilityMatch.compatibilityCard!!.context
                )
                compatibilityCardToShow.setCue(
                    compatibilityMatch.compatibilityCard!!.cue
                )
                compatibilityCardToShow.setPercentage(percentage)
                compatibilityCardToShow.setUserName(COMPATIBILITY_USER_NAME)
                cards!!.add(compatibilityCardToShow)
            }
        }
        // The placeholder is appended only when at least one real card exists. With no friendship
        // cards, the stack is hidden and the empty-cards message is shown.
        if (cards!!.size > 0) {
            val last =
                CompatibilityCardToShow()
            last.setCardType(Constant.LAST_INVISIBLE)

            cards!!.add(last)
            createViewPagerFragments(cards)
        } else {
            view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.GONE

            dialogFor = "ShowDialog"
            bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
        }
    }

    /**
     * Same filter-and-build as getCardsLocally for cards without a saved connection. These carry
     * no match id, favourite or rating, so those fields are left unset.
     */
    private fun getCardsLocallyNoConnection(
        response: ArrayList<CardNoConnection>
    ) {
        cards!!.clear()
        for (compatibilityMatch in response) {
            // Only FRIENDSHIP cards are kept; a null relationType throws at the !!.
            if (compatibilityMatch.relationType!!.toString()
                    .equals(Constant.FRIENDSHIP)
            ) {
                val compatibilityCardToShow: CompatibilityCardToShow =
                    CompatibilityCardToShow()
                compatibilityCardToShow.setCardType("Compatibility Card")
                compatibilityCardToShow.setContent(
                    compatibilityMatch.content
                )
                compatibilityCardToShow.setContext(
                    compatibilityMatch.context
                )
                compatibilityCardToShow.setCue(
                    compatibilityMatch.cue
                )
                compatibilityCardToShow.setPercentage(percentage)
                compatibilityCardToShow.setUserName(COMPATIBILITY_USER_NAME)
                cards!!.add(compatibilityCardToShow)
            }
        }
        // The placeholder is appended only when at least one real card exists, as in
        // getCardsLocally.
        if (cards!!.size > 0) {
            val last =
                CompatibilityCardToShow()
            last.setCardType(Constant.LAST_INVISIBLE)

            cards!!.add(last)
            createViewPagerFragments(cards)
        } else {
            view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.GONE

            dialogFor = "ShowDialog"
            bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
        }
    }

    /**
     * The screenshot is taken one second later on the main looper. The delayed block does
     * nothing if the fragment is detached by then.
     */
    private fun clickShare() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Guards against the fragment being detached during the delay; requireContext and
            // requireActivity below would throw otherwise.
            if (!isAdded) return@postDelayed
            val bitmap =
                ScreenshotUtils.getScreenShot(shareLayout)
            // A null screenshot or a failed write means nothing is shared.
            if (bitmap != null) {
                val photoFile =
                    ScreenshotUtils.getMainDirectoryName(requireContext()).let {
                        ScreenshotUtils.store(
                            bitmap,
                            "Valvinex_Share.jpg",
                            it
                        )
                    }
                // The shared text is the invite message followed by a newline and DrawerActivity's
                // short link.
                val shareMessage = getString(R.string.share_invite_message) + "\n" + DrawerActivity.shortBitlyUrl

                Constant.shareFile(shareMessage, requireActivity(), photoFile ?: return@postDelayed, "Cards")
            }


        }, 1000)
    }

    /**
     * Shows the stack and attaches a new adapter over the shared cards list. It scrolls to
     * position 0 so the first card is on top.
     */
    private fun createViewPagerFragments(cards: ArrayList<CompatibilityCardToShow>) {
        if (cards.size != 0) {
            view?.findViewById<RecyclerView>(R.id.recycleView)!!.visibility = View.VISIBLE
            cardRecyclerAdapter =
                CompatibilityCardAdapter(this.requireActivity(), cards, this, object : OnRateSeletionTouch {
                    // While the adapter reports a touch on its rating control, both the stack's
                    // scrolling and the activity's paging are disabled. Rating swipes therefore
                    // move neither cards nor pages, and both are turned back on when the touch
                    // ends.
                    override fun onTouch(isTouch: Boolean) {
                        if (isTouch) {
                            mStackLayoutManager!!.setScrollEnabled(false)
                            (activity as ViewScoreActivity).setPagingEnable(false)
                        } else {
                            mStackLayoutManager!!.setScrollEnabled(true)
                            (activity as ViewScoreActivity).setPagingEnable(true)
                        }
                    }
                }, Constant.FRIENDSHIP)
            // Gives the adapter the linearLast frame from this fragment's layout.
            cardRecyclerAdapter!!.setLastLayout(
                view?.findViewById<FrameLayout>(R.id.linearLast)!!
            )
            view?.findViewById<RecyclerView>(R.id.recycleView)!!.adapter = cardRecyclerAdapter
            view?.findViewById<RecyclerView>(R.id.recycleView)!!.scrollToPosition(0)
        }
    }

    /**
     * Renders a view off-screen into an ARGB_8888 bitmap. The view must already be laid out,
     * because a width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Get the view's background
        val bgDrawable = view.background
        if (bgDrawable != null) //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        else  //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE)
        // draw the view on the canvas
        view.draw(canvas)
        //return the bitmap
        return returnedBitmap
    }

    /**
     * Draws drawView into a bitmap and writes it to a file in internal storage named with the
     * current time. It also inserts the same bitmap into MediaStore images and shares that content
     * URI with the invite text. The returned file is the internal one, whichever branch ran.
     */
    private fun saveBitMap(context: Context, drawView: View): File {
        val pictureFileName = "Share_" + System.currentTimeMillis() + ".jpg"
        val pictureFile = File(context.filesDir, pictureFileName)
        // Because the name contains System.currentTimeMillis, an existing file means two calls
        // landed in the same millisecond.
        if (!pictureFile.exists()) {
            try {
                pictureFile.createNewFile()
                val bitmap = getBitmapFromView(drawView)
                val oStream: FileOutputStream
                try {
                    oStream = FileOutputStream(pictureFile)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream)
                    // insertImage makes its own copy of the bitmap in the shared image store, and
                    // its returned URI string is what gets shared.
                    val photoUri = Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            requireActivity().contentResolver,
                            bitmap,
                            "",
                            null
                        )
                    )
                    val shareMessage =
                        getString(R.string.share_invite_message) + "\n" + DrawerActivity.shortBitlyUrl
                    Constant.share(shareMessage, requireActivity(), photoUri, "Cards")
                    if (pictureFile.isDirectory) {
                        val children: Array<String> = pictureFile.list()!!
                        for (i in 0 until children.size) {
                            File(pictureFile, children[i]).delete()
                        }
                    }
                    oStream.flush()
                    oStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                // Reached when createNewFile throws; the user sees a toast and nothing is shared.
                Toast.makeText(context, String.format("File %s creation failed", pictureFileName), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(context, String.format("File %s already exists", pictureFileName), Toast.LENGTH_SHORT)
                .show()
        }
        // Runs after every branch, including the failure toasts, and returns the same File object
        // either way.
        scanGallery(context, pictureFile.absolutePath)
        return pictureFile
    }

    /**
     * Asks the system media scanner to index the file at path. The completion callback is empty,
     * and any exception is only printed.
     */
    private fun scanGallery(cntx: Context, path: String) {
        try {
            MediaScannerConnection.scanFile(
                cntx,
                arrayOf(path),
                null
            ) { _, _ ->
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the dialog purpose, the partner id and the request type through the base-class
     * setters before showing the yes/no sheet. On yes, the positive callback reads the type back
     * through getType() and builds the SendRequest.
     */
    fun sendRequestForCompatibility(partnerName: String, partnerId: String, requestType: Int) {
        setDailogFor("send")
        setId(partnerId)
        setType(requestType)
        Utils.bottomSheetDialog("",
            getString(R.string.send_request_data, partnerName), getString(R.string.yes), getString(R.string.no),
            requireActivity(), object : BootomSheet_ButtonClick {
                override fun positiveBtnClicked() {
                    // The friendship status is set to pending locally before the request goes out.
                    // A later tap therefore shows the "request sent" notice instead of offering to
                    // send again.
                    contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                    val sendRequest = SendRequest()
                    sendRequest.setSentTo(id_2)
                    val type = arrayListOf<Int>()
                    type.add(getType())

                    sendRequest.setRequestType(type)
                    // The progress dialog shows the "request has been sent" text while sendRequest
                    // runs.
                    progressDialog.status = requireActivity().getString(R.string.request_has_been_sent)
                    progressDialog.showDialog(requireActivity())
                    sendRequest(sendRequest)
                }

                override fun negativeBtnClicked() {

                }

                override fun onScreenTouch() {
                }
            })
    }

    override fun onActionPerform(pos: Int) {}

    /**
     * Uses this class's own bottomSheetDialog below, which shows only an OK button that dismisses
     * the sheet.
     */
    private fun bottomSheetShowDialog(message: String) {
        bottomSheetDialog("", message, getString(R.string.ok), "", requireActivity(), this)
    }


    private fun bottomSheetShowMessage(message: String) {
        Utils.bottomSheetDialog("", message, getString(R.string.go_to_settings), "", requireActivity(), this)
    }


    private val PERMISSION_CODE = 102

    /**
     * One dialog instance is shared by addNewCompatibility, addNewCompatibilityNoSave and
     * acceptRejectRequest. Each shows it before its call and hides it in every callback.
     */
    var mCalculateProgressDialog: CustomCalculateDialog = CustomCalculateDialog()

    /**
     * Sends a match request that stores a connection. On success, connectionId comes from the
     * first element and the friendship entry updates the score and unlocks the screen, so the next
     * tap loads cards by connection. The 500 retry resends the same request.
     */
    fun addNewCompatibility(mRequest: SendNewMatchRequest) {
        mCalculateProgressDialog.showDialog(requireActivity())
        val call = WebService.getInstance().addNewCompatibility(mRequest)
        call!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@FriendshipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        addNewCompatibility(mRequest)
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()
            }


            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onSuccess(
                response: ArrayList<NewCompatibilityResponse>?
            ) {
                mCalculateProgressDialog.hideDialog()
                // Taken from element 0 before the loop, so an empty response throws
                // IndexOutOfBoundsException here.
                connectionId = response!![0].connection!!.id!!
                for (newCompatibilityResponse in response) {
                    // Only the FRIENDSHIP entry touches this screen. Example: percentage "72"
                    // shows "72 %" and sets the ring to 72f.
                    if (newCompatibilityResponse.requestType.equals(Constant.FRIENDSHIP)) {
                        percentage = newCompatibilityResponse.percentage!!
                        view?.findViewById<AppCompatTextView>(R.id.tvPercentage)!!.text =
                            "$percentage %"
                        view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)!!.progress =
                            percentage.toFloat()
                        view?.findViewById<AppCompatImageView>(R.id.ivLock)!!.visibility = View.GONE
                        view?.findViewById<LinearLayout>(R.id.llScore)!!.visibility = View.VISIBLE
                        isLocked = true
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
            }

        })
    }

    /**
     * Calculates a score without saving a connection. connectionId stays empty, so the next tap
     * fetches cards through the no-connection endpoint with the new percentage. The relationship
     * and partnership values keep whatever they held before.
     */
    fun addNewCompatibilityNoSave(mRequest: SendNewMatchRequest) {
        mCalculateProgressDialog.showDialog(requireActivity())
        val call = WebService.getInstance().addNewCompatibilityNoSave(mRequest)
        call!!.enqueue(object : RemoteCallback<ArrayList<NosaveResult>>() {

            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
                showAPIFailError(this@FriendshipFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        addNewCompatibilityNoSave(mRequest)
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                mCalculateProgressDialog.hideDialog()
            }


            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onSuccess(
                response: ArrayList<NosaveResult>?
            ) {
                mCalculateProgressDialog.hideDialog()
                // Only the first result is read; its percentage is converted to text for the
                // shared field.
                percentage = response!![0].percentage.toString()

                view?.findViewById<AppCompatTextView>(R.id.tvPercentage)!!.text =
                    "$percentage %"
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)!!.progress =
                    percentage.toFloat()
                view?.findViewById<AppCompatImageView>(R.id.ivLock)!!.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.llScore)!!.visibility = View.VISIBLE
                // Unlocks the screen the same way a saved match does.
                isLocked = true
            }

            override fun onFailure(call: Call<ArrayList<NosaveResult>>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
            }

        })
    }

    /**
     * Loads this screen's state from the activity's KEY_BUNDLE extra. It has three sources: the
     * contact list (contactResponse and partner id), the manual list (a CompMatchResult and birth
     * details) and, otherwise, a list of scores with birth details. With no bundle nothing changes
     * and the layout's defaults remain.
     */
    private fun showLockOrNot() {
        val args = requireActivity().intent.getBundleExtra(Constant.KEY_BUNDLE)
        if (args != null) {
            COMPATIBILITY_USER_NAME = args.getString(Constant.COMPATIBILITY_USER_NAME)!!
            // The connection id is read only when NO_CONNECTION is false; otherwise it stays
            // empty.
            if (!args.getBoolean(Constant.NO_CONNECTION)) {
                connectionId = args.getString(Constant.CONNECTION_ID)!!
            }
            val requestType =
                args.getIntegerArrayList(Constant.REQUEST_TYPE)
            if (args.getBoolean(Constant.FROM_COMP_LIST)) {
                partnerID = args.getString(Constant.COMPATIBILITY_USER_ID)!!
                contactResponse = args.getSerializable(Constant.CONTACT_RESPONSE) as ContactResponse
                // An empty friendship score leaves percentage at its default "0".
                if (!TextUtils.isEmpty(contactResponse.friendship!!.score)) {
                    percentage = contactResponse.friendship!!.score!!
                }
            } else if (args.getBoolean(Constant.FROM_MANAUL_COMP_LIST)) {

                var mCompMatchResult =
                    args.getSerializable(Constant.COMP_MATCH_RESULT) as CompMatchResult
                if (!TextUtils.isEmpty(mCompMatchResult.relation_type!!.friend!!.score)) {
                    percentage = mCompMatchResult.relation_type!!.friend!!.score!!
                }

                birthDate = args.getString(Constant.BIRTH_DATE)!!
                birthTime = args.getString(Constant.BIRTH_TIME)!!
                birthPlace = args.getString(Constant.BIRTH_PLACE)!!
                gender = args.getString(Constant.GENDER)!!
                lat = args.getString(Constant.KEY_LATITUDE)!!
                lng = args.getString(Constant.KEY_LONGITUDE)!!
                saveConnections = args.getString(Constant.SAVE_CONECTION)!!

            } else {
                var mScorePrecentage =
                    args.getSerializable(Constant.SCORE_PRECENTAGE) as ArrayList<NewCompatibilityResponse>

                birthDate = args.getString(Constant.BIRTH_DATE)!!
                birthTime = args.getString(Constant.BIRTH_TIME)!!
                birthPlace = args.getString(Constant.BIRTH_PLACE)!!
                gender = args.getString(Constant.GENDER)!!
                lat = args.getString(Constant.KEY_LATITUDE)!!
                lng = args.getString(Constant.KEY_LONGITUDE)!!
                saveConnections = args.getString(Constant.SAVE_CONECTION)!!

                // Later entries overwrite earlier ones of the same type, so a duplicated
                // FRIENDSHIP entry keeps its last value.
                if (mScorePrecentage!!.size > 0) {
                    for (newCompatibilityResponse in mScorePrecentage) {
                        if (newCompatibilityResponse.requestType.equals(Constant.FRIENDSHIP)) {
                            percentage = newCompatibilityResponse.percentage!!
                        }
                        if (newCompatibilityResponse.requestType.equals(Constant.RELATIONSHIP)) {
                            percentageRelation = newCompatibilityResponse.percentage!!
                        }
                        if (newCompatibilityResponse.requestType.equals(Constant.PARTNERSHIP)) {
                            percentagePartnership = newCompatibilityResponse.percentage!!
                        }
                    }

                }
            }


            // REQUEST_TYPE must be present or the !! throws. The screen is unlocked only when that
            // list contains the friendship type; otherwise the lock stays.
            if (requestType!!.contains(Constant.FRIENDSHIP.toInt())) {

                view?.findViewById<AppCompatTextView>(R.id.tvPercentage)!!.text =
                    "$percentage %"
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)!!.progress =
                    percentage.toFloat()
                view?.findViewById<AppCompatImageView>(R.id.ivLock)!!.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.llScore)!!.visibility = View.VISIBLE
                isLocked = true
            } else {
                // The ring is drawn full behind the lock icon instead of showing a score.
                view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)!!.progress =
                    100f
                view?.findViewById<AppCompatImageView>(R.id.ivLock)!!.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.llScore)!!.visibility = View.GONE
                isLocked = false
            }
        }

    }


    /**
     * Always sends Constant.ACCEPT for requestId; partnerId and type are only passed along so the
     * 500 retry can repeat the call. On success it updates the matching section of the
     * contactResponse field and persists it, but only a friendship accept changes this screen.
     */
    fun acceptRejectRequest(partnerId: String, requestId: String, type: String) {
        mCalculateProgressDialog.showDialog(requireActivity())
        WebService.getInstance().acceptRejectRequest(
            requestId,
            Constant.ACCEPT,
            object : RemoteCallback<AcceptRejectResponse>() {


                override fun onFailed(message: String, errorCode: Int) {
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    mCalculateProgressDialog.hideDialog()
                    showAPIFailError(this@FriendshipFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            acceptRejectRequest(partnerId, requestId, type)
                        }
                    })
                }


                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onUnauthorized(message: String) {
                    mCalculateProgressDialog.hideDialog()
                }

                override fun onSuccess(
                    response: AcceptRejectResponse?
                ) {
                    mCalculateProgressDialog.hideDialog()

                    // Nothing is updated or saved when the returned connection has no isAppUser
                    // value.
                    if (response!!.connection!!.isAppUser != null) {
                        // Connection id, status and score are written into the section named by
                        // the response's request type. Only the FRIENDSHIP branch also shows the
                        // score and sets isLocked.
                        if (response.getRequestType() == Constant.FRIENDSHIP) {
                            contactResponse.connectionId = response.connection!!.id
                            contactResponse.friendship!!.status = Constant.REQUEST_ACCEPTED
                            contactResponse.friendship!!.score = response.percentage
                            percentage = response.percentage!!
                            view?.findViewById<AppCompatTextView>(R.id.tvPercentage)!!.text = "$percentage %"
                            view?.findViewById<CircularProgressBar>(R.id.circularProgressBar)!!.progress =
                                percentage.toFloat()
                            view?.findViewById<AppCompatImageView>(R.id.ivLock)!!.visibility = View.GONE
                            view?.findViewById<LinearLayout>(R.id.llScore)!!.visibility = View.VISIBLE
                            isLocked = true
                        } else if (response.getRequestType() == Constant.RELATIONSHIP) {
                            contactResponse.connectionId = response.connection!!.id
                            contactResponse.relationship!!.status = Constant.REQUEST_ACCEPTED
                            contactResponse.relationship!!.score = response.percentage
                        } else if (response.getRequestType() == Constant.PARTNERSHIP) {
                            contactResponse.connectionId = response.connection!!.id
                            contactResponse.partnership!!.status = Constant.REQUEST_ACCEPTED
                            contactResponse.partnership!!.score = response.percentage
                        }
                        // Saves the changed contact locally for every request type that reached
                        // this point.
                        updateSingleContact(contactResponse)
                    }
                }

                override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {
                    mCalculateProgressDialog.hideDialog()

                }
            })
    }

    /**
     * Inflates and shows a bottom sheet, then fills in its title, text and button labels. An empty
     * label or title hides that element. Both buttons only dismiss the sheet.
     */
    fun bottomSheetDialog(
        dialogTitle: String,
        dialogDescription: String,
        dialogPositiveButton: String,
        dialogNegativeButton: String,
        activityContext: Context,
        dialog: BootomSheet_ButtonClick
    ) {
        // Inflation uses the application context, while the dialog itself is built with the
        // activity context and the custom bottom-sheet style.
        val view = LayoutInflater.from(BaseApplication.getContext()).inflate(
            R.layout.bottom_sheet_dialog,
            null
        )
        val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        bottomSheetDialog.findViewById<AppCompatTextView>(R.id.dialogTitle)!!.text = dialogTitle
        bottomSheetDialog.findViewById<AppCompatTextView>(R.id.dialogDescription)!!.text = dialogDescription
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = dialogPositiveButton
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = dialogNegativeButton

        if (dialogNegativeButton.equals("")) bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .visibility = View.GONE
        if (dialogPositiveButton.equals("")) bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .visibility = View.GONE
        if (dialogTitle.equals("")) bottomSheetDialog.findViewById<AppCompatTextView>(R.id.dialogTitle)!!.visibility =
            View.GONE

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            bottomSheetDialog.dismiss()

        }
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Writes the updated contact through ContactData. On success it sets the application-wide
     * contact-updated flag; failure is ignored.
     */
    private fun updateSingleContact(contactResponse: ContactResponse) {
        val updateSingleContactImpl = ContactData.UpdateSingleContact(contactResponse, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onSuccess() {
                BaseApplication.getInstance().setisContactUpdated(true)
            }

            override fun onFail() {
            }

        })
        updateSingleContactImpl.execute()
    }

    /**
     * Stores the dialog purpose, the partner id and the type, then asks the user to confirm
     * accepting. A yes calls acceptRejectRequest with the type as text.
     */
    fun acceptRequestForCompatibility(
        contactResponse: ContactResponse,
        requestId: String,
        partnerName: String,
        partnerId: String,
        type: Int
    ) {
        setDailogFor("accept")
        setId(partnerId)
        setType(type)
        var mType = ""
        // getType() is compared as text with the three string constants; if none matches, mType
        // stays empty in the prompt.
        when (getType().toString()) {
            Constant.FRIENDSHIP -> mType = getString(R.string.friendship)
            Constant.RELATIONSHIP -> mType = getString(R.string.romance)
            Constant.PARTNERSHIP -> mType = getString(R.string.business)
        }
        Utils.bottomSheetDialog("", getString(R.string.acccept_request_data, mType, partnerName),
            getString(R.string.yes), getString(R.string.no),
            requireActivity(), object : BootomSheet_ButtonClick {
                override fun positiveBtnClicked() {
                    acceptRejectRequest(partnerId, requestId, type.toString())
                }

                override fun negativeBtnClicked() {
                }

                override fun onScreenTouch() {

                }
            })
    }
}
