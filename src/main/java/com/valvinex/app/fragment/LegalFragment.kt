/*
 * Shows a Legal screen with a profile row and a two-tab pager for the terms and privacy pages.
 * onCreateView inflates the layout and then calls initView, which loads the user image, wires the
 * profile row and binds the tabs to the pager. Tapping the row opens profile selection when the
 * stored profile count is above 1 and the new-profile screen otherwise. onResume makes the row
 * clickable again, and onBackPress swaps in the settings fragment through setFragment.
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
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.adapter.FavouriteViewPagerAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected as viewMultiProfileSelectedFirebase

import de.hdodenhof.circleimageview.CircleImageView

class LegalFragment : BaseFragment() {
    private var frag: LegalFragment? = null
    private lateinit var rootView: View

    private fun initView() {
        setUserImage()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            // A count of "3" parses to 3, which is above 1, so the selection screen opens. An
            // empty count stops the check before parseInt runs, and a count of "1" goes to
            // NewProfileActivity.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count)
                && Integer.parseInt(PreferenceHelper.getInstance().user.profile_count) > 1
            ) {
                // Blocks further taps so the analytics events and the launch fire once. The row
                // is made clickable again in onResume.
                rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
                // Firebase and CleverTap each get the same "Legal" screen label.
                viewMultiProfileSelectedFirebase(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI, "Legal"
                )
                viewMultiProfileSelected(
                    BaseApplication.getInstance().cleverTapAPI, "Legal"
                )
                launch(ProfileSelectionActivity::class.java)
            } else
                launch(NewProfileActivity::class.java)
        }

        // The adapter is set before setupWithViewPager, so the tabs take their titles from the
        // adapter's pages.
        val adapterLegal = rootView.findViewById<ViewPager>(R.id.viewPagerLegalFragment)
        setupViewPager(adapterLegal)
        val tabs = rootView.findViewById<TabLayout>(R.id.tabLayoutLegal)
        tabs.setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewPagerLegalFragment))
    }

    /**
     * The order of the addFragment calls fixes the page positions: 0 is terms and 1 is privacy.
     * changePage relies on these positions.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = FavouriteViewPagerAdapter(childFragmentManager)
        adapter.addFragment(TermsFragment(), getString(R.string.title_terms))
        adapter.addFragment(PrivacyFragment(), getString(R.string.title_privacy))
        viewPager.adapter = adapter
    }

    /**
     * pos is a page position from setupViewPager. This reads rootView, so it works only after
     * onCreateView.
     */
    fun changePage(pos: Int) {
        rootView.findViewById<ViewPager>(R.id.viewPagerLegalFragment).setCurrentItem(pos, true)

    }

    override fun onScreenTouch() {

    }

    /**
     * Keeps the result in frag on this instance, so later calls on the same object return the same
     * fragment.
     */
    fun newInstance(): LegalFragment {
        if (frag == null) {
            frag = LegalFragment()
        }
        return frag!!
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
        // rootView must be set before initView runs, because initView reads it.
        rootView = inflater.inflate(R.layout.fragment_legal, container, false)
        initView()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Lets the row take taps again after returning from another screen.
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
    }

    fun onBackPress() {
        // Back navigation opens settings as a new replace transaction instead of popping the
        // stack.
        setFragment(SettingFragment().newInstance(), Constant.settingFragment)
    }

    fun setFragment(selectedFragment: Fragment, tag: String) {
        // Any exception, such as requireActivity failing when the fragment is detached, is printed
        // and swallowed.
        try {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_container, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setUserImage() {
        loadUserProfileImage(
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            PreferenceHelper.getInstance().user.image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById<ImageView>(R.id.ivUserImage1)
        )
    }

}
