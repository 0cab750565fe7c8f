/*
 * Shows the user's profile questions as a stack of cards in a RecyclerView. It takes the question
 * list and the all-completed flag from EditProfileDataSingleton when the singleton already holds
 * questions, and otherwise fetches them from WebService. Pressing system back or the back button
 * refetches the list first, stores it in the singleton, and only then closes the activity through
 * callSuperBack. Server 500s and a lost connection offer a retry dialog, other errors show toasts,
 * and an unauthorized response opens a session-expired bottom sheet whose positive button logs the
 * user out.
 */
package com.valvinex.app.activity

import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.adapter.ProfileQuestionAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.CardFinish
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.clevertap.viewProfileQueScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launch
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.EditProfileDataSingleton
import com.valvinex.app.dataManager.response.GetMoreProfileQuestionResponse
import com.valvinex.app.dataManager.response.GetProfileQuestionsNew
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.firebase.analytics.viewProfileQueScreen
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.io.IOException

import kotlinx.android.synthetic.main.activity_profile_questions.*

import retrofit2.Call

/**
 * Serves as the listener for the back button, the adapter's card callbacks and the bottom sheet's
 * buttons, so those components call back into this activity.
 */
class ProfileQuestionsActivity : BaseActivity(), View.OnClickListener, CardActionClick,
    BootomSheet_ButtonClick, CardFinish {
    /**
     * Stays null until createViewPagerFragments builds it, and is rebuilt each time the cards are
     * recreated.
     */
    private var mStackLayoutManager: StackLayoutManager? = null
    private var TAG = ProfileQuestionsActivity::class.java.simpleName
    var profileQuestionAdapter: ProfileQuestionAdapter? = null
    /**
     * Filled from the singleton or from a fetch response, and sorted by order in place before the
     * adapter gets it.
     */
    private var profileQuestionsNew: ArrayList<GetProfileQuestionsNew> = ArrayList()
    /**
     * Set to SESSION_EXPIRED on an unauthorized response so positiveBtnClicked knows the bottom
     * sheet should log the user out.
     */
    var dialogFor = ""
    var bundle: Bundle? = null
    var isAllCompleted: Boolean = false
    /**
     * When not empty, a fetch keeps only the question with this exact title, and the stack shows a
     * single card.
     */
    var selectedQtn: String = ""
    /**
     * Holds the completion flag of the single question kept by a selectedQtn filter.
     */
    var qtnStatus: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_questions)
        profileQuestionsNew = EditProfileDataSingleton.getprofileQuestionsNew()
        isAllCompleted = EditProfileDataSingleton.getisAllCompleted()
        initView()
    }

    private fun initView() {
        viewProfileQueScreen(
            BaseApplication.getInstance().fireBaseAnalyticalAPI
        )
        viewProfileQueScreen(
            BaseApplication.getInstance().cleverTapAPI
        )
        fabBackProfileQuestion.setOnClickListener(this)
        try {
            profileQuestionsNew = EditProfileDataSingleton.getprofileQuestionsNew()
            // A cached non-empty list renders without a network call. An empty one triggers a
            // fetch with false, so a successful fetch builds the cards instead of closing the
            // screen.
            if (profileQuestionsNew.size > 0) {
                isAllCompleted = EditProfileDataSingleton.getisAllCompleted()
                createViewPagerFragments()
            } else {
                getProfileQuestionsNew(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun bottomSheetDialogSessionExpired() {
        val title = getString(R.string.title_session_header)
        val message = getString(R.string.message_session_expired)
        val positiveBtnText = getString(R.string.ok)
        val negativeBtnText = ""
        Utils
            .bottomSheetDialog(
                title, message, positiveBtnText,
                negativeBtnText, this, this
            )
    }

    /**
     * The flag selects what a successful fetch does: false builds the card stack, and true
     * finishes the activity on the back path.
     */
    fun getProfileQuestionsNew(`val`: Boolean) {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance()
                .getProfileQuestions(object : RemoteCallback<GetMoreProfileQuestionResponse>() {
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(
                            this@ProfileQuestionsActivity,
                            object : OnRetryClicked {
                                override fun onRetryClicked() {
                                    // The retry reuses the same flag, so a retry started from back
                                    // still closes the screen once it succeeds.
                                    getProfileQuestionsNew(`val`)
                                }
                            })
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@ProfileQuestionsActivity)
                        Utils.toast(this@ProfileQuestionsActivity, message)
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@ProfileQuestionsActivity)
                        Utils.toast(this@ProfileQuestionsActivity, message)
                    }

                    override fun onSuccess(response: GetMoreProfileQuestionResponse?) {
                        try {
                            // A null response or a missing list makes this cast throw, and the
                            // empty catch then leaves the screen and the singleton unchanged.
                            profileQuestionsNew = response?.profile_questions as ArrayList<GetProfileQuestionsNew>

                            if (selectedQtn != "") {
                                // If no title matches, the list becomes empty, indexing element 0
                                // throws, and the catch skips the rest of the update.
                                profileQuestionsNew.removeAll { it.title != selectedQtn }
                                qtnStatus = profileQuestionsNew[0].is_completed
                            }
                            isAllCompleted = response?.is_all_completed!!
                            // Saving to the singleton lets the next opening of this screen render
                            // from the cache without a request.
                            EditProfileDataSingleton.setprofileQuestionsNew(profileQuestionsNew)
                            EditProfileDataSingleton.setisAllCompleted(isAllCompleted)


                            if (!`val`) {
                                createViewPagerFragments()
                            } else {
                                callSuperBack()
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<GetMoreProfileQuestionResponse>, t: Throwable) {
                        hideLoading(this@ProfileQuestionsActivity)
                        // Only I/O failures show a toast. Any other throwable just hides the
                        // loader.
                        if (t is IOException) {
                            Utils.toast(
                                this@ProfileQuestionsActivity,
                                getString(R.string.title_connection_failure)
                            )
                        }
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@ProfileQuestionsActivity)
                        Utils.toast(this@ProfileQuestionsActivity, message)
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getProfileQuestionsNew(`val`)
                }
            })
        }
    }

    override fun onSelectCategories() {

    }

    private fun createViewPagerFragments() {
        val cardcount: Int
        // Five cards stay visible in the stack for the full list, and one card when a single
        // question is shown.
        cardcount = if (selectedQtn.equals("")) {
            5
        } else 1
        mStackLayoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP,
            cardcount
        )
        // Places the cards 24 closer together than the manager's current offset.
        mStackLayoutManager!!.setItemOffset(mStackLayoutManager!!.getItemOffset() - 24)
        recycleView.layoutManager = mStackLayoutManager
        mStackLayoutManager!!.requestLayout()
        profileQuestionsNew.sortWith(compareBy { it.order })

        // The screen height in pixels goes to the adapter, which uses it to size the cards.
        val display = getWindowManager().getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        val height = size.y

        profileQuestionAdapter =
            ProfileQuestionAdapter(this, profileQuestionsNew, height,
                supportFragmentManager, this, isAllCompleted, this)
        recycleView.adapter = profileQuestionAdapter
        mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener{
            override fun onItemChanged(position: Int) {
                // The empty-state label appears when the card after the current one is the last.
                // With 6 questions, position 4 gives 5, which equals 6 - 1. Nothing in this class
                // hides the label again.
                val highlight = position +1
                if(highlight == (profileQuestionsNew.size-1)){
                    tvEmptyProfileQuestion.visibility = View.VISIBLE
                }
            }
        })
        // Deep links to a given card scroll one past the passed index. For example,
        // KEY_SPECIFIC_POSITION 2 scrolls to position 3, and a missing extra scrolls to 1.
        if (intent.getBooleanExtra(
                Constant.KEY_SPECIFIC,
                false
            )
        )
            recycleView.scrollToPosition(
                getIntent().getIntExtra(Constant.KEY_SPECIFIC_POSITION, 0) + 1
            )
    }

    /**
     * Call super Back method kept to avoid the recursion while back pressed called
     * getProfileQuestionsNew() method again and again because in success call again back pressed
     * will get call as we passed triggered flag as true.
     */
    fun callSuperBack() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Back never closes the screen right away. It closes only after a successful refetch, so
        // after a failure or a retry prompt the activity stays open.
        getProfileQuestionsNew(true)
    }

    override fun negativeBtnClicked() {

    }

    override fun onClick(v: View?) {
        // Only fabBackProfileQuestion registers this listener, so a view is always present here.
        when (v!!.id) {

            R.id.fabBackProfileQuestion -> {
                getProfileQuestionsNew(true)

            }
        }
    }

    override fun positiveBtnClicked() {
        // Only the session-expired sheet logs out, and any other positive click is ignored.
        if (dialogFor.equals(Constant.SESSION_EXPIRED))
            doLogout(this@ProfileQuestionsActivity)
    }

    override fun onScreenTouch() {
    }

    override fun onProfileClick() {
        viewMultiProfileSelected(
            BaseApplication.getInstance().fireBaseAnalyticalAPI,"Profile Que Screen")
        viewMultiProfileSelected(
            BaseApplication.getInstance().cleverTapAPI,"Profile Que Screen")

        // profile_count is a string. More than one profile opens the selection screen, while an
        // empty count or a count of one or less opens the new-profile screen. A non-numeric count
        // throws in toInt.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) &&
            PreferenceHelper.getInstance().user.profile_count.toInt() > 1
        ) {
            com.valvinex.app.config.launch(this@ProfileQuestionsActivity, ProfileSelectionActivity::class.java)
        } else {
            com.valvinex.app.config.launch(this@ProfileQuestionsActivity, NewProfileActivity::class.java)
        }
    }

    override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {

    }

    override fun onFinish() {
        // Unlike back, a finished card closes the screen without refetching, so the singleton
        // keeps its earlier data.
        callSuperBack()
    }

    override fun onAskQuestion() {

    }

    override fun onActionPerform(pos:Int) {

    }

}
