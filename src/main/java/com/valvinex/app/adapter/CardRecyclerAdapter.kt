/*
 * Binds a list of Card objects into swipeable insight cards. onBindViewHolder chooses one of three
 * layouts by cardType: a hidden last card, a life-insight card with a template image and planet
 * and zodiac overlays, or a daily, weekly or monthly card with a calendar block. It then colours
 * the card from meta_data, restores any saved rating and wires the share, favourite, profile and
 * ask-question taps. Ratings on the five-phase PhasedSeekBar go to the server through setAction
 * for life insights and through setFeedback for dated cards, and favourites go through
 * setFavourite; each checks connectivity first and passes the adapter itself into a callback
 * object. Coach-mark bounce animations and small dialogs are also driven from here, gated by
 * one-time flags in PreferenceHelper.
 */
package com.valvinex.app.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayout
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnRateSeletionTouch
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.favouriteInsight
import com.valvinex.app.clevertap.ratingOnCards
import com.valvinex.app.clevertap.shareInsight
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavouriteInterest
import com.valvinex.app.firebase.analytics.favouriteInsight
import com.valvinex.app.firebase.analytics.ratingOnCards
import com.valvinex.app.firebase.analytics.share
import com.valvinex.app.firebase.analytics.shareInsight
import com.valvinex.app.view.PhasedInteractionListener
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.view.SimplePhasedAdapter
import com.valvinex.app.webservice.WebService

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Takes the card list it displays, held by reference so clearAllData empties the caller's list
 * too. It also takes a CardActionClick for share, profile and ask-question taps, and a height that
 * chooses between the 200 dp and 250 dp life-insight image blocks (values below 1250 get the
 * smaller one). The last argument is an OnRateSeletionTouch that is told when a finger goes down
 * on or lifts from a rating bar.
 */
class CardRecyclerAdapter(
    val context: Context,
    var cardList: ArrayList<Card>,
    private val cardActionClick: CardActionClick,
    activity: Activity,
    private val height: Int,
    var onRateSeletionTouch: OnRateSeletionTouch
) :
    RecyclerView.Adapter<CardRecyclerAdapter.MyViewHolder>() {
    /**
     * Assigned only through setLastLayout.
     */
    var linearLast: RelativeLayout? = null
    /**
     * Read once when the adapter is built, so a later change of user in PreferenceHelper is not
     * reflected in this value.
     */
    val userID = PreferenceHelper.instance.user.id.toString()
    /**
     * One-shot gate for the profile tap: the first tap clears it and calls onProfileClick, and
     * later taps do nothing until setProfileClickEnable(true) opens it again.
     */
    private var isProfileClickble = true
    private var isProfile = false
    /**
     * Overwritten on every bind of a visible card, so it holds the position bound most recently
     * rather than the one on screen.
     */
    private var cardPos = 0
    /**
     * The running first-card coach-mark animation, created by setFirstCardCoachMark and cancelled
     * by that card's touch listener or by stopAnimation.
     */
    private var animatorFirstCard: ObjectAnimator? = null
    /**
     * Holder last bound at position 1; setFirstCardCoachMark animates its itemView and does
     * nothing while this is still null.
     */
    private var firstcardView: MyViewHolder? = null
    /**
     * Set together with cardRootViewFirst for binds at positions 0 and 1, so whichever of the two
     * was bound last is the one kept.
     */
    private var cardDataFirst: Card? = null
    private var cardRootViewFirst: MyViewHolder? = null

    /**
     * Caches the child views of fragment_single_card_new once per holder so binds do not repeat
     * the lookups. It holds both the large and the small life-insight image blocks and the
     * calendar block, and onBindViewHolder shows the one the card type needs and hides the others.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var flexbox: FlexboxLayout
        var ivUserImage: CircleImageView
        var ivUserImage1: ImageView
        var ivShare: AppCompatImageView
        var relAskQuestion: RelativeLayout
        var tvContent: AppCompatTextView
        var tvContext: AppCompatTextView
        var linearData: LinearLayout
        var linearRating: RelativeLayout
        var psbStar: PhasedSeekBar
        var tvRating: AppCompatTextView
        var tvRate: AppCompatTextView
        var linearCard: LinearLayout
        var linearProfile: LinearLayout
        var cardViewSingleCard: CardView
        var imagelayout: ConstraintLayout
        var imagelayoutSmall: ConstraintLayout

        var ivCardIntrest: ImageView
        var ivCal: ImageView
        var ivPlanet: ImageView
        var ivZodiac: ImageView
        var tvZodiacMin: TextView
        var tvZodiacDegree: TextView
        var tvPlanetMin: TextView
        var tvPlanetDegree: TextView

        var ivCardIntrestSmall: ImageView
        var ivPlanetSmall: ImageView
        var ivZodiacSmall: ImageView
        var tvZodiacMinSmall: TextView
        var tvZodiacDegreeSmall: TextView
        var tvPlanetMinSmall: TextView
        var tvPlanetDegreeSmall: TextView


        var dailyView: RelativeLayout
        var tvCalTitle: TextView
        var tvCalDes: TextView
        var ivImageFav: AppCompatImageView

        /**
         * Every id is looked up in the view passed in, which onCreateViewHolder inflates from
         * fragment_single_card_new; the properties are declared non-null, so that layout is
         * expected to contain each of these ids.
         */
        init {
            flexbox = view.findViewById(R.id.flexbox);
            ivUserImage = view.findViewById(R.id.ivUserImage);
            ivUserImage1 = view.findViewById(R.id.ivUserImage1);
            ivShare = view.findViewById(R.id.ivShare);
            relAskQuestion = view.findViewById(R.id.relAskQuestion);
            tvContent = view.findViewById(R.id.tvContent);
            tvContext = view.findViewById(R.id.tvContext);
            linearData = view.findViewById(R.id.linearData);
            linearRating = view.findViewById(R.id.linearRating);
            psbStar = view.findViewById(R.id.psb_star);
            tvRating = view.findViewById(R.id.tvRating);
            tvRate = view.findViewById(R.id.tvRate);
            linearCard = view.findViewById(R.id.linearCard);
            linearProfile = view.findViewById(R.id.linearProfile);
            cardViewSingleCard = view.findViewById(R.id.cardViewSingleCard);
            imagelayout = view.findViewById(R.id.imagelayout);
            imagelayoutSmall = view.findViewById(R.id.imagelayoutSmall);
            ivCardIntrest = view.findViewById(R.id.ivCardIntrest);
            ivCal = view.findViewById(R.id.ivCal);
            ivPlanet = view.findViewById(R.id.ivPlanet);
            ivZodiac = view.findViewById(R.id.ivZodiac);
            tvZodiacMin = view.findViewById(R.id.tvZodiacMin);
            tvZodiacDegree = view.findViewById(R.id.tvZodiacDegree);
            tvPlanetMin = view.findViewById(R.id.tvPlanetMin);
            tvPlanetDegree = view.findViewById(R.id.tvPlanetDegree);
            ivCardIntrestSmall = view.findViewById(R.id.ivCardIntrestSmall);
            ivPlanetSmall = view.findViewById(R.id.ivPlanetSmall);
            ivZodiacSmall = view.findViewById(R.id.ivZodiacSmall);
            tvZodiacMinSmall = view.findViewById(R.id.tvZodiacMinSmall);
            tvZodiacDegreeSmall = view.findViewById(R.id.tvZodiacDegreeSmall);
            tvPlanetMinSmall = view.findViewById(R.id.tvPlanetMinSmall);
            tvPlanetDegreeSmall = view.findViewById(R.id.tvPlanetDegreeSmall);
            dailyView = view.findViewById(R.id.dailyView);
            tvCalTitle = view.findViewById(R.id.tvCalTitle);
            tvCalDes = view.findViewById(R.id.tvCalDes);
            ivImageFav = view.findViewById<AppCompatImageView>(R.id.ivImageFav)

        }
    }

    /**
     * Indexes straight into cardList; a position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getItem(pos: Int): Card {
        return cardList.get(pos)
    }

    /**
     * Shown by setFeedback the first time isCardAction is found false. The Lottie wallet animation
     * plays and its end listener dismisses the dialog, while the points label is hidden on its own
     * timer after 2000 ms, so the dialog's lifetime follows the animation's length and not the
     * label's.
     */
    private fun showWalletDialog() {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // setCanceledOnTouchOutside(true) on the next line makes the dialog cancelable again, so
        // with this order both an outside tap and the back key still close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_favourite)

        dialog.findViewById<AppCompatTextView>(R.id.tvMessage).text = context.getString(R.string.earned)
        dialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).visibility = View.VISIBLE
        dialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).playAnimation()

        // favActionPoints is appended after a plus sign, so a value of 5 reads "+5".
        dialog.findViewById<AppCompatTextView>(R.id.tvPoint).text = "+" + PreferenceHelper.instance.favActionPoints
        dialog.findViewById<AppCompatTextView>(R.id.tvPoint).visibility = View.VISIBLE
        // Handler() with no argument posts to the calling thread's Looper, which is the UI thread
        // here because this dialog is opened from a rating touch.
        Handler().postDelayed({ dialog.findViewById<AppCompatTextView>(R.id.tvPoint).visibility = View.GONE }, 2000)

        dialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Dismissing on animation end ties the dialog's lifetime to the Lottie composition
            // rather than to a fixed delay.
            override fun onAnimationEnd(animation: Animator?) {
                dialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })

        dialog.show()
    }

    /**
     * Confirms a new favourite with the "added to liked cards" message. The wallet animation view
     * is hidden, and the dialog closes itself after 1500 ms unless an outside tap or the back key
     * closes it first, as the cancel settings allow.
     */
    private fun showFavouriteDialog() {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_favourite)
        dialog.show()

        dialog.findViewById<AppCompatTextView>(R.id.tvMessage).text = context.getString(R.string.added_to_liked_cards)
        dialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet).visibility = View.GONE

        // If an outside tap already closed the dialog, this delayed dismiss finds it not showing
        // and has no effect.
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    /**
     * Binds one card. Views whose state differs between card types are reset before the type
     * branches run, because a recycled holder still carries the visibility, margins, colours,
     * listeners and rating state of the card it showed before.
     */
    override fun onBindViewHolder(rootView: MyViewHolder, position: Int) {
        Log.d("onBindViewHolder", "" + position)
        var cardData = cardList.get(position);
        // The seek bar gets the context on every bind, before its adapter and listener are set
        // further down.
        rootView.psbStar.setContext(context)
        // Only position 1 is remembered for the coach mark; setFirstCardCoachMark has nothing to
        // animate until that position has been bound.
        if (position == 1) {
            firstcardView = rootView
        }
        // The invisible last card shows no content and gets only the LastCardTouchListener, built
        // with the card and this adapter. None of the bindings below run for it, including the
        // share and favourite listeners.
        if (cardData.cardType == Constant.LAST_INVISIBLE) {
            rootView.cardViewSingleCard.visibility = View.GONE
            rootView.linearCard.setOnTouchListener(LastCardTouchListener(cardData, this))
        } else {
            // Visible cards first restore the card view, the rating row and zero image margins,
            // because a NETURAL card bound earlier into this holder hid linearRating and shifted
            // the image blocks with -10 dp and 16 dp margins.
            rootView.cardViewSingleCard.visibility = View.VISIBLE
            rootView.linearRating.visibility = View.VISIBLE
            (rootView.imagelayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
            (rootView.imagelayoutSmall.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
            rootView.linearData.visibility = View.VISIBLE
            // isfavorite must be non-null here. The filled or outline bookmark icon mirrors it,
            // and the favourite click handler below flips the flag and the icon together.
            if (cardData.isfavorite!!) {
                rootView.ivImageFav.setImageResource(R.drawable.ic_save_fill)
            } else if (!cardData.isfavorite!!) {
                rootView.ivImageFav.setImageResource(R.drawable.ic_save)
            }
            rootView.linearData.visibility = View.VISIBLE
            if (cardData.cardType == Constant.LIFEINSIGHTS) {
                val metaData = cardData.meta_data
                // Shows only one image block: the small one decoded at 200 dp when height is below
                // 1250, otherwise the large one at 250 dp.
                if (height < 1250) {
                    rootView.imagelayout.visibility = View.GONE
                    rootView.imagelayoutSmall.visibility = View.VISIBLE

                    // The template image loads first. The planet and zodiac icons, their degree
                    // and minute labels and their tints are filled only from onResourceReady, so
                    // they are not filled at all when the template load fails.
                    Glide.with(context)
                        .load(metaData.template_url)
                        .override(
                            Constant.convertDipToPixels(
                                context,
                                200f
                            ), Constant.convertDipToPixels(
                                context,
                                200f
                            )
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide run its normal failure handling on
                                // the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                // The icons and labels are tinted with context_color; MULTIPLY
                                // scales each pixel's channels by that colour, so white parts of
                                // an icon take the colour fully.
                                Glide.with(context).load(metaData.planet_url)
                                    .into(rootView.ivPlanetSmall)
                                Glide.with(context).load(metaData.zodiac_url)
                                    .into(rootView.ivZodiacSmall)
                                // Degrees get a degree sign and minutes an apostrophe, so a degree
                                // of 12 with 30 minutes reads 12° and 30'.
                                rootView.tvPlanetDegreeSmall.text = metaData.planet_degree + "°"
                                rootView.tvPlanetMinSmall.text = metaData.planet_minutes + "'"
                                rootView.ivPlanetSmall.setColorFilter(
                                    Color.parseColor(metaData.context_color),
                                    PorterDuff.Mode.MULTIPLY
                                );
                                rootView.ivZodiacSmall.setColorFilter(
                                    Color.parseColor(metaData.context_color),
                                    PorterDuff.Mode.MULTIPLY
                                );
                                rootView.tvZodiacDegreeSmall.text = metaData.zodiac_degree + "°"
                                rootView.tvZodiacMinSmall.text = metaData.zodiac_minutes + "'"

                                rootView.tvPlanetDegreeSmall.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvPlanetMinSmall.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvZodiacDegreeSmall.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvZodiacMinSmall.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );

                                // Returning false lets Glide still put the template into
                                // ivCardIntrestSmall after these extra loads have been started.
                                return false
                            }
                        }).into(rootView.ivCardIntrestSmall)

                } else {

                    rootView.imagelayout.visibility = View.VISIBLE
                    rootView.imagelayoutSmall.visibility = View.GONE

                    // Same sequence as the small branch, with the large views and a 250 dp decode
                    // size.
                    Glide.with(context)
                        .load(metaData.template_url)
                        .override(
                            Constant.convertDipToPixels(
                                context,
                                250f
                            ),
                            Constant.convertDipToPixels(
                                context,
                                250f
                            )
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                Glide.with(context).load(metaData.planet_url)
                                    .into(rootView.ivPlanet)
                                Glide.with(context).load(metaData.zodiac_url)
                                    .into(rootView.ivZodiac)
                                rootView.tvPlanetDegree.text = metaData.planet_degree + "°"
                                rootView.tvPlanetMin.text = metaData.planet_minutes + "'"
                                rootView.ivPlanet.setColorFilter(
                                    Color.parseColor(metaData.context_color),
                                    PorterDuff.Mode.MULTIPLY
                                );
                                rootView.ivZodiac.setColorFilter(
                                    Color.parseColor(metaData.context_color),
                                    PorterDuff.Mode.MULTIPLY
                                );
                                rootView.tvZodiacDegree.text = metaData.zodiac_degree + "°"
                                rootView.tvZodiacMin.text = metaData.zodiac_minutes + "'"

                                rootView.tvPlanetDegree.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvPlanetMin.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvZodiacDegree.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );
                                rootView.tvZodiacMin.setTextColor(
                                    Color.parseColor(
                                        metaData.context_color
                                    )
                                );

                                // false again, so ivCardIntrest still receives the template
                                // drawable.
                                return false
                            }
                        }).into(rootView.ivCardIntrest)

                }


                // Color.parseColor throws IllegalArgumentException on a string it cannot read. The
                // catch keeps a bad context or background colour from ending the bind, and the
                // views it did not reach keep their earlier colours.
                try {
                    rootView.tvContext.setTextColor(Color.parseColor(metaData.context_color))
                    rootView.tvContent.setTextColor(Color.parseColor(metaData.context_color))
                    rootView.linearData.setBackgroundColor(Color.parseColor(metaData.background_color))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                rootView.tvRate.setTextColor(Color.parseColor(cardList.get(position).meta_data.context_color))

                // Five star drawables, one per phase. Bar positions run 0 to 4, and ratings are
                // stored and sent as position + 1, so 1 to 5.
                var adapter = SimplePhasedAdapter(
                    context.resources,
                    intArrayOf(
                        R.drawable.btn_star1_selector,
                        R.drawable.btn_star2_selector,
                        R.drawable.btn_star3_selector,
                        R.drawable.btn_star4_selector,
                        R.drawable.btn_star5_selector
                    )
                )
                rootView.psbStar.setAdapter(adapter);
                // This listener captures position and cardData from this bind.
                rootView.psbStar.setInteractionListener(object : PhasedInteractionListener {
                    override fun onInteracted(
                        x: Int,
                        y: Int,
                        feebackPos: Int,
                        motionEvent: MotionEvent
                    ) {
                        // Only the finger lifting commits a rating; while the finger moves,
                        // onCurrentPosition only updates the tooltip. Example: lifting on the
                        // third star gives feebackPos 2, so feedback_rating becomes 3.0, tvRate
                        // shows the somewhat-agree text (somewhat-like for LIKE_DISLIKE cards) and
                        // setAction sends "3".
                        if (motionEvent.action == MotionEvent.ACTION_UP) {
                            cardList[position].feedback_rating = feebackPos.plus(1).toDouble()
                            // Agree wording is used for every type except LIKE_DISLIKE, a null
                            // type included; the tooltip and the restore code further down split
                            // the types the same way.
                            if (cardData.type == null || cardData.type != Constant.LIKE_DISLIKE) {
                                if (feebackPos.plus(1) == 1) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_strongly_disagree))
                                } else if (feebackPos.plus(1) == 2) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_disagree))
                                } else if (feebackPos.plus(1) == 3) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_somewhat_agree))
                                } else if (feebackPos.plus(1) == 4) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_almost_agree))
                                } else if (feebackPos.plus(1) == 5) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_perfect))
                                }
                            } else {
                                if (feebackPos.plus(1) == 1) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_strongly_dislike))
                                } else if (feebackPos.plus(1) == 2) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_dislike))
                                } else if (feebackPos.plus(1) == 3) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_somewhat_like))
                                } else if (feebackPos.plus(1) == 4) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_almost_like))
                                } else if (feebackPos.plus(1) == 5) {
                                    rootView.tvRate.setText(context.getString(R.string.cs_text_perfect_like))
                                }
                            }

                            // Sets the cardRate flag in preferences whenever a life-insight rating
                            // is committed.
                            PreferenceHelper.instance.cardRate = true
                            // NO_ACTION and false are passed because this is a plain rating.
                            // setAction checks the connection itself and shows a retry dialog when
                            // offline.
                            setAction(
                                cardData.cardId!!,
                                Constant.NO_ACTION,
                                feebackPos.plus(1).toString(),
                                rootView,
                                cardData,
                                position,
                                false
                            )
                        }

                    }

                    override fun onCurrentPosition(
                        x: Int,
                        y: Int,
                        pos: Int,
                        show: Boolean
                    ) {
                        // show is true while the finger is on the bar: the tooltip moves to the x
                        // the bar reports and names the phase under the finger. Otherwise it
                        // becomes INVISIBLE, which keeps its place in the layout.
                        if (show) {
                            rootView.tvRating.visibility = View.VISIBLE
                            rootView.tvRating.x = x.toFloat()

                            if (cardData.type == null || cardData.type != Constant.LIKE_DISLIKE) {
                                when (pos) {
                                    0 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_strongly_disagree)
                                    }
                                    1 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_disagree)
                                    }
                                    2 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_somewhat_agree)
                                    }
                                    3 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_almost_agree)
                                    }
                                    4 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_perfect)
                                    }
                                }
                            } else {
                                when (pos) {
                                    0 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_strongly_dislike)
                                    }
                                    1 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_dislike)
                                    }
                                    2 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_somewhat_like)
                                    }
                                    3 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_almost_like)
                                    }
                                    4 -> {
                                        rootView.tvRating.text =
                                            context.getString(R.string.cs_text_perfect_like)
                                    }
                                }
                            }
                        } else {
                            rootView.tvRating.visibility = View.INVISIBLE
                        }
                    }

                    // Forwards the touch state unchanged: onTouch(true) while the bar is held and
                    // onTouch(false) once it is released.
                    override fun onTouchRelease(isTouch: Boolean) {
                        if (!isTouch) {
                            onRateSeletionTouch.onTouch(false)
                        } else {
                            onRateSeletionTouch.onTouch(true)
                        }
                    }
                })
                // Life-insight bars are always enabled; only dated cards are gated by allowRating.
                rootView.psbStar.isEnabled = true
                // The calendar block belongs to dated cards, so it is hidden here in case this
                // holder showed one before.
                rootView.dailyView.visibility = View.GONE

                // At most three life-area chips, leaving out the generic "you" and "personality" tags
                var listInterest = cardData.lifeArea
                val listSignInterest = ArrayList<FavouriteInterest>()
                if (listInterest.isNotEmpty() && listInterest.size > 0) {
                    // Tags are filtered only when there are more than three areas; a list of three
                    // or fewer is shown as is, including any "you" or "personality" tag. Example:
                    // five areas where the second matches tag_you give chips for the first, third
                    // and fourth.
                    if (listInterest.size > 3) {
                        for (favouriteInterest in listInterest) {
                            // Only the value is lowercased, not the string resource, so the
                            // resource text must itself be lowercase to match. A null value
                            // throws.
                            if (!(favouriteInterest.value!!.toLowerCase() == context.getString(R.string.tag_you)
                                        || favouriteInterest.value!!.toLowerCase() == context.getString(
                                    R.string.tag_personality
                                ))
                            ) {
                                if (listSignInterest.size < 3) {
                                    listSignInterest.add(favouriteInterest)
                                }
                            }
                        }
                    } else {
                        listSignInterest.addAll(listInterest)
                    }
                }


                try {
                    // Chips from the previous bind are removed before the new ones are added.
                    rootView.flexbox.removeAllViews()
                    for (i in listSignInterest.indices) {
                        // The chip is inflated with a null parent, so the root's layout attributes
                        // are dropped and the flexbox gives it default layout params when it is
                        // added.
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.layout_chip, null) as View
                        var tvChipSign = view.findViewById<TextView>(R.id.tvChip)
                        // Chip text takes the card's background_color, not its context_color.
                        tvChipSign.setTextColor(Color.parseColor(metaData.background_color))
                        tvChipSign.text = listSignInterest.get(i).value.toString().trim()
                        // listSignInterest holds at most three entries, so this check passes for
                        // every chip.
                        if (i <= 5) {
                            rootView.flexbox.addView(view)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Three-way choice on type. NETURAL hides the rating row and shifts the images,
                // AGREE_DISAGREE and LIKE_DISLIKE each restore the saved rating with their own
                // wording, and a null or any other type gets neither step.
                if (cardData.type == null || cardData.type != Constant.LIKE_DISLIKE) {
                    if (cardData.type == null || cardData.type != Constant.AGREE_DISAGREE) {
                        if (cardData.type != null && cardData.type == Constant.NETURAL) {
                            rootView.linearRating.visibility = View.GONE
                            var params =
                                rootView.imagelayout.layoutParams as FrameLayout.LayoutParams
                            // Sets a right margin of -10 dp and a bottom margin of 16 dp, which
                            // the zero margins at the start of the next bind undo. The casts
                            // require the image blocks to sit inside a FrameLayout.
                            params.setMargins(
                                0,
                                0,
                                Constant.convertDipToPixels(context, -10f),
                                Constant.convertDipToPixels(context, 16f)
                            )
                            rootView.imagelayout.layoutParams = params
                            var paramsSmall =
                                rootView.imagelayoutSmall.layoutParams as FrameLayout.LayoutParams
                            paramsSmall.setMargins(
                                0,
                                0,
                                Constant.convertDipToPixels(context, -10f),
                                Constant.convertDipToPixels(context, 16f)
                            )
                            rootView.imagelayoutSmall.layoutParams = paramsSmall
                        }
                    } else {
                        try {
                            // Maps the saved rating to bar state. A rating of 0 puts the bar in
                            // first-time mode at position 0 with the rate-your-day prompt, and 1
                            // to 5 select position rating - 1 with its text. A null rating, or any
                            // value outside 0 to 5, also falls back to the prompt. Example: 4.0
                            // selects position 3 and the almost-agree text.
                            if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 0) {
                                rootView.psbStar.setFirstTime(true)
                                rootView.psbStar.position = 0
                                rootView.tvRate.text = context.getString(R.string.rate_your_day)
                            } else {
                                rootView.psbStar.setFirstTime(false)
                                if (cardData.feedback_rating != null)
                                    rootView.psbStar.position = cardData.feedback_rating!!.toInt() - 1
                                if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 1) {
                                    rootView.tvRate.text =
                                        context.getString(R.string.cs_text_strongly_disagree)
                                } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 2) {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_disagree)
                                } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 3) {
                                    rootView.tvRate.text =
                                        context.getString(R.string.cs_text_somewhat_agree)
                                } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 4) {
                                    rootView.tvRate.text =
                                        context.getString(R.string.cs_text_almost_agree)
                                } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 5) {
                                    rootView.tvRate.text = context.getString(R.string.cs_text_perfect)
                                } else {
                                    rootView.psbStar.setFirstTime(true)
                                    rootView.psbStar.position = 0
                                    rootView.tvRate.text = context.getString(R.string.rate_your_day)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    try {
                        // Same mapping as the agree branch but with like wording: 5.0 selects
                        // position 4 and the perfect-like text.
                        if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 0) {
                            rootView.psbStar.setFirstTime(true)
                            rootView.psbStar.position = 0
                            rootView.tvRate.text = context.getString(R.string.rate_your_day)
                        } else {
                            rootView.psbStar.setFirstTime(false)
                            if (cardData.feedback_rating != null)
                                rootView.psbStar.position = cardData.feedback_rating!!.toInt() - 1
                            if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 1) {
                                rootView.tvRate.text =
                                    context.getString(R.string.cs_text_strongly_dislike)
                            } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 2) {
                                rootView.tvRate.text = context.getString(R.string.cs_text_dislike)
                            } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 3) {
                                rootView.tvRate.text =
                                    context.getString(R.string.cs_text_somewhat_like)
                            } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 4) {
                                rootView.tvRate.text =
                                    context.getString(R.string.cs_text_almost_like)
                            } else if (cardData.feedback_rating != null && cardData.feedback_rating!!.toInt() == 5) {
                                rootView.tvRate.text = context.getString(R.string.cs_text_perfect_like)
                            } else {
                                rootView.psbStar.setFirstTime(true)
                                rootView.psbStar.position = 0
                                rootView.tvRate.text = context.getString(R.string.rate_your_day)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (cardData.cardType == Constant.DAILY || cardData.cardType == Constant.WEEKLY || cardData.cardType == Constant.MONTHLY) {
                // Dated cards show the calendar block instead of either image block, and their
                // chips are cleared because they get none.
                rootView.flexbox.removeAllViews()
                rootView.dailyView.visibility = View.VISIBLE
                rootView.imagelayout.visibility = View.GONE
                rootView.imagelayoutSmall.visibility = View.GONE

                // These parseColor calls are outside any try, so the meta_data colours of dated
                // cards must parse.
                var meta_data = cardData.meta_data
                rootView.ivCal.setColorFilter(
                    Color.parseColor(meta_data.context_color),
                    PorterDuff.Mode.MULTIPLY
                );
                rootView.tvContext.setTextColor(Color.parseColor(meta_data.context_color))
                rootView.tvContent.setTextColor(Color.parseColor(meta_data.context_color))
                rootView.linearData.setBackgroundColor(Color.parseColor(meta_data.background_color))
                rootView.tvCalTitle.setTextColor(Color.parseColor(meta_data.background_color))
                rootView.tvRate.setTextColor(Color.parseColor(meta_data.context_color))
                rootView.tvCalDes.setTextColor(Color.parseColor(meta_data.context_color))

                // dd pads single-digit days, MMM gives an English short month name and yyyy gives
                // the year; the parsing format takes the default locale.
                val simpleDateFormatDay = SimpleDateFormat("dd", Locale.ENGLISH)
                val simpleDateFormatMonth = SimpleDateFormat("MMM", Locale.ENGLISH)
                val simpleDateFormatMonth1 = SimpleDateFormat("MMM", Locale.ENGLISH)
                val simpleDateFormatDate = SimpleDateFormat("yyyy-MM-dd")
                val simpleDateFormatMonthDate = SimpleDateFormat("MM", Locale.ENGLISH)
                val simpleDateFormatYearDate = SimpleDateFormat("yyyy", Locale.ENGLISH)
                // releaseDate must be in yyyy-MM-dd form, or parse throws ParseException.
                val date = simpleDateFormatDate.parse(cardData.releaseDate)
                var start = simpleDateFormatDay.format(date)
                var year = simpleDateFormatYearDate.format(date)

                // end is the day of the month six days after the release date, kept as an Int so
                // it is never zero-padded, and monthEnd is that later date's month. Example: a
                // release on the 28th of a 31-day month gives end 3 and a monthEnd of the
                // following month.
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DATE, 6)
                var end = calendar.get(Calendar.DATE)
                var monthStart = simpleDateFormatMonth.format(date)
                var monthEnd = simpleDateFormatMonth1.format(calendar.time)

                // start comes zero-padded from dd, so its leading zero is stripped to match end.
                // replace removes every zero, but it only runs for 01 to 09, which hold a single
                // other digit: "05" becomes "5", and "10" is left as it is.
                if (start.startsWith("0")) {
                    start = start.replace("0", "")
                }
                // Weekly cards show the seven-day span, such as 28-3, under one month name, or
                // under "start month-end month" when the span crosses a month. Monthly cards show
                // the month over the year, and daily cards show the day over the month.
                if (cardData.cardType == Constant.WEEKLY) {
                    rootView.tvCalDes.text = start + "-" + end
                    if (monthStart == monthEnd) {
                        rootView.tvCalTitle.text = monthStart
                    } else rootView.tvCalTitle.text = monthStart + "-" + monthEnd
                } else if (cardData.cardType == Constant.MONTHLY) {
                    rootView.tvCalDes.text = monthStart
                    rootView.tvCalTitle.text = year
                } else {
                    rootView.tvCalDes.text = start
                    rootView.tvCalTitle.text = monthStart
                }

                var adapter = SimplePhasedAdapter(
                    context.resources,
                    intArrayOf(
                        R.drawable.btn_star1_selector,
                        R.drawable.btn_star2_selector,
                        R.drawable.btn_star3_selector,
                        R.drawable.btn_star4_selector,
                        R.drawable.btn_star5_selector
                    )
                )

                rootView.psbStar.setAdapter(adapter);
                // Dated cards always use agree wording, whatever their type, and send the rating
                // through setFeedback rather than setAction.
                rootView.psbStar.setInteractionListener(object : PhasedInteractionListener {
                    override fun onInteracted(
                        phaseNumber: Int,
                        offsetInPhase: Int,
                        feebackPos: Int,
                        motionEvent: MotionEvent
                    ) {
                        if (motionEvent.action == MotionEvent.ACTION_UP) {
                            if (feebackPos.plus(1) == 1) {
                                rootView.tvRate.setText(context.getString(R.string.cs_text_strongly_disagree))
                            } else if (feebackPos.plus(1) == 2) {
                                rootView.tvRate.setText(context.getString(R.string.cs_text_disagree))
                            } else if (feebackPos.plus(1) == 3) {
                                rootView.tvRate.setText(context.getString(R.string.cs_text_somewhat_agree))
                            } else if (feebackPos.plus(1) == 4) {
                                rootView.tvRate.setText(context.getString(R.string.cs_text_almost_agree))
                            } else if (feebackPos.plus(1) == 5) {
                                rootView.tvRate.setText(context.getString(R.string.cs_text_perfect))
                            }

                            // The last argument is the bound position, which setFeedback passes on
                            // to FeedbackCallback. currentRating on the card is not changed here.
                            setFeedback(
                                cardData.cardId!!.toString(),
                                feebackPos.plus(1).toString(),
                                cardData.cardType!!,
                                position
                            )
                        }
                    }

                    override fun onCurrentPosition(
                        x: Int,
                        y: Int,
                        phaseNumber: Int,
                        isShow: Boolean
                    ) {
                        if (isShow) {
                            rootView.tvRating.visibility = View.VISIBLE
                            rootView.tvRating.x = x.toFloat()

                            when (phaseNumber) {
                                0 -> {
                                    rootView.tvRating.text =
                                        context.getString(R.string.cs_text_strongly_disagree)
                                }
                                1 -> {
                                    rootView.tvRating.text =
                                        context.getString(R.string.cs_text_disagree)
                                }
                                2 -> {
                                    rootView.tvRating.text =
                                        context.getString(R.string.cs_text_somewhat_agree)
                                }
                                3 -> {
                                    rootView.tvRating.text =
                                        context.getString(R.string.cs_text_almost_agree)
                                }
                                4 -> {
                                    rootView.tvRating.text =
                                        context.getString(R.string.cs_text_perfect)
                                }
                            }
                        } else {
                            rootView.tvRating.visibility = View.INVISIBLE
                        }
                    }

                    override fun onTouchRelease(isTouch: Boolean) {
                        if (!isTouch) {
                            onRateSeletionTouch.onTouch(false)
                        } else {
                            onRateSeletionTouch.onTouch(true)
                        }
                    }
                })

                // Restores from currentRating, not feedback_rating. A rating of 0 gives the
                // first-time bar and the prompt, and 1 to 5 select position rating - 1 with agree
                // wording; when currentRating is null this whole block is skipped.
                if (cardData.currentRating != null) {
                    if (cardData.currentRating!!.toInt() == 0) {
                        rootView.psbStar.setFirstTime(true)
                        rootView.psbStar.position = 0
                        rootView.tvRate.text = context.getString(R.string.rate_your_day)
                    } else {
                        rootView.psbStar.setFirstTime(false)
                        rootView.psbStar.position = cardData.currentRating!!.toInt() - 1
                        if (cardData.currentRating != null && cardData.currentRating!!.toInt() == 1) {
                            rootView.tvRate.text =
                                context.getString(R.string.cs_text_strongly_disagree)
                        } else if (cardData.currentRating != null && cardData.currentRating!!.toInt() == 2) {
                            rootView.tvRate.text = context.getString(R.string.cs_text_disagree)
                        } else if (cardData.currentRating != null && cardData.currentRating!!.toInt() == 3) {
                            rootView.tvRate.text =
                                context.getString(R.string.cs_text_somewhat_agree)
                        } else if (cardData.currentRating != null && cardData.currentRating!!.toInt() == 4) {
                            rootView.tvRate.text =
                                context.getString(R.string.cs_text_almost_agree)
                        } else if (cardData.currentRating != null && cardData.currentRating!!.toInt() == 5) {
                            rootView.tvRate.text = context.getString(R.string.cs_text_perfect)
                        }
                    }

                    // Reached only when currentRating is non-null, and logs it truncated to an
                    // Int.
                    Log.d("CURRENTRATING", "OnBind : " + cardData.currentRating!!.toInt())
                }

                // A null allowRating throws here. The bar is enabled first, and a false value then
                // disables it.
                rootView.psbStar.isEnabled = true
                if (!cardData.allowRating!!) {
                    rootView.psbStar.isEnabled = false
                }
            }

            if (position == 0) {
                cardDataFirst = cardData
                cardRootViewFirst = rootView
            } else if (position == 1) {
                cardDataFirst = cardData
                cardRootViewFirst = rootView
            }

            // The signed-in user's picture from preferences goes into both avatar views through
            // the loadUserProfileImage extension.
            rootView.ivUserImage.loadUserProfileImage(PreferenceHelper.instance.user.image, rootView.ivUserImage, rootView.ivUserImage1)
            cardPos = position

            // The icon is disabled before the analytics and the hand-off run, so further taps on
            // it are ignored.
            rootView.ivShare.setOnClickListener { v ->
                rootView.ivShare.isClickable = false
                rootView.ivShare.isEnabled = false
                PreferenceHelper.instance.cardShare = true
                // Each share sends a per-type event with a readable label to both Firebase and
                // CleverTap; a type outside these four sends only the generic share event below.
                if (cardData.cardType == Constant.DAILY) {
                    shareInsight(BaseApplication.instance.fireBaseAnalyticalAPI, "Daily")
                    BaseApplication.instance.cleverTapAPI.shareInsight("Daily")
                } else if (cardData.cardType == Constant.WEEKLY) {
                    shareInsight(BaseApplication.instance.fireBaseAnalyticalAPI, "Weekly")
                    BaseApplication.instance.cleverTapAPI.shareInsight("Weekly")
                } else if (cardData.cardType == Constant.MONTHLY) {
                    shareInsight(BaseApplication.instance.fireBaseAnalyticalAPI, "Monthly")
                    BaseApplication.instance.cleverTapAPI.shareInsight("Monthly")
                } else if (cardData.cardType == Constant.LIFEINSIGHTS) {
                    shareInsight(BaseApplication.instance.fireBaseAnalyticalAPI, "Life Insights")
                    BaseApplication.instance.cleverTapAPI.shareInsight("Life Insights")
                }
                share(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    Constant.insight_Cards,
                    cardData.cardId.toString()
                )
                // linearData, the coloured card body, is passed as the view to share, together
                // with the tapped icon.
                cardActionClick.onShareClicked(rootView.linearData, v as AppCompatImageView)
            }
            // context and content must be non-null; context is shown trimmed.
            rootView.tvContext.text = cardData.context!!.trim()

            // Non-empty content is shown with the cue after a blank line, each part trimmed, so
            // cue must then be non-null. Empty content hides the text view, and the cue with it.
            if (TextUtils.isEmpty(cardData.content!!)) {
                rootView.tvContent.visibility = View.GONE
            } else {
                rootView.tvContent.visibility = View.VISIBLE
                rootView.tvContent.text = cardData.content!!.trim() + "\n\n" + cardData.cue!!.trim()
            }
            rootView.linearProfile.setOnClickListener {
                if (isProfileClickble) {
                    isProfileClickble = false
                    cardActionClick.onProfileClick()
                }
            }
            rootView.relAskQuestion.setOnClickListener {
                cardActionClick.onAskQuestion()
            }
            // The favourite toggle needs a connection; offline it only shows the internet dialog,
            // whose retry does nothing. Online it flips isfavorite on both the list entry and the
            // captured card, swaps the icon at once, and calls setFavourite, which checks the
            // connection again.
            rootView.ivImageFav.setOnClickListener {
                if (NetInfo.isInternetConnected(context)) {
                    if (cardData.isfavorite!!) {
                        cardList.get(position).isfavorite = false
                        cardData.isfavorite = false
                        rootView.ivImageFav.setImageResource(R.drawable.ic_save)
                        setFavourite(cardData.cardId!!, false, cardData)
                    } else {
                        PreferenceHelper.instance.cardFav = true
                        cardList.get(position).isfavorite = true
                        cardData.isfavorite = true
                        showFavouriteDialog()
                        rootView.ivImageFav.setImageResource(R.drawable.ic_save_fill)
                        setFavourite(cardData.cardId!!, true, cardData)
                    }
                } else {
                    NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                        override fun onRetryClicked() {
                        }
                    })
                }
            }

        }
    }


    /**
     * Every position uses this one layout, whatever the viewType. Inflating against parent without
     * attaching gives the root layout params from the RecyclerView and leaves attaching the view
     * to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.fragment_single_card_new,
                parent, false
            )
        return MyViewHolder(view)
    }

    /**
     * Counts every entry, the hidden last card included.
     */
    override fun getItemCount(): Int {
        return cardList.size
    }

    fun getProfileClick(): Boolean {
        return isProfile
    }

    /**
     * Empties the shared list but calls no notify method, so the caller must notify the
     * RecyclerView before the next layout pass.
     */
    fun clearAllData() {
        cardList.clear()
    }

    /**
     * Full-screen light dialog for a failed request, which neither the back key nor an outside tap
     * can cancel. The close icon dismisses it without calling back. Retry calls onRetryClicked and
     * closes the dialog only while a connection is present, so a retry tap while offline does
     * nothing.
     */
    fun showAPIFailError(context: Context, onRetryClicked: OnRetryClicked) {
        val dialog = Dialog(context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)

        dialog.findViewById<TextView>(R.id.tvDialogTitle).text =
            context.resources.getString(R.string.message_api_fail_title)

        val messageView = dialog.findViewById<TextView>(R.id.tvDialogMessage)
        // The message text comes from Utils' static strings, not from a string resource.
        messageView.text = Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE)

        val retry = dialog.findViewById<LinearLayout>(R.id.linearRetry)
        retry.setOnClickListener {
            if (NetInfo.isInternetConnected(context)) {
                onRetryClicked.onRetryClicked()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Opens or closes the profile-tap gate that the linearProfile click listener checks.
     */
    fun setProfileClickEnable(isProfileClickble: Boolean) {
        this.isProfileClickble = isProfileClickble
    }

    /**
     * Sends favourite type "1" for life insights and "2" for every other card type. When offline,
     * the retry in the internet dialog calls this method again, which checks the connection anew
     * and may show the dialog again.
     */
    private fun setFavourite(cardId: Int, action: Boolean, cardData: Card) {
        var type = "2"
        if (cardData.cardType == Constant.LIFEINSIGHTS) {
            type = "1"
        }
        if (NetInfo.isInternetConnected(context)) {
            WebService.instance.setFavourite(
                cardId,
                action,
                type,
                SetFavouriteCallback(cardId, this, action, cardData)
            )
        } else {
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {
                    setFavourite(cardId, action, cardData)
                }
            })
        }
    }

    /**
     * Sends a life-insight rating. Only cardId and feedback go to WebService; the action, holder,
     * position and profile flag go to SetActionCallback together with this adapter. When offline,
     * the retry re-enters with the same arguments.
     */
    fun setAction(
        cardId: Int,
        action: Int,
        feedback: String,
        holder: MyViewHolder,
        cardData: Card,
        position: Int,
        isProfilechange : Boolean
    ) {
        if (NetInfo.isInternetConnected(context)) {
            WebService.instance.setAction(
                cardId,
                feedback,
                SetActionCallback(cardData, action, cardId, this, feedback,isProfilechange, holder, position)
            )
        } else {
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {
                    setAction(cardId, action, feedback, holder, cardData, position ,isProfilechange)
                }
            })
        }
    }

    /**
     * Sends a dated-card rating. The first call made while online finds isCardAction false, shows
     * the wallet dialog and sets the flag, so the dialog is not shown again while the flag stays
     * set. When offline, the call is dropped with no dialog and no retry. previousFeedback
     * receives the bound position from the rating listener.
     */
    fun setFeedback(cardId: String, feedback: String, type: String, previousFeedback: Int) {
        if (NetInfo.isInternetConnected(context)) {
            if(!PreferenceHelper.instance.isCardAction){
                PreferenceHelper.instance.isCardAction = true
                showWalletDialog()
            }

            WebService.instance.setFeedback(
                cardId,
                feedback,
                FeedbackCallback(previousFeedback, this, cardId, feedback, type)
            )
        }
    }

    fun setLastLayout(linearLast: RelativeLayout) {
        this.linearLast = linearLast
    }

    /**
     * Bounce coach mark, shown at most once per flag: WELCOME_FREQUENT uses
     * isSpotLightShownSwipeUp, WELCOME_INSIGHTS uses isSpotLightShownInsightsSwipeUp, and any
     * other type does nothing. The flag is set before the animation starts, so an interrupted
     * bounce is not shown again.
     */
    private fun setAnimation(itemView: View, type: String) {
        if (type == Constant.WELCOME_FREQUENT) {
            if (!PreferenceHelper.instance.isSpotLightShownSwipeUp) {
                PreferenceHelper.instance.isSpotLightShownSwipeUp = true
                // View.Y runs through 0, -65 and 0 pixels over 2000 ms with a bounce, and restarts
                // indefinitely until it is cancelled.
                val animator =
                    ObjectAnimator.ofFloat(itemView, View.Y, 0.0f, -65.0f, 0.0f).apply {
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = BounceInterpolator()
                        repeatMode = ValueAnimator.RESTART
                        duration = 2000
                        start()
                        addListener(SpotLightAnimatorListener(this))
                    }
                // Any touch cancels the bounce and puts the view back at y 0. Returning true
                // consumes the touch, and this listener stays on the view afterwards.
                itemView.setOnTouchListener { v, event ->
                    animator.cancel()
                    itemView.y = 0.0f
                    true
                };
            }
        } else if (type == Constant.WELCOME_INSIGHTS) {
            if (!PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp) {
                PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp = true
                val animator =
                    ObjectAnimator.ofFloat(itemView, View.Y, 0.0f, -65.0f, 0.0f).apply {
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = BounceInterpolator()
                        repeatMode = ValueAnimator.RESTART
                        duration = 2000
                        start()
                        addListener(SpotLightInsightsAnimatorListener(this))
                    }
                itemView.setOnTouchListener { v, event ->
                    animator.cancel()
                    itemView.y = 0.0f
                    true
                };
            }
        }
    }

    /**
     * Copies a rating into BaseApplication's cached daily, weekly or monthly list; any other type
     * does nothing. Each card whose id string equals cardId gets currentRating set to the parsed
     * feedback, and the matching dailyFeedback, weeklyFeedback or monthlyFeedback counter drops by
     * one but not below zero. Example: dailyFeedback 2 and one match with "3" give currentRating
     * 3.0 and dailyFeedback 1. The list for the given type must be non-null, and feedback must
     * parse as a number.
     */
    fun changeBaseCards(cardId: String, feedback: String, type: String) {
        if (type == Constant.DAILY) {
            // The loop does not stop at the first match, so cards with duplicate ids are each
            // updated and each one lowers the counter.
            for (i in 0 until BaseApplication.instance.cardsDaily!!.size) {
                if (BaseApplication.instance.cardsDaily!![i].cardId.toString() == cardId) {
                    BaseApplication.instance.cardsDaily!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.instance.dailyFeedback > 0) {
                        BaseApplication.instance.dailyFeedback = BaseApplication.instance.dailyFeedback - 1
                    }
                }
            }
        } else if (type == Constant.WEEKLY) {
            for (i in 0 until BaseApplication.instance.cardsWeekly!!.size) {
                if (BaseApplication.instance.cardsWeekly!![i].cardId.toString() == cardId) {
                    BaseApplication.instance.cardsWeekly!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.instance.weeklyFeedback > 0) {
                        BaseApplication.instance.weeklyFeedback =
                            BaseApplication.instance.weeklyFeedback - 1
                    }
                }
            }
        } else if (type == Constant.MONTHLY) {
            for (i in 0 until BaseApplication.instance.cardsMonthly!!.size) {
                if (BaseApplication.instance.cardsMonthly!![i].cardId.toString() == cardId) {
                    BaseApplication.instance.cardsMonthly!![i].currentRating = feedback.toDouble()
                    if (BaseApplication.instance.monthlyFeedback > 0) {
                        BaseApplication.instance.monthlyFeedback =
                            BaseApplication.instance.monthlyFeedback - 1
                    }
                }
            }
        }
    }

    /**
     * Starts the bounce on the holder bound at position 1 if there is one and the insights flag is
     * unset. The flag is set first, and again on end or on cancel. A touch on that card cancels
     * the animation and puts the card back at y 0, and stopAnimation can cancel it from outside.
     */
    fun setFirstCardCoachMark() {
        if (firstcardView != null) {
            if (!PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp) {
                PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp = true
                animatorFirstCard = ObjectAnimator.ofFloat(firstcardView!!.itemView!!, View.Y, 0.0f, -65.0f, 0.0f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = BounceInterpolator()
                    repeatMode = ValueAnimator.RESTART
                    duration = 2000
                    start()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                            Log.d("onAnimationRepeat", "Repeat")
                            // Sets a startDelay of 1500 ms on the animator each time it repeats.
                            animatorFirstCard!!.startDelay = 1500
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp = true
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp = true
                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                }
                firstcardView!!.itemView!!.setOnTouchListener { v, event ->
                    animatorFirstCard!!.cancel()
                    firstcardView!!.itemView!!.y = 0.0f
                    true
                }
            }
        }
    }

    /**
     * Maps cardType to the label used in analytics events, which is empty for unknown types. It
     * then sends a Yes or No favourite event with the card id to both Firebase and CleverTap. Any
     * exception is printed and swallowed, so a failure in analytics does not reach the caller.
     */
    fun sendFavEventCleverTap(cardId: Int, isFavourite: Boolean, cardData: Card) {
        try {
            var cardType = ""
            if (cardData.cardType == Constant.LIFEINSIGHTS) {
                cardType = "Life Insights"
            } else if (cardData.cardType == Constant.DAILY) {
                cardType = "Daily"
            } else if (cardData.cardType == Constant.WEEKLY) {
                cardType = "Weekly"
            } else if (cardData.cardType == Constant.MONTHLY) {
                cardType = "Monthly"
            }
            if (isFavourite) {
                favouriteInsight(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "Yes",
                    cardId.toString(),
                    cardType
                )
                BaseApplication.instance.cleverTapAPI.favouriteInsight(
                    "Yes",
                    cardId.toString(),
                    cardType
                )
            } else {
                favouriteInsight(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "No",
                    cardId.toString(),
                    cardType
                )
                BaseApplication.instance.cleverTapAPI.favouriteInsight(
                    "No",
                    cardId.toString(),
                    cardType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a rating event to Firebase and CleverTap. The label is "Life Insights" unless type is
     * daily, weekly or monthly, and the text always comes from the agree scale; points outside 1
     * to 5 keep the strongly-disagree text. Example: a weekly card with 4 points sends "Weekly"
     * with the almost-agree text.
     */
    fun ratingOnCardAnalytics(cardId: String, type: String, feedbackPoints: Int) {
        try {
            var feedBackString = context.getString(R.string.cs_text_strongly_disagree)
            var cardType = "Life Insights"
            if (type == Constant.DAILY) {
                cardType = "Daily"
            } else if (type == Constant.WEEKLY) {
                cardType = "Weekly"
            } else if (type == Constant.MONTHLY) {
                cardType = "Monthly"
            }
            when (feedbackPoints) {
                1 -> {
                    feedBackString = context.getString(R.string.cs_text_strongly_disagree)
                }
                2 -> {
                    feedBackString = context.getString(R.string.cs_text_disagree)
                }
                3 -> {
                    feedBackString = context.getString(R.string.cs_text_somewhat_agree)
                }
                4 -> {
                    feedBackString = context.getString(R.string.cs_text_almost_agree)
                }
                5 -> {
                    feedBackString = context.getString(R.string.cs_text_perfect)
                }
            }
            ratingOnCards(
                BaseApplication.instance.fireBaseAnalyticalAPI,
                cardId,
                cardType,
                feedBackString
            )
            BaseApplication.instance.cleverTapAPI.ratingOnCards(
                cardId,
                cardType,
                feedBackString
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Cancels the first-card coach mark animation
    fun stopAnimation() {
        // Does nothing until setFirstCardCoachMark has created the animator; after cancelling it,
        // the flag is set again so the coach mark is not started later.
        if (animatorFirstCard != null) {
            animatorFirstCard!!.cancel()
            PreferenceHelper.instance.isSpotLightShownInsightsSwipeUp = true
        }

    }
}

/** A degree or minute value followed by its sign, as the card shows it ("null" when the value is missing). */
private operator fun Int?.plus(sign: String) = toString() + sign
