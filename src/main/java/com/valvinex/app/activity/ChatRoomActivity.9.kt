package com.valvinex.app.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.Stripe
import com.valvinex.app.R
import com.valvinex.app.adapter.QuestionsAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.discountCodeApply
import com.valvinex.app.clevertap.askPaymentFail
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.firebase.analytics.discountCodeApply
import com.valvinex.app.firebase.analytics.askPaymentFail
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.activity_chat_room.*
import retrofit2.Call
import java.util.ArrayList
import java.util.Collections

class ChatRoomActivity : BaseActivity(), View.OnClickListener, OnFirstImageLoad,
    OnSelectedQuestions, OnPaymentClick, PaymentResultListener, OnLastAreaSelected, BootomSheet_ButtonClick,
    PaymentOptionDialogFragment.DialogListener, OnOfferApply {

    private var TAG: String = "ChatRoomActivity"

    private var dialogFor = ""

    private var interest = BaseApplication.getInstance().interestChat
    private var threadType = 1
    private var areaofLifeList = ArrayList<AskQuestionTemplate>()
    private var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
    private var selectedTemplateImg = ""
    private var selectedTemplatePos = 0

    private var imFrom: String? = ""
    private var mCall: Call<QuestionModelList>? = null
    private lateinit var stripe: Stripe
    private var chatId = 0
    private lateinit var questionAdapter: QuestionsAdapter
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSubmitRateQuestionFeedback -> {
                // currentItem + 1 is "0" only when currentItem is -1, so this branch catches a
                // rating bar with no star picked.
                if ((psbStar.currentItem + 1).toString() == "0") {
                    Utils.toast(this, getString(R.string.message_empty_star_feedback))
                } else {
                    // Blocks repeat taps so the same rating is not sent twice while the request
                    // runs.
                    btnSubmitRateQuestionFeedback.isClickable = false
                    // currentItem is zero-based, so the rating is shifted by one: item 4 sends
                    // 5.0.
                    sendFeedBack(chatId, psbStar.currentItem.toFloat() + 1f)
                }
            }

            R.id.imgBackPress -> {
                // With a template image from the launching bundle, back leaves the screen;
                // otherwise it only toggles the questions sheet.
                if (selectedTemplateImg.isNotEmpty()) {
                    super.onBackPressed()
                } else bottomExpandAndCollapsed(questionsBottomSheetBehavior!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the locale is in place before the layout is inflated.
        PreferenceHelper.getInstance().setLanguageLocal(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)

        stripe = Stripe(
            applicationContext, BaseApplication.getInstance()
                .getStripePublishableKey(BaseApplication.getInstance().isStagingBuild)
        )

        // -1 is MATCH_PARENT for both width and height.
        setParams(FrameLayout.LayoutParams(-1, -1))
        PreferenceHelper.getInstance().setLanguageLocal(this)

        linearSend.visibility = View.GONE

        if (intent.getBundleExtra(Constant.KEY_BUNDLE) != null) {
            bundle = intent.getBundleExtra(Constant.KEY_BUNDLE)!!
            if (bundle != null) {
                imFrom = bundle?.getString(Constant.imFrom)
                getStatusMessage(
                    intent.getIntExtra(Constant.KEY_CHAT_STATUS, 0), intent.getBooleanExtra(
                        Constant.FORCECLOSED, false
                    )
                )
                // position is read only alongside areaImage; otherwise both keep their defaults of
                // "" and 0, and the empty image decides the back-arrow behaviour.
                if (bundle?.getString("areaImage") != null) {
                    selectedTemplateImg = bundle?.getString("areaImage")!!
                    selectedTemplatePos = bundle?.getInt("position")!!
                }
            }
        }

        initView()

        // An existing thread gets no templates and keeps the send bar hidden as set above.
        if (threadType != Constant.THREAD_EXISTS) {

            getTemplateQuestionsFromDB()

            linearSend.visibility = View.VISIBLE
        }
    }

    override fun onAreaSeleted(position: Int, areaImage: String) {
        onClickSelectedQuestionTemplate(position, areaImage)
    }

    override fun onLastAreaSelected() {
        tvInfoMessage.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
        hidePaymentSuccessDialog()

        // Cancels any in-flight question request so its result does not arrive while the activity
        // is paused.
        if (mCall != null) mCall!!.cancel()
    }

    /**
     * Back is routed through maintainBackStack instead of the default finish.
     */
    override fun onBackPressed() {
        maintainBackStack()
    }

    /* Handles the selected question template */
    fun onClickSelectedQuestionTemplate(position: Int, areaImage: String) {
        linearSend.visibility = View.VISIBLE
        PreferenceHelper.getInstance().hasBeenOnTemplateQuestion += 1
        bottomExpandAndCollapsed(questionsBottomSheetBehavior!!)

        tvBottomTitle.text = areaofLifeList[position].areaoflife
        cardQuestion.setCardBackgroundColor(Color.parseColor(areaofLifeList[position].areacolor))

        val questionsTemp = areaofLifeList[position].questions
        // Sorts in place, so the template's own question list is reordered, not a copy.
        Collections.sort(questionsTemp)

        questionAdapter = QuestionsAdapter(this, questionsTemp, this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvQuestions.layoutManager = linearLayoutManager
        rvQuestions.adapter = questionAdapter

        // 0 means no local drawable matches this area of life
        var isTemplateFoundLocally = 0

        // A malformed bgcolor only logs; the icon keeps its previous tint.
        try {
            ImageViewCompat.setImageTintList(
                ivAreaBottomSheet, ColorStateList.valueOf(
                    Color.parseColor(areaofLifeList[position].bgcolor)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No break, so if several entries share the id, the last match wins; getIdentifier returns
        // 0 when no drawable has that name.
        for (images in interest) {
            if (images.id == areaofLifeList[position].areaoflifeId) {
                isTemplateFoundLocally = resources.getIdentifier(
                    images.image, "drawable", packageName
                )
            }
        }

        // A bundled drawable is preferred; areaImage is used only when none matches.
        if (isTemplateFoundLocally != 0) ivAreaBottomSheet.loadProfilePic(isTemplateFoundLocally)
        else ivAreaBottomSheet.loadProfilePic(areaImage)
    }

    private var codeDiscount = 0.0
    private var isOfferSelected: Boolean = false
    private var couponCode = ""

    override fun onPaymentClickWithOffer(discount: String?, couponCode: String?) {
        // Both arguments must be non-null, and discount must parse as a number ("10.5" gives
        // 10.5), or this throws.
        this.couponCode = couponCode!!
        codeDiscount = discount!!.toDouble()
        isOfferSelected = true
        // Offer fields and dialogFor are set before positiveBtnClicked so that call sees the
        // discounted payment state.
        dialogFor = Constant.PAYMENT
        positiveBtnClicked()
    }

    /**
     * The error code is ignored; the failure is logged to both analytics services and the progress
     * dialog is closed.
     */
    override fun onPaymentError(p0: Int, response: String?) {
        Log.d(TAG, "Payment Fail : $response")
        BaseApplication.getInstance().fireBaseAnalyticalAPI.askPaymentFail(PreferenceHelper.getInstance().user)
        mProgressLoadDialog.hideDialog()
        BaseApplication.getInstance().cleverTapAPI.askPaymentFail(PreferenceHelper.getInstance().user)
        Utils.toast(this, getString(R.string.payment_cancel))
    }

    override fun onApplyClick(offerCode: String, amount: String, discount: String) {
        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Ask a Question",
            offerCode,
            amount,
            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
            discount)

        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Ask a Question",
            offerCode,
            amount,
            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
            discount)

    }

    override fun onPaymentOptionSelection() {
        positiveBtnClicked()
    }
}
