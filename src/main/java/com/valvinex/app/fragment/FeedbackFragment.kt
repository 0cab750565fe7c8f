/*
 * Shows the user's profile image and a profile row that opens either profile selection or
 * new-profile creation, and replaces itself with the settings screen on back. The row disables
 * itself before opening profile selection so that repeated taps do not launch it twice, and
 * onResume enables it again. All in-activity navigation goes through setFragment, which swaps the
 * content of flMainFrame and pushes a back-stack entry.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected as firebaseViewMultiProfileSelected

import kotlinx.android.synthetic.main.fragment_feedback.view.*

/**
 * Feedback Fragment
 */
class FeedbackFragment : BaseFragment() {

    private var frag: FeedbackFragment? = null
    private lateinit var rootView: View

    // Returns the cached instance when called again on the same object.
    fun newInstance(): FeedbackFragment {
        if (frag == null) {
            frag = FeedbackFragment()
        }
        return frag!!
    }

    fun onBackPress() {
        // Builds the settings screen from a fresh SettingFragment through newInstance, then
        // navigates to it.
        setFragment(SettingFragment().newInstance(), Constant.settingFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false)
        initView()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Enables the row again after returning from profile selection, since the click handler
        // disabled it.
        rootView.linearProfile.isClickable = true

    }

    fun setFragment(selectedFragment: Fragment, tag: String) {
        // Any exception thrown while building or committing the transaction is printed and
        // swallowed, so navigation simply does not happen.
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.flMainFrame,
                selectedFragment, tag
            )
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initView() {
        this.setUserImage()

        rootView.linearProfile.setOnClickListener {
            // profile_count is stored as text: an empty value or "1" opens new-profile creation,
            // while "2" or higher opens profile selection.
            if (!TextUtils.isEmpty(PreferenceHelper.instance.getUser().profile_count)) {
                if (Integer.parseInt(PreferenceHelper.instance.getUser().profile_count)  > 1) {
                    // The row is disabled only on the branch that opens profile selection.
                    rootView.linearProfile.isClickable = false
                    firebaseViewMultiProfileSelected(
                        BaseApplication.instance.fireBaseAnalyticalAPI,
                        "Help"
                    )

                    viewMultiProfileSelected(
                        BaseApplication.instance.cleverTapAPI,
                        "Help"
                    )

                    launch(this, ProfileSelectionActivity::class.java)
                } else {
                    launch(this, NewProfileActivity::class.java)
                }
            } else {
                launch(this, NewProfileActivity::class.java)
            }
        }
    }

    // Reads the image from the stored user on each call, so calling it again shows an updated
    // profile picture.
    fun setUserImage(){
        loadUserProfileImage(
            rootView.ivUserImage,
            PreferenceHelper.instance.getUser().image,
            rootView.ivUserImage,
            rootView.ivUserImage1
        )
    }

    override fun onScreenTouch() {

    }
}
