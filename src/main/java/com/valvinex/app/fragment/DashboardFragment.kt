/*
 * Shows the home dashboard: a stacked deck of insight cards, a pending-count badge for each card
 * category, the user's star-point balance, an ask-question button whose price can be reduced by
 * star points, and a gift entry. Card lists come from the BaseApplication singleton;
 * getCardsLocally picks one category or builds a mixed list, appends an invisible end card and
 * passes it to createViewPagerFragments, which builds the adapter and reports each newly shown
 * card through setDuration. When the deck reaches its end, or there are no cards, getStarPoints
 * fetches the balance into PreferenceHelper and then chains setDashBoard, which loads rating,
 * question count, products and gift. Price labels read PreferenceHelper and starPointvalue, so
 * starPointvalue must be set before setFinalQuestionPrice runs. Taps arrive through onClick and
 * the callback interfaces, and most navigation replaces the container_frag fragment through
 * setFragment.
 */
package com.valvinex.app.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.activity.EarnStarPointActivity
import com.valvinex.app.activity.GiftCardActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.CardRecyclerAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnDashboardItemSelected
import com.valvinex.app.callbacks.OnRateSeletionTouch
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.clevertap.viewPremiumPlans
import com.valvinex.app.clevertap.clickOnGift
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.setHowToEarnStarPointsView
import com.valvinex.app.clevertap.viewDashboard
import com.valvinex.app.clevertap.viewInsightScreen
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.clevertap.viewComaptibiliy
import com.valvinex.app.compatibility.CompatibilityFragment
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomeShareInsightLoadDialog
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchBack
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.getShortUserName
import com.valvinex.app.config.FROM
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.Gifts
import com.valvinex.app.dataManager.response.UserDashboardResponse
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.firebase.analytics.viewPremiumPlans
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.firebase.analytics.clickOnGift
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.setHowToEarnStarPointsView
import com.valvinex.app.firebase.analytics.viewDashboard
import com.valvinex.app.firebase.analytics.viewComaptibiliy
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.willy.ratingbar.BaseRatingBar

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call

class DashboardFragment : BaseFragment(), CardActionClick, View.OnClickListener, BootomSheet_ButtonClick, OnDashboardItemSelected {
   /**
    * Assigned in onCreateView; every view lookup goes through it, so any method called before
    * onCreateView throws UninitializedPropertyAccessException.
    */
   private lateinit var rootView: View
   /**
    * Created in setCards; createViewPagerFragments and onActionPerform dereference it with !!, so
    * they must run after setCards.
    */
   private var mStackLayoutManager: StackLayoutManager? = null
   /**
    * Device height taken in onCreateView before setAllBadges runs; RunAnimation compares it with
    * 1350 to shrink badges, and it is also passed to the card adapter.
    */
   var height = 0
   /**
    * Cached copy of PreferenceHelper.askBadgeCount, refreshed at the start of setDashBoard.
    */
   var askBadge = 0
   /**
    * Chooses what positiveBtnClicked does: SESSION_EXPIRED logs out, SHOW_MESSAGE opens app
    * settings, and any other value, such as SHOW_DIALOG, makes the OK button do nothing here.
    */
   var dialogFor = ""
   /**
    * The property dialogFor already generates a JVM setter named setDialogFor(String), so this
    * function needs a different JVM name to avoid a signature clash.
    */
   @JvmName("setDialogForOf") fun setDialogFor(value: String) { dialogFor = value }
   /**
    * Cleared and refilled by getCardsLocally; this same list object, with the invisible end card
    * appended, is what the adapter receives.
    */
   private var cards: ArrayList<Card> = ArrayList()
   var displayType = ""
   /**
    * Set in onAttach from the host activity; the rest of the code calls it with ?. only.
    */
   private var imageListener: OnBackImageListner? = null
   /**
    * Captured in onShareClicked and read 1000 ms later by clickShare as the view to screenshot.
    */
   var shareLayout: LinearLayout? = null
   /**
    * Captured in onShareClicked; onResume makes it clickable and enabled again.
    */
   var mShare: AppCompatImageView? = null
   var mProgressLoadDialog = CustomeShareInsightLoadDialog()
   /**
    * Request code that launchBack uses for NewProfileActivity; onActivityResult reloads star
    * points only for this code with RESULT_OK.
    */
   var PROFILE_REDIRECT = 105
   private val PERMISSION_CODE = 102
   private var TAG = "DashboardFragment"
   /**
    * True once the deck shows its final, invisible card; cardAvailable and clearCards then treat
    * the deck as empty.
    */
   private var isLastItem = false
   var cardRecyclerAdapter: CardRecyclerAdapter? = null
   /**
    * Bundle key used both when writing arguments in newInstance and when reading them in setCards.
    */
   var SHOW_ALL = "Show All"
   /**
    * Cached by newInstance, so repeated calls on the same object return one instance carrying the
    * showAll value of the first call.
    */
   private var frag: DashboardFragment? = null
   /**
    * Set only by a successful setDashBoard response; the gift click checks isInitialized before
    * reading it.
    */
   lateinit var giftData: Gifts
   private var favCoachMarkCount = 0
   /**
    * Currency value of one star point. onViewCreated seeds it from preferences, falling back to
    * 0.0 when the stored text is not a number, and getStarPoints overwrites it.
    */
   var starPointvalue = 0.0

   /**
    * Sets a badge's visibility and text only, with no animation. A count of 0 hides it; otherwise
    * the count is shown, and on screens shorter than 1350 px the badge becomes 24 dp square with a
    * 6 sp text for one digit or 8 sp for two or more. Example: count 7 at height 1280 gives "7",
    * 24 dp, 6 sp.
    */
   private fun RunAnimation(textView: AppCompatTextView, height: Int, count: Int) {
      textView.visibility = View.GONE
      if (count == 0) {
         textView.visibility = View.GONE
      } else {
         textView.visibility = View.VISIBLE
         textView.text = count.toString()
         if (height < 1350) {
            val layoutParams = textView.layoutParams
            var mContext = requireActivity().applicationContext
            layoutParams.height = Constant.convertDipToPixels(mContext, 24F)
            layoutParams.width = Constant.convertDipToPixels(mContext, 24F)
            textView.layoutParams = layoutParams
            if (textView.text.length < 2) {
               textView.setTextSize(6F)
            } else {
               textView.setTextSize(8F)
            }
         }
      }
   }

   /**
    * Passes this fragment as the sheet's button callback; positiveBtnClicked logs out only if
    * dialogFor equals SESSION_EXPIRED, so the caller has to set dialogFor first.
    */
   fun bottomSheetDialogSessionExpired() {
      Utils.bottomSheetDialog(getString(R.string.title_session_header), getString(R.string.message_session_expired), getString(R.string.ok), "", requireActivity(), this)
   }

   private fun bottomSheetShowDialog(message: String) {
      // The "" + message concatenation turns the argument into a new String; the title is left
      // empty.
      Utils.bottomSheetDialog("", "" + message, getString(R.string.ok), "", requireActivity(), this)
   }

   private fun bottomSheetShowMessage(message: String) {
      // Its button reads as go to settings; positiveBtnClicked opens the app details screen only
      // when dialogFor is SHOW_MESSAGE.
      Utils.bottomSheetDialog("", "" + message, getString(R.string.go_to_settings), "", requireActivity(), this)
   }


   /**
    * The screenshot is taken 1000 ms after the loading dialog is shown. The dialog is then hidden,
    * and the share sheet is opened only when a bitmap was captured.
    */
   private fun clickShare() {
      Handler(Looper.getMainLooper()).postDelayed(Runnable {
         // The fragment may have been detached during the delay, and requireContext and getString
         // would then throw, so the runnable stops here.
         if (!isAdded) return@Runnable
         mProgressLoadDialog.hideDialog()
         val bitmap = ScreenshotUtils.getScreenShot(shareLayout)
         if (bitmap != null) {
            // If storing the bitmap returns null, the runnable ends without opening the share
            // sheet; the loading dialog is already hidden at this point.
            val f = ScreenshotUtils.store(bitmap, "Stellar_Share.jpg", ScreenshotUtils.getMainDirectoryName(requireContext())) ?: return@Runnable
            // The shared text is the invite message followed by DrawerActivity.shortBitlyUrl on a
            // new line.
            val msg = "${getString(R.string.share_invite_message)}" + "\n" + DrawerActivity.shortBitlyUrl
            Constant.shareFile(msg, requireActivity(), f, "Cards")
         }
      }, 1000)
   }


   /**
    * Does nothing for an empty list. Otherwise it shows the deck, builds a new adapter over b, and
    * reports the first card, because the change listener only fires when the position moves.
    */
   private fun createViewPagerFragments(b: ArrayList<Card>) {
      if (b.size != 0) {
         rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = View.VISIBLE
         // Keeps up to 20 off-screen card views instead of rebinding them during stack scrolling.
         rootView.findViewById<RecyclerView>(R.id.recycleView).setItemViewCacheSize(20)
         // The OnRateSeletionTouch callback turns stack scrolling off while a rating control
         // inside a card is touched and back on when released, so dragging a rating does not swipe
         // cards.
         cardRecyclerAdapter = CardRecyclerAdapter(requireActivity(), b, this@DashboardFragment, requireActivity(), height, object : OnRateSeletionTouch {
            override fun onTouch(isTouch: Boolean) {
               if (isTouch) {
                  mStackLayoutManager!!.setScrollEnabled(false)
               } else {
                  mStackLayoutManager!!.setScrollEnabled(true)
               }
            }
         })
        // Hands the adapter the linearLast layout from this fragment's view.
        cardRecyclerAdapter!!.setLastLayout(rootView.findViewById(R.id.linearLast))
         rootView.findViewById<RecyclerView>(R.id.recycleView).setAdapter(cardRecyclerAdapter)
         rootView.findViewById<RecyclerView>(R.id.recycleView).scrollToPosition(0)
         // Reset each time a new deck is built.
         favCoachMarkCount = 0
         // Runs on each position change. Example: three real cards plus the invisible end card
         // give size 4; positions 0 to 2 report the card through setDuration, and position 3 sets
         // isLastItem and refreshes points and badges.
         mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
               try {
                  // When the shown position is the layout manager's last item, the host gets
                  // Constant.dismiss to change its image; for other positions it gets an empty
                  // string.
                  if (mStackLayoutManager!!.getItemCount() == (position + 1)) {
                     imageListener?.ChangeImage(Constant.dismiss)
                  } else {
                     imageListener?.ChangeImage("")
                  }
                  if ((position + 1) != b.size) {
                     isLastItem = false
                     // Life-insight cards are reported with type "1", every other type with "2".
                     val type = if (b[position].cardType.equals(Constant.LIFEINSIGHTS)) "1" else "2"
                     // cardId!! throws on a null id; the catch below swallows it, so that card is
                     // not reported.
                     setDuration(b[position].cardId!!, type, b[position].cardType, b[position].isServed)
                  } else {
                     isLastItem = true
                     getStarPoints()
                     setAllBadges()
                  }
               } catch (e: Exception) {
               }
            }
         })


         // b is non-empty here, so b[0] exists; the first card is reported directly because the
         // listener does not fire for the starting position.
         val type = if (b[0].cardType.equals(Constant.LIFEINSIGHTS)) "1" else "2"
         setDuration(b[0].cardId!!, type, b[0].cardType, b[0].isServed)

      }
   }

   private fun currentFragment(): Fragment? {
      return requireActivity().supportFragmentManager.findFragmentById(R.id.container_frag)
   }

   /**
    * For DAILY, WEEKLY, MONTHLY or LIFEINSIGHTS it copies that whole category. Any other value
    * builds a mixed list: only the first unserved daily card, every unserved weekly and monthly
    * card, and all insight cards whether served or not. Example: daily [served, unserved A,
    * unserved B] contributes only A.
    */
   private fun getCardsLocally(displayType: String) {
      this.displayType = displayType
      cards.clear()
      if (displayType.equals(Constant.DAILY)) {
         cards.addAll(BaseApplication.getInstance().cardsDaily as ArrayList<Card>)
      } else if (displayType.equals(Constant.WEEKLY)) {
         cards.addAll(BaseApplication.getInstance().cardsWeekly as ArrayList<Card>)
      } else if (displayType.equals(Constant.MONTHLY)) {
         cards.addAll(BaseApplication.getInstance().cardsMonthly as ArrayList<Card>)
      } else if (displayType.equals(Constant.LIFEINSIGHTS)) {
         cards.addAll(BaseApplication.getInstance().cardsInsights as ArrayList<Card>)
      } else {

         // The !! on each source list throws if BaseApplication has not filled it.
         for (card in BaseApplication.getInstance().cardsDaily!!) {
            if (!card.isServed) {
               cards.add(card)
               // The break stops after the first unserved daily card.
               break
            }
         }

         for (card in BaseApplication.getInstance().cardsWeekly!!) {
            if (!card.isServed) {
               cards.add(card)
            }
         }

         for (card in BaseApplication.getInstance().cardsMonthly!!) {
            if (!card.isServed) {
               cards.add(card)
            }
         }

         // Insight cards are added without checking isServed.
         for (card in BaseApplication.getInstance().cardsInsights as ArrayList<Card>) {
            cards.add(card)
         }

      }

      // The trailing LAST_INVISIBLE card makes sure the last real card is never the final
      // position, so the end-of-deck branch in onItemChanged runs only after the user moves past
      // every real card.
      if (cards.size > 0) {
         // an invisible trailing card marks the end of the stack
         cards.add(Card("", "", "", "", 0, "", "", 0, 0, false, lifeArea = ArrayList(), isfavorite = false, updatedTs = "", cardOption = 0, activeTs = "", cardColor = 0, isServed = false, meta_data = CardMetadata("", "", 0, 0, 0, 0, "", "", "", "", ""), cardType = Constant.LAST_INVISIBLE, allowRating = false, releaseDate = "", favoriteTs = ""))
         createViewPagerFragments(cards)
      } else {
         // With no cards the deck is hidden and only star points and dashboard data load.
         getStarPoints()
         rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
      }
   }

   /**
    * Runs only when NetInfo reports a connection; offline it does nothing. The outer catch also
    * absorbs failures such as requireActivity on a detached fragment.
    */
   private fun getStarPoints() {
      try {
         if (NetInfo.isInternetConnected(requireActivity())) {

            WebService.instance.getStarPoints(object : RemoteCallback<GetStarPointsResponse?>() {
               override fun onFiveHundredServerError(errorCode: Int) {

               }

               override fun onUnauthorized(message: String) {


               }

               override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                  try {
                     // getString can throw once the fragment is detached, hence the inner try.
                     Log.d(TAG, getString(R.string.title_connection_failure))
                  } catch (e: Exception) {
                  }
               }

               override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                  Log.d(TAG, "un expected")
               }

               // Saves the point rules and balance into PreferenceHelper in order; a null field
               // hits !! and throws, the catch prints it, and every later step, including the
               // price label and setDashBoard, is skipped.
               override fun onSuccess(response: GetStarPointsResponse?) {
                  try {

                     PreferenceHelper.instance.onReferralCompleted = response?.rpoints_table?.on_referral_completed!!
                     PreferenceHelper.instance.favActionPoints = response?.rpoints_table?.credit_for_card_interaction!!.toString()
                     PreferenceHelper.instance.onProfileComplete = response?.rpoints_table?.on_profile_complete!!
                     PreferenceHelper.instance.childwallet = response?.star_points!!
                     rootView.findViewById<AppCompatTextView>(R.id.tvTotalPoints).setText(getString(R.string.star_msg_dashboard, PreferenceHelper.instance.childwallet.toString()))
                     PreferenceHelper.instance.questionAmount = response?.amount_question.toString()
                     PreferenceHelper.instance.starPointValue = response?.star_point_value!!
                     // Must be set before setFinalQuestionPrice is called below, which multiplies
                     // the balance by it.
                     starPointvalue = response?.star_point_value!!.toDouble()
                     // A discounted price differs from questionAmount and shows both amounts with
                     // the full one struck through. Example: amount 10, final 6 gives a label
                     // holding the symbol with 10 struck and the symbol with 6. Equal prices show
                     // the single-amount string.
                     if (setFinalQuestionPrice() != PreferenceHelper.instance.questionAmount.toDouble()) {
                        val s = getString(R.string.ask_now_for, Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()), Utils.makeAmonutDecimalLess(setFinalQuestionPrice()), getCurrencySymbol(), getCurrencySymbol())

                        val spannedString = SpannableStringBuilder(s)
                        // The span is found by searching s for the currency symbol directly
                        // followed by the full amount, so the ask_now_for string must render them
                        // adjacent in that order.
                        spannedString.setSpan(
                           StrikethroughSpan(),
                           s.indexOf(getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())), s.indexOf(getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())) + (getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())).length,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        rootView.findViewById<AppCompatTextView>(R.id.btnAskquestion).setText(spannedString)

                     } else {

                        val s = getString(R.string.ask_now_for_n, Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()), getCurrencySymbol())

                        rootView.findViewById<AppCompatTextView>(R.id.btnAskquestion).setText(s.toString())
                     }
                     // Chained after the balance is stored, so the dashboard request runs after
                     // star points succeed.
                     setDashBoard()

                  } catch (e: Exception) {
                     e.printStackTrace()
                  }

               }

               override fun onFailed(message: String, errorCode: Int) {

               }

            })

         }
      } catch (e: Exception) {
      }
   }

   /**
    * Counts unserved cards in each of the four category lists and hands each count to RunAnimation
    * for its badge; a null list throws at !!.
    */
   private fun setAllBadges() {
      var pendingDailyCount = 0
      for (card in BaseApplication.getInstance().cardsDaily!!) {
         if (!card.isServed) pendingDailyCount++
      }
      RunAnimation(rootView.findViewById<AppCompatTextView>(R.id.tvPendingViewDaily), height, pendingDailyCount)
      var pendingWeeklyCount = 0
      for (card in BaseApplication.getInstance().cardsWeekly!!) {
         if (!card.isServed) pendingWeeklyCount++
      }
      RunAnimation(rootView.findViewById<AppCompatTextView>(R.id.tvPendingViewWeekly), height, pendingWeeklyCount)
      var pendingMtlyCount = 0
      for (card in BaseApplication.getInstance().cardsMonthly!!) {
         if (!card.isServed) pendingMtlyCount++
      }
      RunAnimation(rootView.findViewById<AppCompatTextView>(R.id.tvPendingViewMonthly), height, pendingMtlyCount)
      var pendingLifeCount = 0
      for (card in BaseApplication.getInstance().cardsInsights!!) {
         if (!card.isServed) pendingLifeCount++
      }
      RunAnimation(rootView.findViewById<AppCompatTextView>(R.id.tvPendingViewLife), height, pendingLifeCount)
   }

   private fun setCards(rootView: View) {
      // Stack scrolls bottom to top; its item offset is set 24 below the manager's default.
      mStackLayoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, 5)
      mStackLayoutManager!!.setItemOffset(mStackLayoutManager!!.getItemOffset() - 24)
      rootView.findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(mStackLayoutManager)
      mStackLayoutManager!!.requestLayout()
      // The isShowAll preference is one-shot: it is reset to false before use, so only one opening
      // shows all cards from it.
      if (PreferenceHelper.instance.isShowAll) {
         PreferenceHelper.instance.isShowAll = false
         getCardsLocally(Constant.ALL)
      } else if (requireArguments().getBoolean(SHOW_ALL)) {
         imageListener?.ChangeImage("")
         getCardsLocally(Constant.ALL)
      } else {
         // With neither flag, the deck stays hidden and only the star-point and dashboard data
         // load.
         getStarPoints()
         rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
      }
   }

   /**
    * Updates the ask badge from preferences first, then requests dashboard data; unlike
    * getStarPoints it makes no connection check, and failures are ignored apart from logging an
    * unexpected error.
    */
   private fun setDashBoard() {
      try {
         askBadge = PreferenceHelper.instance.askBadgeCount
         if (askBadge == 0) {
            rootView.findViewById<AppCompatTextView>(R.id.tvPendingAsk).visibility = View.GONE
         } else {
            rootView.findViewById<AppCompatTextView>(R.id.tvPendingAsk).visibility = View.VISIBLE
            rootView.findViewById<AppCompatTextView>(R.id.tvPendingAsk).setText(askBadge.toString())
         }
         WebService.instance.setDashBoard(object : RemoteCallback<UserDashboardResponse>() {
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
               Log.d("onUnExpectedError", message)
            }

            override fun onSuccess(response: UserDashboardResponse?) {
               try {
                  // The rating bar, question count and gift are refreshed from the response; a
                  // null rating or question string throws at !! and the catch stops the rest.
                  rootView.findViewById<BaseRatingBar>(R.id.ratingBar).setRating(response?.overall_rating!!.toFloat())
                  PreferenceHelper.instance.askedQuestion = response?.question_str!!
                  PreferenceHelper.instance.ratingQuestion = response?.overall_rating!!.toFloat()
                  rootView.findViewById<TextView>(R.id.tvTotalQuestion).setText(PreferenceHelper.instance.askedQuestion)
                  giftData = response.gift
                  PreferenceHelper.instance.isGiftActive = response.gift.active
                  // Products from the response are saved into preferences for use elsewhere.
                  PreferenceHelper.instance.saveProducts(response.products)
                  // An active gift shows the gift icon and logs the dashboard view as true to both
                  // analytics clients; otherwise the icon is INVISIBLE, which keeps its layout
                  // space.
                  if (response.gift.active) {
                     viewDashboard(BaseApplication.getInstance().cleverTapAPI, true)
                     viewDashboard(BaseApplication.getInstance().fireBaseAnalyticalAPI, true)
                     rootView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.VISIBLE
                  } else {
                     viewDashboard(BaseApplication.getInstance().cleverTapAPI, false)
                     viewDashboard(BaseApplication.getInstance().fireBaseAnalyticalAPI, false)
                     rootView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.INVISIBLE
                  }

                  rootView.findViewById<AppCompatTextView>(R.id.tvTotalPoints).setText(getString(R.string.star_msg_dashboard, PreferenceHelper.instance.childwallet.toString()))
                  // These two fields are saved last, so a null value here loses only them.
                  PreferenceHelper.instance.reviewNotification = response.review_notification!!
                  PreferenceHelper.instance.hasReviewed = response.has_reviewed!!

               } catch (e: Exception) {
                  e.printStackTrace()
               }
            }

            override fun onFailure(call: Call<UserDashboardResponse>, t: Throwable) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {

            }

            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onUnauthorized(message: String) {


            }

         })
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

    /**
     * Skips served cards, offline devices and a cardId of 0; otherwise it sends the card id with
     * the duration "0" and the type, and SetDurationCallback receives this fragment.
     */
    fun setDuration(cardId: Int, type: String?, cardType: String?, isServe: Boolean) {
      if (isServe) {
         return
      }
      if (NetInfo.isInternetConnected(requireActivity())) {
         if (cardId != 0) {
            WebService.instance.setCardDuration(cardId, "0", type, SetDurationCallback(cardType, cardId, this, type, isServe))
         }
      }
   }

   /**
    * Returns the question price after star points. With maxQuestionAmount 0 the whole balance
    * counts: amount 10, 50 points at 0.1 gives 10 - 5 = 5, and a balance worth 10 or more gives 0.
    * With a positive max and a balance at or above it, only max points count: max 30 at 0.1 gives
    * 10 - 3 = 7.
    */
   private fun setFinalQuestionPrice(): Double {
      if (PreferenceHelper.instance.maxQuestionAmount == 0) {
         if (PreferenceHelper.instance.childwallet * starPointvalue >= PreferenceHelper.instance.questionAmount.toDouble()) {
            return 0.0
         } else return PreferenceHelper.instance.questionAmount.toDouble() - PreferenceHelper.instance.childwallet * starPointvalue
      } else if (PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount) {
         return PreferenceHelper.instance.questionAmount.toDouble() - PreferenceHelper.instance.maxQuestionAmount * starPointvalue
      } else if (PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount) {
         return PreferenceHelper.instance.questionAmount.toDouble()
      } else {
         // Balance below a positive max: the whole balance counts, as in the first branch but
         // without the floor at 0.
         return PreferenceHelper.instance.questionAmount.toDouble() - PreferenceHelper.instance.childwallet * starPointvalue
      }
   }

   /**
    * False when there is no adapter, the adapter is empty, or the deck has reached its invisible
    * end card.
    */
   fun cardAvailable(): Boolean {
      if (cardRecyclerAdapter == null || cardRecyclerAdapter!!.itemCount <= 0 || isLastItem) {
         return false
      } else return true
   }

   /**
    * Always asks the parent to show its tabs, and the cast throws if the parent is not a
    * HomeTabFragment. Returns true when there was no open deck to close, and false when it closed
    * one: the adapter is cleared, the deck hidden, and points and badges refreshed.
    */
   fun clearCards(): Boolean {
      (parentFragment as HomeTabFragment).showTabs(true)
      if (cardRecyclerAdapter == null || cardRecyclerAdapter!!.itemCount <= 0 || isLastItem) {
         return true
      } else {
         imageListener?.onBackFromDashboard()
         cardRecyclerAdapter!!.clearAllData()
         getStarPoints()
         cardRecyclerAdapter!!.notifyDataSetChanged()
         rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
         setAllBadges()
         return false
      }

   }

   /**
    * Called on an existing instance; the first call creates and stores the new fragment with its
    * showAll argument, later calls return that same fragment.
    */
   fun newInstance(showAll: Boolean): DashboardFragment {
      if (frag == null) {
         frag = DashboardFragment()
         val bundle = Bundle()
         bundle.putBoolean(SHOW_ALL, showAll)
         frag!!.setArguments(bundle)
      }
      return frag!!
   }

   override fun onActionPerform(pos: Int) {
      // Moves to the card after pos. Example: 4 items and pos 3 give 4, which equals the item
      // count, so no scroll happens.
      val pos = pos + 1
      if (pos.equals(mStackLayoutManager!!.getItemCount())) {
      } else {
         rootView.findViewById<RecyclerView>(R.id.recycleView).smoothScrollToPosition(pos)
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Only a RESULT_OK for PROFILE_REDIRECT reloads star points.
      if (resultCode == Activity.RESULT_OK && requestCode == PROFILE_REDIRECT) {
         getStarPoints()
      }
   }

   override fun onAskQuestion() {
      // Casts the host to DrawerActivity; the !! below throws if there is no host.
      val drawerActivity = getActivity() as DrawerActivity?
      drawerActivity!!.takeAskQuestionCommandFromAllCardFragment()
   }


   override fun onAttach(context: Context) {
      super.onAttach(context)
      // The host activity must implement OnBackImageListner, otherwise attaching throws.
      if (context is OnBackImageListner) {
         imageListener = context
      } else {
         throw RuntimeException("$context must implement OnFragmentInteractionListener")
      }
   }

   fun onBackPress() {
      // Replaces the current screen with the settings fragment and adds it to the back stack.
      setFragment(SettingFragment().newInstance(), Constant.settingFragment)
   }

   override fun onClick(v: View?) {
      // v!! throws if the click comes with a null view.
      when (v!!.id) {
         R.id.cardAsk, R.id.layoutAskquestion -> {

            // Opens the ask screen only when it is not already in the container, so repeated taps
            // do not stack copies.
            if (currentFragment() !is NewAskQuestionFragment) {
               viewAskQuestionScreen(BaseApplication.getInstance().fireBaseAnalyticalAPI, FROM.Dashboad.from)
               viewAskQuestionScreen(BaseApplication.getInstance().cleverTapAPI, FROM.Dashboad.from)
               setFragment(NewAskQuestionFragment(), Constant.ask_Questions)
            }

         }
         R.id.btnBook -> {
            // Each analytics event is sent to both Firebase and CleverTap before navigating.
            viewPremiumPlans(BaseApplication.getInstance().fireBaseAnalyticalAPI, FROM.Dashboad.from)
            viewPremiumPlans(BaseApplication.getInstance().cleverTapAPI,FROM.Dashboad.from)
            (getActivity() as DrawerActivity?)!!.moveToPremium()
         }

         R.id.cardPremium -> {
            (getActivity() as DrawerActivity?)!!.moveToPremium()
         }

         R.id.cardViewDaily -> {

            // An empty category shows a sheet with dialogFor SHOW_DIALOG, whose OK button does
            // nothing in positiveBtnClicked; a non-empty one resets the host image and loads that
            // category.
            if (BaseApplication.getInstance().cardsDaily!!.size > 0) {
               imageListener?.ChangeImage("")
               getCardsLocally(Constant.DAILY)
            } else {
               dialogFor = Constant.SHOW_DIALOG
               bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
            }
         }

         R.id.cardViewWeekly -> {
            if (BaseApplication.getInstance().cardsWeekly!!.size > 0) {
               imageListener?.ChangeImage("")
               getCardsLocally(Constant.WEEKLY)
            } else {
               dialogFor = Constant.SHOW_DIALOG
               bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
            }

         }

         R.id.cardViewMonthly -> {

            if (BaseApplication.getInstance().cardsMonthly!!.size > 0) {
               imageListener?.ChangeImage("")
               getCardsLocally(Constant.MONTHLY)
            } else {
               dialogFor = Constant.SHOW_DIALOG
               bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
            }

         }
         R.id.cardViewInsights -> {


            if (BaseApplication.getInstance().cardsInsights!!.size > 0) {
               imageListener?.ChangeImage("")
               getCardsLocally(Constant.LIFEINSIGHTS)
            } else {
               dialogFor = Constant.SHOW_DIALOG
               bottomSheetShowDialog(getString(R.string.empty_frequent_msg))
            }
         }

         // Both the points text and the redeem view open the wallet screen.
         R.id.tvTotalPoints, R.id.ivRedeem -> {
            setViewStarPointScreen(BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.instance.user, FROM.Dashboad.from)
            setViewStarPointScreen(BaseApplication.getInstance().cleverTapAPI, PreferenceHelper.instance.user, FROM.Dashboad.from)
            setFragment(WalletFragment().newInstance(false), "Dashboard")
         }

         R.id.tvHowToEarn -> {
            setHowToEarnStarPointsView(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Viewed",
               PreferenceHelper.instance.user, FROM.Dashboad.from)
            setHowToEarnStarPointsView(BaseApplication.getInstance().cleverTapAPI, "Viewed",
               PreferenceHelper.instance.user,FROM.Dashboad.from)
            launch(EarnStarPointActivity::class.java)
         }

         R.id.ivGift -> {
            // The gift data arrives only from setDashBoard, so a tap before that response does
            // nothing.
            if (!::giftData.isInitialized) return
            clickOnGift(BaseApplication.getInstance().fireBaseAnalyticalAPI)
            clickOnGift(BaseApplication.getInstance().cleverTapAPI)
            var intent = Intent(requireActivity(), GiftCardActivity::class.java)
            // Brings an existing GiftCardActivity to the front if one is running.
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra(Constant.KEY_GIFT, giftData)
            startActivity(intent)
            // Plays the slide-up animation for the new activity.
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)

         }
      }

   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View? {
      // height is measured first because setAllBadges, called next, and the adapter built later
      // both use it.
      height = Constant.getDeviceHeight((getActivity() as AppCompatActivity?)!!)
      rootView = inflater.inflate(R.layout.fragment_dashboard, container, false)
      setAllBadges()
      rootView.findViewById<FrameLayout>(R.id.cardViewDaily).setOnClickListener(this)
      rootView.findViewById<FrameLayout>(R.id.cardViewWeekly).setOnClickListener(this)
      rootView.findViewById<FrameLayout>(R.id.cardViewMonthly).setOnClickListener(this)
      rootView.findViewById<FrameLayout>(R.id.cardViewInsights).setOnClickListener(this)

      val mLayoutManger = LinearLayoutManager(requireActivity())
      mLayoutManger.orientation = RecyclerView.HORIZONTAL

      // The points, question count and rating are filled from cached preferences until the network
      // calls refresh them.
      rootView.findViewById<TextView>(R.id.tvTotalPoints).setText(getString(R.string.star_msg_dashboard, PreferenceHelper.instance.childwallet.toString()))

      rootView.findViewById<TextView>(R.id.tvTotalQuestion).setText(PreferenceHelper.instance.askedQuestion)

      // The cached rating is applied only when above 4.5; otherwise the bar keeps its layout
      // default until setDashBoard sets it.
      if (PreferenceHelper.instance.ratingQuestion > 4.5) rootView.findViewById<BaseRatingBar>(R.id.ratingBar).setRating(PreferenceHelper.instance.ratingQuestion)


      // The listener returns false, so the touch still reaches the rating bar after opening the
      // ask screen. Only ACTION_DOWN opens it, and the currentFragment() check stops a second ask
      // screen from stacking on later touches.
      rootView.findViewById<BaseRatingBar>(R.id.ratingBar).setOnTouchListener(View.OnTouchListener { view, motionEvent ->
         if (motionEvent.action == MotionEvent.ACTION_DOWN && currentFragment() !is NewAskQuestionFragment) {
            viewAskQuestionScreen(BaseApplication.getInstance().fireBaseAnalyticalAPI, FROM.Dashboad.from)
            viewAskQuestionScreen(BaseApplication.getInstance().cleverTapAPI, FROM.Dashboad.from)
            setFragment(NewAskQuestionFragment(), Constant.ask_Questions)
         }
         return@OnTouchListener false
      })

      rootView.findViewById<TextView>(R.id.tvPremiumHeader).text = Utils.getStaticString(Utils.PREMIUM_HEADER)
      rootView.findViewById<TextView>(R.id.tvPremiumDescription).text = Utils.getStaticString(Utils.PREMIUM_DESCRIPTION)

      viewInsightScreen(BaseApplication.getInstance().cleverTapAPI, "Drawer")

      // Both profile images open profile selection when profile_count is above 1, otherwise
      // NewProfileActivity for a result under PROFILE_REDIRECT.
      loadUserProfileImage(rootView.findViewById<CircleImageView>(R.id.ivUserImage), PreferenceHelper.instance.user.image, rootView.findViewById<CircleImageView>(R.id.ivUserImage), rootView.findViewById(R.id.ivUserImage1))
      rootView.findViewById<CircleImageView>(R.id.ivUserImage).setOnClickListener {
         if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count) && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
            viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Dashboard")
            launch(ProfileSelectionActivity::class.java)
         } else {
            launchBack(NewProfileActivity::class.java, PROFILE_REDIRECT)
         }
      }
      rootView.findViewById<ImageView>(R.id.ivUserImage1).setOnClickListener {
         if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count) && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
            viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Dashboard")
            launch(ProfileSelectionActivity::class.java)
         } else {
            launchBack(NewProfileActivity::class.java, PROFILE_REDIRECT)
         }
      }
      // Runs after rootView is inflated, because setCards may build the deck at once when all
      // cards are requested.
      setCards(rootView)
      rootView.findViewById<AppCompatImageView>(R.id.tvHowToEarn).setOnClickListener(this)
      rootView.findViewById<AppCompatImageView>(R.id.ivGift).setOnClickListener(this)
      rootView.findViewById<AppCompatTextView>(R.id.tvTotalPoints).setOnClickListener(this)
      rootView.findViewById<TextView>(R.id.ivRedeem).setOnClickListener(this)
      rootView.findViewById<LinearLayout>(R.id.layoutAskquestion).setOnClickListener(this)
      rootView.findViewById<CardView>(R.id.cardAsk).setOnClickListener(this)
      rootView.findViewById<LinearLayout>(R.id.btnBook).setOnClickListener(this)
      rootView.findViewById<CardView>(R.id.cardPremium).setOnClickListener(this)
      rootView.findViewById<AppCompatTextView>(R.id.tvDashboardAsk).setText(Utils.getStaticString(Utils.DASHBOARD_ASK))

      // The gift icon follows the cached flag until setDashBoard's response updates it.
      if (PreferenceHelper.instance.isGiftActive) rootView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.VISIBLE
      else rootView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.INVISIBLE


      return rootView

   }


   override fun onDestroyView() {
      super.onDestroyView()
   }

   /**
    * Position 0 opens the ask screen and 1 the compatibility screen, each only if not already
    * shown; any other position just resets the host image.
    */
   override fun onListItemSelected(position: Int) {
      imageListener?.ChangeImage("")
      if (position == 0) {
         if (currentFragment() !is NewAskQuestionFragment) {
            setFragment(NewAskQuestionFragment(), Constant.ask_Questions)
         }
      } else if (position == 1) {
         if (currentFragment() !is CompatibilityFragment) {
            viewComaptibiliy(BaseApplication.getInstance().fireBaseAnalyticalAPI, FROM.Dashboad.from)
            viewComaptibiliy(BaseApplication.getInstance().cleverTapAPI, FROM.Dashboad.from)
            setFragment(CompatibilityFragment(), Constant.match)
         }
      }
   }


   override fun onPause() {
      super.onPause()
   }

   override fun onProfileClick() {
      viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Insight Cards")
      viewMultiProfileSelected(BaseApplication.getInstance().cleverTapAPI, "Insight Cards")
      // Profile selection opens when profile_count is above 1; otherwise NewProfileActivity opens
      // without a result code, unlike the header image clicks.
      if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count) && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
         launch(ProfileSelectionActivity::class.java)
      } else {
         launch(NewProfileActivity::class.java)
      }
   }

   /**
    * Refreshes the greeting and makes the adapter's profile clicks and the share button usable
    * again.
    */
   override fun onResume() {
      super.onResume()
      setUserName()
      cardRecyclerAdapter?.let {
         it.setProfileClickEnable(true)
      }
      mShare?.let {
         it.isClickable = true
         it.isEnabled = true
      }
   }

   override fun onSelectCategories() {
      (getActivity() as DrawerActivity?)!!.moveToAreaofInterest()
   }

   override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {
      // The layout and icon are kept for clickShare and onResume before the loading dialog
      // appears.
      shareLayout = layout
      mShare = ivShare
      mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)
      clickShare()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Seeds starPointvalue from the cached text before the price label is built, so
      // setFinalQuestionPrice works from cached data until getStarPoints answers.
      starPointvalue = PreferenceHelper.instance.starPointValue.toDoubleOrNull() ?: 0.0
      // Same discounted-versus-full label as in getStarPoints, built here from cached preferences.
      if (setFinalQuestionPrice() != PreferenceHelper.instance.questionAmount.toDouble()) {
         val s = getString(R.string.ask_now_for, Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()), Utils.makeAmonutDecimalLess(setFinalQuestionPrice()), getCurrencySymbol(), getCurrencySymbol())
         val spannedString = SpannableStringBuilder(s)
         spannedString.setSpan(
            StrikethroughSpan(),
            s.indexOf(getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())), s.indexOf(getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())) + (getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
         );
         rootView.findViewById<AppCompatTextView>(R.id.btnAskquestion).setText(spannedString)
      } else {
         val s = getString(R.string.ask_now_for_n, Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()), getCurrencySymbol())

         rootView.findViewById<AppCompatTextView>(R.id.btnAskquestion).setText(s.toString())
      }
      // Requests dashboard data on every view creation, separately from the call chained after
      // star points.
      setDashBoard()
   }

   override fun negativeBtnClicked() {

   }

   override fun onScreenTouch() {

   }

   override fun positiveBtnClicked() {
      // Only SESSION_EXPIRED and SHOW_MESSAGE lead to an action; other dialogFor values leave the
      // OK button doing nothing.
      if (dialogFor.equals(Constant.SESSION_EXPIRED))
         doLogout(this)
      else if (dialogFor.equals(Constant.SHOW_MESSAGE)) {
         val intent = Intent()
         // Opens the system app-details screen for this package, where the user can change its
         // permissions.
         intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
         val uri = Uri.fromParts("package", requireActivity().packageName, null)
         intent.data = uri
         startActivity(intent)
      }
   }

   /**
    * Replaces container_frag and adds the change to the back stack under the same tag;
    * commitAllowingStateLoss lets the commit run after state is saved, and any exception is
    * printed instead of thrown.
    */
   fun setFragment(selectedFragment: Fragment, tag: String) {
      try {
         val transaction = requireActivity().supportFragmentManager.beginTransaction()
         transaction.replace(R.id.container_frag, selectedFragment, tag)
         transaction.addToBackStack(tag)
         transaction.commitAllowingStateLoss()
      } catch (e: NullPointerException) {
         e.printStackTrace()
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

   fun setUserImage() {
      // Rebinds the cards so they pick up the new profile data, then reloads both header images.
      cardRecyclerAdapter?.let {
         it.notifyDataSetChanged()
      }

      loadUserProfileImage(rootView.findViewById<CircleImageView>(R.id.ivUserImage), PreferenceHelper.instance.user.image, rootView.findViewById<CircleImageView>(R.id.ivUserImage), rootView.findViewById<ImageView>(R.id.ivUserImage1))


   }

   fun setUserName() {
      // Greets the user with the hi string followed by the short user name.
      rootView.findViewById<TextView>(R.id.tvName).setText(getString(R.string.hi) + " " + getShortUserName())


   }

}
