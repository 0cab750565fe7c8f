/*
 * Shows two collapsible history sections, past premium bookings and asked questions, behind a
 * shared loader that stays up until both lists have reported back. onResume hides the content,
 * rebuilds the premium adapter and starts getPremiumHistory and getQuestionHistory. Their
 * callbacks set premiumDone and askDone and then call showData. Swiping a question row asks for
 * delete confirmation in a bottom sheet. Confirming calls positiveBtnClicked, which deletes on the
 * server through deleteMessages, then locally through CardViewModel, and reloads the list. Tapping
 * view schedule on a premium row loads that booking's schedules into a second bottom sheet, which
 * onBackPress collapses first.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.adapter.PremiumHistoryNewAdapter
import com.valvinex.app.adapter.QuestionHistoryAdapter
import com.valvinex.app.adapter.ViewSchedualAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.ChatItemClick
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.PremiumViewDetails
import com.valvinex.app.callbacks.RecylerSwipe.RecyclerTouchListener
import com.valvinex.app.clevertap.OnAskQuestionClcik
import com.valvinex.app.clevertap.deleteQuestion as deleteCleverTapQuestion
import com.valvinex.app.clevertap.setFirstQuestionDate as setCleverTapFirstQuestionDate
import com.valvinex.app.clevertap.setPremiumSessions as setCleverTapPremiumSessions
import com.valvinex.app.clevertap.setQuestionAsked as setCleverTapQuestionAsked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchChat
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.response.Booking
import com.valvinex.app.dataManager.response.PremiumHistory
import com.valvinex.app.dataManager.response.chatMessage.AllMessageResponse
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.chatMessage.Question_status
import com.valvinex.app.firebase.analytics.deleteQuestion as deleteFirebaseQuestion
import com.valvinex.app.firebase.analytics.setFirstQuestionDate
import com.valvinex.app.firebase.analytics.setPremiumSessions
import com.valvinex.app.firebase.analytics.setQuestionAsked
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Argument keys that match the literal strings the companion newInstance writes into its bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements ChatItemClick for question rows, BootomSheet_ButtonClick for the delete confirmation
 * sheet, and PremiumViewDetails for premium rows.
 */
class PremiumHistoryFragment : Fragment(), ChatItemClick, BootomSheet_ButtonClick, PremiumViewDetails {

    private var param2: String? = null

    private lateinit var rootView: View

    /**
     * Origin screen, read from the arguments in onCreate. It is null when the arguments hold no
     * value under Constant.from.
     */
    private var from: String? = null
    private var frag: PremiumHistoryFragment? = null
    private var premiumHistoryAdapter: PremiumHistoryNewAdapter? = null
    private var questionHistoryAdapter: QuestionHistoryAdapter? = null
    private var viewSchedualAdapter: ViewSchedualAdapter? = null
    /**
     * Swipe handler for the question list, created in initView. Many methods use it with !!, so
     * none of them may run before onViewCreated.
     */
    private var touchListener: RecyclerTouchListener? = null
    /**
     * Row whose delete is being confirmed. It is set when a row's swipe options open or by
     * onDeleteClick, and positiveBtnClicked reads it.
     */
    var position: Int = 0
    private var viewScheduleBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Replaced by the server's list object on success rather than refilled in place.
     */
    private var premiumHistoryList = ArrayList<PremiumHistory>()
    /**
     * Backing list shared with QuestionHistoryAdapter. It is cleared and refilled in place on each
     * load. Row positions from swipes, clicks and the confirmation sheet index into it.
     */
    private var questionHistoryList = ArrayList<QuestionModelList>()

    /**
     * premiumDone and askDone record that each request has reported back, whether it succeeded or
     * failed. showData reveals the content only when both are true.
     */
    private var premiumDone = false
    private var askDone = false

    /**
     * this method used to expand and collapsed bottom sheet
     * if bottom sheet state is expand it collapses and if it is collapse
     * it expands
     * @param bottomSheetBehavior bottom sheet object
     */

    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        // Any state other than expanded, including collapsed or hidden, leads to expanded.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * To add a callback to bottom sheet
     * the keyboard is hidden when the bottom sheet gets collapsed
     * @param bottomSheetBehavior bottomSheetBehavior object
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    hideKeyboard()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.e("onSlide", "onSlide: $slideOffset")
            }

        })
    }


    /**
     * Delete messages API
     */
    fun deleteMessages(qId: Int, qMsg: String) {
        // On success this logs the deletion to both analytics services, removes the question from
        // the local database and reloads the list. A 500 error offers a retry with the same id and
        // text, and other failures only hide the loader. With no connection, the internet dialog
        // retries the same call.
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this@PremiumHistoryFragment)

            WebService.instance?.deleteMessages(qId.toString(), object : RemoteCallback<ResponseBody>() {

                override fun onSuccess(response: ResponseBody?) {
                    hideLoading(this@PremiumHistoryFragment)

                    //Firebase and Google analytical calls
                    deleteFirebaseQuestion(BaseApplication.instance.fireBaseAnalyticalAPI,
                            qId.toString(), qMsg)

                    //CleverTap Analytic calls for delete question
                    deleteCleverTapQuestion(BaseApplication.instance.cleverTapAPI,
                            qId.toString(), qMsg)


                    // deleteQuestion reloads again when the local delete succeeds. A successful
                    // server delete therefore runs getQuestionHistory once here and once from the
                    // database callback.
                    deleteQuestion(qId)
                    getQuestionHistory()

                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    hideLoading(this@PremiumHistoryFragment)
                    showAPIFailError(this@PremiumHistoryFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            deleteMessages(qId, qMsg)
                        }
                    })
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremiumHistoryFragment)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremiumHistoryFragment)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoading(this@PremiumHistoryFragment)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@PremiumHistoryFragment)
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireContext(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteMessages(qId, qMsg)
                }
            })
        }
    }

    private fun deleteQuestion(chatId: Int) {
        // Runs the local delete through CardViewModel.DeleteQuestion with execute(). Only
        // onSuccess acts, by reloading the question list. A failure leaves the list unchanged.
        CardViewModel.DeleteQuestion(chatId, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {}
            override fun onSuccess() {
                getQuestionHistory()
            }

            override fun onFail() {

            }
        }).execute()
    }

    /**
     * to get question history
     */
    fun getQuestionHistory() {
        // Needs both a connection and a fast one. With no connection, the internet dialog offers a
        // retry. With a slow connection, the API failure prompt is shown, and its retry hides the
        // loader and tries again.
        if (NetInfo.isInternetConnected(requireActivity())) {
            if (NetInfo.isConnectedFast(requireActivity())) {
                // Positions of force-closed questions. They are collected after the load and given
                // to touchListener as rows that cannot be swiped.
                val list = ArrayList<Int>()
                WebService.instance?.getAllMessages(object : RemoteCallback<AllMessageResponse>() {

                    override fun onSuccess(response: AllMessageResponse?) {
                        // Statuses are stored before anything else, because getStatusMessage later
                        // looks up a row's display name in this stored list.
                        PreferenceHelper.instance?.questionStatus = response?.question_status!!

                        // The list is cleared before the emptiness check, so an empty response
                        // leaves it empty and the no-history card shown.
                        questionHistoryList.clear()
                        try {
                            if (response?.questions!!.isNotEmpty()) {
                                view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                        View.GONE
                                view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                        View.VISIBLE
                                questionHistoryList.addAll(response.questions!!)
                                // Only a non-empty response rebuilds the adapter through
                                // setQuestionHistory.
                                setQuestionHistory()
                            } else {
                                view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                        View.VISIBLE
                                view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                        View.GONE
                            }

                            // Reached only if the view updates above did not throw. showData then
                            // runs with the new flag.
                            askDone = true

                            // Analytics receive the question count and, for a non-empty list, the
                            // createdTs of the first question. Any exception here is swallowed so
                            // it cannot stop the showData call that follows.
                            try {
                                //Firebase and Google analytical calls
                                setQuestionAsked(BaseApplication.instance.fireBaseAnalyticalAPI,
                                        response.questions!!.size.toString())

                                //CleverTap Analytic calls for setting number of question asked
                                setCleverTapQuestionAsked(BaseApplication.instance.cleverTapAPI,
                                        response.questions!!.size.toString())


                                if (response.questions!!.size > 0) {
                                    //Firebase and Google analytical calls
                                    setFirstQuestionDate(BaseApplication.instance.fireBaseAnalyticalAPI,
                                            response.questions!![0].createdTs!!)

                                    //CleverTap Analytic calls for setting first Question
                                    setCleverTapFirstQuestionDate(BaseApplication.instance.cleverTapAPI,
                                            response.questions!![0].createdTs!!)

                                }

                            } catch (exception: Exception) {
                            }

                            showData(premiumDone, askDone)

                        } catch (exception: Exception) {
                        }

                        // Walks every question by index even when the try above failed. For
                        // example, questions with force_closed at indexes 1 and 3 produce [1, 3].
                        list.clear()
                        var i = 0
                        for (model in response?.questions.orEmpty()) {
                            if (model.force_closed) {
                                list.add(i)
                            }
                            i++
                        }

                        // Replaced on every load, so blocked positions from an earlier list do not
                        // carry over to the new one.
                        touchListener!!.unSwipeableRows = list
                    }

                    // Each failure callback shows the empty question card and still sets askDone.
                    // The loader therefore does not wait on a request that has already failed.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                    View.GONE
                        } catch (exception: Exception) {
                        }
                        askDone = true
                        showData(premiumDone, askDone)
                        // Only a 500 error also offers a retry. The other failure kinds only show
                        // the empty state.
                        showAPIFailError(this@PremiumHistoryFragment, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                getQuestionHistory()
                            }
                        })
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                    View.GONE
                        } catch (exception: Exception) {
                        }
                        askDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onFailure(call: Call<AllMessageResponse>, t: Throwable) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                    View.GONE
                        } catch (exception: Exception) {
                        }
                        askDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onUnauthorized(message: String) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                    View.GONE
                        } catch (exception: Exception) {
                        }
                        askDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoQuestionHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).visibility =
                                    View.GONE
                        } catch (exception: Exception) {
                        }
                        askDone = true
                        showData(premiumDone, askDone)
                    }
                })
            } else {
                showAPIFailError(this@PremiumHistoryFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        hideLoading(this@PremiumHistoryFragment)
                        getQuestionHistory()
                    }
                })
            }
        } else {
            NetInfo.showInterNetDialog(requireContext(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getQuestionHistory()
                }
            })
        }
    }

    /**
     * to get the scheduls data
     */

    private fun getScheduals(bookingId: String) {
        if (NetInfo.isInternetConnected(requireContext())) {
            showLoadingWithOutCheck(this@PremiumHistoryFragment)
            // The !! after the safe call requires getScheduals to return a call object, which is
            // then queued with enqueue.
            WebService.instance?.getScheduals(bookingId)!!.enqueue(object : RemoteCallback<Booking>() {

                // On success the loader is hidden, the schedules sheet is toggled through
                // bottomExpandAndCollapsed, and the booking is added to viewSchedualAdapter, which
                // onViewSchedule creates just before this request.
                override fun onSuccess(response: Booking?) {
                    hideLoading(this@PremiumHistoryFragment)
                    bottomExpandAndCollapsed(viewScheduleBottomSheetBehavior!!)
                    viewSchedualAdapter!!.addItem(response!!)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    hideLoading(this@PremiumHistoryFragment)
                    showAPIFailError(this@PremiumHistoryFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {

                        }
                    })
                }

                // onFailed and onUnExpectedError show the server message as a toast.
                // onUnauthorized and onFailure only hide the loader.
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremiumHistoryFragment)
                    Utils.toast(requireContext(), message)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremiumHistoryFragment)
                }

                override fun onFailure(call: Call<Booking>, t: Throwable) {
                    hideLoading(this@PremiumHistoryFragment)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@PremiumHistoryFragment)
                    Utils.toast(requireContext(), message)
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireContext(), object : OnRetryClicked {
                override fun onRetryClicked() {}
            })
        }
    }

    private fun initView() {

        // The schedules sheet cannot be dragged. It opens and closes only from code: the close
        // button, onBackPress and getScheduals.
        viewScheduleBottomSheetBehavior = BottomSheetBehavior.from(view?.findViewById<View>(R.id.frameBottomSheetSchedules))
        viewScheduleBottomSheetBehavior!!.isDraggable = false
        view!!.findViewById<FloatingActionButton>(R.id.ivCloseSchedules).setOnClickListener { viewScheduleBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED }

        // The touch listener is attached to the question list here, before any data arrives.
        // setQuestionHistory later configures its clicks and swipe views.
        touchListener = RecyclerTouchListener(activity, rootView.findViewById(R.id.rvQuestionHistory))
        rootView.findViewById<RecyclerView>(R.id.rvQuestionHistory).addOnItemTouchListener(touchListener!!)

        rootView.findViewById<RelativeLayout>(R.id.rlPremiumHistory).setOnClickListener {
            // The open state of each section is read from its icon, where icon_minus means open.
            // Two drawables loaded from the same resource share a ConstantState, so the comparison
            // checks the source, not the instance. Opening either section closes the other.
            // Closing one leaves the other as it was.
            if (rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).drawable.getConstantState() == resources.getDrawable(R.drawable.icon_minus).getConstantState()) {
                rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
                rootView.findViewById<FrameLayout>(R.id.flPremiumHistory).visibility = View.GONE
            } else {
                rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_minus))
                rootView.findViewById<FrameLayout>(R.id.flPremiumHistory).visibility = View.VISIBLE

                rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
                rootView.findViewById<FrameLayout>(R.id.flQuestionHistory).visibility = View.GONE
            }
        }

        rootView.findViewById<RelativeLayout>(R.id.rlQuestionHistory).setOnClickListener {
            if (rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).drawable.getConstantState() == resources.getDrawable(R.drawable.icon_minus).getConstantState()) {
                rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
                rootView.findViewById<FrameLayout>(R.id.flQuestionHistory).visibility = View.GONE
            } else {
                rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_minus))
                rootView.findViewById<FrameLayout>(R.id.flQuestionHistory).visibility = View.VISIBLE

                rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
                rootView.findViewById<FrameLayout>(R.id.flPremiumHistory).visibility = View.GONE
            }
        }
    }

    /**
     * to set the premium history adapter
     */
    private fun setPremiumHistory() {
        // Runs on every resume, so each resume binds a fresh adapter to rvPremiumHistory before
        // getPremiumHistory fills it.
        premiumHistoryAdapter = PremiumHistoryNewAdapter(requireContext(), this)
        view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
       view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).adapter = premiumHistoryAdapter
    }

    private fun setQuestionHistory() {
        // A new adapter is built on each load around the shared questionHistoryList, with this
        // fragment as its click handler.
        questionHistoryAdapter = QuestionHistoryAdapter(requireContext(), questionHistoryList, this, "", requireActivity())
        view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvQuestionHistory).adapter = questionHistoryAdapter

        // With at least one question, the swipe options of the first row are opened.
        if (questionHistoryList.size > 0)
            touchListener!!.openSwipeOptions(0)

        from.equals(Constant.FROM_ASK_QUESTION)

        // Row and independent-view clicks do nothing here. flDelete is set as the option view
        // revealed when swipe_layout is swiped.
        touchListener!!.setClickable(object : RecyclerTouchListener.OnRowClickListener {
            override fun onRowClicked(pos: Int) {}
            override fun onIndependentViewClicked(independentViewID: Int, position: Int) {}
        }).setSwipeOptionViews(R.id.flDelete).setSwipeable(R.id.swipe_layout, R.id.flDelete) { viewID, position -> }

        touchListener!!.setSwipable(object : RecyclerTouchListener.OnSwipeListener {
            override fun onSwipeOptionsOpened() {}

            override fun onSwipeOptionsClosed() {}

            // Opening a row's swipe options asks for delete confirmation straight away. isPaid
            // picks the message: true gives the paid-question text, and false or null gives the
            // standard text.
            override fun onSwipeOpenPostion(pos: Int) {
                position = pos
                Log.d("onBindViewHolder", " :onSwipeOpenPostion:  $pos")
                val contactTitle = getString(R.string.delete_qus_title)

                //Show a different message when the question is paid
                val message =
                        if (questionHistoryList[pos].isPaid != null) {
                            if (questionHistoryList[pos].isPaid!!) {
                                getString(R.string.paid_delelte_que_message)
                            } else {
                                getString(R.string.new_delete_msg_qus)
                            }
                        } else {
                            getString(R.string.new_delete_msg_qus)
                        }

                val positiveBtnText = getString(R.string.delete)
                val negativeBtnText = getString(R.string.cancel)
                Utils.bottomSheetDialog(contactTitle, message, positiveBtnText, negativeBtnText, requireActivity(), this@PremiumHistoryFragment)
            }
        })
    }

    /**
     * Reveals the content and hides the loader only when both the premium and the question
     * requests have reported back, whether with success or failure. Neither flag is ever set back
     * to false, so after the first full load any later single answer is enough to reveal content
     * on a resume.
     */
    private fun showData(firstCall: Boolean, secondCall: Boolean) {
        if (firstCall && secondCall) {
            try {
                // Exceptions from a missing view are swallowed, for example when a callback
                // arrives after the view is gone.
                view!!.findViewById<LinearLayout>(R.id.linearData).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.fabLoader).visibility = View.GONE
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Get premium history
     */
    fun getPremiumHistory() {
        // Mirrors getQuestionHistory for the premium list. Every outcome sets premiumDone and
        // calls showData, and only a 500 error offers a retry. The outer try swallows exceptions
        // raised before the request, such as requireContext throwing on a detached fragment.
        try {
            if (NetInfo.isInternetConnected(requireContext())) {
                WebService.instance?.getPremiumHistory(object : RemoteCallback<ArrayList<PremiumHistory>>() {

                    override fun onSuccess(response: ArrayList<PremiumHistory>?) {
                        premiumHistoryList.clear()
                        try {
                            // The adapter is emptied before the size check, so an empty response
                            // leaves no earlier rows on screen.
                            premiumHistoryAdapter?.removeAll()
                            if ((response?.size)!! > 0) {
                                view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                        View.GONE
                                view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility =
                                        View.VISIBLE
                                premiumHistoryList = response!!
                                premiumHistoryAdapter?.addAllItems(premiumHistoryList)
                            } else {
                                view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                        View.VISIBLE
                                view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                            }

                            // Failure callbacks set it too, after showing the empty card.
                            premiumDone = true
                            //Firebase and Google analytical calls
                            setPremiumSessions(BaseApplication.instance.fireBaseAnalyticalAPI,
                                    response?.size.toString())

                            //CleverTap Analytic calls for premium sessions
                            setCleverTapPremiumSessions(BaseApplication.instance.cleverTapAPI,
                                    response?.size.toString())

                            showData(premiumDone, askDone)

                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                        } catch (exception: Exception) {
                        }
                        premiumDone = true
                        showData(premiumDone, askDone)
                        showAPIFailError(this@PremiumHistoryFragment, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                getPremiumHistory()
                            }
                        })
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                        } catch (exception: Exception) {
                        }
                        premiumDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onFailure(call: Call<ArrayList<PremiumHistory>>, t: Throwable) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                        } catch (exception: Exception) {
                        }
                        premiumDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onUnauthorized(message: String) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                        } catch (exception: Exception) {
                        }
                        premiumDone = true
                        showData(premiumDone, askDone)
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                        try {
                            view!!.findViewById<CardView>(R.id.tvNoPremiumHistory).visibility =
                                    View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPremiumHistory).visibility = View.GONE
                        } catch (exception: Exception) {
                        }
                        premiumDone = true
                        showData(premiumDone, askDone)
                    }
                })
            } else {
                NetInfo.showInterNetDialog(requireContext(), object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getPremiumHistory()
                    }
                })
            }

        } catch (exception: Exception) {
        }
    }

    /**
     * Caches on the calling object. The first call creates the fragment with from stored under
     * Constant.from. Later calls return it unchanged and ignore the new from.
     */
    fun newInstance(from: String): PremiumHistoryFragment {
        if (frag == null) {
            frag = PremiumHistoryFragment()
            val args = Bundle()
            args.putString(Constant.from, from)
            frag!!.setArguments(args)
        }
        return frag!!
    }

    fun onBackPress(): Boolean {
        // Returns false when it handled the back press by collapsing an expanded schedules sheet.
        // Otherwise it returns true.
        if (viewScheduleBottomSheetBehavior!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            viewScheduleBottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key Constant.from, not the param1 and param2 keys that the companion factory
        // writes.
        if (getArguments() != null) {
            from = getArguments()!!.getString(Constant.from)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_premium_history, container, false)


        return rootView
    }

    /**
     * Another path to deletion. It uses a confirm label and always shows the standard message,
     * whatever the row's isPaid value.
     */
    override fun onDeleteClick(pos: Int) {
        position = pos
        val contactTitle = getString(R.string.delete_qus_title)
        val message = getString(R.string.new_delete_msg_qus)
        val positiveBtnText = getString(R.string.confirm)
        val negativeBtnText = getString(R.string.cancel)
        Utils.bottomSheetDialog(contactTitle, message, positiveBtnText, negativeBtnText, requireActivity(), this@PremiumHistoryFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onItemClick(pos: Int) {
        try {

            // A missing id, status or title, or a status absent from the stored list, throws here
            // and is caught. The tap then does nothing beyond printing the stack trace.
            var id = questionHistoryList[pos].id
            OnAskQuestionClcik(BaseApplication.instance.cleverTapAPI, id!!.toString())

            launchChat(this, ChatRoomActivity::class.java, Constant.THREAD_EXISTS, questionHistoryList[pos].id!!,
                    questionHistoryList[pos].status!!, questionHistoryList[pos].title!!,
                    getStatusMessage(questionHistoryList[pos].status!!).name_to_display!!, questionHistoryList[pos].force_closed)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * to get status data
     * @param message - status id
     *
     */
    fun getStatusMessage(message: Int?): Question_status {
        // Scans the stored statuses and keeps the last one whose id equals the given value. With
        // no stored list or no match, result stays null and !! throws. For example, statuses with
        // ids 1, 2 and 2 and a message of 2 return the third entry.
        var result: Question_status? = null

        if (PreferenceHelper.instance!!.questionStatus != null) {
            if (PreferenceHelper.instance!!.questionStatus!!.size > 0) {
                for (model in PreferenceHelper.instance!!.questionStatus!!) {
                    if (model.id == message) {
                        result = model
                    }
                }
            }
        }

        return result!!

    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Hides the content and shows the loader before both requests restart on every resume.
        view!!.findViewById<LinearLayout>(R.id.linearData).visibility = View.INVISIBLE
        view!!.findViewById<FrameLayout>(R.id.fabLoader).visibility = View.VISIBLE
        setPremiumHistory()
        getPremiumHistory()
        getQuestionHistory()

        // The sections are reset on each resume. The premium section opens for FROM_PREMIUM, and
        // the question section opens for any other value, including null.
        if (from.equals(Constant.FROM_PREMIUM)) {
            rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_minus))
            rootView.findViewById<FrameLayout>(R.id.flPremiumHistory).visibility = View.VISIBLE

            rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
            rootView.findViewById<FrameLayout>(R.id.flQuestionHistory).visibility = View.GONE
        } else {
            rootView.findViewById<AppCompatImageView>(R.id.ivShowPreHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_plus))
            rootView.findViewById<FrameLayout>(R.id.flPremiumHistory).visibility = View.GONE

            rootView.findViewById<AppCompatImageView>(R.id.ivShowQueHistory).setImageDrawable(requireContext().getDrawable(R.drawable.icon_minus))
            rootView.findViewById<FrameLayout>(R.id.flQuestionHistory).visibility = View.VISIBLE
        }

    }

    override fun onScreenTouch() {
        // A touch anywhere on the screen closes any swipe row that is open.
        touchListener!!.closeVisibleBG()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, because it creates the sheet behavior that this registration
        // reads with !!.
        bottomSheetCallBack(viewScheduleBottomSheetBehavior!!)
    }

    override fun onViewSchedule(premiumHistory: PremiumHistory) {
        // A fresh schedules adapter is bound before the request, so getScheduals adds its booking
        // into an empty list. The booking and its id must be non-null.
        viewSchedualAdapter = ViewSchedualAdapter(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rvSchedules).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvSchedules).adapter = viewSchedualAdapter
        getScheduals(premiumHistory.booking!!.id!!)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PremiumHistoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PremiumHistoryFragment().apply {
                    // Stores the two values under literal keys. onCreate reads only Constant.from.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    override fun positiveBtnClicked() {
        // Deletes the question at the position saved when the confirmation opened. Its title is
        // sent along as the text logged to analytics.
        deleteMessages(questionHistoryList[position].id!!, questionHistoryList[position].title.toString())
    }

    override fun negativeBtnClicked() {
        // Cancelling closes the open swipe row and keeps the question.
        touchListener!!.closeVisibleBG()
    }
}
