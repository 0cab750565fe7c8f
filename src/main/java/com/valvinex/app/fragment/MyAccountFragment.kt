/*
 * Runs the My Account screen: the user's name and photo, a logout button, a profile shortcut and a
 * four-row menu for star points, edit profile, invite friend and delete account. onActivityCreated
 * sets the locale and calls initView to build the adapter and listeners, and onResume rebuilds the
 * menu, refreshes labels and re-enables input. A menu tap disables the list until a dialog button,
 * a screen touch or the next resume turns it back on. The fields dialogFor and
 * positiveBtnActionFor record which bottom-sheet dialog is open, so positiveBtnClicked knows which
 * action to run. In the delete flow, tapping row 3 sets DELETE_QUESTION, confirming calls
 * deleteAccount, and a success sets ACCOUNT_DELETED, whose OK logs the user out.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.AccountgItemClick
import com.valvinex.app.clevertap.SettingItemClick
import com.valvinex.app.clevertap.deleteAccount
import com.valvinex.app.clevertap.menuClicked
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.FROM
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.response.DeleteAccountResponse
import com.valvinex.app.firebase.analytics.deleteAccount
import com.valvinex.app.firebase.analytics.menuClicked
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.viewAccount
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call

class MyAccountFragment : BaseFragment(), BootomSheet_ButtonClick {
    /**
     * The log tag reuses the settings fragment constant rather than a name of its own.
     */
    private var TAG: String = Constant.settingFragment
    private lateinit var rootView: View
    private lateinit var mMenuAdapter: ExpandableListAdapter
    /**
     * Holds the four group rows that prepareListData rebuilds; the adapter keeps this same list
     * object, so later changes show up after notifyDataSetChanged.
     */
    private var listDataHeader = ArrayList<ExpandedMenuModel>()
    /**
     * Passed to the adapter as the child rows, but prepareListData adds no entries, so every group
     * has no children.
     */
    private var listDataChild = HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>>()
    /**
     * Caches the instance that newInstance returns; it is created on the first call and reused on
     * later calls made on the same object.
     */
    private var frag: MyAccountFragment? = null
    /**
     * Read by positiveBtnClicked only when dialogFor is DELETE_QUESTION; both values must match
     * before the delete request is sent.
     */
    var positiveBtnActionFor: String = ""
    /**
     * Chooses the branch in positiveBtnClicked, so it must be set before the dialog it describes
     * is shown.
     */
    var dialogFor: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_my_account, container, false)
        // Logs the account-view analytics event each time the view is inflated, not only on the
        // first visit.
        BaseApplication.instance.fireBaseAnalyticalAPI.viewAccount()
        return rootView
    }

    /**
     * Shows the session-expired sheet with only an OK label and passes this fragment as the button
     * listener, so OK reaches positiveBtnClicked and logs out, because dialogFor is already
     * SESSION_EXPIRED.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok),
            "", requireActivity(), this
        )
    }

    /**
     * Checks connectivity first and shows the internet dialog when offline. When online, it sends
     * the delete request and turns each callback into a dialog. Both retry paths call this whole
     * method again, so the connectivity check runs again on every retry.
     */
    fun deleteAccount() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.instance.deleteUserAccount(object : RemoteCallback<DeleteAccountResponse>() {
                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized")
                    // Set before the dialog so that its OK button follows the logout branch.
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onSuccess(response: DeleteAccountResponse?) {
                    val txtDialogTitle = getString(R.string.delete_acount_successful_title)
                    val txtDialogDescription = getString(R.string.delete_acount_successful_description)
                    val txtDialogPositiveButton = getString(R.string.ok)
                    // Marks the success dialog so that its OK runs doLogout, since the account no
                    // longer exists.
                    dialogFor = Constant.ACCOUNT_DELETED
                    positiveBtnActionFor = ""
                    deleteAccountDialog(
                        txtDialogTitle,
                        txtDialogDescription,
                        txtDialogPositiveButton,
                        ""
                    )
                }

                // The error code and blockTime are ignored here; only the server message is shown.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    showDeleteAccountError(message)
                }
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed")
                    showDeleteAccountError(message)
                }

                override fun onFailure(call: Call<DeleteAccountResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                    // The Throwable is not shown or logged; the user sees only the generic
                    // connection-failure text.
                    showDeleteAccountError(getString(R.string.title_connection_failure))
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@MyAccountFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            deleteAccount()
                        }
                    })
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteAccount()
                }
            })
        }
    }

    /**
     * Re-enables the menu through negativeBtnClicked and resets both flags so the earlier
     * delete-question state does not carry over into the error dialog, which uses the
     * delete-account title and one OK button.
     */
    private fun showDeleteAccountError(message: String) {
        negativeBtnClicked()
        dialogFor = ""
        positiveBtnActionFor = ""
        deleteAccountDialog(getString(R.string.delete_acount), message, getString(R.string.ok), "")
    }

    /**
     * Sends all delete-related dialogs to the shared bottom sheet; callers pass an empty negative
     * label when they want a single-button dialog.
     */
    private fun deleteAccountDialog(txtDialogTitle: String, txtDialogDescription: String, txtDialogPositiveButton: String, txtDialogNegativeButton: String) {
            Utils.bottomSheetDialog(
                txtDialogTitle,
                txtDialogDescription,
                txtDialogPositiveButton,
                txtDialogNegativeButton,
                requireActivity(),
                this
            )
    }

    private fun initView() {
        setUserImage()
        rootView.findViewById<AppCompatTextView>(R.id.tvUserName).text =
            PreferenceHelper.instance.user.name
        // The cast requires the host activity to be a DrawerActivity; any other host throws
        // ClassCastException on tap.
        rootView.findViewById<AppCompatButton>(R.id.btnLogout).setOnClickListener { (activity as DrawerActivity).logoutDialog() }
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            // Blocks a second tap from launching two activities; onResume makes the header
            // clickable again.
            rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
            // profile_count is stored as text and must hold an integer when not empty, because
            // toInt throws otherwise. For example, "3" opens ProfileSelectionActivity, while "1"
            // or "" opens NewProfileActivity.
            if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count) && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
                BaseApplication.instance.fireBaseAnalyticalAPI.viewMultiProfileSelected("My Account Screen")
                BaseApplication.instance.cleverTapAPI.viewMultiProfileSelected("My Account Screen")
                launch(this, ProfileSelectionActivity::class.java)
            } else {
                launch(this, NewProfileActivity::class.java)
            }
        }

        // The adapter gets the same header and child collections, so prepareListData can update
        // the rows in place.
        mMenuAdapter = ExpandableListAdapter(
            requireActivity(),
            listDataHeader,
            listDataChild,
            requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        )
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
            .setAdapter(mMenuAdapter)
        // This must run after mMenuAdapter is assigned, because prepareListData calls
        // notifyDataSetChanged on that lateinit field.
        prepareListData()
        // Marks the tapped group as checked by converting its group index to a flat list position.
        // With no children the two match, so group 2 maps to flat position 2.
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
            .setOnGroupClickListener { parent: ExpandableListView, v: View, index: Int, id: Long ->
                parent.setItemChecked(
                    parent.getFlatListPosition(
                        ExpandableListView.getPackedPositionForGroup(
                            index
                        )
                    ), true
                )
                // The indexes follow the add order in prepareListData, so reordering the rows
                // there means changing these cases too.
                when (index) {
                    0 -> {
                        // Skipped when the wallet is already the top fragment in container_frag, so
                        // repeated taps do not stack copies.
                        if (currentFragment() !is WalletFragment) {
                            BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked(getString(R.string.action_my_star_points))
                            BaseApplication.instance.cleverTapAPI.menuClicked(getString(R.string.action_my_star_points))
                            setFragment(
                                WalletFragment().newInstance(false),
                                Constant.wallet_tag
                            )
                            BaseApplication.instance.fireBaseAnalyticalAPI.setViewStarPointScreen(
                                PreferenceHelper.instance.user,
                                FROM.MyAccount.from
                            )
                            BaseApplication.instance.cleverTapAPI.setViewStarPointScreen(
                                PreferenceHelper.instance.user,
                                FROM.MyAccount.from
                            )
                        }
                    }
                    // Unlike rows 0 and 2, this row has no top-fragment check, because it launches
                    // an activity instead of adding a fragment.
                    1 -> {
                        BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked(getString(R.string.edit_profile))
                        BaseApplication.instance.cleverTapAPI.menuClicked(getString(R.string.edit_profile))
                        launch(this, NewProfileActivity::class.java)
                    }
                    2 -> {
                        // Same guard as the wallet row, so repeated taps do not stack
                        // ReferAndEarnFragment copies.
                        if (currentFragment() !is ReferAndEarnFragment) {
                            BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked(getString(R.string.invite_friend))
                            BaseApplication.instance.cleverTapAPI.menuClicked(getString(R.string.invite_friend))
                            setFragment(
                                ReferAndEarnFragment().newInstance(),
                                "SettingFragment"
                            )
                            BaseApplication.instance.cleverTapAPI.SettingItemClick(
                                Constant.refer_and_earn_tag
                            )
                        }
                    }
                    3 -> {

                                BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked(getString(R.string.delete_acount))
                                BaseApplication.instance.cleverTapAPI.menuClicked(getString(R.string.delete_acount))
                                val txtDialogTitle = getString(R.string.delete_acount_title)
                                val txtDialogDescription = getString(R.string.delete_acount_description)
                                val txtDialogPositiveButton = getString(R.string.yes)
                                val txtDialogNegativeButton = getString(R.string.no)
                                BaseApplication.instance.cleverTapAPI.AccountgItemClick(Constant.DELETE_ACCOUNT)
                                // Both flags are set together so the Yes button starts the delete
                                // request, while No goes to negativeBtnClicked and only re-enables
                                // the list.
                                dialogFor = Constant.DELETE_QUESTION
                                positiveBtnActionFor = Constant.CALL_DELETE_ACCOUNT_WESERVIE
                                deleteAccountDialog(
                                    txtDialogTitle,
                                    txtDialogDescription,
                                    txtDialogPositiveButton,
                                    txtDialogNegativeButton
                                )

                    }
                }
                // Every group tap disables the list. It stays disabled until negativeBtnClicked,
                // onScreenTouch, showDeleteAccountError or onResume enables it again; after rows 0
                // to 2 that is usually the next resume.
                requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isClickable =
                    false
                requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isEnabled =
                    false
                // Returning false lets ExpandableListView run its default group handling; since
                // the groups have no children, nothing expands.
                return@setOnGroupClickListener false
            }

    }

    /**
     * It clears the list before adding the four rows, so the calls from both initView and onResume
     * never duplicate entries.
     */
    private fun prepareListData() {
        listDataHeader.clear()
        var navWallet = ExpandedMenuModel()
        navWallet.iconName = getString(R.string.action_my_star_points)
        navWallet.iconImg = R.drawable.ic_wallet
        listDataHeader.add(navWallet)

        var navEditProfile = ExpandedMenuModel()
        navEditProfile.iconName = getString(R.string.edit_profile)
        navEditProfile.iconImg = R.drawable.ic_user_edit
        listDataHeader.add(navEditProfile)

        var navReferAndEanr = ExpandedMenuModel()
        navReferAndEanr.iconName = getString(R.string.invite_friend)
        navReferAndEanr.iconImg = R.drawable.ic_refer_earn
        listDataHeader.add(navReferAndEanr)

        var deleteAcount = ExpandedMenuModel()
        deleteAcount.iconName = getString(R.string.delete_acount)
        deleteAcount.iconImg = R.drawable.ic_delete_account
        listDataHeader.add(deleteAcount)
        mMenuAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads the title and logout labels from resources so a language change since the last visit
     * shows on resume.
     */
    private fun updateStrings() {
        rootView.findViewById<AppCompatTextView>(R.id.tvSettingTitle).text =
            getString(R.string.my_account)
        rootView.findViewById<AppCompatButton>(R.id.btnLogout).text =
            getString(R.string.logout)
    }

    /**
     * Returns whichever fragment is currently shown in container_frag; it is null if none is
     * attached.
     */
    fun currentFragment(): Fragment? {
        return requireActivity().supportFragmentManager.findFragmentById(R.id.container_frag)
    }

    /**
     * Only the cached frag is reused; calling this on a newly constructed MyAccountFragment
     * creates yet another instance.
     */
    fun newInstance(): MyAccountFragment {
        if (frag == null) frag = MyAccountFragment()
        return frag!!
    }

    /**
     * The dialog's negative button re-enables the menu that the group click listener disabled.
     */
    override fun negativeBtnClicked() {
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isClickable = true
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The locale is applied before initView so the menu labels built in prepareListData use
        // the chosen language.
        PreferenceHelper.instance.setLanguageLocal(requireActivity())
        initView()

    }

    /**
     * Same re-enable as negativeBtnClicked, for the touch callback of BootomSheet_ButtonClick.
     */
    override fun onScreenTouch() {
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isClickable = true
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(this)
    }

    /**
     * Disables the menu, then adds a SettingFragment on top with a back-stack entry instead of
     * popping this one.
     */
    fun onBackPress() {
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isClickable = false
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isEnabled = false
        setFragment(
            SettingFragment().newInstance(),
            Constant.settingFragment
        )
    }

    /**
     * It uses add, not replace, so the current fragment stays underneath and currentFragment
     * reports the new one. commitAllowingStateLoss lets the commit go through after state has been
     * saved, at the risk of losing it on restore. Exceptions are printed and swallowed, so a
     * failed transaction leaves the screen unchanged.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            requireActivity().supportFragmentManager.beginTransaction().also {
                it.add(R.id.container_frag, selectedFragment, tag)
                it.addToBackStack(tag)
                it.commitAllowingStateLoss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the rows and labels, then re-enables both the list and the profile header that
     * earlier taps disabled, and asks the host drawer to refresh its own strings.
     */
    override fun onResume() {
        super.onResume()
        updateStrings()
        prepareListData()
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).visibility =
            View.VISIBLE
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isClickable = true
        requireView().findViewById<ExpandableListView>(R.id.navigationExpandableMenu).isEnabled = true
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
        (activity as DrawerActivity).updateStrings()

    }

    /**
     * Passes the same ivUserImage view twice, along with ivUserImage1, to loadUserProfileImage,
     * together with the stored image value.
     */
    fun setUserImage() {
        loadUserProfileImage(
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            PreferenceHelper.instance.user.image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById(R.id.ivUserImage1)
        )
    }


    /**
     * Dispatches on dialogFor. DELETE_QUESTION sends the request only when positiveBtnActionFor
     * matches too, and both ACCOUNT_DELETED and SESSION_EXPIRED log out. EXIT_APP and SHOW_MESSAGE
     * are never assigned in this class; they can only come from outside, because dialogFor is
     * public.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.DELETE_QUESTION) {
            if (positiveBtnActionFor == Constant.CALL_DELETE_ACCOUNT_WESERVIE) {
                BaseApplication.instance.fireBaseAnalyticalAPI.deleteAccount(PreferenceHelper.instance.user)
                BaseApplication.instance.cleverTapAPI.deleteAccount()
                deleteAccount()
            }
        } else if (dialogFor == Constant.ACCOUNT_DELETED) {
             doLogout(this)
        } else if (dialogFor == Constant.EXIT_APP) {
            // NEW_TASK plus CLEAR_TASK starts DrawerActivity in a fresh task with nothing else in
            // it. The current activity then finishes and the task moves to the background.
            val intent = Intent(requireActivity(), DrawerActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
            requireActivity().moveTaskToBack(true)
        } else if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        } else if (dialogFor == Constant.SHOW_MESSAGE) {
            val intent = Intent()
            // Opens the system app-details screen; the URI is built as "package:" plus this app's
            // package name.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri =
                Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }


}
