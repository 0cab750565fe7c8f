/*
 * Binds a list of compatibility cards to a RecyclerView and handles the rating, favourite, share
 * and ask-question taps on each card. onBindViewHolder fills each holder from the card at its
 * position. It picks an illustration from the app-wide card colour and the adapter's type. It
 * wires listeners that close over the bound position and card. A rating or favourite tap first
 * changes the card in cardList and the view, and only then sends the request through WebService,
 * so the screen never waits for the server. Share and ask-question taps are passed to
 * CardActionClick, touch press and release on the star bar goes to OnRateSeletionTouch, and
 * setFavourite or setFeedback report errors as toasts.
 */
package com.valvinex.app.compatibility

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnRateSeletionTouch
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.cardRate
import com.valvinex.app.compatibility.pojo.CompatibilityCardToShow
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.cardRate
import com.valvinex.app.view.PhasedInteractionListener
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.view.SimplePhasedAdapter
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The type value decides which illustration set and which analytics label the cards use. It is
 * compared against Constant.FRIENDSHIP, RELATIONSHIP and PARTNERSHIP, and any other value gets
 * neither. cardList is held by reference, so changes made here are visible to the caller and
 * changes made by the caller are visible here.
 */
class CompatibilityCardAdapter(private val context: Context, private val cardList: ArrayList<CompatibilityCardToShow>, private val cardActionClick: CardActionClick, private val onRateSeletionTouch: OnRateSeletionTouch, private val type: String) : RecyclerView.Adapter<CompatibilityCardAdapter.MyViewHolder>() {
    /**
     * Read once from PreferenceHelper when the adapter is built, so a user change afterwards is
     * not picked up by this instance.
     */
    private val userID: String = PreferenceHelper.getInstance().user.id.toString()
    /**
     * Set to whichever holder was last bound at position 0, and replaced each time position 0 is
     * bound again.
     */
    private var firstcardView: MyViewHolder? = null
    /**
     * Overwritten on every bind of a visible card, so it holds the most recently bound position,
     * not the one on screen.
     */
    private var cardPos: Int = 0
    /**
     * Only assigned through setLastLayout.
     */
    private var linearLast: FrameLayout? = null
    private var animatorFirstCard: ObjectAnimator? = null

    /**
     * Empties the same ArrayList the caller passed in. getItemCount reads its size, so it returns
     * 0 afterwards.
     */
    fun clearAllData() {
        cardList.clear()
    }

    private fun changeBaseCards(cardId: String, feedback: String, type: String) {
        if (type == Constant.DAILY) {
            // The list is dereferenced with !!, so this throws if the application has not loaded
            // daily cards yet; the weekly and monthly branches behave the same way.
            for (i in 0 until BaseApplication.getInstance().cardsDaily!!.size) {
                if (BaseApplication.getInstance().cardsDaily!![i].cardId.toString() == cardId) {
                    BaseApplication.getInstance().cardsDaily!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.getInstance().dailyFeedback > 0) {
                        BaseApplication.getInstance().dailyFeedback = BaseApplication.getInstance().dailyFeedback - 1
                    }
                }
            }
        } else if (type == Constant.WEEKLY) {
            for (i in 0 until BaseApplication.getInstance().cardsWeekly!!.size) {
                if (BaseApplication.getInstance().cardsWeekly!![i].cardId.toString() == cardId) {
                    BaseApplication.getInstance().cardsWeekly!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.getInstance().weeklyFeedback > 0) {
                        BaseApplication.getInstance().weeklyFeedback = BaseApplication.getInstance().weeklyFeedback - 1
                    }
                }
            }
        } else if (type == Constant.MONTHLY) {
            for (i in 0 until BaseApplication.getInstance().cardsMonthly!!.size) {
                if (BaseApplication.getInstance().cardsMonthly!![i].cardId.toString() == cardId) {
                    BaseApplication.getInstance().cardsMonthly!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.getInstance().monthlyFeedback > 0) {
                        BaseApplication.getInstance().monthlyFeedback = BaseApplication.getInstance().monthlyFeedback - 1
                    }
                }
            }
        }
    }

    /**
     * isFav is the state stored on success, and value is the matching flag sent to the server: "0"
     * to unset, "1" to set.
     */
    private fun setFavourite(cardData: CompatibilityCardToShow, matchId: String, isFav: Boolean, value: String) {
        // When offline, the retry button calls this again with the same arguments.
        if (NetInfo.isInternetConnected(context)) {
            // A failed request does not undo the optimistic change made in the click handler, so
            // the heart and the card keep the tapped state.
            WebService.getInstance().makeMatchFavourite(matchId, value, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(response: ResponseBody?) {
                    // The server result is written to the card that was tapped, even if the list
                    // has changed since. This repeats the optimistic value already set in the
                    // click handler.
                    cardData.isfavorite=isFav
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Utils.toast(context, message)
                }

                override fun onUnauthorized(message: String) {
                    Utils.toast(context, message)
                }

                // Only IOException failures produce the connection-failure toast. Any other
                // Throwable ends silently.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (t is IOException) {
                        val error = context.getString(R.string.title_connection_failure)
                        Utils.toast(context, error)
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Utils.toast(context, message)
                }

                // Server 5xx errors get no toast and leave the card unchanged.
                override fun onFiveHundredServerError(errorCode: Int) {

                }
            })
        } else {
            // Each retry re-checks connectivity, so a tap while still offline shows the dialog
            // again instead of sending.
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {
                    setFavourite(cardData, matchId, isFav, value)
                }
            })
        }
    }


    /**
     * Called after the tap handler has already stored the rating on the card. On success the same
     * value is written again from the string, so rating must hold an integer. When offline nothing
     * is sent and no dialog appears, but the local rating stays as set.
     */
    private fun setFeedback(cardData: CompatibilityCardToShow, matchId: String, rating: String) {
        if (NetInfo.isInternetConnected(context)) {
            WebService.getInstance().makeMatchRate(matchId, rating, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(response: ResponseBody?) {
                    // toInt throws NumberFormatException if rating is not an integer string;
                    // callers pass (currentPos + 1).toString().
                    cardData.currentRating= rating.toInt()
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Utils.toast(context, message)
                }

                override fun onUnauthorized(message: String) {
                    Utils.toast(context, message)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (t is IOException) {
                        val error = context.getString(R.string.title_connection_failure)
                        Utils.toast(context, error)
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Utils.toast(context, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }
            })
        }
    }


    /**
     * Shows the shared favourite layout with no message and no animation, as a brief confirmation
     * after a card is marked favourite.
     */
    private fun showFavouriteDialog() {
        val myDialog = Dialog(context)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        myDialog.setCancelable(false)
        myDialog.setCanceledOnTouchOutside(true)
        // The content view must be set before show and before findViewById, or the lookups below
        // return nothing to set.
        myDialog.setContentView(R.layout.dialog_favourite)
        myDialog.show()
        myDialog.findViewById<AppCompatTextView>(R.id.tvMessage).text = ""
        myDialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).visibility = View.GONE
        // The Handler binds to the calling thread's looper; this is called from a click listener,
        // so the dismiss runs on the main thread after 1500 ms.
        val handler = Handler()
        handler.postDelayed({
            myDialog.dismiss()
        }, 1500)
    }

    /**
     * Shown only for the first favourite ever made, as decided by the isCardFavourite flag in the
     * click handler. It plays the wallet animation and shows the points earned, which are read
     * from favActionPoints.
     */
    private fun showWalletDialog() {
        val myDialog = Dialog(context)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        myDialog.setCancelable(false)
        myDialog.setCanceledOnTouchOutside(true)
        myDialog.setContentView(R.layout.dialog_favourite)

        myDialog.findViewById<AppCompatTextView>(R.id.tvMessage).text = context.getString(R.string.earned)
        myDialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).visibility = View.VISIBLE
        myDialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).playAnimation()
        // The points label is a plus sign followed by the stored value; with favActionPoints 5 it
        // reads "+5".
        myDialog.findViewById<AppCompatTextView>(R.id.tvPoint).text = "+" + PreferenceHelper.getInstance().favActionPoints
        myDialog.findViewById<AppCompatTextView>(R.id.tvPoint).visibility = View.VISIBLE
        val handler = Handler()
        // Hides only the points label after 2000 ms. The dialog itself stays open until the
        // animation listener below closes it.
        handler.postDelayed({
            myDialog.findViewById<AppCompatTextView>(R.id.tvPoint).visibility = View.GONE
        }, 2000)

        // The listener is attached before show, so the end of the animation, or its cancellation,
        // always closes the dialog.
        myDialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                myDialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                myDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
                //ignore
            }
        })
        myDialog.show()
    }


    /**
     * Scales by densityDpi divided by the 160 dpi baseline. For example, 16 dp on a 480 dpi screen
     * gives 16 * 3 = 48 px. With a null context the system resources are used, which carry the
     * default display's metrics.
     */
    fun convertDpToPixel(dp: Float, context: Context?): Float {
        val resources = context?.resources ?: Resources.getSystem()
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }


    /**
     * Returns the card at pos directly from cardList, so an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(pos: Int): CompatibilityCardToShow {
        return cardList[pos]
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    /**
     * Looks up every child view once, when the holder is created, so binds reuse the references.
     * Every id must exist in adapter_item_comp_card or building the holder fails.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivShare: AppCompatImageView = view.findViewById(R.id.ivShare)
        var fabAskQuestion: AppCompatImageView = view.findViewById(R.id.fabAskQuestion)
        var tvContent: AppCompatTextView = view.findViewById(R.id.tvContent)
        var tvContext: AppCompatTextView = view.findViewById(R.id.tvContext)
        var tvPercentage: AppCompatTextView = view.findViewById(R.id.tvPercentage)
        var tvMatchWith: AppCompatTextView = view.findViewById(R.id.tvMatchWith)
        var linearData: LinearLayout = view.findViewById(R.id.linearData)
        var linearRating: RelativeLayout = view.findViewById(R.id.linearRating)
        var psbStar: PhasedSeekBar = view.findViewById(R.id.psb_star)
        var tvRating: AppCompatTextView = view.findViewById(R.id.tvRating)
        var tvRate: AppCompatTextView = view.findViewById(R.id.tvRate)
        var linearCard: LinearLayout = view.findViewById(R.id.linearCard)
        var cardViewSingleCard: CardView = view.findViewById(R.id.cardViewSingleCard)
        var imagelayoutSmall: ConstraintLayout = view.findViewById(R.id.imagelayoutSmall)
        var ivCardIntrestSmall: ImageView = view.findViewById(R.id.ivCardIntrestSmall)
        var ivImageFav: AppCompatImageView = view.findViewById(R.id.ivImageFav)

    }

    /**
     * Only stores the layout in linearLast.
     */
    fun setLastLayout(linearLast: FrameLayout) {
        this.linearLast = linearLast
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; passing the parent
     * still gives the item correct layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_comp_card, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Because holders are recycled, each branch has to set every view state it depends on:
     * visibility, texts, images and listeners. The pos value is captured by the listeners below,
     * so they act on whatever card sits at that index in cardList when they fire.
     */
    override fun onBindViewHolder(rootView: MyViewHolder, position: Int) {
        val pos = position

        Log.d("onBindViewHolder", pos.toString())

        val cardData = cardList[pos]
        // The seek bar gets the adapter's context on every bind, before its adapter and listener
        // are set below.
        rootView.psbStar.setContext(context)
        if (pos == 0) {
            firstcardView = rootView
        }
        if (cardData.cardType == Constant.LAST_INVISIBLE) {
            rootView.cardViewSingleCard.visibility = View.GONE
        } else{
            rootView.tvContent.alpha = 0.5f
            rootView.linearData.visibility = View.VISIBLE
            rootView.imagelayoutSmall.visibility = View.VISIBLE
            // A card with no match id has nothing to rate or favourite. The rating row and heart
            // are hidden, and the image block gets a 16 dp bottom margin converted to pixels.
            if (TextUtils.isEmpty(cardData.matchId)) {
                rootView.linearRating.visibility = View.GONE
                // The cast assumes the parent of imagelayoutSmall is a FrameLayout; any other
                // parent type throws ClassCastException here.
                var params = rootView.imagelayoutSmall.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, 0, 0, convertDpToPixel(16f, context).toInt())
                rootView.imagelayoutSmall.layoutParams = params
                rootView.ivImageFav.visibility = View.GONE

            }else{
                rootView.linearRating.visibility = View.VISIBLE
                rootView.ivImageFav.visibility = View.VISIBLE
                // isfavorite is dereferenced with !!, so a card with a match id must have a
                // non-null favourite flag or binding throws.
                if (cardData.isfavorite!!) {
                    rootView.ivImageFav.setImageResource(R.drawable.ic_heart_fill)
                } else if (!cardData.isfavorite!!) {
                    rootView.ivImageFav.setImageResource(R.drawable.ic_heart_unfill)
                }
                rootView.tvRate.setTextColor(Color.parseColor("#ffffff"))
                // A new adapter is set on every bind. Its five selector drawables map to bar
                // positions 0 to 4, which are ratings 1 to 5.
                rootView.psbStar.adapter = SimplePhasedAdapter(context.resources,
                        intArrayOf(R.drawable.btn_star1_selector,
                                R.drawable.btn_star2_selector,
                                R.drawable.btn_star3_selector,
                                R.drawable.btn_star4_selector,
                                R.drawable.btn_star5_selector))
                rootView.psbStar.setInteractionListener(object : PhasedInteractionListener {
                    // While pressed, the floating label follows the touch x position and names the
                    // phase under the finger, numbered 0 to 4. On release it turns INVISIBLE, so
                    // it keeps its place in the layout.
                    override fun onCurrentPosition(realX: Int, realY: Int, currentPos: Int, pressed: Boolean) {
                        if (pressed) {
                            rootView.tvRating.visibility = View.VISIBLE
                            rootView.tvRating.x = realX.toFloat()
                            when (currentPos) {
                                0 -> {
                                    rootView.tvRating.text = context.getString(R.string.cs_text_strongly_dislike)
                                }
                                1 -> {
                                    rootView.tvRating.text = context.getString(R.string.cs_text_dislike)
                                }
                                2 -> {
                                    rootView.tvRating.text = context.getString(R.string.cs_text_somewhat_like)
                                }
                                3 -> {
                                    rootView.tvRating.text = context.getString(R.string.cs_text_almost_like)
                                }
                                4 -> {
                                    rootView.tvRating.text = context.getString(R.string.cs_text_perfect_like)
                                }
                            }
                        } else {
                            rootView.tvRating.visibility = View.INVISIBLE
                        }

                    }

                    override fun onTouchRelease(touchRelease: Boolean) {
                        // The release flag is passed straight through to the caller, which can use
                        // it to react to touch start and end on the star bar.
                        if (!touchRelease) {
                            onRateSeletionTouch.onTouch(false)
                        } else {
                            onRateSeletionTouch.onTouch(true)
                        }

                    }

                    // A rating is committed only on ACTION_UP. Moving across the bar updates just
                    // the floating label above.
                    override fun onInteracted(realX: Int, realY: Int, currentPos: Int, event: MotionEvent) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            // Bar positions start at 0 but ratings start at 1. For example,
                            // releasing on position 4 stores rating 5 and shows the perfect-like
                            // text.
                            val rating = currentPos + 1
                            // The rating is stored locally before any request, so a later rebind
                            // shows it even if setFeedback fails or the device is offline.
                            cardList[pos].currentRating = rating
                            when (rating) {
                                1 -> {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_strongly_dislike)
                                }
                                2 -> {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_dislike)
                                }
                                3 -> {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_somewhat_like)
                                }
                                4 -> {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_almost_like)
                                }
                                5 -> {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_perfect_like)
                                }
                            }
                            // Marks in preferences that the user has rated a card. This happens
                            // for every type, even when no analytics branch below runs.
                            PreferenceHelper.getInstance().setCardRate(true)
                            if (type == Constant.FRIENDSHIP) {
                                // Each type sends the same event twice, once per imported cardRate
                                // overload; the overload is chosen by the type of the first
                                // argument. matchId and percentage use !!, so both must be
                                // non-null here.
                                cardRate(BaseApplication.getInstance().fireBaseAnalyticalAPI, rating.toString(), "Friend", cardData.matchId!!, cardData.percentage!!)
                                cardRate(BaseApplication.getInstance().cleverTapAPI, rating.toString(), "Friend", cardData.matchId!!, cardData.percentage!!)
                            } else if (type == Constant.RELATIONSHIP) {
                                cardRate(BaseApplication.getInstance().fireBaseAnalyticalAPI, rating.toString(), "Love", cardData.matchId!!, cardData.percentage!!)
                                cardRate(BaseApplication.getInstance().cleverTapAPI, rating.toString(), "Love", cardData.matchId!!, cardData.percentage!!)
                            } else if (type == Constant.PARTNERSHIP) {
                                cardRate(BaseApplication.getInstance().fireBaseAnalyticalAPI, rating.toString(), "Business", cardData.matchId!!, cardData.percentage!!)
                                cardRate(BaseApplication.getInstance().cleverTapAPI, rating.toString(), "Business", cardData.matchId!!, cardData.percentage!!)
                            }
                            setFeedback(cardData, cardData.matchId.toString(), rating.toString())

                        }

                    }
                })
                // A rating of 0 means the card is unrated: the bar starts at position 0 in
                // first-time mode and shows the rate prompt. Any other value n puts the bar at n -
                // 1. For example, rating 3 gives position 2 and the somewhat-like text. A value
                // outside 1 to 5 leaves tvRate as it was.
                if (cardData.currentRating!! == 0) {
                    rootView.psbStar.isFirstTime=true
                    rootView.psbStar.position=0
                    rootView.tvRate.text = context.getString(R.string.rate_your_day)
                } else {
                    rootView.psbStar.isFirstTime=false
                    rootView.psbStar.position=(cardData.currentRating!! - 1)
                    if (cardData.currentRating == 1) {
                        rootView.tvRate.text = context.getString(R.string.cs_text_strongly_dislike)
                    } else if (cardData.currentRating == 2) {
                        rootView.tvRate.text = context.getString(R.string.cs_text_dislike)
                    } else if (cardData.currentRating == 3) {
                        rootView.tvRate.text = context.getString(R.string.cs_text_somewhat_like)
                    } else if (cardData.currentRating == 4) {
                        rootView.tvRate.text = context.getString(R.string.cs_text_almost_like)
                    } else if (cardData.currentRating == 5) {
                        rootView.tvRate.text = context.getString(R.string.cs_text_perfect_like)
                    }

                }
            }

            // percentage is appended as is, so a stored "72" shows "72%".
            rootView.tvPercentage.text = cardData.percentage + "%"
            // Only the first space-separated word of userName is shown after the matchwith text.
            // userName must be non-null or this throws.
            rootView.tvMatchWith.text = context.getString(R.string.matchwith) + " " + cardData.userName!!.split(" ")[0]
            rootView.cardViewSingleCard.visibility = View.VISIBLE
            rootView.linearData.visibility = View.VISIBLE
            rootView.tvContext.setTextColor(Color.parseColor("#ffffff"))

            // The background always comes from the app-wide cardColorComp, and the illustration
            // depends on both that colour and the adapter's type. Only the five listed hex strings
            // are matched, exactly and with case, so any other colour keeps whatever image the
            // recycled holder showed before. Color.parseColor throws IllegalArgumentException for
            // a malformed colour string.
            if (type == Constant.FRIENDSHIP) {
                val cardColor = BaseApplication.getInstance().cardColorComp
                rootView.linearData.setBackgroundColor(Color.parseColor(cardColor.color))
                if (cardColor.color == "#0b4235") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.friendship_card)
                } else if (cardColor.color == "#99143a") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.friend_five)
                } else if (cardColor.color == "#422f89") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.friend_three)
                } else if (cardColor.color == "#2141AA") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.friend_four)
                } else if (cardColor.color == "#871A1A") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.friend_second)
                }
            } else if (type == Constant.RELATIONSHIP) {
                val cardColor = BaseApplication.getInstance().cardColorComp
                rootView.linearData.setBackgroundColor(Color.parseColor(cardColor.color))

                if (cardColor.color == "#0b4235") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.relationship_one)
                } else if (cardColor.color == "#99143a") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.relationship_card)
                } else if (cardColor.color == "#422f89") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.relation_three)
                } else if (cardColor.color == "#2141AA") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.relation_four)
                } else if (cardColor.color == "#871A1A") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.relation_five)
                }


            } else if (type == Constant.PARTNERSHIP) {
                val cardColor = BaseApplication.getInstance().cardColorComp
                rootView.linearData.setBackgroundColor(Color.parseColor(cardColor.color))

                if (cardColor.color == "#0b4235") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.parnership_one)
                } else if (cardColor.color == "#99143a") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.partner_five)
                } else if (cardColor.color == "#422f89") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.partnership_card)
                } else if (cardColor.color == "#2141AA") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.parnter_four)
                } else if (cardColor.color == "#871A1A") {
                    rootView.ivCardIntrestSmall.setImageResource(R.drawable.partnership_second)
                }

            }
            // Runs on every bind of a visible card, so after a scroll it points at the last card
            // bound, not the one on screen.
            cardPos = pos

            // The share button is disabled before the callback runs, so a second tap cannot start
            // another share. A holder rebound later keeps this disabled state unless something
            // re-enables it. The linearData view is handed over with the button as the view to
            // share.
            rootView.ivShare.setOnClickListener { view ->
                rootView.ivShare.isClickable = false
                rootView.ivShare.isEnabled = false
                PreferenceHelper.getInstance().cardShare = true
                cardActionClick.onShareClicked(rootView.linearData, view as AppCompatImageView)
            }
            // The trim predicate removes all leading and trailing characters at or below the space
            // character, which covers spaces, tabs and newlines. context must be non-null or
            // binding throws.
            rootView.tvContext.text = cardData.context!!.trim { it <= ' ' }
            // content is dereferenced with !!, so a null content throws here, while an empty
            // string only hides the text. When a cue is present, it is added after one blank line.
            if (TextUtils.isEmpty(cardData.content!!)) {
                rootView.tvContent.visibility = View.GONE
            } else {
                if (cardData.cue != null) {
                    rootView.tvContent.text = cardData.content!!.trim { it <= ' ' } + "\n\n" + cardData.cue!!.trim { it <= ' ' }
                } else {
                    rootView.tvContent.text = cardData.content!!.trim { it <= ' ' }
                }
            }


            rootView.fabAskQuestion.setOnClickListener {
                cardActionClick.onAskQuestion()
            }

            // The listener reads isfavorite when tapped, not when bound, so each tap toggles the
            // current state. Both cardList[pos] and the captured cardData are written; they are
            // the same object as long as the list was not reordered after the bind.
            rootView.ivImageFav.setOnClickListener {
                // Connectivity is checked before any change, so an offline tap leaves the heart
                // and the card as they were.
                if (NetInfo.isInternetConnected(context)) {
                    if (cardData.isfavorite!!) {
                        cardList[pos].isfavorite = false
                        cardData.isfavorite=false
                        rootView.ivImageFav.setImageResource(R.drawable.ic_heart_unfill)
                        // Unfavouriting shows no dialog and sends "0" for this match.
                        setFavourite(cardData, cardData.matchId!!, false,"0")
                    } else {
                        // The first favourite ever made sets isCardFavourite and shows the points
                        // dialog. Every later one shows only the short confirmation dialog. The
                        // heart switches to filled and "1" is sent.
                        PreferenceHelper.getInstance().setCardFav(true)
                        cardList[pos].isfavorite = true
                        cardData.isfavorite=true
                        if (!PreferenceHelper.getInstance().isCardFavourite) {
                            PreferenceHelper.getInstance().setCardFavourite(true)
                            showWalletDialog()
                        } else {
                            showFavouriteDialog()
                        }
                        rootView.ivImageFav.setImageResource(R.drawable.ic_heart_fill)
                        setFavourite(cardData, cardData.matchId!!, true ,"1")
                    }

                } else {
                    // The retry callback here is empty, so tapping retry does nothing and the user
                    // has to tap the heart again.
                    NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                        override fun onRetryClicked() {

                        }
                    })
                }
            }
        }
    }
}
