/*
 * Hosts a three-page match screen inside a drawer activity: a pager that cannot be swiped, holding
 * a new-match page, a my-matches page and an invite page, which are switched by tapping three text
 * tabs. onCreate reads the dashboard flag from the arguments. onCreateView inflates the layout and
 * turns the activity's drawer button into a back icon. onViewCreated loads the user's picture and
 * builds the pager. The inner adapter writes the page instances the pager actually attaches back
 * into this fragment's fields, so the public refresh and edit methods reach the live pages, and
 * tabSelection restyles the three tabs whenever the page changes.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.compatibility.CompatibilityFragment
import com.valvinex.app.compatibility.NewCompatibilityFragment
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.config.Constant
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.CompMatchResult

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class MatchFragment : BaseFragment() {
    /**
     * Set from the Constant.DASHBOARD argument in onCreate; when true, setupViewPager opens on the
     * second page instead of the first.
     */
    private var from = false
    private lateinit var rootView: View
    private var newCompatibilityFragment: NewCompatibilityFragment? = null
    private var inviteFragment: InviteFragment? = null
    private var newMatchFragment: NewMatchFragment? = null
    private var compatibilityFragment: CompatibilityFragment? = null
    /**
     * Cache for newInstance; it belongs to whichever MatchFragment newInstance is called on, not
     * to the one it creates.
     */
    private var frag: MatchFragment? = null
    private var adapter: ViewPagerAdapter? = null
    /**
     * Uses requireView, so it must run after the view exists, which is why onViewCreated calls it.
     * Pages are added in the order 0 new match, 1 my matches, 2 invite, and tabSelection,
     * selectPagerItem, onBackPress and instantiateItem all rely on these indices.
     */
    private fun setupViewPager(viewPager: CustomViewPager) {
        // With swiping off, the page changes only through the tab taps or calls to
        // selectPagerItem.
        viewPager.setPagingEnabled(false)
        adapter = ViewPagerAdapter(childFragmentManager)
        newMatchFragment = NewMatchFragment()
        compatibilityFragment = CompatibilityFragment().newInstance()
        newCompatibilityFragment = NewCompatibilityFragment()
        inviteFragment = InviteFragment()
        adapter!!.addFrag(newMatchFragment!!, getString(R.string.new_match))
        adapter!!.addFrag(
            newCompatibilityFragment!!, getString(R.string.my_matchs)
        )
        adapter!!.addFrag(inviteFragment!!, getString(R.string.invite))

        viewPager.adapter = adapter
        // A limit of 2 on a three-page pager keeps every page created from any position, so the
        // fields set in instantiateItem keep pointing at attached pages.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Every page change, whether from a tab tap or from code, restyles the tabs through
            // here.
            override fun onPageSelected(position: Int) {
                tabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        requireView().findViewById<TextView>(R.id.tvNewMatch).setOnClickListener {
            viewPager.setCurrentItem(0, true)
        }
        requireView().findViewById<TextView>(R.id.tvMyMtaches).setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }
        requireView().findViewById<TextView>(R.id.tvInvite).setOnClickListener {
            viewPager.setCurrentItem(2, true)
        }
        // Opened with the dashboard flag set: start on the second tab
        if (from) {
            viewPager.setCurrentItem(1, true)
            // Styles the second tab directly instead of relying on the listener to report this
            // first selection.
            tabSelection(1)
        }
    }

    /**
     * Positions 0 and 1 highlight their own tabs, and any other value, negatives included,
     * highlights the invite tab. The highlighted tab gets TabSytleMatchSel, the white selected
     * shape and full opacity. The other two get TabSytleMatchunSel, no background and half
     * opacity.
     */
    private fun tabSelection(pos: Int) {
        when (pos) {
            0 -> {
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvNewMatch),
                    R.style.TabSytleMatchSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvMyMtaches),
                    R.style.TabSytleMatchunSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvInvite),
                    R.style.TabSytleMatchunSel
                )
                requireView().findViewById<TextView>(R.id.tvNewMatch)
                    .setBackgroundResource(R.drawable.shape_tab_white_sel)
                requireView().findViewById<TextView>(R.id.tvMyMtaches).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvInvite).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvNewMatch).setAlpha(1f)
                requireView().findViewById<TextView>(R.id.tvMyMtaches).setAlpha(.5f)
                requireView().findViewById<TextView>(R.id.tvInvite).setAlpha(.5f)
            }
            1 -> {
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvNewMatch),
                    R.style.TabSytleMatchunSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvMyMtaches),
                    R.style.TabSytleMatchSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvInvite),
                    R.style.TabSytleMatchunSel
                )
                requireView().findViewById<TextView>(R.id.tvNewMatch).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvMyMtaches)
                    .setBackgroundResource(R.drawable.shape_tab_white_sel)
                requireView().findViewById<TextView>(R.id.tvInvite).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvNewMatch).setAlpha(.5f)
                requireView().findViewById<TextView>(R.id.tvMyMtaches).setAlpha(1f)
                requireView().findViewById<TextView>(R.id.tvInvite).setAlpha(.5f)
            }
            else -> {
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvNewMatch),
                    R.style.TabSytleMatchunSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvMyMtaches),
                    R.style.TabSytleMatchunSel
                )
                TextViewCompat.setTextAppearance(requireView().findViewById(R.id.tvInvite),
                    R.style.TabSytleMatchSel
                )
                requireView().findViewById<TextView>(R.id.tvNewMatch).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvMyMtaches).setBackgroundResource(0)
                requireView().findViewById<TextView>(R.id.tvInvite)
                    .setBackgroundResource(R.drawable.shape_tab_white_sel)
                requireView().findViewById<TextView>(R.id.tvNewMatch).setAlpha(.5f)
                requireView().findViewById<TextView>(R.id.tvMyMtaches).setAlpha(.5f)
                requireView().findViewById<TextView>(R.id.tvInvite).setAlpha(1f)
            }
        }
    }

    /**
     * The first call creates the fragment with the flag in its arguments. Later calls return that
     * same fragment and ignore the new flag: newInstance(true) followed by newInstance(false)
     * gives back a fragment whose flag is still true.
     */
    fun newInstance(fromMatch: Boolean): MatchFragment {
        if (frag == null) {
            frag = MatchFragment()
            val bundle = Bundle()
            bundle.putBoolean(Constant.DASHBOARD, fromMatch)
            frag!!.arguments = bundle
        }
        return frag!!
    }

    /**
     * On the first page the result comes from the new-match page's own back handling. On every
     * other page it returns true. This needs the view to exist, and on page 0 it also needs
     * newMatchFragment to be set.
     */
    fun onBackPress(): Boolean {
        return if (requireView().findViewById<CustomViewPager>(R.id.viewPager).getCurrentItem() == 0) {
            newMatchFragment!!.onBackPress()
        } else true
    }

    override fun onScreenTouch() {}
    /**
     * Does nothing until the my-matches page has been created.
     */
    fun refreshManualUserList() {
        if (newCompatibilityFragment != null) newCompatibilityFragment!!.getManualAddUsers()
    }

    /**
     * The source of the sync decides which other page reacts: FROM_MATCH reloads the invite page,
     * FROM_INVITE reloads the my-matches page, and FROM_NEW_MATCH makes the invite page resync
     * contacts. Any other value does nothing. The target page must already exist, because it is
     * accessed with a non-null assertion.
     */
    fun refreshOnSync(from: Int) {
        if (from == Constant.FROM_MATCH) inviteFragment!!.refreshData()
        else if (from == Constant.FROM_INVITE) newCompatibilityFragment!!.refreshData()
        else if (from == Constant.FROM_NEW_MATCH) inviteFragment!!.syncContact()
    }

    /**
     * 0 and 1 map straight to their pages, and any other value goes to the invite page, the same
     * fallback tabSelection uses.
     */
    fun selectPagerItem(item: Int) {
        when (item) {
            0 -> requireView().findViewById<CustomViewPager>(R.id.viewPager)
                .setCurrentItem(0, true)
            1 -> requireView().findViewById<CustomViewPager>(R.id.viewPager)
                .setCurrentItem(1, true)
            else -> requireView().findViewById<CustomViewPager>(R.id.viewPager)
                .setCurrentItem(2, true)
        }
    }

    /**
     * Forwards the result to the new-match page only if that page has been created.
     */
    fun setEditData(compMatchResult: CompMatchResult) {
        if (newMatchFragment != null) newMatchFragment!!.setEditData(compMatchResult)
    }

    /**
     * Loads the stored user's image into the circular view and the second image view. The profile
     * row then opens one of two screens depending on profile_count, which is parsed as an integer:
     * "3" opens the profile selection screen, while "1" or an empty value opens the new-profile
     * screen.
     */
    fun setUserImage() {
        rootView.findViewById<CircleImageView>(R.id.ivUserImage).loadUserProfileImage(
            PreferenceHelper.getInstance().getUser().image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById<ImageView>(R.id.ivUserImage1)
        )
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance()
                    .getUser().profile_count) && PreferenceHelper.getInstance().getUser().profile_count.toInt() > 1
            ) {
                // The row stays unclickable until the fragment resumes, so repeat taps can't open
                // the selection screen twice.
                rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(false)
                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }
    }

    /**
     * Without arguments, from keeps its default of false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            from = requireArguments().getBoolean(Constant.DASHBOARD)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without attaching it, because the fragment system adds the returned
        // view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_match, container, false)
        // Assumes the host is a DrawerActivity whose layout has fabDrawer: the drawer button's
        // icon becomes a back arrow and setCheckImage(true) is called.
        requireActivity().findViewById<FloatingActionButton>(R.id.fabDrawer)
            .setImageResource(R.drawable.ic_action_back)
        (activity as DrawerActivity).setCheckImage(true)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserImage()
        setupViewPager(requireView().findViewById<CustomViewPager>(R.id.viewPager))
    }

    /**
     * Re-enables the profile row, which the click handler in setUserImage disables before
     * launching the selection screen.
     */
    override fun onResume() {
        super.onResume()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(true)
    }

    /**
     * Keeps the pages and their titles in two parallel lists indexed by pager position.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList: ArrayList<Fragment> = ArrayList()
        private val mFragmentTitleList: ArrayList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * The base class can return a fragment restored from the child FragmentManager instead of
         * the one getItem supplies, for example after recreation. Reassigning the fields here
         * keeps them on the instance that is actually attached. The casts assume the page order
         * set in setupViewPager.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            when (position) {
                0 -> newMatchFragment = fragment as NewMatchFragment
                1 -> newCompatibilityFragment = fragment as NewCompatibilityFragment
                2 -> inviteFragment = fragment as InviteFragment
            }
            return fragment
        }

        /**
         * Adding to both lists together keeps them the same length, so getPageTitle(i) always
         * describes getItem(i).
         */
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
