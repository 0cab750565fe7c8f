/*
 * Binds a list of profile-question cards into a RecyclerView, one card per list item, and saves
 * drop-down answers to the server. onBindViewHolder loads the user's image and hands off to
 * createCardStack, which styles the card by position and height and fills its linearView through
 * addQuestion. addQuestion draws one question per call, either as a two-column grid of choices or
 * as a drop-down row, and calls itself for child questions tied to answered choices. A drop-down
 * pick flows from openAnswerBottomSheetDialog into setProfileQuestions, which posts the chosen ids
 * and puts the earlier answer back when offline or when the call fails.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.CardFinish
import com.valvinex.app.callbacks.OnAnswerSelected
import com.valvinex.app.callbacks.OnDialogItemClickListener
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.clevertap.submitProfileQuestionAnswer as submitCleverTapProfileQuestionAnswer
import com.valvinex.app.dataManager.request.SetProfileQuestionRequest
import com.valvinex.app.dataManager.response.GetPQAnsChoices1
import com.valvinex.app.dataManager.response.GetProfileQuestionsNew
import com.valvinex.app.firebase.analytics.submitProfileQuestionAnswer
import com.valvinex.app.firebase.analytics.submitProfileQuestions
import com.valvinex.app.fragment.AnswerBottomSheetDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * height is compared with Constant.MIN_HEIGHT, Constant.MAX_HEIGHT and 1500 to pick text sizes and
 * spacing. childFragmentManager hosts the answer bottom sheet, cardActionClick receives taps on
 * the profile frame, and cardFinish receives the Finish button on the last card.
 */
class ProfileQuestionAdapter(private val context: Context,
                             private val profileQuestionList: ArrayList<GetProfileQuestionsNew>,
                             private val height:Int,
                             private val childFragmentManager: FragmentManager,
                             private val cardActionClick: CardActionClick,
                             var isAllCompleted:Boolean,
                             var cardFinish:CardFinish):RecyclerView.Adapter<ProfileQuestionAdapter.MyViewHolder>() {

    /**
     * Looks up every view once per inflated item, so a recycled holder only has its content and
     * visibility reassigned on each bind.
     */
    class MyViewHolder( view:View):RecyclerView.ViewHolder(view) {
            var linearCard: LinearLayout = view.findViewById(R.id.linearCard) //Card View
            var linearView: LinearLayout = view.findViewById(R.id.linearView)
            var linearlanding: LinearLayout = view.findViewById(R.id.linearlanding)
            var linearViewHorizontal: LinearLayout = view.findViewById(R.id.linearViewHorizontal)
            var cardViewSingleCard: CardView = view.findViewById(R.id.cardViewSingleCard)
            var tvQuestionsLeft: AppCompatTextView = view.findViewById(R.id.tvQuestionsLeft)
            var tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
            var ivUserImage: CircleImageView = view.findViewById(R.id.ivUserImage)
            var ivUserImage1: ImageView = view.findViewById(R.id.ivUserImage1)
            var frameProfile: FrameLayout = view.findViewById(R.id.frameProfile)
            var btnFinish: AppCompatButton = view.findViewById(R.id.btnFinish)
    }

    /**
     * profileQuestionParent is the card's top-level question and profileQuestion is the one drawn
     * by this call; keeping the parent lets a tap in any nested grid rebuild the whole card from
     * the top.
     */
    private fun addQuestion(rootView:MyViewHolder,profileQuestionParent: GetProfileQuestionsNew,profileQuestion: GetProfileQuestionsNew,position: Int){
       if (profileQuestion.getType() == Constant.SINGLE_SELECTION) { // For Single
           // Inflated without a parent, so the root's own layout params are dropped and addView
           // below gives it the container's defaults.
           val inflate = LayoutInflater.from(context).inflate(R.layout.layout_profile_question, null)
           val tvQuestionTitle = inflate.findViewById<AppCompatTextView>(R.id.tvQuestionTitle)
           val rvProfileQuestions = inflate.findViewById<RecyclerView>(R.id.rvProfileQuestions)

           // Heights at or below MIN_HEIGHT get the smallest text and margin, heights between the
           // two bounds get the middle size, and heights at or above MAX_HEIGHT keep the sizes
           // from the layout file.
           if (height <= Constant.MIN_HEIGHT) {
               tvQuestionTitle.textSize = 12f
               // The cast holds only while the title sits directly inside a LinearLayout in this
               // layout; any other parent would throw ClassCastException.
               val params = tvQuestionTitle.layoutParams as LinearLayout.LayoutParams
               params.topMargin = Constant.convertDipToPixels(context, 8f)
               tvQuestionTitle.layoutParams = params
           } else if(height > Constant.MIN_HEIGHT && height < Constant.MAX_HEIGHT){
               tvQuestionTitle.textSize = 14f
               val params = tvQuestionTitle.layoutParams as LinearLayout.LayoutParams
               params.topMargin = Constant.convertDipToPixels(context, 10f)
               tvQuestionTitle.layoutParams = params
           }
           tvQuestionTitle.text = profileQuestion.getQuestion()
           Log.d("AnswerSize ", profileQuestion.getAns_choices().size.toString())
           // Choices are laid out two per row, so five choices take three rows.
           val mLayoutManager = GridLayoutManager(context, 2)
           mLayoutManager.orientation = GridLayoutManager.VERTICAL
           rvProfileQuestions.layoutManager = mLayoutManager
           rvProfileQuestions.itemAnimator = DefaultItemAnimator()
           val adapter = ProfileAnswerAdapter(context, profileQuestion.getAns_choices(), height,profileQuestion.getId(),profileQuestion.getQuestion(), object : OnAnswerSelected {
               override fun onItemClick(pos: Int, getPQAnsChoices: GetPQAnsChoices1) {
                   Log.d("OnAnswerSelected", "getPQAnsChoices" + getPQAnsChoices.value)
                   // The card is cleared and redrawn from the parent so that the child questions
                   // shown follow whatever is_answered flags the choices carry at this moment.
                   rootView.linearView.removeAllViews()
                    if(profileQuestionParent.getShow_parent()){
                        addQuestion(rootView,profileQuestionParent,profileQuestionParent,position)
                    }else{
                        val childSet = profileQuestionParent.child_set
                        // sortWith reorders the model's own child_set in place, so later binds and
                        // rebuilds see it already sorted by order.
                        childSet.sortWith(compareBy { it.order })
                        Log.d("OnAnswerSelected", "getPQAnsChoices" + getPQAnsChoices.value)
                        for(gpqn in childSet){
                            addQuestion(rootView,profileQuestionParent,gpqn,position)
                        }
                    }
               }
           })
           // Each question inflates a new RecyclerView, so only one decoration is added per grid:
           // 6dp, 8dp or 10dp for small, middle and large heights.
           if (height <= Constant.MIN_HEIGHT) {
               rvProfileQuestions.addItemDecoration(ItemOffsetDecoration(context, R.dimen.size_6dp))
           } else if(height > Constant.MIN_HEIGHT && height < Constant.MAX_HEIGHT){
               rvProfileQuestions.addItemDecoration(ItemOffsetDecoration(context, R.dimen.size_8dp))
           }else {
               rvProfileQuestions.addItemDecoration(ItemOffsetDecoration(context, R.dimen.size_10dp))
           }
           rvProfileQuestions.adapter = adapter
           rootView.linearView.addView(inflate)
           // For each answered choice, every child question whose ans_for_this holds that choice's
           // id is drawn beneath, and the recursive call repeats this for the child's own answers.
           // For example, with choice 7 answered, a child whose ans_for_this is [3, 7] is added.
           for(choices in profileQuestion.getAns_choices()){
               if(choices.is_answered()){
                   //Add child questions for the answered choice
                   for(gpqn in profileQuestion.getChild_set()){
                       for(integer in gpqn.getAns_for_this()){
                           if(integer == choices.id){
                               addQuestion(rootView,profileQuestionParent,gpqn,position)
                               // Stops scanning that child's id list once it matches, so a
                               // repeated id in ans_for_this does not add the same child twice for
                               // one choice.
                               break
                           }
                       }
                   }
               }
           }
       } else if (profileQuestion.getType() == Constant.DROP_DOWN) { // For Drop Down
           val inflate = LayoutInflater.from(context).inflate(R.layout.layout_profile_question_drop_down, null)
           val tvQuestionTitle = inflate.findViewById<AppCompatTextView>(R.id.tvQuestionTitle)
           val tvAnswerChoice = inflate.findViewById<AppCompatTextView>(R.id.tvAnswerChoice)
           val cardAnswer = inflate.findViewById<CardView>(R.id.cardAnswer)
           // Elevation is set here for every drop-down card, whatever the height.
           cardAnswer.cardElevation = 14f
           // Only heights strictly below MIN_HEIGHT take the small sizes; a height equal to
           // MIN_HEIGHT or at least MAX_HEIGHT keeps the sizes from the layout file.
           if (height < Constant.MIN_HEIGHT) {
               tvQuestionTitle.textSize = 12f
               tvAnswerChoice.textSize = 12f
               val params = tvQuestionTitle.layoutParams as LinearLayout.LayoutParams
               params.topMargin = Constant.convertDipToPixels(context, 8f)
               tvQuestionTitle.layoutParams = params
           } else if(height > Constant.MIN_HEIGHT && height < Constant.MAX_HEIGHT){
               tvQuestionTitle.textSize = 14f
               tvAnswerChoice.textSize = 14f
               val params = tvQuestionTitle.layoutParams as LinearLayout.LayoutParams
               params.topMargin = Constant.convertDipToPixels(context, 10f)
               tvQuestionTitle.layoutParams = params
           }
           tvQuestionTitle.text = profileQuestion.getQuestion()

           Log.d("AnswerSize ", profileQuestion.getAns_choices().size.toString())

           // With several choices answered, the last one in list order is the value shown; with
           // none answered, the text stays as the layout sets it.
           for(choices in profileQuestion.getAns_choices()){
               if(choices.is_answered()){
                   tvAnswerChoice.text = choices.value
               }
           }
           // The same answerList object is handed to the sheet on every tap, so each opening
           // starts from the flags left by the last one.
           tvAnswerChoice.setOnClickListener {
               openAnswerBottomSheetDialog(profileQuestion.getId(), profileQuestion.getAns_choices(),tvAnswerChoice,profileQuestion.getQuestion())
           }
           rootView.linearView.addView(inflate)
       }
    }

    private fun createCardStack(rootView: MyViewHolder, position: Int,profileQuestion: GetProfileQuestionsNew) {
        // Positions 0 and 5 share the first color and every position past 5 uses the same purple,
        // so only six slots have set colors.
        var color = "#075754"
        when (position) {
            0 -> color = "#075754"
            1 -> color = "#23004b"
            2 -> color = "#4b0048"
            3 -> color = "#4b4b00"
            4 -> color = "#4b0000"
            5 -> color = "#075754"
            else -> color = "#23004b"
        }

        rootView.cardViewSingleCard.setCardBackgroundColor(Color.parseColor(color))
        // Counts cards after this one; with 5 items, position 2 shows "2" followed by the
        // more-left string, and position 4 yields 0 and switches to the Finish button.
        rootView.tvQuestionsLeft.text = (itemCount-1 - position).toString() + " " + context.getString(R.string.title_more_left)
        if (itemCount-1 - position==0) {
            rootView.tvQuestionsLeft.visibility = View.GONE
            rootView.btnFinish.visibility = View.VISIBLE
        }else{
            rootView.tvQuestionsLeft.visibility = View.VISIBLE
            rootView.btnFinish.visibility = View.GONE
        }
        // The listener is reassigned on every bind; only the last card makes the button visible.
        rootView.btnFinish.setOnClickListener{cardFinish.onFinish()}
        // Holders are recycled, so views from the previously bound question must be cleared before
        // new ones are added.
        rootView.linearView.removeAllViews()
        rootView.linearViewHorizontal.removeAllViews()

        // A height of exactly 1500, or one at or above MAX_HEIGHT, matches neither branch and
        // keeps the layout's title sizes.
        if(height<1500){
            rootView.tvTitle.textSize = 16f
            rootView.tvQuestionsLeft.textSize = 12f
        } else if(height>1500 && height < Constant.MAX_HEIGHT){
            rootView.tvTitle.textSize = 18f
            rootView.tvQuestionsLeft.textSize = 14f
        }
        if(TextUtils.isEmpty(profileQuestion.getTitle())){ // If title is not there
            rootView.tvTitle.visibility = View.GONE
        }else{
            rootView.tvTitle.visibility = View.VISIBLE
            rootView.tvTitle.text = profileQuestion.getTitle()
        }
        // With show_parent set, the top question is drawn and its children appear only through
        // answered choices; otherwise the parent is skipped and all of its children are drawn in
        // order.
        if(profileQuestion.getShow_parent()){
            addQuestion(rootView,profileQuestion,profileQuestion,position)
        }else{
            val childSet = profileQuestion.getChild_set()
            childSet.sortWith(compareBy { it.order })
            for(gpqn in childSet){
                addQuestion(rootView,profileQuestion,gpqn,position)
            }
        }
    }

    /* Open Answer View */
    private fun openAnswerBottomSheetDialog(profileQuestionDataId: Int, answerList: ArrayList<GetPQAnsChoices1>, tvAnswers: AppCompatTextView, profileQuestionDataQuestion: String) {
        val answerBottomSheetDialogFragment = AnswerBottomSheetDialogFragment()
        // The sheet marks its picks on answerList itself, so the answer shown before it opens is
        // kept to be put back when the save fails.
        val previousText = tvAnswers.text
        // Captures the ids answered before the sheet opens, for example [4], so restoreAnswer can
        // rebuild the flags.
        val previousIds = answerList.filter { it.is_answered }.map { it.id }
        val bundle = Bundle()
        bundle.putSerializable("DATA", answerList)
        answerBottomSheetDialogFragment.arguments = bundle
        answerBottomSheetDialogFragment.setOnDialogItemClickListener(object : OnDialogItemClickListener {
            override fun onDialogItemClick(dialogInterface: DialogInterface?, v: View, bundle: Bundle?) {
                Log.d("SelectedAnswers", bundle.toString())
                // A null bundle leaves both the text and the list as they are.
                if(bundle!=null) {
                    var a: String = ""
                    val current_list = bundle.getSerializable("DATA") as ArrayList<GetPQAnsChoices1>
                    val intArrayOf = IntArray(current_list.size)
                    if (current_list.size > 0) {
                        var i = 0
                        val length = current_list.size
                        // Builds the id array and a comma-joined label in one pass; picks {4,
                        // "Tea"} and {9, "Coffee"} give [4, 9] and "Tea, Coffee".
                        while (i < length) {
                            intArrayOf[i] = current_list[i].id
                            if (i == 0)
                                a = current_list[i].value
                            else
                                a += ", " + current_list[i].value
                            i += 1
                        }
                    }

                    // The text is updated before the server answers, so the user sees the pick at
                    // once and restoreAnswer undoes it on failure.
                    tvAnswers.text = a
                    // An empty pick clears the text and sends no request.
                    if (intArrayOf.size>0){
                        setProfileQuestions(profileQuestionDataId,intArrayOf,profileQuestionDataQuestion,a) {
                            // Resets every choice's flag from the snapshot, so ids answered before
                            // the sheet opened become true again and all others become false.
                            for (answer in answerList) answer.is_answered = answer.id in previousIds
                            tvAnswers.text = previousText
                        }
                    }
                }
            }
        })
        // Shown on the child fragment manager with an empty tag.
        answerBottomSheetDialogFragment.show(childFragmentManager, "")
    }

    /* Api Call */
    private fun setProfileQuestions(questionId: Int, intArrayOf: IntArray, profileQuestionDataQuestion: String, selectedAnswers: String, restoreAnswer: () -> Unit) {
        // The request carries the question id and all selected choice ids together.
        val request = SetProfileQuestionRequest(questionId, intArrayOf)
        // When offline, no request is made and the dialog's retry does not resend it, so the
        // previous answer is put back. Every failure below puts it back too.
        if (NetInfo.isInternetConnected(context)) {

            WebService.getInstance().setProfileQuestions(request, object : RemoteCallback<ResponseBody>() {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    restoreAnswer()
                    // Only IOException failures, such as a dropped connection, show a toast; other
                    // throwables restore the answer silently.
                    if (t is IOException) {
                        Utils.toast(context, context.getString(R.string.title_connection_failure))
                    }
                }

                // Analytics and CleverTap events fire only after the server accepts the answer.
                override fun onSuccess(response: ResponseBody?) {
                    Log.d("SinglePQFragment", response.toString())
                    /* FireBase Event */
                    submitProfileQuestions(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser().getId().toString(), questionId.toString(), PreferenceHelper.getInstance().getUser())
                    submitProfileQuestionAnswer(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), profileQuestionDataQuestion, selectedAnswers)
                    submitCleverTapProfileQuestionAnswer(BaseApplication.getInstance().getCleverTapAPI(), profileQuestionDataQuestion, selectedAnswers)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    /* Failed Case In request */
                    restoreAnswer()
                    Utils.toast(context, message)
                }

                // Server errors in the 500 range restore the answer without telling the user.
                override fun onFiveHundredServerError(errorCode: Int) {
                    restoreAnswer()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    restoreAnswer()
                    Utils.toast(context, message)
                }

                override fun onUnauthorized(message: String) {
                    restoreAnswer()
                    Utils.toast(context, message)
                }
            })
        } else {
            restoreAnswer()
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {
                }
            })
        }
    }

    /* General Functions */
    fun getItem(pos: Int): GetProfileQuestionsNew = profileQuestionList[pos]
    /**
     * itemCount also feeds the questions-left count and decides which card shows Finish.
     */
    override fun getItemCount(): Int = profileQuestionList.size
    /**
     * Every bind makes the card visible, hides the landing view, reloads the stored user image and
     * rebuilds the card's question views from scratch.
     */
    override fun onBindViewHolder(rootView: MyViewHolder, position: Int) {
        val profileQuestion = profileQuestionList[position]
        Log.d("onBindViewHolder","${profileQuestion.id}")
        rootView.linearCard.visibility = View.VISIBLE
        rootView.frameProfile.setOnClickListener { cardActionClick.onProfileClick() }
        val image = PreferenceHelper.getInstance().user.image
        rootView.ivUserImage.loadUserProfileImage(image, rootView.ivUserImage, rootView.ivUserImage1)
        rootView.linearlanding.visibility = View.GONE
        createCardStack(rootView, position,profileQuestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_profile_question, parent, false)
        return MyViewHolder(itemView)
    }

}
