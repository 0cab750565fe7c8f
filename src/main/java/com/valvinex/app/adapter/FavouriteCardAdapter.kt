/*
 * Binds a list of Card objects into one inflated card layout in a RecyclerView, and sends
 * favourite, profile and share taps back to the caller. Each bind takes one of two paths.
 * Life-insight cards take their images and colours from the card's own metadata and load overlay
 * icons through Glide. All other cards take their colours from the application-wide CardColor and
 * build a day, week or month label from the release date. The constructor's height picks between
 * the large and the small image layout, and cardList is the backing list that every position reads
 * from.
 */
package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayout
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.dataManager.CardColor
import com.valvinex.app.dataManager.response.Card
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * height decides the image layout: below 1250 the small 200dp layout is used, otherwise the large
 * 250dp one. cardList is held by reference, so changes made by the caller or by clearAllData show
 * up in getItemCount and on the next bind.
 */
class FavouriteCardAdapter(private var context: Context,
                           private var cardList: ArrayList<Card>,
                           var type:Int,
                           private var cardActionClick: CardActionClick, private var height:Int) :
    RecyclerView.Adapter<FavouriteCardAdapter.MyViewHolder>() {


    /**
     * Empties the backing list in place. No notify call is made here, so the RecyclerView only
     * redraws once the caller notifies the adapter.
     */
    fun clearAllData() {
        cardList.clear()
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    /**
     * Looks up every child view once per inflated row, so a recycled row can be bound again
     * without searching the hierarchy. The large and "Small" groups of fields are alternatives: on
     * any bind only one of imagelayout and imagelayoutSmall is shown.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var flexbox: FlexboxLayout
        var ivUserImage: CircleImageView
        var ivUserImage1: ImageView
        var ivCal: ImageView
        var ivShare: AppCompatImageView
        var tvUserName: AppCompatTextView
        var tvContent: AppCompatTextView
        var tvContext: AppCompatTextView
        var tvActionSingleFavouriteCardNew: AppCompatTextView
        var tvAreaName: AppCompatTextView
        var linearData: LinearLayout
        var linearYesNo: LinearLayout
        var frameYes: FrameLayout
        var frameRating: FrameLayout
        var frameActionSingleFavoriteCard: FrameLayout
        var frameNo: FrameLayout
        var frameFav: RelativeLayout
        var btnYes: AppCompatTextView
        var btnNo: AppCompatTextView
        var linearProfile: LinearLayout

        /**
         * The outer card of the row. It is hidden for the last position in the list and shown for
         * every other position.
         */
        var cardViewSingleCard: CardView
        var ivCardIntrest: ImageView
        var ivPlanet: ImageView
        var ivZodiac: ImageView
        var tvZodiacMin: TextView
        var tvZodiacDegree: TextView
        var tvPlanetMin: TextView
        var tvPlanetDegree: TextView

        var tvRating: TextView


        /**
         * These views sit inside imagelayoutSmall and are only filled when height is below 1250;
         * the unsuffixed ivCardIntrest group fills imagelayout otherwise.
         */
        var ivCardIntrestSmall: ImageView
        var ivPlanetSmall: ImageView
        var ivZodiacSmall: ImageView
        var tvZodiacMinSmall: TextView
        var tvZodiacDegreeSmall: TextView
        var tvPlanetMinSmall: TextView
        var tvPlanetDegreeSmall: TextView

        /**
         * A calendar block holding a month/year title and a day or range text, shown only for
         * cards that are not life insights.
         */
        var dailyView: RelativeLayout
        var tvCalTitle: TextView
        var tvCalDes: TextView

        var imagelayout: ConstraintLayout
        var imagelayoutSmall: ConstraintLayout

        var ivImageFav: AppCompatImageView


        /**
         * Every field is a non-null var assigned from findViewById. Each id must therefore exist
         * in fragment_single_favourite_card_new, or creating the holder fails with a null-pointer
         * exception.
         */
        init{
            flexbox = view.findViewById(R.id.flexbox)
            ivUserImage = view.findViewById(R.id.ivUserImage)
            ivUserImage1 = view.findViewById(R.id.ivUserImage1)
            ivCal = view.findViewById(R.id.ivCal)
            ivShare = view.findViewById(R.id.ivShare)
            tvUserName = view.findViewById(R.id.tvUserName)
            tvContent = view.findViewById(R.id.tvContent)
            tvContext = view.findViewById(R.id.tvContext)
            tvActionSingleFavouriteCardNew = view.findViewById(R.id.tvActionSingleFavouriteCardNew)
            tvAreaName = view.findViewById(R.id.tvAreaName)
            linearData = view.findViewById(R.id.linearData)
            linearYesNo = view.findViewById(R.id.linearYesNo)
            frameYes = view.findViewById(R.id.frameYes)
            frameRating = view.findViewById(R.id.frameRating)
            frameActionSingleFavoriteCard = view.findViewById(R.id.frameActionSingleFavoriteCard)
            frameNo = view.findViewById(R.id.frameNo)
            frameFav = view.findViewById(R.id.frameFav)
            btnYes = view.findViewById(R.id.btnYes)
            btnNo = view.findViewById(R.id.btnNo)
            linearProfile = view.findViewById(R.id.linearProfile)
            cardViewSingleCard = view.findViewById(R.id.cardViewSingleCard)
            ivCardIntrest = view.findViewById(R.id.ivCardIntrest)
            ivPlanet = view.findViewById(R.id.ivPlanet)
            ivZodiac = view.findViewById(R.id.ivZodiac)
            tvZodiacMin = view.findViewById(R.id.tvZodiacMin)
            tvZodiacDegree = view.findViewById(R.id.tvZodiacDegree)
            tvPlanetMin = view.findViewById(R.id.tvPlanetMin)
            tvPlanetDegree = view.findViewById(R.id.tvPlanetDegree)
            tvRating = view.findViewById(R.id.tvRating)
            ivCardIntrestSmall = view.findViewById(R.id.ivCardIntrestSmall)
            ivPlanetSmall = view.findViewById(R.id.ivPlanetSmall)
            ivZodiacSmall = view.findViewById(R.id.ivZodiacSmall)
            tvZodiacMinSmall = view.findViewById(R.id.tvZodiacMinSmall)
            tvZodiacDegreeSmall = view.findViewById(R.id.tvZodiacDegreeSmall)
            tvPlanetMinSmall = view.findViewById(R.id.tvPlanetMinSmall)
            tvPlanetDegreeSmall = view.findViewById(R.id.tvPlanetDegreeSmall)
            dailyView = view.findViewById(R.id.dailyView)
            tvCalTitle = view.findViewById(R.id.tvCalTitle)
            tvCalDes = view.findViewById(R.id.tvCalDes)
            imagelayout = view.findViewById(R.id.imagelayout)
            imagelayoutSmall = view.findViewById(R.id.imagelayoutSmall)
            ivImageFav = view.findViewById(R.id.ivImageFav)
        }

    }

    /**
     * Reads straight from the backing list, so a position outside 0 until cardList.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(pos:Int): Card {
        return cardList[pos]
    }
    /**
     * Inflates with attachToRoot false. The parent is passed only for layout parameters, and the
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_single_favourite_card_new, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Binds a row in a fixed order. The visibility resets come first, then either the life-insight
     * branch or the calendar branch. After that come the shared favourite, profile, share and text
     * steps. Holders are reused across positions, so each branch sets visibility and colours
     * explicitly instead of relying on layout defaults.
     */
    @SuppressLint("WeekBasedYear", "SimpleDateFormat")
    override fun onBindViewHolder(rootView: MyViewHolder, position: Int) {

        Log.d("onBindViewHolder", "" + position)
        val card: Card = cardList[position]

        // The last position is treated specially: its card is hidden and the whole else block is
        // skipped, so no listeners, text or images are set. For example, with 5 cards, position 4
        // is hidden and positions 0 to 3 are bound.
        if (position + 1 ==cardList.size) {
            rootView.cardViewSingleCard.visibility = View.GONE
        } else {

            // Rows are recycled, so a holder that last showed the hidden last item must be made
            // visible again here.
            rootView.cardViewSingleCard.visibility = View.VISIBLE
            // Later steps may hide the action label for NO_ACTION or for an unmatched rating.
            // Resetting it first keeps that hiding from carrying over to the next card bound into
            // this holder.
            rootView.frameActionSingleFavoriteCard.visibility = View.VISIBLE
            val metaData = card.meta_data
            val cardType = card.cardType

            // Life-insight cards hide the rating frame and the calendar block and draw their look
            // from card.meta_data. Every other cardType falls through to the calendar branch
            // below.
            if (cardType == Constant.LIFEINSIGHTS) {
                rootView.frameRating.visibility = View.GONE
                rootView.cardViewSingleCard.visibility =View.VISIBLE
                rootView.dailyView.visibility = View.GONE
                // Image loading, tinting and setInterest only run when the metadata has a context
                // colour, because every parseColor call in this block depends on it.
                if (metaData.context_color != null) {
                    // Picks the layout by the height given to the adapter. For example, a height
                    // of 1200 shows the small layout and decodes the template at 200dp square,
                    // while 1300 shows the large layout at 250dp.
                    if (height < 1250) {
                        rootView.imagelayout.visibility =View.GONE
                        rootView.imagelayoutSmall.visibility =View.VISIBLE
                        // The template is decoded at a fixed 200dp square, converted to pixels
                        // through Constant.convertDipToPixels. The listener below fills in the
                        // overlay views only after the template has loaded.
                        Glide.with(context).load(metaData.template_url)
                            .override(Constant.convertDipToPixels(context, 200f),
                                Constant.convertDipToPixels(context, 200f))
                            .listener(object : RequestListener<Drawable?> {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target. The overlay icons and degree texts are
                                // then not set for this bind.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                // Runs once the template is ready, so the planet and zodiac icons
                                // and their degree texts are filled in only after a successful
                                // template load. Returning false lets Glide still put the template
                                // drawable into ivCardIntrestSmall itself.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    Glide.with(context).load(metaData.planet_url).into(rootView.ivPlanetSmall)
                                    Glide.with(context).load(metaData.zodiac_url).into(rootView.ivZodiacSmall)
                                    // Degrees get a degree sign and minutes an apostrophe. For
                                    // example, planet_degree 12 and planet_minutes 30 display as
                                    // "12°" and "30'".
                                    rootView.tvPlanetDegreeSmall.text = metaData.planet_degree.toString() + "°"
                                    rootView.tvPlanetMinSmall.text = metaData.planet_minutes.toString() + "'"
                                    // MULTIPLY tints the planet and zodiac icons with the context
                                    // colour, so they match the coloured degree texts set below.
                                    rootView.ivPlanetSmall.setColorFilter(Color.parseColor(metaData.context_color), android.graphics.PorterDuff.Mode.MULTIPLY)
                                    rootView.ivZodiacSmall.setColorFilter(
                                        Color.parseColor(metaData.context_color),
                                        android.graphics.PorterDuff.Mode.MULTIPLY)
                                    rootView.tvZodiacDegreeSmall.text = metaData.zodiac_degree.toString() + "°"
                                    rootView.tvZodiacMinSmall.text = metaData.zodiac_minutes.toString() + "'"
                                    rootView.tvPlanetDegreeSmall.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvPlanetMinSmall.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvZodiacDegreeSmall.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvZodiacMinSmall.setTextColor(Color.parseColor(metaData.context_color))

                                    return false
                                }
                            }).into(rootView.ivCardIntrestSmall)


                    }
                    else
                    {
                        rootView.imagelayout.visibility =View.VISIBLE
                        rootView.imagelayoutSmall.visibility =View.GONE
                        // Same sequence as the small branch, but at 250dp into the large views and
                        // ivCardIntrest, with imagelayoutSmall hidden.
                        Glide.with(context).load(metaData.template_url)
                            .override(Constant.convertDipToPixels(context, 250f),
                                Constant.convertDipToPixels(context, 250f))
                            .listener(object : RequestListener<Drawable?> {
                                // Returning false lets Glide handle the failure as usual. The
                                // large overlay views are then left unset for this bind.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                // The large overlays are filled only after the template has
                                // loaded, and returning false lets Glide place the template into
                                // ivCardIntrest.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    Glide.with(context).load(metaData.planet_url).into(rootView.ivPlanet)
                                    Glide.with(context).load(metaData.zodiac_url).into(rootView.ivZodiac)
                                    rootView.tvPlanetDegree.text = metaData.planet_degree.toString() + "°"
                                    rootView.tvPlanetMin.text = metaData.planet_minutes.toString() + "'"
                                    rootView.ivPlanet.setColorFilter(Color.parseColor(metaData.context_color), android.graphics.PorterDuff.Mode.MULTIPLY)
                                    rootView.ivZodiac.setColorFilter(Color.parseColor(metaData.context_color),
                                        android.graphics.PorterDuff.Mode.MULTIPLY)
                                    rootView.tvZodiacDegree.text = metaData.zodiac_degree.toString() + "°"
                                    rootView.tvZodiacMin.text = metaData.zodiac_minutes.toString() + "'"
                                    rootView.tvPlanetDegree.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvPlanetMin.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvZodiacDegree.setTextColor(Color.parseColor(metaData.context_color))
                                    rootView.tvZodiacMin.setTextColor(Color.parseColor(metaData.context_color))

                                    return false
                                }
                            }).into(rootView.ivCardIntrest)
                    }

                    // These colours apply whichever image size was chosen. The text takes the
                    // context colour, and the data panel takes the background colour that is also
                    // used for the action label.
                    rootView.tvContext.setTextColor(Color.parseColor(metaData.context_color))
                    rootView.tvContent.setTextColor(Color.parseColor(metaData.context_color))
                    rootView.linearData.setBackgroundColor(Color.parseColor(metaData.background_color))
                    // setInterest receives the holder and card after the colours are applied,
                    // inside the same context-colour check.
                    setInterest(context, rootView, card)
                }


                val cardStatus = card.cardOption
                // The action label is coloured with background_color outside the context-colour
                // check, so this parse runs for every life-insight card.
                rootView.tvActionSingleFavouriteCardNew.setTextColor(Color.parseColor(metaData.background_color))
                // Sets the label from cardOption: like, agree, dislike or disagree each map to a
                // past-tense string, and NO_ACTION hides the label frame. Any other value leaves
                // the text unchanged. The type checks below may overwrite this text.
                if (card.cardOption == Constant.like) {
                    rootView.tvActionSingleFavouriteCardNew.text = context.getString(R.string.liked)
                } else if (card.cardOption == Constant.agree) {
                    rootView.tvActionSingleFavouriteCardNew.text = context.getString(R.string.agreed)
                } else if (card.cardOption == Constant.disLike) {
                    rootView.tvActionSingleFavouriteCardNew.text = context.getString(R.string.disliked)
                } else if (card.cardOption == Constant.disAgree) {
                    rootView.tvActionSingleFavouriteCardNew.text = context.getString(R.string.disagreed)
                } else if (card.cardOption == Constant.NO_ACTION) {
                    rootView.frameActionSingleFavoriteCard.visibility = View.GONE
                }




                // For typed cards, the feedback rating on a 1 to 5 scale replaces the label set
                // from cardOption. The yes/no row is hidden for all three known types, and the
                // button texts are still set for the highlighting step further down.
                if (card.type != null) {
                    if (card.type == Constant.LIKE_DISLIKE) {
                        rootView.linearYesNo.visibility = View.GONE
                        rootView.btnYes.text = context.getString(R.string.like)
                        rootView.btnNo.text = context.getString(R.string.dislike)
                        // A null feedback_rating throws at the !! operator, and any exception from
                        // toInt is caught here too. In either case the label keeps the cardOption
                        // text from above.
                        try {

                            // The rating maps to like strings: 1 gives strongly disliked, 2
                            // disliked, 3 somewhat liked, 4 almost liked and 5 perfected like. Any
                            // other value, such as 0, hides the label frame.
                            if (card.feedback_rating!!.toInt() == 1) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_strongly_disliked)
                            } else if (card.feedback_rating!!.toInt() == 2) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_disliked)
                            } else if (card.feedback_rating!!.toInt() == 3) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_somewhat_liked)
                            } else if (card.feedback_rating!!.toInt() == 4) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_almost_liked)
                            } else if (card.feedback_rating!!.toInt() == 5) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_perfected_like)
                            } else {
                                rootView.frameActionSingleFavoriteCard.visibility = View.GONE
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (card.type == Constant.AGREE_DISAGREE) {
                        rootView.linearYesNo.visibility = View.GONE
                        rootView.btnYes.text = context.getString(R.string.agree)
                        rootView.btnNo.text = context.getString(R.string.disagree)
                        // The same 1 to 5 mapping as above, but with agree wording. A value
                        // outside 1 to 5 hides the frame, and a missing rating is caught, leaving
                        // the cardOption label.
                        try {
                            if (card.feedback_rating!!.toInt() == 1) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_strongly_disagreed)
                            } else if (card.feedback_rating!!.toInt() == 2) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_disagreed)
                            } else if (card.feedback_rating!!.toInt() == 3) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_somewhat_agreed)
                            } else if (card.feedback_rating!!.toInt() == 4) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_almost_agreed)
                            } else if (card.feedback_rating!!.toInt() == 5) {
                                rootView.tvActionSingleFavouriteCardNew.text =
                                    context.getString(R.string.cs_text_perfected)
                            } else {
                                rootView.frameActionSingleFavoriteCard.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (card.type == Constant.NETURAL) {
                        rootView.linearYesNo.visibility = View.GONE
                    }
                }

                // Highlights the chosen side: it gets the btn_card_action_sel background with
                // white text, and the other side gets bg_card_btn with black text. With no
                // matching option, both are set to neutral. All three cases set both frames, so a
                // recycled holder never keeps an old highlight.
                if (card.cardOption == Constant.like || card.cardOption == Constant.agree) {
                    rootView.frameYes.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_card_action_sel))
                    rootView.frameNo.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_card_btn))
                    rootView.btnYes.setTextColor(ContextCompat.getColor(context, R.color.white))
                    rootView.btnNo.setTextColor(ContextCompat.getColor(context, R.color.black))

                } else if (card.cardOption == Constant.disLike || card.cardOption == Constant.disAgree) {
                    rootView.frameNo.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_card_action_sel))
                    rootView.frameYes.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_card_btn))
                    rootView.btnYes.setTextColor(ContextCompat.getColor(context, R.color.black))
                    rootView.btnNo.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    rootView.frameYes.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_card_btn))
                    rootView.frameNo.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_card_btn))
                    rootView.btnYes.setTextColor(ContextCompat.getColor(context, R.color.black))
                    rootView.btnNo.setTextColor(ContextCompat.getColor(context, R.color.black))
                }



            } else {


                // Non-life-insight cards all share one CardColor from the application instance.
                // Every such card is therefore coloured alike, whatever its own metadata holds.
                val baseApplication =
                    BaseApplication.instance

                val cardColor: CardColor = baseApplication.cardColor
                // Clears any child views left in the flexbox from an earlier bind of this recycled
                // holder. It also switches from the image layouts to the calendar block.
                rootView.flexbox.removeAllViews()
                rootView.dailyView.visibility = View.VISIBLE
                rootView.imagelayout.visibility = View.GONE
                rootView.imagelayoutSmall.visibility = View.GONE

                rootView.tvActionSingleFavouriteCardNew.setTextColor(Color.parseColor(cardColor.color))

                // currentRating must be non-null for these cards, because the !! here is not
                // inside a try block. Values 1 to 5 map to the agree wording, and any other value
                // hides the label frame.
                if (card.currentRating!!.toInt() == 1) {
                    rootView.tvActionSingleFavouriteCardNew.text =
                        context.getString(R.string.cs_text_strongly_disagreed)
                } else if (card.currentRating!!.toInt() == 2) {
                    rootView.tvActionSingleFavouriteCardNew.text =
                        context.getString(R.string.cs_text_disagreed)
                } else if (card.currentRating!!.toInt() == 3) {
                    rootView.tvActionSingleFavouriteCardNew.text =
                        context.getString(R.string.cs_text_somewhat_agreed)
                } else if (card.currentRating!!.toInt() == 4) {
                    rootView.tvActionSingleFavouriteCardNew.text =
                        context.getString(R.string.cs_text_almost_agreed)
                } else if (card.currentRating!!.toInt() == 5) {
                    rootView.tvActionSingleFavouriteCardNew.text =
                        context.getString(R.string.cs_text_perfected)
                } else {
                    rootView.frameActionSingleFavoriteCard.visibility = View.GONE
                }




                // Only an exact 0.0 hides the rating frame. Such a card also has its label frame
                // hidden by the else above, since 0 is not in 1 to 5.
                if (card.currentRating == 0.0) {
                    rootView.frameRating.visibility = View.GONE
                } else {
                    rootView.frameRating.visibility = View.VISIBLE
                }

                // The calendar icon is tinted with the shared context colour. The title uses the
                // main colour and the description uses the context colour.
                rootView.ivCal.setColorFilter(
                    Color.parseColor(cardColor.contextColor),
                    android.graphics.PorterDuff.Mode.MULTIPLY
                )
                rootView.tvContext.setTextColor(Color.parseColor(cardColor.contextColor))
                rootView.tvContent.setTextColor(Color.parseColor(cardColor.contextColor))
                rootView.linearData.setBackgroundColor(Color.parseColor(cardColor.color))
                rootView.tvCalTitle.setTextColor(Color.parseColor(cardColor.color))
                rootView.tvCalDes.setTextColor(Color.parseColor(cardColor.contextColor))

                // The "dd", "MMM" and "yyyy" formats use the English locale, so month
                // abbreviations do not change with the device language. The "yyyy-MM-dd" parser
                // uses the default locale.
                val simpleDateFormat = SimpleDateFormat("dd", Locale.ENGLISH)
                val simpleDateFormat2 = SimpleDateFormat("MMM", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
                @SuppressLint("SimpleDateFormat") val simpleMonthFormat = SimpleDateFormat("MM", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val simpleYearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val simpleDateFormat3 = SimpleDateFormat("MMM", Locale.ENGLISH)
                // releaseDate is expected as "yyyy-MM-dd". A different format makes parse throw,
                // and nothing in this method catches it.
                val dateNow2 = simpleDateFormat1.parse(card.releaseDate)
                var day = simpleDateFormat.format(dateNow2)
                val year = simpleYearFormat.format(dateNow2)
                val calendar = Calendar.getInstance()
                calendar.time = dateNow2

                // Adding 6 days gives the last day of a 7-day span, and Calendar carries the date
                // over into the next month when needed. For example, a release on the 28th of a
                // 31-day month gives endDay 3, and monthStr1 becomes the next month's
                // abbreviation.
                calendar.add(Calendar.DAY_OF_MONTH, 6)
                val endDay = calendar[Calendar.DAY_OF_MONTH]
                val monthStr = simpleDateFormat2.format(dateNow2)
                val monthStr1 = simpleDateFormat3.format(calendar.time)

                // Drops a leading zero, so "07" becomes "7". A two-digit day that starts with 0
                // has no other zero, so only that one is removed.
                if (day.startsWith("0")) {
                    day = day.replace("0", "")
                }

                // Weekly cards show the day range, such as "28-3". The title shows one month
                // abbreviation when start and end fall in the same month, and otherwise a pair
                // joined by a dash.
                if (cardType == Constant.WEEKLY) {

                    rootView.tvCalDes.text = "$day-$endDay"
                    if (monthStr == monthStr1) {
                        rootView.tvCalTitle.text = monthStr
                    } else {
                        rootView.tvCalTitle.text = "$monthStr-$monthStr1"
                    }

                } else if (cardType == Constant.MONTHLY) {
                    // Monthly cards show the month abbreviation as the description and the
                    // four-digit year as the title.
                    rootView.tvCalDes.text = monthStr
                    rootView.tvCalTitle.text = year
                } else {
                    // Any other cardType is treated as daily: the day number goes under the month
                    // abbreviation.
                    rootView.tvCalDes.text = day
                    rootView.tvCalTitle.text = monthStr
                }

            }


            // Favouriting needs a network connection. The tap passes the opposite of the card's
            // current isfavorite value, along with the card and the icon view, to setFavourite.
            // Both cardId and isfavorite must be non-null, or the tap throws at the !! operator.
            rootView.frameFav.setOnClickListener {
                if (NetInfo.isInternetConnected(context)) {
                    Log.d("onBindViewHolder: ", "" + position)
                    setFavourite(
                        rootView.ivImageFav,
                        context,
                        card.cardId!!,
                        !card.isfavorite!!,
                        card
                    )
                } else {
                    // The retry callback is empty, so choosing retry in the dialog does nothing
                    // further in this adapter.
                    NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                        override fun onRetryClicked() {}
                    })
                }
            }

            rootView.linearProfile.setOnClickListener {
                cardActionClick.onProfileClick()
            }

            // The saved icon is set from isfavorite on every bind, so a recycled holder shows the
            // right state. A null isfavorite throws here.
            if (card.isfavorite!!) {
                rootView.ivImageFav.setImageResource(R.drawable.ic_save_fill)
            } else {
                rootView.ivImageFav.setImageResource(R.drawable.ic_save)

            }

            // The share button is disabled before the callback runs, so repeated taps cannot fire
            // again. Nothing in this adapter sets it back, and the callback receives linearData as
            // the content along with the tapped view.
            rootView.ivShare.setOnClickListener {
                rootView.ivShare.isClickable = false
                rootView.ivShare.isEnabled = false
                cardActionClick.onShareClicked(rootView.linearData,it as AppCompatImageView)
            }
            // Every row shows the same user: the image and name come from PreferenceHelper's
            // stored user, not from the card.
            loadUserProfileImage(rootView.ivUserImage, PreferenceHelper.instance.user.image, rootView.ivUserImage, rootView.ivUserImage1)
            rootView.tvUserName.text = PreferenceHelper.instance.user.name

            // The content and the cue are joined by a blank line. This text takes its colour from
            // whichever branch ran above.
            rootView.tvContent.text = card.content + "\n\n" + card.cue
            rootView.tvContext.text = card.context

        }
    }


}
