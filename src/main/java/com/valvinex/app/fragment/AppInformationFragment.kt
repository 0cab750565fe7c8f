/*
 * Builds the app information screen: the user's profile picture, the app version, a profile row,
 * and links to the terms and privacy pages. Views are looked up from rootView, which onCreateView
 * sets before initView and which every later handler uses, so nothing that touches the layout may
 * run before onCreateView. The terms page, the privacy page and the settings screen reached from
 * onBackPress are shown through setFragment, which swaps container_frag and records a back stack
 * entry. The profile row disables itself when tapped and is re-enabled in onResume and
 * onBackPress, so a second tap cannot start another activity before the first one returns.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewMultiProfileSelected as viewMultiProfileSelectedCleverTap
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.firebase.analytics.viewAppInformation
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected

import de.hdodenhof.circleimageview.CircleImageView

class AppInformationFragment : BaseFragment() {


    private lateinit var rootView:View
    private var frag: FeedbackFragment? = null

    /**
     * Creates a FeedbackFragment on the first call and returns that same instance on every later
     * call.
     */
    fun newInstance() : FeedbackFragment {
        if(frag== null) frag = FeedbackFragment()
        return frag!!
    }

    fun onBackPress() {
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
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
        rootView = inflater.inflate(R.layout.fragment_app_information, container, false)
        initView()
        // Logs the screen view each time the view is created, after initView has filled the
        // layout.
        viewAppInformation(BaseApplication.getInstance().fireBaseAnalyticalAPI)
        return rootView
    }

    override fun onResume() {
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
        super.onResume()
    }

    private fun initView() {
        setUserImage()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
            viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                Constant.app_information)
            viewMultiProfileSelectedCleverTap(BaseApplication.getInstance().cleverTapAPI,
                Constant.app_information)
            // profile_count is stored as text. A value of "2" or more opens
            // ProfileSelectionActivity, while "1", "0" or an empty value opens NewProfileActivity;
            // a value that is not a number makes toInt throw.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) &&
                PreferenceHelper.getInstance().user.profile_count.toInt()>1) {
                launch(ProfileSelectionActivity::class.java)
            }else{
                launch(NewProfileActivity::class.java)
            }
        }
        rootView.findViewById<AppCompatTextView>(R.id.tvVersion).text = Constant.appVersion

        rootView.findViewById<LinearLayout>(R.id.layoutTnC).setOnClickListener {
            setFragment(TermsFragment().newInstance(), Constant.appInformation)
        }

        rootView.findViewById<LinearLayout>(R.id.layoutPp).setOnClickListener {
            setFragment(PrivacyFragment(), Constant.appInformation)
        }

    }

    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // Replaces whatever is in container_frag, so only one of these screens is shown at a time.
            fragmentTransaction.replace(R.id.container_frag, selectedFragment,tag)
            // Using the same tag for the back stack entry lets the back button return to the
            // screen that was replaced.
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setUserImage()
    {
        loadUserProfileImage(rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            PreferenceHelper.getInstance().user.image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById<ImageView>(R.id.ivUserImage1))


    }

    override fun onScreenTouch() {}


}
