/*
 * Hosts a two-page pager, with premium plans at index 0 and premium history at index 1, where
 * tapping one of two TextView tabs switches pages. onCreate reads the open-history flag from the
 * arguments. onViewCreated builds the pager, and each page change restyles the tabs through
 * tabSelection. The host can call onBackPressBool to ask whether back should proceed, which defers
 * to the history page while it is showing. onBackPress swaps in a wallet fragment through
 * setFragment.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.valvinex.app.R
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.config.Constant

class NewPremiumFragment : Fragment() {
    /**
     * Set from the OPENHISTORY argument in onCreate; when true, setupViewPager jumps to page 1
     * once the adapter and listener are attached.
     */
    var forHistory = false
    private var frag: NewPremiumFragment? = null
    private var adapter: ViewPagerAdapter? = null
    private var premiumPlansFragment: PremimumPlansFragment? = null
    private var premiumHistoryFragment: PremiumHistoryFragment? = null

    /**
     * Runs from onViewCreated, where view is already set, so the tab lookups below find their
     * TextViews; earlier they would be skipped silently by the safe calls.
     */
    private fun setupViewPager(viewPager: CustomViewPager) {
        // The child fragment manager nests both pages inside this fragment rather than the
        // activity.
        adapter = ViewPagerAdapter(childFragmentManager)
        premiumPlansFragment = PremimumPlansFragment()
        premiumHistoryFragment = PremiumHistoryFragment().newInstance(Constant.FROM_PREMIUM)
        // Insertion order fixes the page indices: plans is 0 and history is 1, matching the tab
        // clicks, tabSelection's pos check and onBackPressBool's index check.
        adapter!!.addFrag(premiumPlansFragment!!, getString(R.string.premium_plans))
        adapter!!.addFrag(premiumHistoryFragment!!, getString(R.string.history))

        viewPager.setPagingEnabled(false)
        viewPager.adapter = adapter
        // A limit of 1 keeps one neighbour page alive, so with two pages both stay created.
        viewPager.offscreenPageLimit = 1
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Also fires when setCurrentItem changes the page. For example, tapping the history
            // tab calls setCurrentItem(1), which leads to tabSelection(1). The listener is added
            // after the adapter, so the initial page 0 never triggers it.
            override fun onPageSelected(position: Int) {
                tabSelection(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        view?.findViewById<TextView>(R.id.tvPremiumPlans)?.setOnClickListener { viewPager.setCurrentItem(0, true) }
        view?.findViewById<TextView>(R.id.tvPremiumHistory)?.setOnClickListener { viewPager.setCurrentItem(1, true) }
        // Done after the listener is registered, so the move to page 1 also restyles the tabs.
        if (forHistory)
            viewPager.setCurrentItem(1, true)
    }

    // Highlights the selected tab and dims the other one
    private fun tabSelection(pos: Int) {
        // Any position other than 0 styles history as selected. The !! lookups throw if view is
        // null.
        if (pos == 0) {
            TextViewCompat.setTextAppearance(view?.findViewById<TextView>(R.id.tvPremiumPlans)!!, R.style.TabSytleMatchSel)
            TextViewCompat.setTextAppearance(view?.findViewById<TextView>(R.id.tvPremiumHistory)!!, R.style.TabSytleMatchunSel)
            view?.findViewById<TextView>(R.id.tvPremiumPlans)?.setBackgroundResource(R.drawable.shape_tab_white_sel)
            view?.findViewById<TextView>(R.id.tvPremiumHistory)?.setBackgroundResource(0)
            view?.findViewById<TextView>(R.id.tvPremiumPlans)?.setAlpha(1.0f)
            view?.findViewById<TextView>(R.id.tvPremiumHistory)?.setAlpha(0.5f)
        } else {
            TextViewCompat.setTextAppearance(view?.findViewById<TextView>(R.id.tvPremiumPlans)!!, R.style.TabSytleMatchunSel)
            TextViewCompat.setTextAppearance(view?.findViewById<TextView>(R.id.tvPremiumHistory)!!, R.style.TabSytleMatchSel)
            view?.findViewById<TextView>(R.id.tvPremiumPlans)?.setBackgroundResource(0)
            view?.findViewById<TextView>(R.id.tvPremiumHistory)?.setBackgroundResource(R.drawable.shape_tab_white_sel)
            view?.findViewById<TextView>(R.id.tvPremiumPlans)?.setAlpha(0.5f)
            view?.findViewById<TextView>(R.id.tvPremiumHistory)?.setAlpha(1.0f)
        }
    }


    /**
     * Pages and titles sit in parallel lists filled by addFrag, so index i in one matches index i
     * in the other. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the displayed page is resumed
     * and the other is held at started.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * The created fragment is kept in the receiver's frag field, so later calls on the same
     * receiver return it unchanged, ignoring any new openHistory value.
     */
    fun newInstance(openHistory: Boolean): NewPremiumFragment {
        if (frag == null) {
            frag = NewPremiumFragment()
            val bundle = Bundle()
            bundle.putBoolean(Constant.OPENHISTORY, openHistory)
            frag!!.arguments = bundle
        }
        return frag as NewPremiumFragment
    }

    /**
     * Both branches open the same WalletFragment. Only the transaction tag differs: wallet_tag
     * when this fragment carries that tag, my_account otherwise.
     */
    fun onBackPress() {
        if (tag == Constant.wallet_tag) {
            val nextFrag: Fragment = WalletFragment().newInstance(false)!!
            setFragment(nextFrag, Constant.wallet_tag)
        } else {
            val nextFrag: Fragment = WalletFragment().newInstance(false)!!
            setFragment(nextFrag, Constant.my_account)
        }
    }

    /**
     * Returns true on page 0, and also when there is no view, since a null currentItem is not 1.
     * On page 1 the history page's own onBackPress decides.
     */
    fun onBackPressBool(): Boolean {
        if (view?.findViewById<CustomViewPager>(R.id.viewPager)?.currentItem == 1) {
            return premiumHistoryFragment!!.onBackPress()
        } else {
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            forHistory = requireArguments().getBoolean(Constant.OPENHISTORY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager(view.findViewById(R.id.viewPager));

    }


    /**
     * Replaces the content of container_frag and records it on the back stack under the same tag.
     * commitAllowingStateLoss lets this commit even after state is saved. Any exception, including
     * a null fragmentManager, is printed and the swap is dropped.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val transaction: FragmentTransaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.container_frag, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
