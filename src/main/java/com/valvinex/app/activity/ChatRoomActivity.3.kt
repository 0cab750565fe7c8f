package com.valvinex.app.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.questionSeen as cleverTapQuestionSeen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.chatMessage.Message
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.firebase.analytics.questionSeen as firebaseQuestionSeen
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.view.SimplePhasedAdapter
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener,
    PaymentResultListener,
    OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick,
    OnFirstImageLoad,
    OnOfferApply, PaymentOptionDialogFragment.DialogListener{


    private var mCall: Call<QuestionModelList>? = null

    /**
     * This holds the thread status from the response and is compared with the Constant status
     * values.
     */
    private var type: Int = 0

    private var chatId: Int = 0

    /**
     * This becomes Constant.THREAD_EXISTS once the messages load.
     */
    private var threadType = 1
    private var isPaid = false
    private var chatTitle = ""
    private var paidOn = ""
    private var messageList: ArrayList<Message> = ArrayList()
    private var isMessageDeleted = false
    private var areaofLifeList: ArrayList<AskQuestionTemplate> = ArrayList()

    fun getPreviousMessages(chatKey: String) {
        if (NetInfo.isInternetConnected(this)) {
            // Pull-to-refresh is enabled only for the length of this request. Every callback below
            // stops the indicator and disables it again.
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setColorSchemeResources(R.color.colorAccent)
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = true
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = true

            // The call is kept in mCall. Here it is enqueued at once, so the callbacks run
            // asynchronously.
            mCall = WebService.getInstance().getMessages(chatKey)

            mCall!!.enqueue(object : RemoteCallback<QuestionModelList>() {

                override fun onSuccess(response: QuestionModelList?) {

                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                    // This marks the thread as existing, because the server returned it.
                    threadType = Constant.THREAD_EXISTS
                    // These non-null assertions throw inside the callback if the response lacks
                    // id, isPaid, status or title. The refresh indicator has already been stopped
                    // at that point.
                    chatId = response!!.id!!
                    isPaid = response.isPaid!!
                    type = response.status!!
                    chatTitle = response.title!!
                    setMessageDeleted(response.force_closed)
                    getStatusMessage(response.status!!, response.force_closed)

                    // The payment type and paid amount keep their previous values when the
                    // response leaves them null.
                    if (response.payment_type != null) {
                        paymentType = response.payment_type!!
                    }
                    if (response.paid_amount != null) {
                        paidAmount = response.paid_amount!!
                    }
                    // The currency is set only for paid threads. Unpaid ones keep whatever was set
                    // before.
                    if (response.isPaid!!) {
                        setPaymentCurrancy(response.currency)
                    }

                    firebaseQuestionSeen(
                        BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                        chatId.toString(),
                        chatTitle
                    )
                    cleverTapQuestionSeen(
                        BaseApplication.getInstance().getCleverTapAPI(),
                        chatId.toString(),
                        chatTitle)


                    if (response.paidOn != null) {
                        paidOn = response.paidOn!!
                    }

                    if (type == Constant.pendingUser) {

                        setShowPeningMessage(false)
                        // The 180 bottom margin leaves room for the send bar. This is the only
                        // branch that makes linearSend visible.
                        getParams_2().setMargins(0, 0, 0, 180)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                    } else if (type == Constant.read) {
                        setShowPeningMessage(false)
                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        if (!isPaid) {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_ask_question)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_bill_paid)
                        }
                    } else if (type == Constant.pendingAdmin) {

                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_counter_answer)
                    } else if (type == Constant.unpaid) {

                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_counter_answer)
                    } else if (type == Constant.close) {
                        setShowPeningMessage(false)
                        findViewById<PhasedSeekBar>(R.id.psbStar).setContext(applicationContext)
                        findViewById<PhasedSeekBar>(R.id.psbStar).setAdapter(SimplePhasedAdapter(
                            resources, intArrayOf(
                                R.drawable.btn_star1_selector,
                                R.drawable.btn_star2_selector,
                                R.drawable.btn_star3_selector,
                                R.drawable.btn_star4_selector,
                                R.drawable.btn_star5_selector
                            )
                        ))

                        findViewById<PhasedSeekBar>(R.id.psbStar).setInteractionListener(StarInteractionListener())

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        // The rating panel is shown only for closed threads that were not deleted.
                        if (!isMessageDeleted()) {
                            findViewById<LinearLayout>(R.id.linearQuestionFeedback).visibility = View.VISIBLE
                        }

                        // A feedback above zero means the thread is already rated. The bar is
                        // locked to that value and the submit button is hidden.
                        if (response.feedback!! > 0) {
                            findViewById<PhasedSeekBar>(R.id.psbStar).setFirstTime(false)
                            findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = false
                            // Feedback is a 1-based star rating and the seek bar position is
                            // 0-based. A feedback of 3 gives position 2. The five drawables give
                            // positions 0 to 4.
                            findViewById<PhasedSeekBar>(R.id.psbStar).setPosition(response.feedback!!.toInt() - 1)
                            findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = getString(R.string.title_your_feedback)
                            findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.GONE
                        } else {
                            findViewById<PhasedSeekBar>(R.id.psbStar).setFirstTime(true)
                            findViewById<PhasedSeekBar>(R.id.psbStar).setPosition(0)
                            findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                            findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = getString(R.string.title_question_feedback)
                            findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                        }
                    } else if (type == Constant.open) {

                        setShowPeningMessage(true)

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        if (isPaid) {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_bill_paid)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_ask_question)
                        }
                    }

                    //Store Message in the DB
                    insertChatInDB(response)

                    // When the server sends no paidOn, the marker falls back to the first
                    // message's updatedTs. With no messages, paidOn stays empty.
                    if (TextUtils.isEmpty(paidOn) && response.messages!!.size > 0) {
                        paidOn = response.messages!!.get(0).updatedTs
                    }
                    //Display all previous messages
                    if (response.messages!!.size > 0) {

                        // This cast keeps the response's own list, so the markers inserted below
                        // also change response.messages. Inserting at index 1 needs at least one
                        // message, which the size check above ensures.
                        messageList = response.messages as ArrayList<Message>
                        // This check keeps a paid-on marker built from the same timestamp from
                        // being added twice.
                        if (!messageList.contains(
                                Message(
                                    0,
                                    0,
                                    0,
                                    "",
                                    paidOn,
                                    1
                                )
                            )
                        ) {
                            // The marker goes right after the first message, so the opening
                            // message stays on top.
                            messageList.add(
                                1, Message(
                                    0,
                                    0,
                                    0,
                                    "",
                                    paidOn,
                                    1
                                )
                            )
                        }

                        // Only the open branch above sets the pending flag to true. Other branches
                        // set it false or leave it as it was. The notice goes at index 2, right
                        // after the paid-on marker.
                        if (isPaid && getShowPeningMessage()) {
                            messageList.add(
                                2, Message(
                                    0,
                                    0,
                                    1,
                                    getString(R.string.message_paid_response),
                                    paidOn,
                                    1
                                )
                            )
                        }

                        // Falls back to black bubbles when the server sends no color.
                        setMessages(
                            if (response.bubbleColor != null) response.bubbleColor!! else "#000000"
                        )
                    } else {
                        // With no messages, the list is hidden and no markers are added.
                        findViewById<RecyclerView>(R.id.rvChat).visibility = View.GONE
                    }

                    // This runs after the status branches so a deleted thread always loses the
                    // send bar and the bottom margin, whatever its status.
                    if (isMessageDeleted()) {
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                    }
                }

                override fun onUnauthorized(message: String) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false

                    // An expired session stops the load and shows the session dialog. There is no
                    // retry.
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailure(call: Call<QuestionModelList>, t: Throwable) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                    // Server errors offer a retry that reloads the same chatKey.
                    showAPIFailError(
                        this@ChatRoomActivity,
                        FiveHundredRetry(this@ChatRoomActivity, chatKey)
                    )
                }

                // Other failures only stop the indicator and show nothing to the user.
                override fun onFailed(message: String, errorCode: Int) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }
            })
        } else {
            // When offline, the retry button reruns this whole method with the same key.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getPreviousMessages(chatKey)
                }
            })
        }
    }


    /**
     * Every outcome of the database read hides the loader that is shown here.
     */
    private fun getTemplateQuestionsFromDB() {
        showLoading(this)
        QuestionTemplateViewModel.GetTemplateQuestions(object : OnDataBaseOpration {
            override fun onFail() {
                hideLoading(this@ChatRoomActivity)
            }

            override fun onSuccess() {
                hideLoading(this@ChatRoomActivity)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSuccessWithData(response: List<Any>) {
                // Each call appends to areaofLifeList without clearing it. The unchecked cast
                // assumes the query returns only AskQuestionTemplate items. Any other type would
                // fail later, when the list is read.
                areaofLifeList.addAll(response as List<AskQuestionTemplate>)
                // The templates are loaded only after the list has been filled.
                loadTemplates()
                hideLoading(this@ChatRoomActivity)
            }
        }).execute()
    }

}
