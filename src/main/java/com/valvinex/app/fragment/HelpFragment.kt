/*
 * Shows the help screen with the stored user's profile picture and a clickable profile row. The
 * view is inflated in onCreateView, then initView loads the image and wires the row's click
 * handler. A tap opens either the profile selection screen or the new profile screen, depending on
 * the user's profile count. The handler disables the row on the selection path, and onResume
 * enables it again. onBackPress swaps the settings fragment into the shared container through
 * setFragment.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import de.hdodenhof.circleimageview.CircleImageView

class HelpFragment : BaseFragment() {
    private lateinit var rootView: View
    /**
     * Cache for newInstance, so repeated calls on the same object return one shared HelpFragment.
     */
    private var frag: HelpFragment? = null

    /**
     * Uses : Returns to the settings screen
     */
    fun onBackPress() {
        setFragment(SettingFragment().newInstance(), Constant.settingFragment)
    }

    /**
     * Creates the fragment only on the first call and returns the cached one afterwards.
     */
    fun newInstance(): HelpFragment {
        if (frag == null) {
            frag = HelpFragment()
        }
        return frag!!
    }

    override fun onScreenTouch() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the row that the click handler disabled before opening profile selection, so
        // it works again after returning here.
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        // Must be assigned before initView, onResume or setUserImage read rootView, because
        // reading an unset lateinit property throws.
        rootView = inflater.inflate(R.layout.fragment_help, container, false)
        initView()
        return rootView
    }

    /**
     * Uses : Replaces the container with the given fragment and adds it to the back stack
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        // Any failure, such as requireActivity throwing when the fragment is detached, is only
        // printed, and the screen does not change.
        try {
            val transaction =
                    requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container_body, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method used to initialize view
     */
    private fun initView() {
        setUserImage()
        rootView.findViewById<LinearLayout>(R.id.linearProfile)
                .setOnClickListener { view: View? ->
                    if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count)
                            && PreferenceHelper.getInstance().user.profile_count.toInt() > 1) {
                        // Blocks repeated taps from launching selection twice until onResume
                        // enables the row again.
                        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
                        val application = BaseApplication.getInstance()
                        // Records the same "Help" event in both analytics services, and the
                        // argument type picks which imported function is called.
                        viewMultiProfileSelected(application.fireBaseAnalyticalAPI, "Help")
                        viewMultiProfileSelected(application.cleverTapAPI, "Help")
                        this.launch(ProfileSelectionActivity::class.java)
                    } else {
                        this.launch(NewProfileActivity::class.java)
                    }
                }
    }

    fun setUserImage() {
        // Passes the stored image and both image views to loadUserProfileImage, which decides how
        // each view is filled.
        rootView.findViewById<CircleImageView>(R.id.ivUserImage)
                .loadUserProfileImage(
                        PreferenceHelper.getInstance().user.image,
                        rootView.findViewById<CircleImageView>(R.id.ivUserImage),
                        rootView.findViewById<ImageView>(R.id.ivUserImage1)
                )
    }
}
