/*
 * Top-level helpers for card favouriting and related dialogs. setFavourite checks connectivity,
 * sends the change through WebService, and only on success swaps the icon, logs analytics and
 * copies the new flag into the card lists cached on BaseApplication. Failures either toast the
 * message or open a retry dialog whose retry calls setFavourite again with the same arguments.
 * setInterest fills a view holder's flexbox with interest chips, showAPIFailError builds the retry
 * dialog, and showFavouriteDialog shows a short confirmation.
 */
package com.valvinex.app.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.favouriteInsight
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavouriteInterest
import com.valvinex.app.firebase.analytics.favouriteInsight
import com.valvinex.app.firebase.analytics.setFavourite
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.Try_Again_Cancle_Button_Click
import kotlin.reflect.KMutableProperty1
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Reads the given property from each item in order, so the result matches the receiver in size and
 * order; an empty receiver gives an empty list.
 */
fun <T, Y> List<T>.listOfField(property: KMutableProperty1<T, Y>): List<Y> {
    val list = ArrayList<Y>()
    for (item in this) {
        list.add(property.get(item))
    }
    return list
}

/**
 * Maps cardType to the matching Constant type string and leaves it empty for any other type. It
 * then sends the same Yes/No event to both analytics APIs held by BaseApplication. Any exception
 * is printed and swallowed, so an analytics error does not reach the caller.
 */
private fun sendFavEventCleverTap(cardId: Int, isFavourite: Boolean, cardData: Card){
    try {
        var type = ""
        if(cardData.cardType==Constant.LIFEINSIGHTS){
            type=Constant.life_InsightsType
        }else if(cardData.cardType==Constant.DAILY){
            type=Constant.dailyType
        }else if(cardData.cardType==Constant.WEEKLY){
            type=Constant.weeklyType
        }else if(cardData.cardType==Constant.MONTHLY){
            type=Constant.monthlyType
        }

        if(isFavourite){
            favouriteInsight(BaseApplication.instance.fireBaseAnalyticalAPI,"Yes",
                cardId.toString(),type)
            favouriteInsight(BaseApplication.instance.cleverTapAPI,"Yes",
                cardId.toString(),type)
        }else{
            favouriteInsight(BaseApplication.instance.fireBaseAnalyticalAPI,"No",
                cardId.toString(),type)
            favouriteInsight(BaseApplication.instance.cleverTapAPI,"No",
                cardId.toString(),type)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Local state changes only after the request succeeds. Every retry path calls this function again
 * with the same arguments, so a retry repeats the whole flow, including the connectivity check.
 */
internal fun setFavourite(
    imageView: AppCompatImageView,
    context: Context,
    cardId: Int,
    isFavourite: Boolean,
    cardData: Card
) {
    // The request carries "1" for life-insight cards and "2" for every other type; for example, a
    // WEEKLY card sends "2".
    val cardType = if (cardData.cardType==Constant.LIFEINSIGHTS) { "1" } else { "2" }
    if (NetInfo.isInternetConnected(context)) {
        WebService.instance.setFavourite( cardId, isFavourite, cardType, object :RemoteCallback<ResponseBody>() {
            public override fun onSuccess(response: ResponseBody?) {
                // The confirmation dialog appears only when adding; removing just swaps the icon
                // back to the unfilled drawable.
                if (isFavourite) {
                    showFavouriteDialog(context)
                    imageView.setImageResource(R.drawable.ic_save_fill)
                } else {
                    imageView.setImageResource(R.drawable.ic_save)
                }
                setFavourite(BaseApplication.instance.fireBaseAnalyticalAPI,cardId.toString(), PreferenceHelper.instance.user.id.toString(),isFavourite,PreferenceHelper.instance.user)
                sendFavEventCleverTap(cardId,isFavourite,cardData)
                // Sets the flag on the passed card, then on every entry with the same cardId in
                // BaseApplication's cached lists, so reads of those lists reflect the change.
                cardData.isfavorite = isFavourite
                // Life-insight cards are matched only in cardsInsights. Any other type is matched
                // in the daily, weekly and monthly lists alike, so a matching id in any of them is
                // updated.
                if (cardData.cardType==Constant.LIFEINSIGHTS) {
                    var index=0
                    // The size check guards the do-while, which would otherwise read index 0 of an
                    // empty list. The loop does not stop at the first hit, so every duplicate
                    // entry gets the same flag.
                    if (BaseApplication.instance.cardsInsights!!.size>0) {
                        do {
                            val cardIds = BaseApplication.instance.cardsInsights!![index].cardId
                            // Entries with a null cardId are skipped.
                            if (null!=cardIds &&  cardIds == cardId) {
                                BaseApplication.instance.cardsInsights!![index].isfavorite =
                                    isFavourite
                            }
                            index++
                        }while (index < BaseApplication.instance.cardsInsights!!.size)
                    }
                }else{
                    var iterator=0
                    if (BaseApplication.instance.cardsDaily!!.size>0) {
                        do {
                            val cardIds = BaseApplication.instance.cardsDaily!![iterator].cardId
                            if (null!=cardIds &&  cardIds == cardId) {
                                BaseApplication.instance.cardsDaily!![iterator].isfavorite =
                                    isFavourite
                            }
                            iterator++
                        }while (iterator < BaseApplication.instance.cardsDaily!!.size)
                    }
                    var index=0
                    if (BaseApplication.instance.cardsWeekly!!.size>0) {
                        do {
                            val cardIds = BaseApplication.instance.cardsWeekly!![index].cardId
                            if (null!=cardIds &&  cardIds == cardId) {
                                BaseApplication.instance.cardsWeekly!![index].isfavorite =
                                    isFavourite
                            }
                            index++
                        }while (index < BaseApplication.instance.cardsWeekly!!.size)
                    }
                    var monthlyIndex=0
                    if (BaseApplication.instance.cardsMonthly!!.size>0) {
                        do {
                            val cardIds = BaseApplication.instance.cardsMonthly!![monthlyIndex].cardId
                            if (null!=cardIds &&  cardIds == cardId) {
                                BaseApplication.instance.cardsMonthly!![monthlyIndex].isfavorite =
                                    isFavourite
                            }
                            monthlyIndex++
                        }while (monthlyIndex < BaseApplication.instance.cardsMonthly!!.size)
                    }
                }
            }

            // This path, onUnauthorized and onUnExpectedError only toast the message; the icon and
            // cached flags stay unchanged.
            override fun onFailed(message: String, errorCode: Int) {
                Utils.toast(context, message)
            }

            // Call failures and 5xx errors both offer the retry dialog, whose retry fires only
            // once connectivity is back.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showAPIFailError(context, object : OnRetryClicked{
                    override fun onRetryClicked() {
                        setFavourite(imageView, context, cardId, isFavourite,cardData)
                    }
                })
            }

            override fun onUnauthorized(message: String) {
                Utils.toast(context, message)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Utils.toast(context, message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(context, object : OnRetryClicked{
                    override fun onRetryClicked() {
                        setFavourite(imageView, context, cardId, isFavourite,cardData)
                    }
                })
            }
        })
    } else {
        // When offline, no request is sent; the internet dialog's retry starts the whole call
        // again.
        NetInfo.showInterNetDialog(context, object : OnRetryClicked{
            override fun onRetryClicked() {
                setFavourite(imageView, context, cardId, isFavourite,cardData)
            }
        })
    }
}

/**
 * Picks which lifeArea entries become chips. With more than three entries, it keeps the first
 * three whose lowercased value differs from the tag_you and tag_personality strings. With three or
 * fewer, it keeps all of them, unfiltered. For example, five entries where the second is tag_you
 * give entries 1, 3 and 4.
 */
internal fun setInterest(context: Context, rootView: FavouriteCardAdapter.MyViewHolder, cardData: Card){
    val lifeArea=cardData.lifeArea
    val life= ArrayList<FavouriteInterest>()
    if (lifeArea.size>0) {
        if (lifeArea.size > 3) {
          for (index in lifeArea){
              // Only the value is lowercased, so a match needs the resource string itself to be
              // lowercase. Values must be non-null here, or the !! throws.
              if( !(index.value!!.toLowerCase()==context.getString(R.string.tag_you)||
                          index.value!!.toLowerCase()==context.getString(R.string.tag_personality))){
                if (life.size<3){
                    life.add(index)
                }
              }
          }
        } else {
            life.addAll(lifeArea)
        }

        // Removes chips left from an earlier bind before adding this card's chips. With an empty
        // lifeArea this is skipped and the flexbox is left as it is.
        rootView.flexbox.removeAllViews()
        if (life.size>0){
            var index=0
            do {
                val convertView = LayoutInflater.from(context).inflate(R.layout.layout_chip, null)
                val tvChip = convertView.findViewById<TextView>(R.id.tvChip)
                // background_color must be a string Color.parseColor accepts, such as #RRGGBB, or
                // it throws IllegalArgumentException.
                tvChip.setTextColor(Color.parseColor(cardData.meta_data.background_color))
                tvChip.text=life[index].value.toString().trim()
                if (index<=5) {
                    rootView.flexbox.addView(convertView)
                }
                index++
            }while (index<life.size)
        }
    }
}
/**
 * Builds a full-screen dialog that back and outside taps cannot close. The close icon only
 * dismisses it.
 */
fun showAPIFailError(context: Context,onRetryClicked: OnRetryClicked) {
    val dialog = Dialog(context, android.R.style.Theme_Light)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_internet)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
    ivClose.setOnClickListener { dialog.dismiss() }
    val tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogTitle)
    tvDialogTitle.text = context.resources.getString(R.string.message_api_fail_title)
    val tvDialogMessage = dialog.findViewById<TextView>(R.id.tvDialogMessage)
    tvDialogMessage.text = Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE)
    val linearRetry = dialog.findViewById<LinearLayout>(R.id.linearRetry)
    linearRetry.setOnClickListener {
        // While offline, tapping retry does nothing and the dialog stays open. Otherwise it runs
        // the callback before dismissing.
        if (NetInfo.isInternetConnected(context)) {
            onRetryClicked.onRetryClicked()
            dialog.dismiss()
        }
    }
    dialog.show()
}
/**
 * Try again runs onSureBtnClicked.
 */
fun showAPIFailError(context: Context, onClick: Try_Again_Cancle_Button_Click) = showAPIFailError(context) { onClick.onSureBtnClicked() }
/**
 * Back cannot close this dialog but an outside tap can. It hides the animation view and shows a
 * fixed message.
 */
private fun showFavouriteDialog(context: Context) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setContentView(R.layout.dialog_favourite)
    dialog.show()
    val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
    tvMessage.text = context.getString(R.string.added_to_liked_cards)
    val ivDialogWallet = dialog.findViewById<LottieAnimationView>(R.id.ivDialogWallet)
    ivDialogWallet.visibility = View.GONE
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // such as the main thread. Dismissal happens after 1500 ms.
    Handler().postDelayed({
        dialog.dismiss()
    }, 1500)
}
