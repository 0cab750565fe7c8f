/*
 * Shows the child's star-point wallet: a digit-wheel counter of the current balance above Earned
 * and Redeemed tabs, plus links to redeem points or learn how to earn them. On each resume,
 * getStarPoints fetches the balance, stores it in preferences, logs it to both analytics backends
 * and hands it to generateWheelStarPoints. That method builds one locked WheelView per digit and
 * posts runnable, which reads the shared companion points string and turns each wheel to its
 * digit. Buttons disable themselves when tapped and onResume turns them back on; navigation adds
 * fragments over this one or starts DrawerActivity with an extra.
 */
package com.valvinex.app.fragment

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.valvinex.app.R
import com.valvinex.app.activity.EarnStarPointActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.FavouriteViewPagerAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.clickedAaqBtnFromWallet
import com.valvinex.app.clevertap.clickedEarnStarPointsLink
import com.valvinex.app.clevertap.setHowToEarnStarPointsView
import com.valvinex.app.clevertap.updateWallet
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.WheelView
import com.valvinex.app.config.launch
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.firebase.analytics.clickedAaqBtnFromWallet
import com.valvinex.app.firebase.analytics.clickedEarnStarPointsLink
import com.valvinex.app.firebase.analytics.setHowToEarnStarPointsView
import com.valvinex.app.firebase.analytics.updateWallet
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.Arrays
import java.util.Objects
import retrofit2.Call

class WalletFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick {
    /**
     * Instance cached by newInstance; it is set only on the first call made on a given object.
     */
    private var frag: WalletFragment? = null
    private var imageListener: OnBackImageListner? = null
    private lateinit var rootView: View
    /**
     * When true, setupViewPager opens on the Redeemed tab (index 1) instead of Earned; read from
     * arguments in onCreate.
     */
    private var showRedeem = false
    /**
     * Tells positiveBtnClicked which bottom sheet was answered; only Constant.SESSION_EXPIRED
     * leads to an action.
     */
    var dialogFor = ""
    /**
     * Copy of the fragment tag, compared in initView to decide whether to show the back arrow.
     */
    var imFrom = ""
    private var TAG = "WalletFragment"

    //canvas Wheel
    var runnable = Runnable {
        for (i in points.indices) {
            val view = rootView.findViewById<LinearLayout>(R.id.linearPointsWallet)
                .findViewWithTag<View>("wheel$i") as WheelView
            if (points[i].toString() == "0") {
                view.setSeletion(10)
            } else if (points[i].toString() == "1") {
                view.setSeletion(11)
            } else if (points[i].toString() == "2") {
                view.setSeletion(12)
            } else if (points[i].toString() == "3") {
                view.setSeletion(13)
            } else if (points[i].toString() == "4") {
                view.setSeletion(14)
            } else if (points[i].toString() == "5") {
                view.setSeletion(15)
            } else if (points[i].toString() == "6") {
                view.setSeletion(16)
            } else if (points[i].toString() == "7") {
                view.setSeletion(17)
            } else if (points[i].toString() == "8") {
                view.setSeletion(18)
            } else if (points[i].toString() == "9") {
                view.setSeletion(19)
            }
        }
    }

    override fun onScreenTouch() {}
    /**
     * The host activity must implement OnBackImageListner; any other host makes attach fail with a
     * RuntimeException. The listener serves the back arrow shown in initView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBackImageListner) imageListener = context else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // tag.toString() on a null tag gives the text "null", so imFrom is never null.
        imFrom = tag.toString()
        // Bundle.getBoolean returns false when the key is absent, so a fragment created without
        // the redeem flag opens on Earned.
        if (arguments != null) showRedeem = requireArguments().getBoolean(Constant.KEY_REDEEM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false)
        initView()
        cancelNotifications()
        // Inside the drawer, the shared floating button becomes a back arrow and the drawer is
        // told via setCheckImage(true); other hosts are left unchanged.
        if (activity is DrawerActivity) {
            requireActivity().findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.ic_action_back)
            (Objects.requireNonNull(
                activity,
                "null cannot be cast to non-null type com.valvinex.app.activity.drawer.DrawerActivity"
            ) as DrawerActivity).setCheckImage(true)
        }
        return rootView
    }

    private fun initView() {
        //set up viewpager
        val viewPager = rootView.findViewById<ViewPager>(R.id.viewPagerWalletFragment)
        setupViewPager(viewPager)

        setUserImage()
        val tvMessageFirst = rootView.findViewById<TextView>(R.id.tvMessageFirst)
        tvMessageFirst.setText(Utils.getStaticString(Utils.REDEEM_PAGE_FIRST_LINE))
        // profile_count is stored as text; with more than one profile the user picks one,
        // otherwise the tap goes to creating a new profile. The row is made unclickable first so
        // repeated taps cannot launch twice, and onResume restores it.
        rootView.findViewById<View>(R.id.linearProfile).setOnClickListener {
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) &&
                PreferenceHelper.getInstance().user.profile_count.toInt() > 1
            ) {
                rootView.findViewById<View>(R.id.linearProfile).isClickable = false
                // The same event goes to Firebase here and to CleverTap below, with the same
                // screen label.
                viewMultiProfileSelected(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "Wallet Screen"
                )

                viewMultiProfileSelected(
                    BaseApplication.getInstance().cleverTapAPI,
                    "Wallet Screen"
                )
                launch(this, ProfileSelectionActivity::class.java)
            } else launch(this, NewProfileActivity::class.java)
        }
        val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayoutWallet)
        // Binds tabs to the pager set up above, so the tab titles come from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewPagerWalletFragment))

        //open redeem options
        rootView.findViewById<View>(R.id.btnRedeemWallet).setOnClickListener(this)
        rootView.findViewById<View>(R.id.tvHowToEarnPointsLink).setOnClickListener(this)

        //setting floating
        if (imFrom == Constant.newProfileSubActivity) {
            rootView.findViewById<View>(R.id.ivBack).setVisibility(View.VISIBLE)
            rootView.findViewById<View>(R.id.ivBack).setOnClickListener {
                if (imageListener != null) imageListener!!.ChangeImage("")
            }
        }
    }

    /**
     * Page order fixes the indices used by showRedeem: Earned is 0 and Redeemed is 1.
     * childFragmentManager keeps the pages owned by this fragment.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = FavouriteViewPagerAdapter(childFragmentManager)
        adapter.addFragment(EarnedFragment(), getString(R.string.title_earned))
        adapter.addFragment(RedeemedFragment(), getString(R.string.title_redeemed))
        viewPager.adapter = adapter
        if (showRedeem) viewPager.currentItem = 1
    }

    fun setUserImage() {}

    /**
     * Builds a WalletFragment carrying the redeem flag in its arguments. Later calls on the same
     * object return the cached instance with the arguments it was first given.
     */
    fun newInstance(showRedeem: Boolean): WalletFragment {
        if (frag == null) {
            frag = WalletFragment()
            val bundle = Bundle()
            bundle.putBoolean(Constant.KEY_REDEEM, showRedeem)
            frag?.arguments = bundle
        }
        return frag!!
    }

    fun onBackPress() {
        setFragment(MyAccountFragment().newInstance(), Constant.settingFragment)
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath, and puts the transaction on
     * the back stack under the same tag so Back removes the new fragment. commitAllowingStateLoss
     * lets the commit go through even after state is saved. Any exception is printed and
     * swallowed.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container_frag, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRedeemWallet -> {
                redeemOption(requireContext())
            }

            // The link is disabled before launching so a double tap cannot open
            // EarnStarPointActivity twice; onResume enables it again.
            R.id.tvHowToEarnPointsLink -> {
                rootView.findViewById<View>(R.id.tvHowToEarnPointsLink).setClickable(false)
                rootView.findViewById<View>(R.id.tvHowToEarnPointsLink).setEnabled(false)
                setHowToEarnStarPointsView(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "Viewed",
                    PreferenceHelper.getInstance().user,
                    FROM.StarPoint.from
                )

                setHowToEarnStarPointsView(
                    BaseApplication.getInstance().cleverTapAPI,
                    "Viewed",
                    PreferenceHelper.getInstance().user,
                    com.valvinex.app.config.FROM.StarPoint.from
                )
                clickedEarnStarPointsLink(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                clickedEarnStarPointsLink(BaseApplication.getInstance().cleverTapAPI)
                launch(this, EarnStarPointActivity::class.java)
            }

            else -> {}
        }
    }

    /**
     * Shows a bottom sheet with two choices: ask a question or go premium. Each choice dismisses
     * the sheet and disables the wallet's redeem button until onResume.
     */
    fun redeemOption(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_redeem_option, null)
        val dialog = BottomSheetDialog(context, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<AppCompatButton>(R.id.btnAskquestion)?.setOnClickListener {
            dialog.dismiss()
            clickedAaqBtnFromWallet(BaseApplication.getInstance().fireBaseAnalyticalAPI)
            clickedAaqBtnFromWallet(BaseApplication.getInstance().cleverTapAPI)
            rootView.findViewById<View>(R.id.btnRedeemWallet).setClickable(false)
            rootView.findViewById<View>(R.id.btnRedeemWallet).setEnabled(false)
            viewAskQuestionScreen(
                BaseApplication.getInstance().fireBaseAnalyticalAPI, FROM.StarPoint.from
            )

            viewAskQuestionScreen(
                BaseApplication.getInstance().cleverTapAPI, FROM.StarPoint.from
            )
            // Inside the drawer, the question screen is added over this fragment under this
            // fragment's tag; elsewhere DrawerActivity is started with KEY_ASK_QUESTION so it
            // opens that screen itself. A ClassCastException is ignored.
            try {
                if (activity is DrawerActivity) {
                    setFragment(NewAskQuestionFragment(), tag!!)
                } else {
                    val intent = Intent(activity, DrawerActivity::class.java)
                    intent.putExtra(Constant.KEY_ASK_QUESTION, true)
                    startActivity(intent)
                }
            } catch (e: ClassCastException) {
            }
        }
        dialog.findViewById<AppCompatButton>(R.id.btnPremium)?.setOnClickListener {
            dialog.dismiss()
            rootView.findViewById<View>(R.id.btnRedeemWallet).setClickable(false)
            rootView.findViewById<View>(R.id.btnRedeemWallet).setEnabled(false)
            // Same routing as the question button but with MOVE_TO_PREMIUM and no analytics
            // events.
            try {
                if (activity is DrawerActivity) {
                    setFragment(NewPremiumFragment(), tag!!)
                } else {
                    val intent = Intent(activity, DrawerActivity::class.java)
                    intent.putExtra(Constant.MOVE_TO_PREMIUM, true)
                    startActivity(intent)
                }
            } catch (e: ClassCastException) {
            }
        }
    }

    /**
     * The balance is refetched on every resume, and the controls that click handlers disable are
     * enabled again here, so returning from any launched screen restores them.
     */
    override fun onResume() {
        super.onResume()
        getStarPoints()
        rootView.findViewById<View>(R.id.linearProfile).isClickable = true
        rootView.findViewById<View>(R.id.tvHowToEarnPointsLink).isClickable = true
        rootView.findViewById<View>(R.id.tvHowToEarnPointsLink).isEnabled = true
        rootView.findViewById<View>(R.id.btnRedeemWallet).isClickable = true
        rootView.findViewById<View>(R.id.btnRedeemWallet).isEnabled = true
    }

    fun getStarPoints() {
        // Offline, no request is made; the internet dialog's retry calls this method again, as
        // many times as the user retries.
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse?>() {
                override fun onSuccess(getStarPointsResponse: GetStarPointsResponse?) {
                    // The balance is saved to preferences and sent to both analytics backends
                    // before the isAdded check, so these happen even if the fragment has left the
                    // screen; only the wheel drawing needs the view.
                    PreferenceHelper.getInstance().childwallet = getStarPointsResponse!!.star_points
                    //firebase analytics
                    updateWallet(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        getStarPointsResponse.star_points.toString()
                    )
                    updateWallet(
                        BaseApplication.getInstance().cleverTapAPI,
                        getStarPointsResponse.star_points.toString()
                    )
                    if (!isAdded) return
                    generateWheelStarPoints(getStarPointsResponse.star_points.toString())
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed" + "")
                }

                override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                    if (!isAdded) return
                    Log.d(TAG, getString(R.string.title_connection_failure) + "")
                }

                // A server error shows the shared failure message whose retry action reruns this
                // fetch.
                override fun onFiveHundredServerError(errorCode: Int) {
                    if (!isAdded) return
                    showAPIFailError(
                        this@WalletFragment,
                        { getStarPoints() }
                    )
                }

                // Sets dialogFor before showing the sheet so positiveBtnClicked knows the OK tap
                // should log out.
                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized" + "")
                    if (!isAdded) return
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, "un expected" + "")
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getStarPoints()
                }
            })
        }
    }

    /**
     * Removes the previous wheels first so a refresh with fewer digits leaves no extra ones.
     * Example: "1250" builds four wheels tagged wheel0 to wheel3, each holding the same 30 items.
     */
    private fun generateWheelStarPoints(points: String) {
        rootView.findViewById<LinearLayout>(R.id.linearPointsWallet)
            .removeAllViews()
        // Saved in the companion because runnable reads it there, not from this parameter.
        Companion.points = points
        val data = arrayOf(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9"
        )
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (j in points.indices) {
            val wheelView = WheelView(activity)
            wheelView.tag = "wheel$j"
            wheelView.layoutParams = lp
            wheelView.offset = 0
            // block manual scrolling of the wheels
            wheelView.setOnTouchListener { _, _ -> true }
            // copyOf with length 30 copies the whole 30-item array, so each wheel gets its own
            // list.
            wheelView.setItems(Arrays.asList(*Arrays.copyOf(data, 30)))
            rootView.findViewById<LinearLayout>(R.id.linearPointsWallet).addView(wheelView)
        }
        // The wheels are positioned 500 ms after being added rather than immediately.
        Handler().postDelayed(runnable, 500)
    }

    /**
     * Only the session-expired sheet triggers a logout; other sheets do nothing here.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this@WalletFragment)
        }
    }

    override fun negativeBtnClicked() {
    }

    /**
     * The negative label is empty and this fragment is passed as the receiver of the sheet's
     * button callbacks above.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header), getString(R.string.message_session_expired),
            getString(R.string.ok), "", requireActivity(), this
        )
    }

    /**
     * Clears every notification the app has posted once the wallet opens; any failure is printed
     * and ignored.
     */
    private fun cancelNotifications() {
        try {
            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Digits of the latest balance as text, shared by all instances; it starts at "0" until a
         * fetch succeeds.
         */
        var points = "0"
    }
}
