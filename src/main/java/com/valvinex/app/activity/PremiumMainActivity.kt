/*
 * Hosts two pages, premium plans and premium history, in a CustomViewPager with swiping turned
 * off. The user changes pages only by tapping the two header TextViews, which call setCurrentItem.
 * Each page change reaches onPageSelected, which calls tabSelection to restyle both headers.
 * ViewPagerAdapter keeps fragments and titles in parallel lists, and the order of addFrag calls
 * fixes the page indices: plans is 0 and history is 1.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.fragment.PremimumPlansFragment
import com.valvinex.app.fragment.PremiumHistoryFragment

import kotlinx.android.synthetic.main.activity_premium_main.*

class PremiumMainActivity : BaseActivity() {


    private var adapter: ViewPagerAdapter? = null
    private var premiumPlansFragment: PremimumPlansFragment?=null
    private var premiumHistoryFragment: PremiumHistoryFragment?=null
    private fun setupViewPager(viewPager: CustomViewPager) {
        adapter = ViewPagerAdapter(supportFragmentManager)
        premiumPlansFragment= PremimumPlansFragment()
        premiumHistoryFragment = PremiumHistoryFragment()

        // The order of these two calls sets the indices that the header click listeners and
        // tabSelection rely on: plans at 0, history at 1.
        adapter!!.addFrag(premiumPlansFragment!!,getString(R.string.premium_plans))
        adapter!!.addFrag(premiumHistoryFragment!!,getString(R.string.history))


        // With paging off, the tvPremiumPlans and tvPremiumHistory click listeners below are the
        // only way to switch pages.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter)
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both fragments
        // stay created while either one is shown.
        viewPager.setOffscreenPageLimit(1)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabSelection(position)
            }

        })

        findViewById<TextView>(R.id.tvPremiumPlans).setOnClickListener {
            viewPager.setCurrentItem(0, true)
        }

        findViewById<TextView>(R.id.tvPremiumHistory).setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }
    }


    // Position 0 highlights the plans header and every other position highlights history. The
    // selected header gets the selected text style, the white tab background and full opacity. The
    // other header gets the unselected style, no background and half opacity.
    private fun tabSelection(pos: Int) {
        if (pos == 0) {
            TextViewCompat.setTextAppearance(tvPremiumPlans, R.style.TabSytleMatchSel)
            TextViewCompat.setTextAppearance(tvPremiumHistory, R.style.TabSytleMatchunSel)
            tvPremiumPlans.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvPremiumHistory.setBackgroundResource(0)
            tvPremiumPlans.alpha=1f
            tvPremiumHistory.alpha=.5f

        } else {
            TextViewCompat.setTextAppearance(tvPremiumPlans, R.style.TabSytleMatchunSel)
            TextViewCompat.setTextAppearance(tvPremiumHistory, R.style.TabSytleMatchSel)
            tvPremiumPlans.setBackgroundResource(0)
            tvPremiumHistory.setBackgroundResource(R.drawable.shape_tab_white_sel)
            tvPremiumPlans.alpha=.5f
            tvPremiumHistory.alpha=1f

        }
    }


    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {

        /**
         * mFragmentList and mFragmentTitleList are parallel lists filled together by addFrag, so
         * index n holds page n's fragment and its title; getCount uses only the fragment list.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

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
        setContentView(R.layout.activity_premium_main)

        // viewPager here is the CustomViewPager with that id in activity_premium_main, reached
        // through the synthetic view import, so setContentView must run first.
        setupViewPager(viewPager)

        findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

    }

}
