package com.valvinex.app.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.stripe.android.CustomerSession
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.AreaofLifeChatAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.viewAskQueCat
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import com.valvinex.question.common.BootomSheet_ButtonClick

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener,  PaymentResultListener,
        OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad, OnOfferApply,
        PaymentOptionDialogFragment.DialogListener{
    private var paymentOptionDialog: PaymentOptionDialogFragment? = null
    private var TAG: String = "ChatRoomActivity"
    private var imFrom: String? = ""
    private var questionType: Int = Constant.QUESTIONS_EMPTY
    private var areaofLifeList: ArrayList<AskQuestionTemplate> = ArrayList()
    private lateinit var areaofLifeAdapter: AreaofLifeChatAdapter
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var selectedTemplatePos=0
    private var threadType=1
   private var mProgressDialog: CustomPaymentSuccessDialog =CustomPaymentSuccessDialog()

    private var selectedTemplateImg=""


   private fun hidePaymentSuccessDialog(){
       mProgressDialog.hideDialog()

   }
    /**
     * The Stripe CustomerSession must be initialised before the payment methods screen is started.
     */
    private fun initPaymentMethod(){
        CustomerSession.initCustomerSession(this, ExampleEphemeralKeyProvider())
    }

    private fun initView() {
        getStarPoints()
        // Preloads Razorpay Checkout so that the payment screen opens faster later.
        Checkout.preload(applicationContext)
        // Pull-to-refresh is turned off and not spinning on this screen.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false

        questionsBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetQuestions))
        bottomSheetCallBack(questionsBottomSheetBehavior!!)
        // Defaults to 1 when the extra is absent, the same as the field's initial value.
        threadType= intent.getIntExtra(Constant.KEY_THREAD, 1)
        // Send starts disabled and is enabled only by afterTextChanged once the box has text.
        findViewById<AppCompatImageView>(R.id.btnSend).isClickable = false
        findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = false


        findViewById<AppCompatEditText>(R.id.edtMessage).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text resets the type to empty and disables send again. The next
                // keystroke then starts over as a manual question.
                if(s!!.length==0){
                    questionType = Constant.QUESTIONS_EMPTY
                    findViewById<AppCompatImageView>(R.id.btnSend).isClickable = false
                    findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = false
                    findViewById<AppCompatImageView>(R.id.btnSend).setImageResource(R.drawable.ic_unsend_msg)

                }else{
                    // Typing into an empty box marks the question as manual, and typing into an
                    // unedited template marks it as edited. Other states stay as they are, so an
                    // edited or manual question keeps its type while typing continues.
                    if(questionType==Constant.QUESTIONS_EMPTY)
                        questionType= Constant.QUESTIONS_MANUAL
                    else if(questionType==Constant.QUESTIONS_NON_EDITED)
                        questionType= Constant.QUESTIONS_EDITED

                    findViewById<AppCompatImageView>(R.id.btnSend).isClickable = true
                    findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = true
                    findViewById<AppCompatImageView>(R.id.btnSend).setImageResource(R.drawable.iv_send_msg)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d(TAG, Constant.Que_BeforeTextChanged)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d(TAG, Constant.Que_OnTextChanged)
            }

        })
        findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.ivBackQuestions).setOnClickListener(this)

    }

    /**
     * Order matters here. An expanded questions sheet is only collapsed, and the activity stays
     * open. Otherwise a notification launch, from the field or the intent extra (both matched
     * case-sensitively), opens DrawerActivity on the ask-question screen. Any other back simply
     * returns RESULT_OK.
     */
    private fun maintainBackStack() {
        try {
            if(questionsBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED){
                collapseIfExpandedQue()
            }else if(imFrom.equals("NotificationResponse",ignoreCase=false)){
                val intent = Intent(this, DrawerActivity::class.java)
                intent.putExtra(Constant.KEY_ASK_QUESTION, true)
                startActivity(intent)
                finish()
            }else if(intent.hasExtra(Constant.imFrom) && intent.getStringExtra(Constant.imFrom).equals("NotificationResponse",ignoreCase=false)){
                // The extra is removed so that this intent does not route to DrawerActivity again.
                intent.removeExtra(Constant.imFrom)
                val intent1 = Intent(this, DrawerActivity::class.java)
                intent1.putExtra(Constant.KEY_ASK_QUESTION, true)
                startActivity(intent1)
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun insertChatInDB(chat: QuestionModelList) {
        // The insert's result callback is empty, so completion is not observed.
        CardViewModel.InsertChat(chat, {}).execute()
    }

    private fun launchPaymentMethodsActivity() {
        val args =
            PaymentMethodsActivityStarter.Args.Builder()
                .setShouldShowGooglePay(false)
                .build()
        PaymentMethodsActivityStarter(this)
            .startForResult(args)
    }


    private fun loadTemplates() {
        viewAskQueCat(BaseApplication.getInstance().cleverTapAPI)
        findViewById<TextView>(R.id.tvInfoMessage).visibility=View.VISIBLE
        areaofLifeAdapter = AreaofLifeChatAdapter(
           this,
           areaofLifeList,
           this,
            this,
            this,
           "",
           Constant.getDeviceInches(this)
        )
        // Templates are laid out in three columns.
        val mLayoutManager = GridLayoutManager(this, 3)
       mLayoutManager.orientation =  GridLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvAreaofLife).setLayoutManager(mLayoutManager)
        findViewById<RecyclerView>(R.id.rvAreaofLife).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvAreaofLife).addItemDecoration(ItemOffsetDecoration(this, R.dimen.dimen_0_dp))
        findViewById<RecyclerView>(R.id.rvAreaofLife).setAdapter(areaofLifeAdapter)
        // After the adapter is rebuilt, the earlier template selection is applied again, but only
        // when an image was recorded for it.
        if(selectedTemplateImg!="")
        onClickSelectedQuestionTemplate(selectedTemplatePos,selectedTemplateImg)

    }

}
