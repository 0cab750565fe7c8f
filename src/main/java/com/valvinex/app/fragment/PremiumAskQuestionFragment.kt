/*
 * Lets the user write a question or pick one from template categories, shows what asking costs
 * after star-point credit, and sends the question to the server before opening the chat room for
 * the new thread. Templates come from the local database into a grid. Tapping an area fills and
 * expands a bottom sheet of its questions, and picking one puts its text in the editor.
 * questionType records whether the text was typed, picked, or picked and then edited. Sending
 * checks connectivity and a 10 to 1024 character length; text with three or more question marks
 * first goes through a confirmation sheet. A successful ask caches the thread, fires analytics and
 * launches ChatRoomActivity; a RESULT_OK return refreshes star points and the price label.
 */
package com.valvinex.app.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.SampleQAActivity
import com.valvinex.app.adapter.AreaofLifeChatAdapter
import com.valvinex.app.adapter.QuestionsAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.*
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.launchChatWithResult
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.Question
import com.valvinex.app.dataManager.response.UserDashboardResponse
import com.valvinex.app.dataManager.response.chatMessage.AllMessageResponse
import com.valvinex.app.dataManager.response.chatMessage.Message
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.chatMessage.Question_status
import com.valvinex.app.firebase.analytics.*
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_premium_ask_question.*

import retrofit2.Call

/**
 * Acts as the callback target for the area grid adapter, the question list adapter and the bottom
 * sheet dialog, so their clicks land in onAreaSeleted, onSelectQuestions and positiveBtnClicked
 * here.
 */
class PremiumAskQuestionFragment : Fragment(), OnLastAreaSelected, OnFirstImageLoad, OnSelectedQuestions, BootomSheet_ButtonClick {

    /**
     * Request code passed to launchChatWithResult and matched in onActivityResult, so only the
     * chat screen's result triggers a star-point refresh.
     */
    private val CHAT_BACK: Int = 123
    private lateinit var areaofLifeAdapter: AreaofLifeChatAdapter
    private lateinit var questionAdapter: QuestionsAdapter
    /**
     * type, isPaid and chatId are filled from the server's reply in askQuestion's onSuccess;
     * isPaid then feeds the paid status sent to analytics.
     */
    private var type = 0
    private var isPaid = false
    private var chatId = 0
    /**
     * Read by positiveBtnClicked to choose between logging out and submitting the pending
     * question; this fragment only sets it to MULTIPLE_QUESTION.
     */
    var dialogFor = ""
    /**
     * Holds the question text while the multiple-question confirmation is open, because the editor
     * is cleared only after the user confirms.
     */
    var questions = ""
    /**
     * Template question id sent with the question; starts at 0 and is set only when a template
     * question is picked in onSelectQuestions.
     */
    private var selectedQuestionId = 0
    private var areaName = ""
    /**
     * Filled asynchronously from the database; onAreaSeleted and onClickSelectedQuestionTemplate
     * index it by the grid position the adapter reports.
     */
    private var areaofLifeList = ArrayList<AskQuestionTemplate>()
    private var messageList: ArrayList<Message> = ArrayList()
    /**
     * Tracks where the editor text came from: EMPTY becomes MANUAL on typing, NON_EDITED is set
     * after picking a template, and the next change turns it into EDITED. Clearing the text resets
     * it to EMPTY.
     */
    private var questionType = Constant.QUESTIONS_EMPTY
    private var selectedQuestion = ""
    /**
     * Assigned in onViewCreated; every later use unwraps it with !!, so those paths require the
     * view to have been created.
     */
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The send handler only submits while this is THREAD_NEW. A successful ask switches it to
     * THREAD_EXISTS, and onResume switches it back, so each visit to the screen allows one new
     * thread.
     */
    private var threadType = Constant.THREAD_NEW
    private var chatTitle = ""
    /**
     * Timestamp of the first returned message, reused for the marker message inserted into the
     * list in askQuestion.
     */
    private var paidOn: String = ""

    override fun onLastAreaSelected() {

    }

    override fun onScreenTouch() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_premium_ask_question, container, false)
    }

    /**
     * Runs when the screen appears again, for example after returning from ChatRoomActivity, so a
     * new question can be sent.
     */
    override fun onResume() {
        super.onResume()
        threadType = Constant.THREAD_NEW
        btnSend.isClickable = true
        btnSend.isEnabled = true
        // Refreshes the cached question statuses that getStatusMessage uses to turn a chat status
        // id into a display name.
        getAllMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "onViewCreated: " + Utils.getStaticString(Utils.ASK_SECOND))
        // BottomSheetBehavior.from needs the view's parent to be a CoordinatorLayout with a
        // bottom-sheet behavior. Turning off dragging means the sheet opens and closes only from
        // code: area taps, the back arrow, send and back presses.
        questionsBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetQuestions)
        questionsBottomSheetBehavior!!.isDraggable = false
        // The cast assumes this fragment is nested in NewAskQuestionFragment; any other parent
        // throws ClassCastException on this click.
        cardPremium.setOnClickListener {
            BaseApplication.instance.fireBaseAnalyticalAPI.viewPremiumPlans(FROM.AskQuestion.from)
            BaseApplication.instance.cleverTapAPI.viewPremiumPlans(FROM.AskQuestion.from)

            (this.parentFragment as NewAskQuestionFragment).moveToPremium()
        }
        ivBackQuestions.setOnClickListener {
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
        }
        tvViewSampleAns.setOnClickListener {
            BaseApplication.instance.cleverTapAPI.askAQuestionInteraction(Constant.SAMPLE_ANSWERS)
            BaseApplication.instance.fireBaseAnalyticalAPI.askAQuestionInteraction(Constant.SAMPLE_ANSWERS)
            startActivity(Intent(requireContext(), SampleQAActivity::class.java))
        }
        // Hooks collapse events so the keyboard is hidden whenever the question sheet closes.
        bottomSheetCallBack(questionsBottomSheetBehavior)
        // Renders prices from the values already cached in PreferenceHelper; getStarPoints
        // re-renders them after a chat returns.
        setMessageWithPrice()
        getTemplateQuestionsFromDB()
        // Send starts disabled; the text watcher enables it once the editor holds any character.
        btnSend.isClickable = false
        btnSend.isEnabled = false

        edtMessage.addTextChangedListener(
                object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Keeps the send button and questionType in step with the editor. Example:
                    // picking a template sets NON_EDITED, and typing one extra letter then makes
                    // it EDITED.
                    override fun afterTextChanged(s: Editable?) {
                        try {
                            // s is the editor's Editable, so the !! holds for calls from this
                            // watcher; any exception is only printed.
                            if (s!!.isEmpty()) {
                                questionType = Constant.QUESTIONS_EMPTY
                                btnSend.isClickable = false
                                btnSend.isEnabled = false
                                btnSend.setImageResource(R.drawable.ic_unsend_msg)
                            } else {
                                if (questionType == Constant.QUESTIONS_EMPTY) {
                                    questionType = Constant.QUESTIONS_MANUAL
                                } else if (questionType == Constant.QUESTIONS_NON_EDITED) {
                                    questionType = Constant.QUESTIONS_EDITED
                                }
                                btnSend.isClickable = true
                                btnSend.isEnabled = true
                                btnSend.setImageResource(R.drawable.iv_send_msg)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
        )

        // Collapses the sheet and hides the keyboard first, so validation toasts and the
        // confirmation sheet are not covered.
        btnSend.setOnClickListener {
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            hideKeyboard(this)
            val message: String = edtMessage.text.toString().trim()
            if (NetInfo.isInternetConnected(requireActivity())) {
                // Length is measured after trimming: nine letters padded with spaces is still too
                // short, and 1025 characters is too long.
                if (message.length < 10) {
                    Utils.toast(requireActivity(), getString(R.string.error_10_chars_ask_question))
                } else if (message.length > 1024) {
                    Utils.toast(requireActivity(), getString(R.string.error_1024_chars_ask_question))
                } else {
                    // Once a question has succeeded, threadType is THREAD_EXISTS and a click does
                    // nothing here until onResume resets it.
                    if (threadType == Constant.THREAD_NEW) {
                        val trimmedMessage = edtMessage.text.toString().trim()
                        for (letter in trimmedMessage) {
                        }
                        // three or more question marks ask for confirmation first
                        if (isValid(trimmedMessage) < 3) {
                            // The type is passed as its numeric string and mapped back to a label
                            // in addStatusToCleverAnalytics.
                            askQuestion(
                                    edtMessage.text.toString().trim(),
                                    selectedQuestionId.toString(),
                                    questionType.toString()
                            )
                            // setText("") fires the watcher, which resets questionType to
                            // QUESTIONS_EMPTY and disables send before the server replies.
                            edtMessage.setText("")
                            edtMessage.clearFocus()
                        } else {
                            // The text is kept in the field questions; the editor is cleared only
                            // if the user chooses to submit anyway.
                            multipleQuestionDialog(edtMessage.text.toString().trim())
                        }
                    }
                }
            } else {
                Utils.toast(requireActivity(), getString(R.string.message_no_internet))
            }
        }

    }

    /**
     * Maps the numeric type string back to its label constant. Any other value, such as the empty
     * type, stays as the string of QUESTIONS_EMPTY. The same three values go to both Firebase and
     * CleverTap.
     */
    private fun addStatusToCleverAnalytics(questionType: String, questionTitle: String, isPaid: Boolean) {
        var questionTypeFinal = Constant.QUESTIONS_EMPTY.toString()

        if (questionType == Constant.QUESTIONS_NON_EDITED.toString()) {
            questionTypeFinal = Constant.Not_Edited_type
        } else if (questionType == Constant.QUESTIONS_EDITED.toString()) {
            questionTypeFinal = Constant.Edited_Type
        } else if (questionType == Constant.QUESTIONS_MANUAL.toString()) {
            questionTypeFinal = Constant.Manual_Type
        }


        val paid_status = if (isPaid)
            Constant.Paid_Status
        else
            Constant.UnPaid_status

        BaseApplication.instance.fireBaseAnalyticalAPI.statusAddedQuestion(questionTypeFinal, questionTitle, paid_status)
        BaseApplication.instance.cleverTapAPI.statusAddedQuestion(questionTypeFinal, questionTitle, paid_status)
    }


    /**
     * Refreshes the review-prompt flags after a question is asked. Only success is handled; a
     * missing field throws inside onSuccess and is caught there, so the stored flags stay
     * unchanged.
     */
    private fun setDashBoard() {
        try {
            WebService.instance.setDashBoard(object : RemoteCallback<UserDashboardResponse>() {
                override fun onSuccess(response: UserDashboardResponse?) {
                    try {
                        PreferenceHelper.instance.reviewNotification = response!!.review_notification!!
                        PreferenceHelper.instance.hasReviewed = response.has_reviewed!!
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onUnauthorized(message: String) {

                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                }

                override fun onFailure(
                    call: Call<UserDashboardResponse>,
                    t: Throwable
                ) {

                }

            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the question with the user's language, template question id and question type. On
     * success it records the new thread, fires analytics and opens the chat room. Retry dialogs
     * for server errors and for no connection call this again with the same three arguments.
     */
    private fun askQuestion(
            question: String,
            queId: String,
            queSubType: String
    ) {
        if (NetInfo.isInternetConnected(requireActivity())
        ) {
            // Blocks the screen until one of the callbacks hides it.
            showLoadingWithOutCheck(this@PremiumAskQuestionFragment)
            // Throws if the stored user has no language, before any request is made.
            val language: Int = PreferenceHelper.instance.user.language!!
            WebService.instance.askQuestion(
                    question,
                    language,
                    queId,
                    queSubType,
                    object : RemoteCallback<QuestionModelList>() {

                        // Every field used below is unwrapped with !!, so a reply missing id,
                        // status, isPaid, title or messages throws inside this callback.
                        override fun onSuccess(chat: QuestionModelList?) {
                            hideLoading(this@PremiumAskQuestionFragment)
                            // Marks the thread as existing so further send taps are ignored until
                            // onResume.
                            threadType = Constant.THREAD_EXISTS
                            chatId = chat!!.id!!
                            type = chat.status!!
                            isPaid = chat.isPaid!!
                            chatTitle = chat.title!!
                            FragmentBackButtonSingleton.setIsQuestionASked(true)
                            BaseApplication.instance.fireBaseAnalyticalAPI.questionSeen(chatId.toString(), chatTitle)
                            BaseApplication.instance.cleverTapAPI.questionSeen(chatId.toString(), chatTitle)

                            BaseApplication.instance.fireBaseAnalyticalAPI.questionAsked()
                            BaseApplication.instance.cleverTapAPI.questionAsked()

                            // Caches the thread locally without waiting for or checking the
                            // result.
                            insertChatInDB(chat)
                            if (chat.messages!!.size > 0) {
                                paidOn = chat.messages!![0].updatedTs
                                // The cast makes messageList the same list object as
                                // chat.messages. The marker goes at index 1, right after the first
                                // message, which is safe because the size check guarantees at
                                // least one element. contains relies on Message equality, so an
                                // equal marker is not added twice.
                                messageList = chat.messages as ArrayList<Message>
                                if (!messageList.contains(Message(0, 0, 0, "", paidOn, 1))) {
                                    messageList.add(
                                            1,
                                            Message(0, 0, 0, "", paidOn, 1)
                                    )
                                }
                            }
                            var statusMess: String
                            try {
                                // getStatusMessage throws when no cached status matches, for
                                // example when statuses have not loaded yet. The catch then falls
                                // back to the fixed "Question Received" text.
                                statusMess = if (getStatusMessage(chat.status!!) != null) {
                                    getStatusMessage(chat.status!!).name_to_display!!
                                } else {
                                    "Question Received"
                                }
                            } catch (e: Exception) {
                                statusMess = "Question Received"
                            }


                            // Started for a result under CHAT_BACK so that onActivityResult can
                            // refresh star points when the chat screen finishes with RESULT_OK.
                            launchChatWithResult(
                                    this@PremiumAskQuestionFragment,
                                    ChatRoomActivity::class.java,
                                    Constant.THREAD_EXISTS,
                                    chat.id!!,
                                    chat.status!!,
                                    chat.title!!,
                                    statusMess,
                                    chat.force_closed,
                                    CHAT_BACK
                            )

                            try {
                                val parentToken = PreferenceHelper.INSTANCE!!.parentToken
                                // A parent token different from the session token is treated as a
                                // child account. It logs only the child event to Firebase;
                                // otherwise the new-question event goes to both Firebase and
                                // CleverTap.
                                if (parentToken != PreferenceHelper.INSTANCE!!.token) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.askQuestionChild(
                                            PreferenceHelper.instance.parentToken, chat.id.toString()
                                    )
                                } else {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.askNewQuestion(
                                            chat.id.toString(),
                                            question
                                    )
                                    BaseApplication.instance.cleverTapAPI.askNewQuestion(
                                            chat.id.toString(),
                                            question
                                    )
                                }
                                // selectedQuestion is non-empty only after a template question was
                                // picked, so this event is skipped for typed questions.
                                if (selectedQuestion.length > 0) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.viewedCategoryQuestion(
                                            PreferenceHelper.instance.parentToken,
                                            selectedQuestion
                                    )
                                }
                                if (questionType.toString().length > 0)
                                    BaseApplication.instance.fireBaseAnalyticalAPI.usedAskQueType(
                                            PreferenceHelper.instance.parentToken,
                                            questionType.toString()
                                    )
                                // Uses queSubType, the type captured when send was pressed,
                                // instead of the field, which the editor clear has already reset.
                                addStatusToCleverAnalytics(queSubType, question, isPaid)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }


                            setDashBoard()
                        }

                        // These failure paths only hide the loader; the text has already been
                        // cleared from the editor.
                        override fun onFailed(message: String, errorCode: Int) {
                            hideLoading(this@PremiumAskQuestionFragment)
                        }

                        override fun onUnauthorized(message: String) {
                            hideLoading(this@PremiumAskQuestionFragment)
                        }

                        override fun onUnExpectedError(
                                errorCode: Int,
                                message: String,
                                blockTime: String
                        ) {
                            hideLoading(this@PremiumAskQuestionFragment)
                        }

                        // Offers a retry dialog that repeats the same request with identical
                        // arguments.
                        override fun onFiveHundredServerError(errorCode: Int) {
                            showAPIFailError(this@PremiumAskQuestionFragment, object : OnRetryClicked {
                                override fun onRetryClicked() {
                                    askQuestion(question, queId, queSubType)
                                }

                            })
                        }

                        override fun onFailure(
                                call: Call<QuestionModelList>,
                                t: Throwable
                        ) {

                        }
                    })
        } else {
            // Without connectivity nothing is sent; the dialog's retry re-runs the whole check and
            // send.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    askQuestion(question, queId, queSubType)
                }

            })
        }
    }

    /**
     * Reloads the wallet balance, question price, star point value and money-back flag, then
     * redraws the price label. It does nothing when offline, and failures leave the cached values
     * unchanged.
     */
    private fun getStarPoints() {
        try {
            if (NetInfo.isInternetConnected(requireActivity()))
                WebService.instance.getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                    override fun onSuccess(response: GetStarPointsResponse?) {
                        try {
                            PreferenceHelper.instance.childwallet = response!!.star_points
                            PreferenceHelper.instance.questionAmount =
                                    response.amount_question.toString()
                            PreferenceHelper.instance.starPointValue = response.star_point_value
                            PreferenceHelper.instance.moneyBack = response.money_back
                            setMessageWithPrice()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onFailed(message: String, errorCode: Int) {

                    }

                    override fun onUnauthorized(message: String) {

                    }


                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                    }

                    override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {

                    }
                })
        } catch (ex: Exception) {

        }
    }

    /**
     * Loads server-side question statuses and keeps only question_status. A slow connection shows
     * a retry dialog instead of calling the server, and no connection does nothing.
     */
    fun getAllMessage() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            if (NetInfo.isConnectedFast(requireActivity())) {
                WebService.instance.getAllMessages(object : RemoteCallback<AllMessageResponse>() {
                    override fun onSuccess(response: AllMessageResponse?) {
                        // Overwrites the status list that getStatusMessage searches.
                        PreferenceHelper.instance.questionStatus = response!!.question_status!!
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@PremiumAskQuestionFragment, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                getAllMessage()
                            }

                        })
                    }

                    override fun onFailure(call: Call<AllMessageResponse>, t: Throwable) {

                    }
                })
            } else {
                showAPIFailError(this@PremiumAskQuestionFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getAllMessage()
                    }

                })
            }
        }
    }

    /**
     * Reads the template categories asynchronously. The loader is hidden on every outcome, and the
     * grid is built only when data comes back.
     */
    private fun getTemplateQuestionsFromDB() {
        showLoading(this@PremiumAskQuestionFragment)
        QuestionTemplateViewModel.GetTemplateQuestions(object :
                OnDataBaseOpration {
            override fun onSuccessWithData(response: List<Any>) {
                // Results are appended, not replaced, and the adapter reads this same list object.
                areaofLifeList.addAll(response as List<AskQuestionTemplate>)
                loadTemplates()
                hideLoading(this@PremiumAskQuestionFragment)
            }

            override fun onSuccess() {
                hideLoading(this@PremiumAskQuestionFragment)
            }

            override fun onFail() {
                hideLoading(this@PremiumAskQuestionFragment)
            }
        }).execute()
    }

    /**
     * Builds a four-column vertical grid of areas. Any exception, such as the fragment detaching
     * before the database replies, is swallowed and leaves the grid empty.
     */
    private fun loadTemplates() {
        try {
            areaofLifeAdapter = AreaofLifeChatAdapter(
                requireContext(),
                areaofLifeList,
                this@PremiumAskQuestionFragment,
                this@PremiumAskQuestionFragment,
                requireActivity(),
                "",
                Constant.getDeviceInches(requireActivity())
            )
            val layoutManager = GridLayoutManager(requireActivity(), 4)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvAreaofLife.layoutManager = layoutManager
            rvAreaofLife.itemAnimator = DefaultItemAnimator()
            rvAreaofLife.addItemDecoration(
                ItemOffsetDecoration(requireContext(), R.dimen.dimen_0_dp)
            )
            rvAreaofLife.adapter = areaofLifeAdapter
        } catch (e: Exception) {

        }
    }

    /**
     * Stores the thread in the local database; all three callbacks ignore the result.
     */
    private fun insertChatInDB(chat: QuestionModelList) {
        CardViewModel.InsertChat(
            chat,
            object : OnDataBaseOpration {
                override fun onSuccessWithData(cardsList: List<Any>) {

                }

                override fun onSuccess() {

                }

                override fun onFail() {
                }
            }
        ).execute()
    }

    /**
     * Fills the money-back link, the intro text, the editor hint and the price button. The price
     * text comes from the ASK_SECOND template by replacing {originalPrice} and {discountedPrice}.
     */
    private fun setMessageWithPrice() {
        // With money-back on, the underlined label opens a popup; either way the first message
        // uses ASK_FIRST.
        if (PreferenceHelper.instance.moneyBack) {
            tvMessageMoneyback.visibility = View.VISIBLE
            val mb = Utils.getStaticString(Utils.MB_FIRST)
            val content = SpannableString(mb)
            content.setSpan(UnderlineSpan(), 0, mb.length, 0)
            tvMessageMoneyback.text = content
            tvMessageMoneyback.setOnClickListener {
                BaseApplication.instance.cleverTapAPI.askAQuestionInteraction(Constant.MONEY_BACK)
                BaseApplication.instance.fireBaseAnalyticalAPI.askAQuestionInteraction(Constant.MONEY_BACK)
                Utils.toastwithOk(requireActivity(), Utils.getStaticString(Utils.MB_POPUP_TEXT))
            }

            tvMessageOne.text = Utils.getStaticString(Utils.ASK_FIRST)

        } else {
            tvMessageMoneyback.visibility = View.GONE
            tvMessageOne.text = Utils.getStaticString(Utils.ASK_FIRST)
        }

        edtMessage.hint = Utils.getStaticString(Utils.ASK_THIRD)

        // When the computed price equals the full price, there is no discount: the discounted
        // placeholder becomes empty and no strikethrough is applied.
        if (setFinalQuestionPrice() == PreferenceHelper.instance.questionAmount.toDouble()) {
            val finalQuePrice = Utils.getStaticString(Utils.ASK_SECOND)
                .replace(
                    "{originalPrice}",
                    "" + getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())
                ).replace(
                    "{discountedPrice}",
                    ""
                )
            btnAskquestion.text = finalQuePrice
        } else {

            // Same text as the {originalPrice} replacement, so indexOf can locate it in the
            // finished string.
            val originalPriceStr =
                "" + getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())
            val finalQuePrice = Utils.getStaticString(Utils.ASK_SECOND)
                .replace(
                    "{originalPrice}",
                    "" + getCurrencySymbol() + Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())
                )
                .replace(
                    "{discountedPrice}",
                    "" + getCurrencySymbol() + Utils.makeAmonutDecimalLess(
                        setFinalQuestionPrice()
                    )
                )

            val sb = SpannableStringBuilder(finalQuePrice)
            val strikethroughSpan = StrikethroughSpan()
            // Strikes through the first occurrence of the original price. Example: with amount 100
            // and a final price of 60, only the 100 text is struck and the 60 stays plain.
            sb.setSpan(
                strikethroughSpan,
                finalQuePrice.indexOf(originalPriceStr, 0),
                finalQuePrice.indexOf(originalPriceStr, 0) + originalPriceStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            btnAskquestion.text = sb

        }

    }

    /**
     * Returns false when it used the back press to collapse an expanded sheet, and true when the
     * caller should go on with normal back handling.
     */
    fun onBackPress(): Boolean {
        if (questionsBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
            return false
        } else {
            return true
        }
    }

    /**
     * Toggles the sheet: any state other than expanded opens it, and expanded closes it.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED;
        }
    }

    /**
     * Collapsing hides the keyboard so it does not stay open over the template grid; slide offsets
     * are only logged.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.e("onSlide", "onSlide: " + slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideKeyboard(this@PremiumAskQuestionFragment)
                }
            }

        })
    }

    /**
     * Computes what the user pays after star points. Examples: with maxQuestionAmount 0, amount
     * 100 and wallet 30 give 70, and wallet 150 gives 0. With max 50, star value 1.0 and wallet
     * 60, the result is 100 - 50 = 50. With wallet 20, it is 100 - 20 = 80.
     */
    private fun setFinalQuestionPrice(): Double {
        var finalPrice = 0.0
        when {
            // In this branch the wallet is compared and subtracted directly, without multiplying
            // by starPointValue.
            PreferenceHelper.instance.maxQuestionAmount == 0 -> {
                finalPrice =
                    if (PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.questionAmount.toDouble()) {
                        0.0
                    } else {
                        (PreferenceHelper.instance.questionAmount.toDouble() - (PreferenceHelper.instance.childwallet)).toDouble()
                    }
            }
            // The wallet covers the cap, so only maxQuestionAmount points are converted at
            // starPointValue and subtracted.
            PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount -> {
                finalPrice= ((PreferenceHelper.instance.questionAmount.toDouble() - (PreferenceHelper.instance.maxQuestionAmount * PreferenceHelper.instance.starPointValue.toDouble()))).toDouble()
            }
            PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount -> {
                finalPrice=  PreferenceHelper.instance.questionAmount.toDouble()
            }
            else -> {
                // The wallet is below the cap, so all of it is converted at starPointValue and
                // subtracted.
                finalPrice=  (PreferenceHelper.instance.questionAmount.toDouble() - (PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble())).toDouble()
            }
        }
        return finalPrice
    }

    /**
     * Remembers the area name so the later question pick can be reported with its area, then opens
     * that area's questions.
     */
    override fun onAreaSeleted(position: Int, areaImage: String) {
        areaName = areaofLifeList[position].areaoflife.toString()
        BaseApplication.instance.fireBaseAnalyticalAPI.selectedAskQueTemplate(areaofLifeList[position].areaoflife.toString())
        BaseApplication.instance.cleverTapAPI.selectedAskQueTemplate(areaofLifeList[position].areaoflife.toString())
        onClickSelectedQuestionTemplate(position, areaImage)
    }


    /**
     * Counts template visits in preferences, then recolours and refills the bottom sheet for the
     * chosen area before opening it.
     */
    fun onClickSelectedQuestionTemplate(position: Int, areaImage: String) {
        PreferenceHelper.instance.hasBeenOnTemplateQuestion =
                PreferenceHelper.instance.hasBeenOnTemplateQuestion + 1
        tvBottomTitle.text = areaofLifeList[position].areaoflife
        // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything else.
        cardQuestion.setCardBackgroundColor(
                Color.parseColor(
                        areaofLifeList[position].areacolor
                )
        )
        // Copying means the sort below does not reorder the template's own list.
        val questionLits: ArrayList<Question> = ArrayList(areaofLifeList[position].questions)
        tvNote.text = Utils.getStaticString(Utils.AAQ_FAQ_NOTE)
        val areaId = areaofLifeList[position].areaoflifeId
        // The note card is shown only for the five listed area ids; every other area hides it.
        cardNote.visibility =
                if (areaId == 3 || areaId == 24 || areaId == 25 || areaId == 27 || areaId == 23) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        // Ordering follows Question's own compareTo.
        Collections.sort<Question>(questionLits)
        questionAdapter =
                QuestionsAdapter(requireContext(), questionLits, this@PremiumAskQuestionFragment, requireActivity())
        val layoutmanger = LinearLayoutManager(activity)
        layoutmanger.orientation = RecyclerView.VERTICAL
        rvQuestions.layoutManager = layoutmanger
        rvQuestions.adapter = questionAdapter
        // Closing hides the note only until another area is opened, because selecting an area sets
        // its visibility again.
        ivClose.setOnClickListener {
            cardNote.visibility = View.GONE
        }
        if (questionLits.size > 0) {
            // Resets the scroll so a new area's list starts at the top instead of at the previous
            // area's offset.
            nestedScrollViewQuestion.scrollTo(0, 0)
        }
        bottomExpandAndCollapsed(questionsBottomSheetBehavior!!)
        try {
            // Wrapped so a malformed bgcolor only leaves the icon tint unchanged.
            ImageViewCompat.setImageTintList(ivAreaBottomSheet,ColorStateList.valueOf(Color.parseColor(areaofLifeList[position].bgcolor)))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        loadProfilePic(
                ivAreaBottomSheet,
                areaImage
        )
    }

    override fun onFirstImageLoad() {

    }

    /**
     * Takes a picked template question into the editor and closes the sheet.
     */
    override fun onSelectQuestions(question: Question) {
        selectedQuestionId = question.questionId!!
        selectedQuestion = question.question!!
        BaseApplication.instance.fireBaseAnalyticalAPI.selectedAskQueTemplateQuestion(
            areaName, selectedQuestion
        )
        BaseApplication.instance.cleverTapAPI.selectedAskQueTemplateQuestion(
            areaName, selectedQuestion
        )
        questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;

        edtMessage.setText(selectedQuestion)
        // Set after setText, because setText fires the watcher. Setting NON_EDITED first would
        // make the watcher turn it straight into EDITED.
        questionType = Constant.QUESTIONS_NON_EDITED
        // Places the cursor after the inserted text so typing appends to it.
        edtMessage.setSelection(edtMessage.text!!.length)
        edtMessage.requestFocus()
    }

    /**
     * Shows the confirmation sheet for text with several question marks. The dialog calls back
     * into positiveBtnClicked or negativeBtnClicked on this fragment.
     */
    private fun multipleQuestionDialog(qtns: String) {
        questions = qtns
        dialogFor = Constant.MULTIPLE_QUESTION
        val message: String = getString(R.string.warning_message_multiple_que)
        val positiveText = getString(R.string.submit_anyway)
        val negativeText = getString(R.string.go_back)
        Utils.bottomSheetDialog(
                "",
                message,
                positiveText,
                negativeText,
                requireActivity(),
                this

        )
    }

    /**
     * dialogFor decides what "positive" means; for MULTIPLE_QUESTION it submits the stored text.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this@PremiumAskQuestionFragment)
        } else if (dialogFor == Constant.MULTIPLE_QUESTION) {
            // The id and type are read when the button is tapped, so they reflect the editor's
            // state at that moment.
            askQuestion(
                    questions,
                    selectedQuestionId.toString(),
                    questionType.toString()
            )
            edtMessage.setText("")
            edtMessage.clearFocus()
        }
    }

    /**
     * Going back does nothing more, so the text stays in the editor for revision.
     */
    override fun negativeBtnClicked() {

    }

    /**
     * Returns how many '?' characters nm contains. Example: "Why? How??" gives 3, which the send
     * handler treats as multiple questions.
     */
    fun isValid(nm: String?): Int {
        val pattern: Pattern = Pattern.compile("\\?")
        val matcher: Matcher = pattern.matcher(nm)
        var number = 0
        var start = 0
        // find(start) resets the matcher and searches from that index; starting just past each
        // match counts adjacent marks one by one.
        while (matcher.find(start)) {
            number++
            start = matcher.start() + 1
        }
        println(number)
        Log.d("REGEXXOUNT", " : $number")
        return number
    }

    /**
     * Searches the cached statuses for the given id; the last match wins. If the list is null or
     * empty, or nothing matches, msg stays null and the final !! throws, which askQuestion
     * catches. An exception inside the search instead falls back to the first cached status.
     */
    fun getStatusMessage(message: Int?): Question_status {
        var msg: Question_status? = null
        try {
            if (PreferenceHelper.instance.questionStatus != null) {
                if (PreferenceHelper.instance.questionStatus!!.size > 0) {
                    for (question_status in PreferenceHelper.instance.questionStatus!!) {
                        if (question_status.id == message) {
                            msg = question_status
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            msg = PreferenceHelper.instance.questionStatus!![0]
        }
        return msg!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK return from the chat may mean points were spent, so balances and the price
        // label are refreshed.
        if (resultCode == RESULT_OK && requestCode == CHAT_BACK) {
            getStarPoints()
        }
    }
}
