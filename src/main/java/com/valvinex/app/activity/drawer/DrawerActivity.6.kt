package com.valvinex.app.activity.drawer

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.navigation.NavigationView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.addedChildPhoto
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.updateProfile
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.Locale
import retrofit2.Call

class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, OnBackImageListner, PaymentResultListener {

    private var HOME = 0

    private lateinit var mMenuAdapter: ExpandableListAdapter

    private var CheckImage = false
    private var photoUploadingTask: Boolean = false

    /***********------------------------------------------------Menu Item---------------------------------------------------***********/
    private var listDataHeader = ArrayList<ExpandedMenuModel>()
    private var listDataChild = HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>>()

    private lateinit var mProgressDialog: CustomPaymentSuccessDialog

    /**
     * Clears both lists first so each call rebuilds the menu instead of appending to it. No
     * children are ever added here, so every group has none. Home must stay first because
     * DrawerBackMenuBack checks group 0. Entries after "refer & earn" move down one place when
     * offers are enabled, and again when the payment option is shown.
     */
    private fun prepareListData() {
        listDataHeader.clear()
        listDataChild.clear()
        var item = ExpandedMenuModel()
        item.setIconName(getString(R.string.Home))
        item.setIconImg(R.drawable.ic_home)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.ask_questions))
        item.setIconImg(R.drawable.ic_qna)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_premium))
        item.setIconImg(R.drawable.ic_premium_icon)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.order_history))
        item.setIconImg(R.drawable.ic_order_history)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_match))
        item.setIconImg(R.drawable.ic_match)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.refer_earn))
        item.setIconImg(R.drawable.ic_refer_earn)
        listDataHeader.add(item)
        if (PreferenceHelper.getInstance().isOfferEnable) {
            item = ExpandedMenuModel()
            item.setIconName(getString(R.string.action_deals_and_offers))
            item.setIconImg(R.drawable.ic_offer_icon)
            listDataHeader.add(item)
        }
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_view_favourite_card))
        item.setIconImg(R.drawable.ic_heart)
        listDataHeader.add(item)

        // Payment options are only listed for users outside India
        try{
            val countryDetail = PreferenceHelper.getInstance().user.country

            // A null country or iso2 throws here, and the empty catch swallows it, so the payment
            // option is hidden whenever the country is unknown.
            val s = countryDetail!!.iso2!!.uppercase()

            if (s != "IN"){
                item = ExpandedMenuModel()
                item.setIconName(getString(R.string.view_payment_option))
                item.setIconImg(R.drawable.ic_icon_pm)
                listDataHeader.add(item)
            }
        }catch(e : Exception){

        }

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_change_settings))
        item.setIconImg(R.drawable.ic_settings)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_contact_support_faqs))
        item.setIconImg(R.drawable.customer_support)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.rate))
        item.setIconImg(R.drawable.ic_rate)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.logout))
        item.setIconImg(R.drawable.logout_ico)
        listDataHeader.add(item)

        // mMenuAdapter is lateinit, so it must be assigned before this runs or the access throws.
        mMenuAdapter.notifyDataSetChanged()
    }

    private fun setAnalyticsForChildAddedProfile(status: Boolean) {
        try {
            // Analytics are sent only when the active token differs from the parent token. Any
            // exception, including a null INSTANCE, is printed and ignored.
            if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                addedChildPhoto(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    PreferenceHelper.getInstance().user.id.toString(),
                    status
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPaymentSuccessDialog(){
        mProgressDialog.showDialog(this)
    }

    private fun updateProfile() {
        val isConnected = NetInfo.isInternetConnected(this)
        if (isConnected) {

            WebService.getInstance().getProfile(PreferenceHelper.getInstance().token,
                object : RemoteCallback<UserData> {
                    override fun onSuccess(response: UserData?) {

                        PreferenceHelper.getInstance().profileEditable = response!!.is_profile_editable!!

                        PreferenceHelper.getInstance().saveUser(response)
                        // Assumes the NavigationView has at least one header view, at index 0.
                        val mRoundCornerProgressBar = findViewById<NavigationView>(R.id.navigationViewDrawer).getHeaderView(0)
                            .findViewById(R.id.progressBar) as RoundCornerProgressBar
                        val tvProgess = findViewById<NavigationView>(R.id.navigationViewDrawer)
                            .getHeaderView(0)
                            .findViewById(R.id.tvProgress) as TextView

                        try {
                            // Reads from the user that saveUser just stored, so saveUser must run
                            // before these lines.
                            mRoundCornerProgressBar.progress = PreferenceHelper.getInstance().user.profile_completeness.toFloat()
                            tvProgess.text = PreferenceHelper.getInstance().user.profile_completeness.toString() + getString(
                                R.string.profile_complete
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        setCustomUserProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user)
                        updateProfile(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                        if (PreferenceHelper.INSTANCE!!.parentToken == PreferenceHelper.INSTANCE!!.token) {
                        }
                    }

                    // Every failure path below does nothing, so the drawer header keeps its
                    // previous name, progress and picture.
                    override fun onFailure(call: Call<UserData>, t: Throwable) {

                    }

                    override fun onFailed(message: String, errorCode: Int) {

                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                    }
                })
        } else {
            // Retry calls updateProfile again, which checks connectivity again, so the dialog can
            // come back while still offline.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    updateProfile()
                }
            })
        }
    }


    private fun updateProfileMenu() {
        val str = PreferenceHelper.getInstance().user.name
        // Collapses runs of whitespace to one space so the split gives no empty words in the
        // middle, e.g. "priya   sharma" becomes "priya sharma" and is shown as "Priya Sharma "
        // with a trailing space.
        val first15char = Utils.getFirstFifteenCharacter(str.replace("\\s+".toRegex(), " "))
        // A regex split keeps trailing empty strings; dropLastWhile removes them.
        val resultStr = first15char.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Capitalise the first letter of each word
        val builder = StringBuilder()
        for (s in resultStr) {
            val cap = s.substring(0, 1).uppercase(Locale.getDefault())
            builder.append(cap + s.substring(1)).append(" ")
        }
        val tvUserName = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.tvUserNameDrawerMenu) as AppCompatTextView
        tvUserName.text = builder.toString()
        val ivUserProfileImage = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.ivUserDrawerMenu) as ImageView
        ivUserProfileImage.setOnClickListener(this)
        findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile)
            .setOnClickListener(this)

        val ivUserProfile = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById<View>(R.id.ivUserDrawerMenu)
        // While a photo upload is in progress the header image is left as it is, not reloaded from
        // the stored user image.
        if (!photoUploadingTask) {
            loadProfilePic(ivUserProfile as ImageView, PreferenceHelper.getInstance().user.image)
        }

        val mRoundCornerProgressBar = findViewById<NavigationView>(R.id.navigationViewDrawer).getHeaderView(0)
            .findViewById(R.id.progressBar) as RoundCornerProgressBar
        val tvProgess = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.tvProgress) as TextView

        try {
            mRoundCornerProgressBar.progress = PreferenceHelper.getInstance().user.profile_completeness.toFloat()
            tvProgess.text = PreferenceHelper.getInstance().user.profile_completeness.toString() + getString(R.string.profile_complete)
            // Only HomeTabFragment is told to refresh its image and name; other fragments are left
            // untouched.
            if (currentFragment() is HomeTabFragment){
                (currentFragment() as HomeTabFragment).setUserImage()
                (currentFragment() as HomeTabFragment).setUserName()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Both branches switch the icon the same way. CheckImage is true for any value other than
     * Constant.dismiss.
     */
    override fun ChangeImage(dismiss: String) {
        if (dismiss == Constant.dismiss) {
            CheckImage = false
            switchHumbergerToBack()
        } else {
            CheckImage = true
            switchHumbergerToBack()
        }
    }

    fun DrawerBackMenuBack() {
        // Marks group 0 (Home) as checked before swapping in the home fragment, so the menu
        // highlight matches the screen shown.
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setItemChecked(
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        .getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), true)

        setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
        CheckImage = false
        switchHumbergerToBack()
    }

    /**
     * Null when the container holds no fragment.
     */
    fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

}
