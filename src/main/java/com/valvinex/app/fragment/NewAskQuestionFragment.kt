/*
 * Shows an ask-questions page and a history page in a pager that cannot be swiped and is switched
 * by two text tabs. onCreate reads the history flag, onViewCreated clears the ask badge and builds
 * the pager, and page changes restyle the tabs. Back presses go to the visible child page, while
 * onBackPress replaces this screen with a wallet screen.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import kotlinx.android.synthetic.main.fragment_premium_ask.*

class NewAskQuestionFragment : BaseFragment() {
    private var adapter: ViewPagerAdapter? = null
    private lateinit var rootView: View
    // Set from the arguments in onCreate; when true, the pager opens on history.
    var forHistory = false
    // Null until setupViewPager runs; onBackPressBool dereferences both with !!, so call it only
    // after the view exists.
    private var premiumAskQuestionFragment: PremiumAskQuestionFragment? = null
    private var premiumHistoryFragment: PremiumHistoryFragment? = null
    // Both branches open the wallet screen built with false; only the back-stack tag differs,
    // either wallet_tag or my_account.
    fun onBackPress(){
        if (tag == Constant.wallet_tag) {
            setFragment(WalletFragment().newInstance(false), Constant.wallet_tag)
        } else {
            setFragment(WalletFragment().newInstance(false), Constant.my_account)
        }
    }
    // Returns the visible child page's own back result; a page other than 0 or 1 gives true.
    fun onBackPressBool(): Boolean {
        return if (viewPager.currentItem == 1) {
            premiumHistoryFragment!!.onBackPress()
        } else if (viewPager.currentItem == 0) {
            premiumAskQuestionFragment!!.onBackPress()
        } else {
            true
        }
    }
    fun selectPagerItem(pos: Int) {
        when (pos) {
            0 -> viewPager.setCurrentItem(0, true)
            1 -> viewPager.setCurrentItem(1, true)
            else -> viewPager.setCurrentItem(2, true)
        }
    }
    // Cached on the instance that newInstance is called on: the first call builds the fragment
    // with its arguments, and later calls return that same object and ignore their history value.
    private var frag: NewAskQuestionFragment? = null
    fun newInstance(history: Boolean): NewAskQuestionFragment {
        if (frag==null) {
            frag = NewAskQuestionFragment()
            val args = Bundle()
            args.putBoolean(Constant.OPENHISTORY, history)
            frag!!.arguments = args
        }
        return frag!!
    }
    private fun setupViewPager(viewPager: CustomViewPager) {
        // Swiping is off, so only the tabs, selectPagerItem or the history flag change pages.
        viewPager.setPagingEnabled(false)
        adapter = ViewPagerAdapter(childFragmentManager)
        premiumAskQuestionFragment = PremiumAskQuestionFragment()
        premiumHistoryFragment = PremiumHistoryFragment().newInstance(Constant.FROM_ASK_QUESTION)
        adapter!!.addFrag(premiumAskQuestionFragment!!,getString(R.string.ask_questions))
        adapter!!.addFrag(premiumHistoryFragment!!, getString(R.string.history))
        viewPager.adapter =adapter
        // Keeps both pages attached rather than recreating them on each switch.
        viewPager.offscreenPageLimit = 2
        // Registered before the history jump below, so that jump also restyles the tabs through
        // tabSelection.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabSelection(position)                    }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        tvAskQuestion.setOnClickListener {
            viewPager.setCurrentItem(0, true)
        }
        tvHistory.setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }
        if (forHistory){
            viewPager.setCurrentItem(1, true)

        }
    }

    // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other
    // stays started.
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        /**
         * Position follows insertion order, so ask is 0 and history is 1; titles pair with
         * fragments by index.
         */
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            forHistory = requireArguments().getBoolean(Constant.OPENHISTORY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_premium_ask, container, false)
        // Swaps the drawer button to a back icon; the cast below requires the host to be a
        // DrawerActivity.
        requireActivity().findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.ic_action_back)
        (activity as DrawerActivity).setCheckImage(true)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ask badge count resets to 0 whenever this view is created.
        PreferenceHelper.getInstance().setAskBadgeCount(0)
        setupViewPager(viewPager)
    }

    // Position 0 highlights the ask tab, and any other position highlights history. The selected
    // tab gets the selected style, a white background and full opacity, while the other gets no
    // background and alpha 0.5.
    private fun tabSelection(pos: Int) {
        if (pos==0){
            TextViewCompat.setTextAppearance(tvAskQuestion, R.style.TabSytleMatchSel)
            TextViewCompat.setTextAppearance(tvHistory, R.style.TabSytleMatchunSel)
            tvAskQuestion.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvHistory.setBackgroundResource(0)
            tvAskQuestion.alpha =1.0f
            tvHistory.alpha =0.5f
        }else{
            TextViewCompat.setTextAppearance(tvAskQuestion, R.style.TabSytleMatchunSel)
            TextViewCompat.setTextAppearance(tvHistory, R.style.TabSytleMatchSel)
            tvAskQuestion.setBackgroundResource(0)
            tvHistory.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvAskQuestion.alpha =0.5f
            tvHistory.alpha =1.0f
        }
    }
    override fun onScreenTouch() {

    }
    // Replaces mainFrame's content through the parent fragment manager under the given tag and
    // adds it to the back stack; commitAllowingStateLoss permits committing after state is saved.
    // Any exception, a null manager included, is only printed, and the screen stays unchanged.
    fun setFragment(selectedFragment: Fragment,tag:String) {
        try {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.mainFrame, selectedFragment,tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    fun moveToPremium(){
        (activity as DrawerActivity).moveToPremium()
    }
}
