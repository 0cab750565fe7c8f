/*
 * Shows a compatibility score screen with three tabbed fragments (romance, friendship, business)
 * in a CustomViewPager, matching icon buttons, a title that follows the visible page, and the
 * signed-in user's avatar. onCreate builds the pager before binding the tab layout to it. The
 * intent's KEY_BUNDLE decides the starting tab. When FROM_DAILOG is set, SELECTED_REQUEST picks
 * the tab, and a REQUEST_ID triggers a viewScore server call; otherwise the first matching entry
 * in the REQUEST_TYPE list picks it. Page index 0 is romance, 1 friendship and 2 business
 * throughout, following the order of the addFrag calls.
 */
package com.valvinex.app.compatibility

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.activity_view_score.*

class ViewScoreActivity : BaseActivity(), View.OnClickListener {

    // When FROM_NOTIFICATION is true, back opens DrawerActivity through launchClearDrawer instead
    // of the default back handling; the extra counts as false when absent.
    override fun onBackPressed() {
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(DrawerActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_score)
        setUserImage()
        setupViewPager(viewPager)
        tabLayout.setupWithViewPager(viewPager)
        // The intent must carry KEY_BUNDLE, or the !! here and in setupViewPager throws during
        // creation; a missing user name only yields a null string for the label.
        tvCompUser.text =
            intent.getBundleExtra(Constant.KEY_BUNDLE)!!.getString(Constant.COMPATIBILITY_USER_NAME)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the profile area, which the setUserImage click handler disables before
        // opening ProfileSelectionActivity, so it can be tapped again on return.
        linearProfile.isClickable = true
    }

    private fun setupViewPager(viewPager: CustomViewPager) {

        // This activity handles back and the three tab icons itself in onClick.
        ivBack.setOnClickListener(this)

        ivFriend.setOnClickListener(this)
        ivRelation.setOnClickListener(this)
        ivPartner.setOnClickListener(this)

        val adapter = ViewPagerAdapter(supportFragmentManager)

        tvTitleMatch.text = getString(R.string.compatability_match)

        // The order of these calls fixes the page indices used by every branch below, by onClick
        // and by setTabSelection.
        adapter.addFrag(RelationshipFragment(), getString(R.string.romance))
        adapter.addFrag(FriendshipFragment(), getString(R.string.friendship))
        adapter.addFrag(PartnershipFragment(), getString(R.string.business))

        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the leftmost visible page, so in a swipe from page 0 to 1 the title
                // stays on relationship until page 1 reaches the left edge; this runs on every
                // scroll frame.
                if (position == 1)
                    tvTitle.text = getString(R.string.your_frienship_match_with)

                if (position == 0)
                    tvTitle.text = getString(R.string.your_relationship_match_with)

                if (position == 2)
                    tvTitle.text = getString(R.string.your_partnership_match_with)
            }

            override fun onPageSelected(position: Int) {
                // Icon highlighting follows the selected page, while the title text is driven by
                // onPageScrolled above.
                setTabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Opened from a request dialog: load the score and show the requested tab
        if (intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.getBoolean(Constant.FROM_DAILOG)) {

            // A null or unmatched SELECTED_REQUEST runs none of the branches below, so no score is
            // requested and the pager keeps its default page.
            val requestType =
                intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.getString(Constant.SELECTED_REQUEST)

            if (requestType.equals(Constant.FRIENDSHIP)) {

                // The score is requested only when REQUEST_ID is present; its value must then be
                // non-null, or the !! throws.
                if (intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.containsKey(Constant.REQUEST_ID)) {
                    viewScore(
                        intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.getString(Constant.REQUEST_ID)!!
                    )
                }
                viewPager.currentItem = 1
                setTabSelection(1)
                tvTitle.text = getString(R.string.your_frienship_match_with)

            } else if (requestType.equals(Constant.RELATIONSHIP)) {

                if (intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.containsKey(Constant.REQUEST_ID)) {
                    viewScore(
                        intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.getString(Constant.REQUEST_ID)!!
                    )
                }
                // Page 0 is already current, so onPageSelected is not expected to fire here; the
                // explicit setTabSelection and title set the romance state.
                viewPager.currentItem = 0
                setTabSelection(0)
                tvTitle.text = getString(R.string.your_relationship_match_with)

            } else if (requestType.equals(Constant.PARTNERSHIP)) {
                if (intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.containsKey(Constant.REQUEST_ID)) {
                    viewScore(
                        intent?.getBundleExtra(Constant.KEY_BUNDLE)!!.getString(Constant.REQUEST_ID)!!
                    )
                }
                viewPager.currentItem = 2
                setTabSelection(2)
                tvTitle.text = getString(R.string.your_partnership_match_with)

            }
        } else {

            // Without the dialog flag, REQUEST_TYPE is an optional integer list; when it is null,
            // no tab, icon state or title is set here.
            if (intent?.getBundleExtra(Constant.KEY_BUNDLE)!!
                    .getIntegerArrayList(Constant.REQUEST_TYPE) != null
            ) {
                val requestType =
                    intent?.getBundleExtra(Constant.KEY_BUNDLE)!!
                        .getIntegerArrayList(Constant.REQUEST_TYPE)!!

                // Checks run in the order friendship, relationship, partnership, so a list holding
                // several types opens the first match; for example, a list holding both the
                // RELATIONSHIP and PARTNERSHIP values opens page 0.
                if (requestType.contains(Constant.FRIENDSHIP.toInt())) {
                    viewPager.currentItem = 1
                    setTabSelection(1)
                    tvTitle.text = getString(R.string.your_frienship_match_with)

                } else if (requestType.contains(Constant.RELATIONSHIP.toInt())) {
                    viewPager.currentItem = 0
                    setTabSelection(0)
                    tvTitle.text = getString(R.string.your_relationship_match_with)

                } else if (requestType.contains(Constant.PARTNERSHIP.toInt())) {
                    viewPager.currentItem = 2
                    setTabSelection(2)
                    tvTitle.text = getString(R.string.your_partnership_match_with)

                }
            }

        }
    }

    // The response is not read on this screen: ViewScoreRemoteCallback ignores the body and every
    // result except an unexpected error, which it logs.
    private fun viewScore(requestId: String) {
        WebService.instance.viewScore(
            requestId, ViewScoreRemoteCallback()
        )
    }

    // Switches swiping on or off on the CustomViewPager.
    fun setPagingEnable(isEnable: Boolean) {
        viewPager.setPagingEnabled(isEnable)
    }

    // Collapses the app bar, which gives the pager content more of the screen.
    fun scrollToTop() {
        appBarLayout.setExpanded(false)
    }

    // Keeps fragments and titles in two parallel lists, so addFrag must add to both to keep
    // getItem and getPageTitle aligned by index; nothing is removed after setup.
    internal inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList =
            ArrayList<Fragment>()
        private val mFragmentTitleList =
            ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(
            fragment: Fragment,
            title: String
        ) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    // Loads the stored user's image into both avatar views. If profile_count is above 1 (for
    // example "3"), the tap disables the area and opens ProfileSelectionActivity; empty, "0" or
    // "1" opens NewProfileActivity. A non-empty profile_count must be numeric, or parseInt throws.
    fun setUserImage() {
        ivUserImage.loadUserProfileImage(
            PreferenceHelper.instance.getUser().image,
            ivUserImage,
            ivUserImage1
        )
        linearProfile.setOnClickListener {
            if (!TextUtils.isEmpty(PreferenceHelper.instance.getUser().profile_count)
                && Integer.parseInt(PreferenceHelper.instance.getUser().profile_count) > 1
            ) {
                linearProfile.isClickable = false
                launch(this@ViewScoreActivity, ProfileSelectionActivity::class.java)
            } else {
                launch(this@ViewScoreActivity, NewProfileActivity::class.java)
            }
        }
    }

    override fun onClick(v: View?) {
        // v must be non-null. The icons only change currentItem, and the page change listener then
        // updates the icon alpha and the title.
        when (v!!.id) {
            R.id.ivBack -> onBackPressed()
            R.id.ivFriend -> {
                viewPager.currentItem = 1
            }
            R.id.ivPartner -> {
                viewPager.currentItem = 2
            }
            R.id.ivRelation -> {
                viewPager.currentItem = 0
            }
        }
    }

    // Shows the chosen tab icon at full opacity and dims the other two to 0.6; any position
    // outside 0 to 2 changes nothing.
    private fun setTabSelection(pos: Int) {
        when (pos) {
            0 -> {
                ivRelation.alpha = 1f
                ivFriend.alpha = 0.6f
                ivPartner.alpha = 0.6f
            }
            1 -> {
                ivFriend.alpha = 1f
                ivRelation.alpha = 0.6f
                ivPartner.alpha = 0.6f
            }
            2 -> {
                ivPartner.alpha = 1f
                ivFriend.alpha = 0.6f
                ivRelation.alpha = 0.6f
            }
        }
    }
}

/**
 * Lets code refer to this screen by either name.
 */
typealias UserCompatibilityActivity = ViewScoreActivity
