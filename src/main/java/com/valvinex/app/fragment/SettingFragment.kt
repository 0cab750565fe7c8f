/*
 * Shows the settings screen: the stored user's name and picture, a profile row, and a four-entry
 * expandable menu whose taps push the matching screen into the activity's fragment container.
 * `onCreateView` must store `rootView` before `onActivityCreated` runs `initView`, which builds
 * the adapter over the shared header and child collections that `prepareListData` later refills. A
 * menu tap disables the menu. Touch, a cancelled bottom sheet or the refresh in `onResume` enable
 * it again. `dialogFor` records which bottom sheet is showing, so that `positiveBtnClicked` can
 * choose between logout, leaving the app and opening system settings.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.SettingItemClick
import com.valvinex.app.clevertap.SettingLogOut
import com.valvinex.app.clevertap.menuClicked as cleverTapMenuClicked
import com.valvinex.app.clevertap.viewMenuAppInformation
import com.valvinex.app.clevertap.viewMenuInterest
import com.valvinex.app.clevertap.viewMenuMyAccount
import com.valvinex.app.clevertap.viewMultiProfileSelected as cleverTapViewMultiProfileSelected
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.firebase.analytics.menuClicked
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.android.synthetic.main.fragment_settings.view.*

import okhttp3.ResponseBody

import retrofit2.Call

class SettingFragment : BaseFragment(), BootomSheet_ButtonClick {
	/**
	 * Menu headers in display order; their indices must match the `groupPosition` cases in the
	 * group click listener (0 account, 1 languages, 2 interest areas, 3 app information).
	 */
	private val listDataHeader: ArrayList<ExpandedMenuModel> = ArrayList()
	/**
	 * Handed to the adapter as the child map, but nothing in this class adds to it, so every group
	 * is shown without children.
	 */
	private val listDataChild: HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>> = HashMap()
	private var TAG = Constant.settingFragment
	/**
	 * Cache used by `newInstance`; it is a per-object field, so each `SettingFragment` keeps its
	 * own cached copy.
	 */
	private var frag: SettingFragment? = null
	private lateinit var rootView: View
	private lateinit var mMenuAdapter: ExpandableListAdapter
	/**
	 * Names the bottom sheet currently open; `positiveBtnClicked` compares it with
	 * `Constant.LOGOUT`, `EXIT_APP` and `SHOW_MESSAGE`, and any other value makes the positive
	 * button do nothing.
	 */
	var dialogFor = ""

	/**
	 * Whatever fragment sits in `container_frag` now; the menu checks its type so a tap does not
	 * push a second copy of the screen already shown.
	 */
	private fun currentFragment(): Fragment? = requireActivity().supportFragmentManager
      .findFragmentById(R.id.container_frag)

	/**
	 * Needs `rootView`, so it may only run after `onCreateView`; it wires the profile row, creates
	 * the adapter and fills the menu.
	 */
	private fun initView() {
		setUserImage()
		rootView.tvUserName.text = PreferenceHelper.getInstance().getUser().name
		rootView.linearProfile.setOnClickListener {
			// `profile_count` is stored as text and parsed: "3" opens profile selection, while
			// null, empty, "0" or "1" opens new-profile creation.
			if (!(PreferenceHelper.getInstance().getUser().profile_count).isNullOrEmpty()
			   && Integer.parseInt((PreferenceHelper.getInstance().getUser().profile_count)!!) > 1
			) {
				// Blocks repeat taps while the next activity starts; `onResume` makes the row
				// clickable again.
				rootView.linearProfile.isClickable = false
				BaseApplication.getInstance().getFireBaseAnalyticalAPI().viewMultiProfileSelected("Settings Screen")
				BaseApplication.getInstance().getCleverTapAPI().cleverTapViewMultiProfileSelected("Settings Screen")
				launch(this, ProfileSelectionActivity::class.java)
			} else {
				launch(this, NewProfileActivity::class.java)
			}
		}

		// The adapter keeps references to `listDataHeader` and `listDataChild`, so
		// `prepareListData` edits those same collections and then notifies it.
		mMenuAdapter = ExpandableListAdapter(requireActivity(), listDataHeader, listDataChild, navigationExpandableMenu)
		// setting list adapter
		navigationExpandableMenu.setAdapter(mMenuAdapter)
		prepareListData()
		// Marks the tapped group as checked in the list, then opens the screen for that position
		// unless that screen is already on top.
		navigationExpandableMenu.setOnGroupClickListener {
			parent: ExpandableListView, v: View, groupPosition: Int, id: Long ->
			parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(
			  groupPosition)), true)
			when (groupPosition) {
			  0 -> {
				  if (currentFragment() !is MyAccountFragment) {
					  BaseApplication.getInstance().getFireBaseAnalyticalAPI().menuClicked(getString(R.string.my_account))
					  BaseApplication.getInstance().getCleverTapAPI().cleverTapMenuClicked(getString(R.string.my_account))
					  BaseApplication.getInstance().getCleverTapAPI().viewMenuMyAccount()

					  val myAccountListFragment: MyAccountFragment = MyAccountFragment().newInstance()
					  setFragment(myAccountListFragment, Constant.my_account)
					  BaseApplication.getInstance().getCleverTapAPI().SettingItemClick(
						Constant.my_account)
				  }
			  }

			  1 -> {
				  if (currentFragment() !is LanguageFragment) {
					  BaseApplication.getInstance().getFireBaseAnalyticalAPI().menuClicked(getString(R.string.languages))
					  BaseApplication.getInstance().getCleverTapAPI().cleverTapMenuClicked(getString(R.string.languages))
					  setFragment(LanguageFragment().newInstance(), "SettingFragment")
				  }
			  }

			  2 -> {
				  if (currentFragment() !is AreaOfLifeFragment) {
					  BaseApplication.getInstance().getFireBaseAnalyticalAPI().menuClicked(getString(R.string.action_interest_area_of_insight))
					  BaseApplication.getInstance().getCleverTapAPI().cleverTapMenuClicked(getString(R.string.action_interest_area_of_insight))
					  BaseApplication.getInstance().getCleverTapAPI().viewMenuInterest()
					  val areaOfLifeFragment: AreaOfLifeFragment = AreaOfLifeFragment().newInstance()
					  setFragment(areaOfLifeFragment, Constant.Area_of_Life_Tag)
					  BaseApplication.getInstance().getCleverTapAPI().SettingItemClick(Constant.Area_of_Life_Tag)
				  }
			  }

			  3 -> {
				  if (currentFragment() !is AppInformationFragment) {
					  BaseApplication.getInstance().getFireBaseAnalyticalAPI().menuClicked(getString(R.string.app_information))
					  BaseApplication.getInstance().getCleverTapAPI().cleverTapMenuClicked(getString(R.string.app_information))
					  BaseApplication.getInstance().getCleverTapAPI().viewMenuAppInformation()
					  val appInformationFragment: AppInformationFragment = AppInformationFragment()
					  setFragment(appInformationFragment, Constant.app_information)
					  BaseApplication.getInstance().getCleverTapAPI().SettingItemClick(Constant.app_information)
				  }
			  }
			}
			// The menu is disabled after every group tap, even when no screen was pushed, until
			// `onScreenTouch`, `negativeBtnClicked` or `prepareListData` enables it again.
			navigationExpandableMenu.isClickable = false
			navigationExpandableMenu.isEnabled = false
			// Returning false tells `ExpandableListView` the click was not consumed, so its
			// default group expand or collapse handling still runs.
			false
		}
	}

	/**
	 * Checks connectivity first, then sends the logout request with this device's id. Only a
	 * successful response or `onUnauthorized` runs `doLogout`, and other failures are just logged.
	 */
	fun logout() {
		if (NetInfo.isInternetConnected(requireActivity())) {
			WebService.instance.logout(ConfigBuildType.instance.getDevcieId(requireActivity()), object : RemoteCallback<ResponseBody?>() {
               override fun onSuccess(response: ResponseBody?) {
                       doLogout(this@SettingFragment)
                       BaseApplication.getInstance().getCleverTapAPI().SettingLogOut(Constant.logout)
               }

               override fun onFailed(message: String, errorCode: Int) {
                       Log.d(TAG, Constant.getDevcieId_onFailed_tag)
               }

               /**
				* This function show 500 -server error message
				*/

               override fun onFiveHundredServerError(errorCode: Int) {
                       // A server error offers a retry that calls `logout` again from the start,
                       // connectivity check included; nothing limits how often the user can retry.
                       showAPIFailError(this@SettingFragment, object : OnRetryClicked {
                               override fun onRetryClicked() {
                                       logout()
                               }
                       })
               }

               /**
				* This will execute when network error occur
				* @param t: server failed error
				*/
               override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                       Log.d(TAG, Constant.getDevcieId_onFailure_tag)
               }

               override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                       Log.d(TAG, Constant.getDevcieId_onUnExpectedError_tag)
               }

               override fun onUnauthorized(message: String) {
                       doLogout(this@SettingFragment)
                       Log.d(TAG, Constant.getDevcieId_onUnauthorized_tag)
               }
			})
		} else {
			// When offline, the retry button reruns `logout`, so the connection is checked again
			// before any request is sent.
			NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
				override fun onRetryClicked() {
					logout()
				}
			})
		}
	}


	private fun logoutDialog() {
		// Must be set before the sheet appears, because the shared positive-button callback on
		// this fragment reads it to decide what to do.
		dialogFor = Constant.LOGOUT
		Utils.bottomSheetDialog(
		  getString(R.string.logout), getString(R.string.logout_confirmation),
		  getString(R.string.logout), getString(R.string.cancel), requireActivity(), this)
	}

	/**
	 * Preparing the list data
	 */
	private fun prepareListData() {
		// Enables the menu again here because `onResume` calls this after a tap left the menu
		// disabled.
		navigationExpandableMenu.visibility = View.VISIBLE
		navigationExpandableMenu.isClickable = true
		navigationExpandableMenu.isEnabled = true
		// Cleared before the four headers are rebuilt so repeated calls from `onResume` do not
		// duplicate entries; labels are re-read with `getString`, so a changed language shows.
		listDataHeader.clear()
		var expandedMenuModel = ExpandedMenuModel()
		expandedMenuModel.iconName = getString(R.string.my_account)
		expandedMenuModel.iconImg = R.drawable.ic_my_account
		listDataHeader.add(expandedMenuModel)
		expandedMenuModel = ExpandedMenuModel()
		expandedMenuModel.iconName = getString(R.string.languages)
		expandedMenuModel.iconImg = R.drawable.languages_ico
		listDataHeader.add(expandedMenuModel)
		expandedMenuModel = ExpandedMenuModel()
		expandedMenuModel.iconName = getString(R.string.action_interest_area_of_insight)
		expandedMenuModel.iconImg = R.drawable.life_areas_ico
		listDataHeader.add(expandedMenuModel)
		expandedMenuModel = ExpandedMenuModel()
		expandedMenuModel.iconName = getString(R.string.app_information)
		expandedMenuModel.iconImg = R.drawable.legal_ico
		listDataHeader.add(expandedMenuModel)
		// Needed because the adapter reads `listDataHeader` directly and would not otherwise
		// redraw after the list was rebuilt.
		mMenuAdapter.notifyDataSetChanged()
	}

	/**
	 * It is used to update strings when language is changed.
	 */

	private fun updateStrings() {
		// Re-reads the title text so it follows a language change made on another screen; called
		// from `onResume`.
		rootView.tvSettingTitle.text = getString(R.string.action_settings)
	}

	override fun negativeBtnClicked() {
		// Cancelling the bottom sheet makes the menu usable again.
		navigationExpandableMenu.isClickable = true
		navigationExpandableMenu.isEnabled = true
		BaseApplication.getInstance().getCleverTapAPI().SettingLogOut("Setting Screen Cancel Logout")
	}

	/**
	 * Returns the cached instance of this fragment, creating it on first use.
	 */
	fun newInstance(): SettingFragment {
		// Created lazily and then reused; the returned object is a separate fragment, not the one
		// this method is called on.
		if (frag == null) {
			frag = SettingFragment()
		}
		return frag!!
	}

	/**
	 * It is call immediately after onCreateView before any saved state has been setback nto the views.
	 * @param savedInstanceState : get object which is saved from onsaveinstance state
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
            // Applies the saved locale before `initView`, so that the `getString` labels it sets
            // use that language.
            PreferenceHelper.getInstance().setLanguageLocal(requireActivity())
            initView()
	}

	/**
	 * It is called to do initial creation of fragment.
	 * @param savedInstanceState : is fragment re constructed from a previously saved state then it is given here
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Declares that this fragment takes part in the options menu.
		setHasOptionsMenu(true)
	}

	/**
	 * It will create and return the view hierarchy associated with fragment
	 * @param inflater :use to inflate any view in fragment
	 * @param container :This is if non-null is the parent view that the fragment's UI will be attached to.
	 * @param savedInstanceState : if non-null, this fragment is being re-constructed from previous saved state.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflated without attaching (`attachToRoot` false) because the fragment manager adds
            // the view itself. It is kept for the synthetic view lookups used later.
            rootView = inflater.inflate(R.layout.fragment_settings, container, false)
            return rootView
	}

	override fun onDestroyView() {
		super.onDestroyView()
		hideKeyboard(this@SettingFragment)
	}

	/**
	 * Refreshes the title and menu, enables the profile row again, then asks the host to refresh
	 * its strings; the cast throws `ClassCastException` if the host is not a `DrawerActivity`.
	 */
	override fun onResume() {
            super.onResume()
            updateStrings()
            prepareListData()
            rootView.linearProfile.isClickable = true
            (activity as DrawerActivity).updateStrings()
	}


	override fun onScreenTouch() {
		// Any touch on the screen makes the menu usable again after a tap disabled it.
		navigationExpandableMenu.isClickable = true
		navigationExpandableMenu.isEnabled = true
	}

	override fun positiveBtnClicked() {
		if (dialogFor == Constant.LOGOUT) {
			logout()
		} else if (dialogFor == Constant.EXIT_APP) {
			val intent = Intent(requireActivity(), DrawerActivity::class.java)
			// `CLEAR_TASK` with `NEW_TASK` starts `DrawerActivity` as the only activity of a fresh
			// task; the current activity then finishes and the task moves to the background.
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
			startActivity(intent)
			requireActivity().finish()
			requireActivity().moveTaskToBack(true)
			BaseApplication.getInstance().getCleverTapAPI().SettingLogOut("Setting Screen Exit from App")
		} else if (dialogFor == Constant.SHOW_MESSAGE) {
			val intent = Intent()
			// Opens the system's app-details page for this package, addressed by a `package:` URI
			// built from the package name.
			intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
			val uri = Uri.fromParts("package", requireActivity().packageName, null)
			intent.data = uri
			startActivity(intent)
		}
	}

	/**
	 * Adds a fragment to the activity's fragment container and the back stack.
	 * @param selectedFragment: the fragment to show.
	 */
	fun setFragment(selectedFragment: Fragment, tag: String) {
            // Uses `add` rather than `replace`, so the settings view stays underneath, and the
            // back stack entry lets Back pop the added screen. `commitAllowingStateLoss` permits
            // committing after state is saved, at the risk of losing the transaction on restore.
            // Any exception is printed and ignored, leaving the current screen in place.
            try {
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_frag, selectedFragment, tag)
                fragmentTransaction.addToBackStack(tag)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
	}


	fun setUserImage() {
            // Loads the stored user image into the header image views; needs `rootView`, so it
            // only works after `onCreateView`.
            loadUserProfileImage(rootView.ivUserImage, PreferenceHelper.getInstance().getUser().image, rootView.ivUserImage, rootView.ivUserImage1)
	}
}
