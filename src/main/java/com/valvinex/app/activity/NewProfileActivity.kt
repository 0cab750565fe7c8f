/*
 * Shows a two-page profile screen: page 0 is personal info and page 1 is more details, both in a
 * ViewPager whose tab labels are restyled on each page change. On every resume, when connected, it
 * fetches profile questions from the web service, sorts them by order, stores them here and in
 * EditProfileDataSingleton, then asks the more-details fragment to rebuild its adapter. Back
 * presses and the back icon lead to tabFragmentBackClick. That method may hand the press to the
 * attached FragmentBackButtonClick fragment, return to page 0, or finish with RESULT_OK. The
 * shared dialogFor field records which bottom sheet was shown, so positiveBtnClicked knows whether
 * to open app settings or log out.
 */
package com.valvinex.app.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ProfileTabViewPagerAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.ProfileItemClick
import com.valvinex.app.clevertap.ProfileScreenViewed
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.EditProfileDataSingleton
import com.valvinex.app.dataManager.EditProfileFragmentSingleton
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.response.GetMoreProfileQuestionResponse
import com.valvinex.app.dataManager.response.GetProfileQuestionsNew
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.firebase.analytics.profileItemClick
import com.valvinex.app.firebase.analytics.profileScreenViewed
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.NewProfileMoreDetailsFragment
import com.valvinex.app.fragment.NewProfilePersonalInfoFragment
import com.valvinex.app.fragment.WalletFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.io.File
import kotlinx.android.synthetic.main.activity_profile_black.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

class NewProfileActivity : ParentActivity(), BootomSheet_ButtonClick, EmailVerifySuccess, UserNameUpdate {
    /**
     * Set in onAttachFragment from an attached fragment implementing FragmentBackButtonClick;
     * reading it before any such fragment attaches throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBackClickInterface: FragmentBackButtonClick

    /**
     * Replaced by the list from each successful fetch, sorted ascending by order.
     */
    private var profileQuestionsNew: ArrayList<GetProfileQuestionsNew> = ArrayList()
    /**
     * Mirrors is_all_completed from the last successful fetch; false until one succeeds.
     */
    var isAllCompleted = false

    var tabPos: Int = 0
    var selectedPosition = 0
    var added_complete_pro_point = false
    val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()
    internal var bundle: Bundle? = Bundle()

    /**
     * Empty until a bottom sheet is shown; positiveBtnClicked compares it to SHOW_MESSAGE and
     * SESSION_EXPIRED to pick its action.
     */
    var dialogFor: String = ""
    var imFor: String = ""
    /**
     * Read once when the activity is constructed; setUserImage reads a fresh copy instead.
     */
    var user = PreferenceHelper.instance.user
    /**
     * Set to the account info title in setTabLayout and compared against tab title strings in
     * tabFragmentBackClick.
     */
    var tabName: String = ""
    var userImg: String = user.image
    var previous_state: String = ""

    /**
     * Both are created in setTabLayout; the safe call after a fetch skips the adapter rebuild
     * while the more-details fragment is still null.
     */
    var newProfilePersonalInfoFragment: NewProfilePersonalInfoFragment? = null
    var newProfileMoreDetailsFragment: NewProfileMoreDetailsFragment? = null

    private var TAG = Constant.newProfileActivity

    /**
     * Callers set dialogFor to SESSION_EXPIRED first, so the OK press is routed to doLogout in
     * positiveBtnClicked.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(getString(R.string.title_session_header)
                , getString(R.string.message_session_expired)
                , getString(R.string.ok), "", this, this)
    }

    /**
     * Offline, it shows the internet dialog instead, whose retry calls this method again. A
     * success sets moreTabApiCalled to true; leaving through tabFragmentBackClick resets it to
     * false.
     */
    fun getProfileQuestionsNew() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.instance.getProfileQuestions(object : RemoteCallback<GetMoreProfileQuestionResponse>() {
                override fun onSuccess(responseModel: GetMoreProfileQuestionResponse?) {
                    EditProfileFragmentSingleton.setmoreTabApiCalled(true)
                    profileQuestionsNew.clear()
                    val isAllCompleted = responseModel?.is_all_completed
                    this@NewProfileActivity.profileQuestionsNew =
                        responseModel?.profile_questions as ArrayList<GetProfileQuestionsNew>
                    this@NewProfileActivity.isAllCompleted = isAllCompleted!!
                    // sortBy sorts the list in place, so the singleton and the fragment both get
                    // the sorted order, e.g. orders 3, 1, 2 become 1, 2, 3.
                    this@NewProfileActivity.profileQuestionsNew.sortBy { it.order }

                    // store data in singleton
                    EditProfileDataSingleton.setprofileQuestionsNew(this@NewProfileActivity.profileQuestionsNew)
                    EditProfileDataSingleton.setisAllCompleted(this@NewProfileActivity.isAllCompleted)

                    // Runs after the singleton has been updated, so the rebuilt adapter is set up
                    // after the new data is stored.
                    newProfileMoreDetailsFragment?.setAdapter()
                }

                // Marks dialogFor before showing the sheet so that pressing OK logs out.
                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // Unexpected, network and 500 errors all show the same failure dialog, and its
                // retry repeats the whole fetch.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    this@NewProfileActivity.let {
                        showAPIFailError(it, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                it.getProfileQuestionsNew()
                            }
                        })
                    }
                }
                override fun onFailure(call: Call<GetMoreProfileQuestionResponse>, t: Throwable) {
                    this@NewProfileActivity.let {
                        showAPIFailError(it, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                it.getProfileQuestionsNew()
                            }
                        })
                    }
                }
                override fun onFiveHundredServerError(errorCode: Int) {
                    this@NewProfileActivity.let {
                        showAPIFailError(it, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                it.getProfileQuestionsNew()
                            }
                        })
                    }
                }
                // A failed result shows no dialog and offers no retry.
                override fun onFailed(message: String, errorCode: Int) {}
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    this@NewProfileActivity.getProfileQuestionsNew()
                }
            })
        }
    }

    /*Function to handle view click event
    * - back click
    * */
    private fun viewOnclickListenerLambda() {
        // Runs the same tab back logic as the system back button, but skips the notification and
        // container fragment checks, then logs "back" to both analytics services.
        ivBack.setOnClickListener {
            tabFragmentBackClick()
            profileItemClick(BaseApplication.getInstance().fireBaseAnalyticalAPI, "back")
            ProfileItemClick(BaseApplication.getInstance().cleverTapAPI, "back")
        }
    }

    /*Init UI controls*/
    private fun initControls() {
        // The argument is ignored; the call only sets previous_state.
        setUserImage(true)
        setTextToView()
        viewOnclickListenerLambda()
        // Uses the synthetic view accessors, so initControls must run after setContentView.
        setTabLayout()
    }

    /*Show rating info bottom sheet dialog*/
    fun ratingInfoDialog() {
        profileItemClick(BaseApplication.getInstance().fireBaseAnalyticalAPI, "rating")
        ProfileItemClick(BaseApplication.getInstance().cleverTapAPI, "rating")

        // RATING_INFO matches neither branch in positiveBtnClicked, so "Got it" triggers no
        // further action here.
        dialogFor = Constant.RATING_INFO

        val ratingMessage = getString(R.string.bottom_doalog_rate_info_1) + "\n" + getString(R.string.bottom_doalog_rate_info_2)

        /*Show bottom sheet dialog with single button*/
        Utils.bottomSheetDialog(
                "",
                ratingMessage,
                getString(R.string.got_it),
                "",
                this,
                this
        )
    }

    /*Set previous state according to the stored user image*/
    fun setUserImage(setImage: Boolean) {
        // Reads the user from preferences again, so an image changed since creation is seen.
        var user = PreferenceHelper.instance.user
        if (TextUtils.isEmpty(user.image)) {
            previous_state = "picture not set"
        } else {
            previous_state = "picture present"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, so the questions are refetched each time the screen
        // returns to the foreground.
        getProfileQuestionsNew()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initControls, which reads views from this layout.
        setContentView(R.layout.activity_profile_black)

        /*Firebase analytical screen view record*/
        profileScreenViewed(BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.instance.user)
        ProfileScreenViewed(BaseApplication.getInstance().cleverTapAPI)

        initControls()
    }

    /*Handle after user click on positive button of bottom sheet dialog*/
    override fun positiveBtnClicked() {
        // SHOW_MESSAGE opens the system app details page for this package, SESSION_EXPIRED logs
        // out, and any other dialogFor value does nothing.
        if (dialogFor == Constant.SHOW_MESSAGE) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } else if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout()
        }
    }

    override fun negativeBtnClicked() {}

    override fun onScreenTouch() {}
    override fun setEmailVerifySuccess() {}

    override fun setUserNameUpdate() {
        // The target has an empty body, so a name update currently changes nothing on this screen.
        setUserNames()
    }

    fun setUserNames() {}

    private fun setTextToView() {
    }

    //To check if email is valid
    fun String.isEmailValid(): Boolean {

        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    fun startScroll() {}
    fun stopScroll() {}

    //To hide keyboard and handle back btn click
    private fun tabFragmentBackClick() {
        hideKeyboard(this)
     if (tabName.equals(getString(R.string.account_info))) {
            // On the account info tab, an open bottom sheet or changed birth details are handed to
            // the fragment instead of closing the screen.
            if (FragmentBackButtonSingleton.getIsBottomSheetOpen() || FragmentBackButtonSingleton.getIsBirthDetailsChanged()) {
                fragmentBackClickInterface.fragmentBackBtnClicked()
            } else {
                // Resetting the flag before finishing means the next visit starts with it false
                // until a fetch succeeds.
                EditProfileFragmentSingleton.setmoreTabApiCalled(false)
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else if (tabName.equals(getString(R.string.tab_question))) {
            // The question and more tabs go back to page 0 rather than closing.
            viewPager.currentItem = 0

        } else if (tabName.equals(getString(R.string.tab_more))) {
            viewPager.currentItem = 0
        } else {
            // Any other tab name closes the screen with RESULT_OK.
            EditProfileFragmentSingleton.setmoreTabApiCalled(false)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    //To convert file if required
    private fun prepareBody(key: String, path: String): MultipartBody.Part {

        // A part is built only for a non-empty path that does not start with "http"; otherwise
        // imgBody stays null and the !! on return throws.
        var imgBody: MultipartBody.Part? = null
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            val file = File(path)
            val reqFile = RequestBody.create("imageCrop/*".toMediaTypeOrNull(), file)
            imgBody = MultipartBody.Part.createFormData(key, file.name, reqFile)
        }

        return imgBody!!
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Each matching attach overwrites the field, so the most recently attached implementer
        // receives back presses.
        if (fragment is FragmentBackButtonClick) {
            fragmentBackClickInterface = fragment
        }
    }

    //Remove the given fragment and pop the back stack
    private fun removeFragmentStack(selectedFragment: Fragment) {
        val manager = supportFragmentManager
        // The removal is committed first, and then the back stack is popped; popBackStack runs
        // asynchronously.
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.remove(selectedFragment)
        fragmentTransaction.commit()

        manager.popBackStack()
    }


    override fun onBackPressed() {
        // When opened from a notification, back relaunches the drawer activity instead of
        // returning to a previous screen.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(this, DrawerActivity::class.java)

        } else {
            val favouriteFragment = FavouriteFragment()
            val currentFragment = supportFragmentManager.findFragmentById(R.id.flContainer)
            // If the container shows a favourite or wallet fragment, back removes and pops it;
            // otherwise the tab back logic runs.
            if (currentFragment is FavouriteFragment) {
                removeFragmentStack(FavouriteFragment())
            } else if (currentFragment is WalletFragment) {
                removeFragmentStack(FavouriteFragment())
            } else {
                tabFragmentBackClick()
            }
        }
    }

    private fun setTabLayout() {
        newProfilePersonalInfoFragment = NewProfilePersonalInfoFragment(this, this)
        newProfileMoreDetailsFragment = NewProfileMoreDetailsFragment()
        tabName = getString(R.string.account_info)
        val tabAdapter = ProfileTabViewPagerAdapter(supportFragmentManager)
        // The order of addFragment calls sets the page indices that tabSelection and the tab label
        // clicks rely on: 0 is account info and 1 is additional info.
        tabAdapter.addFragment(newProfilePersonalInfoFragment!!, getString(R.string.account_info))
        tabAdapter.addFragment(newProfileMoreDetailsFragment!!, getString(R.string.additional_info))

        viewPager.setPagingEnabled(false)
        viewPager.setAdapter(tabAdapter)
        viewPager.setPageMargin(20)
        // An offscreen limit of 2 keeps both pages alive, so neither fragment is destroyed when
        // the other is shown.
        viewPager.setOffscreenPageLimit(2)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Only a page selection matters here; it restyles the tab labels.
                tabSelection(p0)
            }
        })

        tvAccountInfo.setOnClickListener {
            // setCurrentItem with smooth scroll set to true fires onPageSelected, which restyles
            // the labels.
            viewPager.setCurrentItem(0, true)

        }

        tvAdditionalInfo.setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }
    }

    private fun tabSelection(position: Int) {
        // Position 0 highlights account info, and any other position highlights additional info;
        // background 0 clears the unselected label's shape, and that label drops to half opacity.
        if (position == 0) {
            TextViewCompat.setTextAppearance(tvAccountInfo, R.style.TabSytleMatchSelSmall)
            TextViewCompat.setTextAppearance(tvAdditionalInfo, R.style.TabSytleMatchunSelSmall)
            tvAccountInfo.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvAdditionalInfo.setBackgroundResource(0)
            tvAccountInfo.alpha = 1.0f
            tvAdditionalInfo.alpha = 0.5f
        } else {
            TextViewCompat.setTextAppearance(tvAccountInfo, R.style.TabSytleMatchunSelSmall)
            TextViewCompat.setTextAppearance(tvAdditionalInfo, R.style.TabSytleMatchSelSmall)
            tvAccountInfo.setBackgroundResource(0)
            tvAdditionalInfo.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvAccountInfo.alpha = 0.5f
            tvAdditionalInfo.alpha = 1.0f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are only forwarded to super; this activity handles none itself.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
