/*
 * Shows a three-column grid of question templates read from the local database and, below it, the
 * user's own questions fetched from the server, and turns taps on either list into chat screens.
 * onViewCreated starts the template load and builds the grid adapter on the same list that the
 * load fills. onResume fetches the asked-question list again each time the fragment resumes, and
 * re-enables the two launch buttons that their click handlers turned off. A delete goes through a
 * confirmation bottom sheet: onDeleteClick stores pos and dialogFor, positiveBtnClicked acts on
 * them, deleteMessages calls the server, and deleteQuestion removes the local row and reloads.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTargetView
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.NewProfileSubActivity
import com.valvinex.app.adapter.AllChatAdapter
import com.valvinex.app.adapter.AreaofLifeChatAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.ChatItemClick
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.viewAskQueCat
import com.valvinex.app.clevertap.deleteQuestion as cleverTapDeleteQuestion
import com.valvinex.app.config.Constant
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.EditProfileDataSingleton
import com.valvinex.app.dataManager.EditProfileFragmentSingleton
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.chatMessage.AllMessageResponse
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.chatMessage.Question_status
import com.valvinex.app.firebase.analytics.deleteQuestion as firebaseDeleteQuestion
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.Collections

import kotlinx.android.synthetic.main.fragment_new_profile_ask_question.view.*

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Implements the adapter, bottom-sheet and area-selection callbacks, so those components call back
 * into this fragment directly.
 */
class NewProfileQuestionFragment : BaseFragment(), ChatItemClick, BootomSheet_ButtonClick,OnLastAreaSelected,
    OnFirstImageLoad {
    /**
     * Cache used only by newInstance; it stays null on any instance where newInstance is never
     * called.
     */
    private var frag: NewProfileQuestionFragment? = null
    /**
     * Names the dialog the bottom sheet is showing; positiveBtnClicked reads it to choose between
     * logout and delete, and does nothing for any other value.
     */
    var dialogFor: String = ""
    /**
     * Index into questionListAskedByUser of the question waiting for delete confirmation; it is
     * read only when the positive button is pressed.
     */
    var pos:Int=0
    var isApiCalled:Boolean = false
    private var isDataLoadOnce:Boolean = false
    private lateinit var rootView: View
    /**
     * Sent under Constant.imFrom in every bundle passed to ChatRoomActivity.
     */
    var imFrom=Constant.newProfileActivity
    var target: TapTargetView? = null
    private lateinit var questionTemplateAdapter: AreaofLifeChatAdapter
    /**
     * The grid adapter holds this exact instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private var questionTemplateList = ArrayList<AskQuestionTemplate>()
    private var questionAskedByUserAdapter:  AllChatAdapter? = null
    /**
     * Holds only paid, not force-closed questions; row positions from AllChatAdapter callbacks
     * index into this list.
     */
    private var questionListAskedByUser=ArrayList<QuestionModelList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Keeps the fragment instance, and so these fields, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_new_profile_ask_question, container, false)
        // Adds one to the stored visit counter each time the layout is inflated, so re-creating
        // the view counts again.
        PreferenceHelper.getInstance().hasBeenOnAskQuestion = PreferenceHelper.getInstance().hasBeenOnAskQuestion+ 1
        // Stored for the synthetic view lookups in initView and onResume.
        rootView = v
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isApiCalled= EditProfileFragmentSingleton.getquestionTabApiCalled()
        initView()
        // Starts the template load; its callback fills questionTemplateList and notifies
        // questionTemplateAdapter, which is built on that same list below.
        getTemplateQuestionsFromDB()
        questionTemplateAdapter = AreaofLifeChatAdapter(
            requireActivity(),
            questionTemplateList,
            this,
            this,
            requireActivity(),
            Constant.newProfileQuestionFragment,
            Constant.getDeviceInches((activity as AppCompatActivity?)!!)
        )
        // GridLayoutManager extends LinearLayoutManager, so the three-column grid can be typed as
        // the base class.
        val mLayoutManager: LinearLayoutManager = GridLayoutManager(requireActivity(),3)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        rootView.rvQuestionTemplate.layoutManager = mLayoutManager
        rootView.rvQuestionTemplate.itemAnimator = DefaultItemAnimator()
        rootView.rvQuestionTemplate.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_0_dp))
        rootView.rvQuestionTemplate.adapter = questionTemplateAdapter
    }

    private fun initView() {
        // Disables the button before launching so a second tap can't open a second screen;
        // onResume turns it back on.
        rootView.imgMoreQuestion.setOnClickListener {
            rootView.imgMoreQuestion.isEnabled = false
            rootView.imgMoreQuestion.isClickable = false
            val bundle = Bundle()
            bundle.putString(Constant.imFor, Constant.ask_Questions)
            launchWithData(this, NewProfileSubActivity::class.java, bundle)
        }
        // Opens an empty new chat thread (id 0, status 0, blank title), the same bundle
        // onLastAreaSelected builds.
        rootView.btnAskUsAnything.setOnClickListener {
           rootView.btnAskUsAnything.isEnabled = false
           rootView.btnAskUsAnything.isClickable = false


            val bundle = Bundle()
            bundle.putInt(Constant.KEY_THREAD, Constant.THREAD_NEW)
            bundle.putInt(Constant.KEY_CHAT_ID, 0)
            bundle.putInt(Constant.KEY_CHAT_STATUS, 0)
            bundle.putString(Constant.KEY_CHAT_TITLE, "")
            bundle.putString(Constant.KEY_USER_STATUS_MESSAGE, "")
            bundle.putBoolean(Constant.FORCECLOSED, false)
            bundle.putString(Constant.imFrom, imFrom)
            launchWithData(this, ChatRoomActivity::class.java, bundle)
        }
    }

    override fun onScreenTouch() {
    }

    private fun getTemplateQuestionsFromDB() {
        // Every callback branch below calls hideLoading, so the indicator is cleared whether the
        // query succeeds or fails.
        showLoading(this)
        QuestionTemplateViewModel.GetTemplateQuestions(object : OnDataBaseOpration {

            override fun onFail() {
               hideLoading(this@NewProfileQuestionFragment)
            }

            override fun onSuccess() {
                hideLoading(this@NewProfileQuestionFragment)

            }

            override fun onSuccessWithData(response: List<Any>) {
                // Clearing first keeps a repeated load from duplicating templates.
                questionTemplateList.clear()
                @Suppress("UNCHECKED_CAST")
                questionTemplateList.addAll(response as List<AskQuestionTemplate>)
                loadQuestionTemplates()
                hideLoading(this@NewProfileQuestionFragment)
            }
        }).execute()
    }
    private fun loadQuestionTemplates() {
        viewAskQueCat(BaseApplication.getInstance()!!.cleverTapAPI)
        questionTemplateAdapter.notifyDataSetChanged()
    }


    /**
     * Opens an existing thread for the question at pos. The title, status and id must be non-null,
     * and the stored statuses must hold one whose id matches; otherwise an exception is caught and
     * printed and nothing opens. Chat id and status go in as top-level extras, while the title,
     * status name and force-closed flag travel in a nested bundle under KEY_BUNDLE.
     */
    override fun onItemClick(pos: Int) {
        try {
            val bundle = Bundle()
            bundle.putString(
                Constant.KEY_CHAT_TITLE, questionListAskedByUser[pos].title!!
            )
            bundle.putString(
                Constant.KEY_USER_STATUS_MESSAGE,
                getStatusMessage(questionListAskedByUser[pos].status!!).name_to_display!!
            )
            bundle.putBoolean(
                Constant.FORCECLOSED,
                questionListAskedByUser[pos].force_closed
            )
            bundle.putString(Constant.imFrom, imFrom)
            val intent =
                Intent(activity, ChatRoomActivity::class.java)
            intent.putExtra(Constant.KEY_THREAD, Constant.THREAD_EXISTS)
            intent.putExtra(Constant.KEY_CHAT_ID, questionListAskedByUser[pos].id!!)
            intent.putExtra(Constant.KEY_CHAT_STATUS, questionListAskedByUser[pos].status!!)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra(Constant.KEY_BUNDLE, bundle)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the asked-question list from the server. When there is no connection, a retry
     * dialog calls this method again.
     */
    internal fun getAllQuestionAskedByUser() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().getAllMessages(object : RemoteCallback<AllMessageResponse>() {
                override fun onFailed(message: String, errorCode: Int) {
                    dialogFor = Constant.SHOW_MESSAGE
                    bottomSheetShowDialog(message)
                }

                // The view can be null when the callback arrives after it is destroyed, so the
                // method returns early; otherwise it shows the empty layout and hides the list.
                override fun onFailure(call: Call<AllMessageResponse>, t: Throwable) {
                    val v = view ?: return
                    if (v.findViewById<View>(R.id.layoutEmptyQuestionList) != null) {
                        v.findViewById<LinearLayout>(R.id.layoutEmptyQuestionList).visibility = View.VISIBLE
                    }
                    v.findViewById<RelativeLayout>(R.id.layoutQuestionList).visibility = View.GONE
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // The retry repeats the whole fetch.
                    showAPIFailError(this@NewProfileQuestionFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getAllQuestionAskedByUser()
                        }
                    })
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    dialogFor = Constant.SHOW_MESSAGE
                    bottomSheetShowDialog(message)
                }

                override fun onUnauthorized(message: String) {
                    // Setting SESSION_EXPIRED makes the dialog's positive button log the user out.
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // Filters the response into questionListAskedByUser. Example: three questions, one
                // paid and open, one paid and force-closed, one unpaid, leave a list of one, so
                // the list is shown; zero matches show the empty layout instead. A null response
                // or a missing view throws inside the try, and the exception is swallowed.
                override fun onSuccess(response: AllMessageResponse?) {
                    try {
                        val integer: Int
                        // Cleared before filtering so a re-fetch after a delete or resume starts
                        // from nothing.
                        questionListAskedByUser.clear()
                        EditProfileFragmentSingleton.setquestionTabApiCalled(true)
                        EditProfileDataSingleton.setQtnAskedByUserList(questionListAskedByUser)
                        integer = response!!.questions!!.size
                        if (requireView().findViewById<View?>(R.id.layoutEmptyQuestionList) != null) {
                            if (integer > 0) {
                                for (list in response.questions!!) {
                                    if (list.isPaid == true  && !list.force_closed) {
                                        questionListAskedByUser.add(list)
                                    }
                                }
                                if (questionListAskedByUser.size > 0) {
                                    // Saved before the adapter is built, because onItemClick later
                                    // resolves status names from these stored statuses.
                                    PreferenceHelper.getInstance().questionStatus = response.question_status!!
                                    setQuestionsAskedByUserAdapter()
                                } else {
                                    setEmptyQtnLayout()
                                }
                            } else {
                               setEmptyQtnLayout()
                            }
                        }
                        } catch (ignored: Exception) {
                        }
                    }
            })
        } else {
            showAPIFailError(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getAllQuestionAskedByUser()
                }
            })
        }
    }

    /**
     * Shows the empty-state layout and message; any lookup failure, such as having no view, is
     * ignored.
     */
    private fun setEmptyQtnLayout() {
        try {
            requireView().findViewById<LinearLayout>(R.id.layoutEmptyQuestionList).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layoutQuestionList).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvAskQtnListNotAvailable)
                .setText(requireActivity().getString(R.string.ask_question_empty_list))
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetches again on every resume, so questions added or deleted in ChatRoomActivity show up
        // on return.
        getAllQuestionAskedByUser()
        rootView.btnAskUsAnything.isEnabled = true
        rootView.btnAskUsAnything.isClickable = true
        rootView.imgMoreQuestion.isEnabled = true
        rootView.imgMoreQuestion.isClickable = true
    }
    /**
     * Shows the list and builds a new adapter each time. Sorting uses QuestionModelList's natural
     * ordering, and the reverse then yields descending order.
     */
    private fun setQuestionsAskedByUserAdapter() {
        requireView().findViewById<LinearLayout>(R.id.layoutEmptyQuestionList).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.layoutQuestionList).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvAskQtnListNotAvailable).visibility = View.GONE
        Collections.sort<QuestionModelList>(questionListAskedByUser)
        Collections.reverse(questionListAskedByUser)
        questionAskedByUserAdapter = AllChatAdapter(requireActivity(), questionListAskedByUser, this,
            Constant.newProfileQuestionFragment,requireActivity())
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvQuestionAskedByUser).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvQuestionAskedByUser).adapter = questionAskedByUserAdapter
    }

    override fun onFirstImageLoad() {
    }

    /**
     * Fired by the template adapter; opens a new empty chat thread with the same bundle as
     * btnAskUsAnything.
     */
    override fun onLastAreaSelected() {
        val bundle = Bundle()
        bundle.putInt(Constant.KEY_THREAD, Constant.THREAD_NEW)
        bundle.putInt(Constant.KEY_CHAT_ID, 0)
        bundle.putInt(Constant.KEY_CHAT_STATUS, 0)
        bundle.putString(Constant.KEY_CHAT_TITLE, "")
        bundle.putString(Constant.KEY_USER_STATUS_MESSAGE, "")
        bundle.putBoolean(Constant.FORCECLOSED, false)
        bundle.putString(Constant.imFrom, imFrom)
        launchWithData(this, ChatRoomActivity::class.java, bundle)
    }

    /**
     * Passes the chosen template's position and image under literal keys instead of the thread
     * keys used for new or existing chats.
     */
    override fun onAreaSeleted(position: Int, areaImage: String) {
        val bundle = Bundle()
        bundle.putInt("position",position)
        bundle.putString("areaImage",areaImage)
        bundle.putString(Constant.imFrom,imFrom)
        launchWithData(this, ChatRoomActivity::class.java, bundle)
    }

    /**
     * Caches per receiver: the first call on a given instance creates a fragment and stores it in
     * that instance's frag, and later calls on the same instance return it.
     */
    fun newInstance(): NewProfileQuestionFragment {
        if (frag == null) {
            frag = NewProfileQuestionFragment()
        }

        return frag!!
    }
    fun onBackPress() {
        Utils.toast(requireActivity(), "Question Tab")
    }


    /**
     * Only records the position and dialog type; the delete itself waits for positiveBtnClicked.
     */
    override fun onDeleteClick(position: Int) {
        pos=position
        dialogFor = Constant.DELETE_QUESTION
        Utils.bottomSheetDialog(getString(R.string.delete_qus_title),
            getString(R.string.delete_msg_qus),
            getString(R.string.delete),
            getString(R.string.cancel),
            requireActivity(),this)
    }

    /**
     * b is the chat id sent to the server, and c is the title passed to the two analytics calls.
     * On success the delete is logged and then the local copy is removed. Offline, this uses
     * NetInfo's internet dialog rather than showAPIFailError, and its retry calls this method
     * again with the same arguments.
     */
    internal fun deleteMessages(b: Int, c:String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this)
            WebService.getInstance().deleteMessages(b.toString(), object : RemoteCallback<ResponseBody>(){
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@NewProfileQuestionFragment)
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoading(this@NewProfileQuestionFragment)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // The retry resends the same id and title.
                    showAPIFailError(this@NewProfileQuestionFragment,object : OnRetryClicked {
                        override fun onRetryClicked() {
                           deleteMessages(b,c)
                        }
                    })
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@NewProfileQuestionFragment)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@NewProfileQuestionFragment)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onSuccess(response: ResponseBody?) {
                    hideLoading(this@NewProfileQuestionFragment)
                        firebaseDeleteQuestion(BaseApplication.getInstance()!!.fireBaseAnalyticalAPI, b.toString(), c)
                        cleverTapDeleteQuestion(BaseApplication.getInstance()!!.cleverTapAPI,b.toString(),c)
                        // Removing the local row triggers a server re-fetch in deleteQuestion,
                        // which rebuilds the list.
                        deleteQuestion(b)
                }
            })
        }else{
            NetInfo.showInterNetDialog(requireContext(), object : OnRetryClicked{
                override fun onRetryClicked() {
                    deleteMessages(b,c)
                }
            })
        }
    }
    /**
     * Deletes the question row with this chat id from the local database, then refreshes the list
     * from the server once that succeeds.
     */
    private fun deleteQuestion(chatId: Int) {
        CardViewModel.DeleteQuestion(chatId, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {

            }

            override fun onSuccess() {
                isDataLoadOnce=false
                getAllQuestionAskedByUser()

            }

            override fun onFail() {

            }


        }).execute()
    }

    /**
     * Handles the positive button of every bottom sheet this fragment shows, branching on
     * dialogFor. For SHOW_MESSAGE it does nothing, so the sheet only closes.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        } else if (dialogFor == Constant.DELETE_QUESTION) {
            // pos is read at confirmation time and points into the list as it stands then.
            deleteMessages(questionListAskedByUser[pos].id!!,questionListAskedByUser[pos].title.toString())
        }
    }

    override fun negativeBtnClicked() {

    }

    /**
     * A blank negative label gives a single-button message sheet, and its positive press falls
     * through positiveBtnClicked with no action.
     */
    private fun bottomSheetShowDialog(message: String) {
        Utils.bottomSheetDialog(
            "", message, getString(R.string.ok), "", requireActivity(), this
        )
    }
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok),
            "",
            requireActivity(),
            this
        )
    }

    // Looks up the stored question status with the given id; the last match wins
    fun getStatusMessage(message: Int?): Question_status {
        // Stays null when the stored statuses are null or empty, or when none has this id; the
        // return then throws, which onItemClick catches.
        var question_status: Question_status? = null
        if (PreferenceHelper.getInstance().questionStatus != null
            && PreferenceHelper.getInstance().questionStatus!!.size > 0
        ) {
            for (question_status1 in PreferenceHelper.getInstance().questionStatus!!) {
                if (question_status1.id == message) {
                    question_status = question_status1
                }
            }
        }
        return question_status!!
    }
}
