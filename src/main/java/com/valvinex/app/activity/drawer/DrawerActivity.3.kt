package com.valvinex.app.activity.drawer

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.AddWalletActivity
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.SplashActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, OnBackImageListner, PaymentResultListener {

    private lateinit var mMenuAdapter: ExpandableListAdapter
    private var TAG = Constant.drawerActivity
    private  var listDataHeader = ArrayList<ExpandedMenuModel>()
    private  var  listDataChild = HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>>()
    /**
     * Read and reset in onDrawerClosed, so it holds for one drawer close at most.
     */
    private var openInsights = false
    /**
     * Must be assigned before hidePaymentSuccessDialog runs, otherwise the lateinit access throws.
     */
    private lateinit var mProgressDialog: CustomPaymentSuccessDialog


    private fun getStarPoints() {
        // When offline no request is made, and the preference values saved earlier stay as they
        // were.
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse> {
                override fun onSuccess(response: GetStarPointsResponse?) {
                    // A null response throws here, so none of the values below are saved.
                    PreferenceHelper.getInstance().setFavActionPoints(response!!.rpoints_table.credit_for_card_interaction.toString())
                    PreferenceHelper.getInstance().setProfileAmount(response.amount_profile.toString())
                    PreferenceHelper.getInstance().setChildwallet(response.star_points)
                    PreferenceHelper.getInstance().setQuestionAmount(response.amount_question.toString())
                    PreferenceHelper.getInstance().setMoneyBack(response.money_back)
                    PreferenceHelper.getInstance().setOfferEnable(response.sell_star_point_packages)
                    PreferenceHelper.getInstance().setPremiumEnable(response.sell_premium_packages)
                    PreferenceHelper.getInstance().setPremiumEnable(response.sell_premium_packages)
                    // Only entries titled exactly "Ruby" or "Diamond" are stored, and the match is
                    // case-sensitive. Any other title is ignored, and if a title repeats, the last
                    // entry wins.
                    if (response.premium_star_points.size > 0) {
                        for (i in response.premium_star_points) {
                            if (i.title.equals("Ruby")) {
                                // Throws if this entry has no maxStarpointRedeem, which ends the
                                // rest of onSuccess.
                                PreferenceHelper.getInstance().setRubyMaxRedeem(i.maxStarpointRedeem!!)
                            }
                            if (i.title.equals("Diamond")) {
                                PreferenceHelper.getInstance().setDaimondMaxRedeem(i.maxStarpointRedeem!!)
                            }
                        }
                    }
                    PreferenceHelper.getInstance().setFree_question_text(response.free_question_text)

                }

                // Failures are only logged, so the stored preference values keep their previous
                // contents.
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed")
                }

                override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blocktime: String) {
                    Log.d(TAG, "un expected")
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized")
                }

                override fun onFiveHundredServerError(errorCode: Int) {}
            })
        }
    }

    private fun hidePaymentSuccessDialog() {
        mProgressDialog.hideDialog()
    }
    private fun initView() {
        val progressBar = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<RoundCornerProgressBar>(R.id.progressBar)
        val tvProgress = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
        // A profile_completeness that does not parse as a number throws, is caught, and leaves the
        // bar and text unset.
        try {
             progressBar.setProgress(PreferenceHelper.getInstance().user.profile_completeness.toFloat())
            tvProgress.text =  PreferenceHelper.getInstance().user.profile_completeness + getString(R.string.profile_complete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<AppCompatTextView>(R.id.tvVersionNumberDrawer).text = Constant.appVersion

        //load user profile pic
        val userProfileNameTv = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<ImageView>(R.id.ivUserDrawerMenu)

        loadProfilePic(userProfileNameTv, PreferenceHelper.getInstance().user.image)
        // fab button
        findViewById<FloatingActionButton>(R.id.fabDrawer).setOnClickListener(this)


        findViewById<FrameLayout>(R.id.frameDrawerContentMenu).setOnClickListener(this)

        // user image icon
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<ImageView>(R.id.ivUserDrawerMenu).setOnClickListener(this)
        // edit profile view
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile).setOnClickListener(this)

        // tv user name
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<AppCompatTextView>(R.id.tvUserNameDrawerMenu).setOnClickListener(this)

        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<LinearLayout>(R.id.linearProfileDrawer).setOnClickListener(this)

        mMenuAdapter = ExpandableListAdapter(
            this, listDataHeader, listDataChild, findViewById<ExpandableListView>(
            R.id.navigationExpandableMenu))

        // setting list adapter
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setAdapter(mMenuAdapter)

        // Runs after the adapter is set on the list.
        prepareListData()

        val listener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(
                drawerView: View,
                slideOffset: Float) {
                //Called when a drawer's position changes.
            }

            override fun onDrawerOpened(drawerView: View) {
                //Called when a drawer has settled in a completely open state. The drawer is interactive at this point.
            }

            // The flag is cleared before the fragment swap, so the home tab is replaced once per
            // close. It happens only after the drawer has fully settled, not while it is sliding.
            override fun onDrawerClosed(drawerView: View) {
                if (openInsights) {
                    openInsights = false

                    // The home tab is rebuilt with false and an empty string, which differs from
                    // any other setup of this fragment.
                    val homeTabFragment = HomeTabFragment().newInstance(false, getHOME(), "")
                    setFragment(homeTabFragment, Constant.cards)
                }
                //Called when a drawer has settled in a completely closed state.
            }

            override fun onDrawerStateChanged(newState: Int) {
                //Called when the drawer motion state changes.
            }
        }

            findViewById<DrawerLayout>(R.id.drawerLayout)!!.addDrawerListener(listener)
            // mark the tapped child row as checked, except for child position 5
            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (childPosition!=5){ parent.setItemChecked (parent.getFlatListPosition (
                ExpandableListView.getPackedPositionForChild (groupPosition, childPosition)),true);
                // Returning false in both branches leaves the list's own child click handling to
                // run.
                false
            }else{
                false
            }
        }

        // The branch is chosen by the adapter's group id, not by groupPosition, so reordering
        // groups only changes behaviour if their ids change too.
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setOnGroupClickListener { parent, v, groupPosition, id ->

            if(id==0L)
            {
                findViewById<NavigationView>(R.id.navigationViewDrawer).menu.getItem(0).isChecked = true
                findViewById<NavigationView>(R.id.navigationViewDrawer).menu.getItem(0).isCheckable= true
                val intent = Intent(this@DrawerActivity, SplashActivity::class.java)
                intent.putExtra("follow_action",true)
                // Every activity in this task is finished before the splash screen starts, so back
                // cannot return here. The follow_action extra reaches the splash screen.
                finishAffinity()
                startActivity(intent)
            }
            if (id == 2L) {
                // The drawer is closed and menu item 1 is unchecked before the wallet screen
                // opens, so neither stays set when the user returns.
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
                findViewById<NavigationView>(R.id.navigationViewDrawer).menu.getItem(1).isChecked = false
                findViewById<NavigationView>(R.id.navigationViewDrawer).menu.getItem(1).isCheckable = false

                val intent = Intent(this@DrawerActivity, AddWalletActivity::class.java)
                intent.putExtra("spendTosave", "MemberFragment")
                startActivity(intent)

            }
            // Returning false keeps the default expand and collapse on every group click,
            // including ids 0 and 2.
            false
        }


    }



}
