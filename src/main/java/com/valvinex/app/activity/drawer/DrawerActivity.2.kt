package com.valvinex.app.activity.drawer

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.navigation.NavigationView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.setSignUpdate
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, OnBackImageListner, PaymentResultListener {

    private var TAG = Constant.drawerActivity
    private var livecards: ArrayList<Card> = ArrayList()

    fun getAllCards() {

        if (NetInfo.isInternetConnected(this@DrawerActivity)) {

            // Throws if the stored user has no language.
            WebService.instance.getAllCards(PreferenceHelper.instance.getUser().language!!, object : RemoteCallback<AllCards>() {

                override fun onSuccess(responseModel: AllCards?) {
                    var allCards: AllCards = responseModel!!
                    var liveCards = ArrayList<Card>()

                    // Everything below, including storing the caches and acknowledging, runs only
                    // when dailyPendingViewCount is present; otherwise liveCards stays empty.
                    // Inside, every count and list is assumed non-null and a missing one throws.
                    if (allCards.dailyPendingViewCount != null) {
                        BaseApplication.instance.dailyFeedback = allCards.dailyPendingFeedbackCount!!
                        BaseApplication.instance.weeklyFeedback = allCards.weeklyPendingFeedbackCount!!
                        BaseApplication.instance.monthlyFeedback = allCards.monthlyPendingFeedbackCount!!
                        BaseApplication.instance.insightsFeedback = allCards.insightsPendingFeedbackCount!!

                        var sizeFrequent = allCards.dailyFrequent!!.size

                        if (sizeFrequent > 0) {
                            for (i in 0 until sizeFrequent) {
                                var cardColor = BaseApplication.instance.cardColor
                                // Each card gets a new metadata object whose only non-empty values
                                // are the two colours read from cardColor for that card.
                                allCards.dailyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.dailyFrequent!!.get(i).cardType = Constant.DAILY
                            }
                        }

                        BaseApplication.instance.setCardsDaily(allCards.dailyFrequent!!)
                        // liveCards keeps the order daily frequent, insights, weekly, monthly; the
                        // acknowledgement ids follow the same order.
                        liveCards.addAll(allCards.dailyFrequent!!)

                        var sizeDaily = allCards.dailyCards!!.size

                        if (sizeDaily > 0) {

                            for (i in 0 until sizeDaily) {
                                // These cards are tagged LIFEINSIGHTS and stored as insights, not
                                // as daily cards.
                                allCards.dailyCards!!.get(i).cardType = Constant.LIFEINSIGHTS
                            }
                        }

                        BaseApplication.instance.setCardsInsights(allCards.dailyCards!!)
                        liveCards.addAll(allCards.dailyCards!!)

                        var sizeWeekly = allCards.weeklyFrequent!!.size

                        if (sizeWeekly > 0) {

                            for (i in 0 until sizeWeekly) {
                                var cardColor = BaseApplication.instance.cardColor
                                allCards.weeklyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.weeklyFrequent!!.get(i).cardType = Constant.WEEKLY
                            }
                        }

                        BaseApplication.instance.setCardsWeekly(allCards.weeklyFrequent!!)
                        liveCards.addAll(allCards.weeklyFrequent!!)

                        var sizeMonthly = allCards.monthlyFrequent!!.size

                        if (sizeMonthly > 0) {
                            for (i in 0 until sizeMonthly) {
                                var cardColor = BaseApplication.instance.cardColor
                                allCards.monthlyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.monthlyFrequent!!.get(i).cardType = Constant.MONTHLY
                            }
                        }

                        BaseApplication.instance.setCardsMonthly(allCards.monthlyFrequent!!)
                        liveCards.addAll(allCards.monthlyFrequent!!)
                        // Comma-separated ids of all received cards, sent back as acknowledgement
                        var idList = ""
                        val size = liveCards.size
                        // Ids 4, 7 and 9 give "4,7,9"; with no cards the string stays empty and is
                        // still sent.
                        if (size > 0) {
                            for (i in 0 until size) {
                                if (i == 0) {
                                    idList = "" + liveCards[i].cardId

                                } else {
                                    idList = idList + "," + liveCards[i].cardId
                                }
                            }
                        }
                        acknowledge(idList)
                    }

                    if (fromProfile) {
                        fromProfile = false
                    }
                    // Runs whether or not the block above ran, so the menu selection happens even
                    // for a response without card data.
                    getCardsFromDB(liveCards)
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG,Constant.getAllCards_onUnauthorized_tag)
                }

                override fun onFailure(call: Call<AllCards?>, t: Throwable) {
                    Log.d(TAG,Constant.getAllCards_onFailure_tag)
                    // Network failure still selects the first menu group, the same as success.
                    getCardsFromDB(livecards)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG,Constant.getAllCards_onUnExpectedError_tag)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                    // A server error offers to retry the whole card fetch.
                    showAPIFailError(this@DrawerActivity, this@DrawerActivity::getAllCards)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG,Constant.getAllCards_onFailed_tag)
                }
            })

        } else {
            // Offline, the dialog's retry calls getAllCards again, so it may repeat until a
            // connection exists.
            NetInfo.showInterNetDialog(
                    this@DrawerActivity,
                    object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getAllCards()
                        }
                    })
        }


    }

    private fun getCardsFromDB(livecard: ArrayList<Card>) {

        // Converts group 0 to its flat list position, which setItemChecked needs, and marks that
        // first group as checked.
        val position = findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setItemChecked(position, true)

    }

    private fun getParentStarPoints() {
        // Offline, nothing is fetched and no dialog is shown, so the stored points stay as they
        // were.
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getStarPointsParent(object : RemoteCallback<GetStarPointsResponse>() {
                override fun onSuccess(responseModel: GetStarPointsResponse?) {
                    PreferenceHelper.instance.firstQuestion = responseModel!!.free_question_code
                    // Amounts are stored as strings built by concatenation or a template, e.g. 50
                    // becomes "50".
                    PreferenceHelper.instance.profileAmount = "" + responseModel.amount_profile
                    PreferenceHelper.instance.parentWallet = responseModel.star_points
                    PreferenceHelper.instance.questionAmount = "${responseModel.amount_question}"
                    PreferenceHelper.instance.maxQuestionAmount = responseModel.max_star_points_question
                    PreferenceHelper.instance.onReferralCompleted = responseModel.rpoints_table.on_referral_completed
                    PreferenceHelper.instance.onProfileComplete = responseModel.rpoints_table.on_profile_complete
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, message)
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, message)
                }
            })
        }
    }

    private fun getProfile() {
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getProfile(PreferenceHelper.instance.token, object : RemoteCallback<UserData>() {
                override fun onSuccess(responseModel: UserData?) {

                    // Any one empty category triggers a full getAllCards refetch, which replaces
                    // all four caches; a null cache throws here instead.
                    if (BaseApplication.instance.cardsDaily!!.isEmpty() || BaseApplication.instance.cardsInsights!!.isEmpty() || BaseApplication.instance.cardsWeekly!!.isEmpty() || BaseApplication.instance.cardsMonthly!!.isEmpty()) {
                        getAllCards()
                    }

                    // Having any email marks the user as verified before it is saved.
                    if (!TextUtils.isEmpty(responseModel!!.email)) {
                        responseModel.is_verified = true
                    }

                    // This reads the user stored before this response; the fresh profile is saved
                    // only further down, so the properties reflect the previous copy.
                    setCustomUserProperty(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.instance.getUser())
                    // Failures in date conversion or analytics are swallowed so that the country,
                    // user and flags below are still saved.
                    try {
                        setSignUpdate(BaseApplication.instance.fireBaseAnalyticalAPI, Utils.getTimeStampForViewSchedule(responseModel.createdTs, "dd/MM/yyyy"))
                        com.valvinex.app.clevertap.setSignUpdate(BaseApplication.instance.cleverTapAPI, Utils.getLocalDateFromServerDateTime(Utils.getTimeStampForViewSchedule(responseModel.createdTs, "dd/MM/yyyy")))
                    } catch (e: Exception) {

                    }

                    PreferenceHelper.instance.saveCountry(responseModel.country!!)
                    // The progress views live in the first header of the navigation drawer.
                    val progressBar = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<RoundCornerProgressBar>(R.id.progress)
                    val tvProgress = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
                    // A failure here is only printed, so saving the user below still happens.
                    try {

                        progressBar.setProgress(responseModel.profile_completeness.toFloat() )
                        // A completeness of 60 shows "60" followed by the profile_complete text.
                        tvProgress.text = "" + responseModel.profile_completeness + getString(R.string.profile_complete)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    PreferenceHelper.instance.saveUser(responseModel)
                    // Throws if the response lacks the editable flag or language, after the user
                    // has already been saved.
                    PreferenceHelper.instance.profileEditable = responseModel.is_profile_editable!!
                    PreferenceHelper.instance.language = responseModel.language!!

                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                }

                override fun onFailure(call: Call<UserData?>, t: Throwable) {
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onUnauthorized(message: String) {
                }
            })
        }
    }

    fun getRelations(languageId: Int) {
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getRelations(languageId, object : RemoteCallback<List<RelationClass>>() {
                override fun onSuccess(responseModel: List<RelationClass>?) {
                    // A null response keeps the previously stored relations.
                    if (responseModel != null) {
                        BaseApplication.instance.relations = responseModel
                    }
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@DrawerActivity, this@DrawerActivity::getRelations)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG,Constant.getRelations_OnFailed)
                }

                override fun onFailure(call: Call<List<RelationClass>?>, t: Throwable) {
                    Log.d(TAG,Constant.getRelations_onFailure)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG,Constant.getRelations_onUnExpectedError)
                }

                override fun onUnauthorized(message: String) {
                    // An expired session shows the session-expired bottom sheet instead of
                    // retrying.
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG,Constant.getRelations_onUnauthorized)
                }

            })
        }
    }
}
