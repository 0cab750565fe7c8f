package com.valvinex.app.activity.drawer

import android.view.View
import android.widget.ExpandableListView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.clevertap.menuClicked
import com.valvinex.app.clevertap.openOffer
import com.valvinex.app.clevertap.openPremium
import com.valvinex.app.clevertap.SettingItemClick
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.clevertap.viewComaptibiliy
import com.valvinex.app.clevertap.viewMenuRate
import com.valvinex.app.clevertap.viewPremiumPlans
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.firebase.analytics.openPremium
import com.valvinex.app.firebase.analytics.menuClicked
import com.valvinex.app.firebase.analytics.openoffer
import com.valvinex.app.firebase.analytics.askQuestion
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.firebase.analytics.viewComaptibiliy
import com.valvinex.app.firebase.analytics.viewPremiumPlans
import com.valvinex.app.fragment.AreaOfLifeFragment
import com.valvinex.app.fragment.CustomerSupportFragment
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.LanguageFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.PaymentOptionFragment
import com.valvinex.app.fragment.RateFragment
import com.valvinex.app.fragment.ReferAndEarnFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.WalletFragment
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.question.common.BootomSheet_ButtonClick

/**
 * Hosts the side menu and the fragment it switches between, and also receives Razorpay payment
 * results through PaymentResultListener.
 */
class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick,
    OnBackImageListner, PaymentResultListener {

    /**
     * Indexed by the group position from the menu, so it must hold the same entries in the same
     * order as the groups the list shows. A group with no entry here makes get() throw, and an
     * empty list fails on the first tap.
     */
    private var listDataHeader: ArrayList<ExpandedMenuModel> = ArrayList()
    /**
     * Set when Home is tapped from another screen. That branch closes the drawer and records the
     * request here instead of calling setFragment.
     */
    private var openInsights = false

    /**
     * Wires the side menu. Each item either closes the drawer over the screen already showing or
     * opens its own screen.
     */
    private fun initView() {
        // Side menu group click: opens the chosen screen or starts logout
        this.expandableListView.setOnGroupClickListener { parent, _, groupPosition, _ ->
            parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)), true)

            // Items are matched by their localized label from getString at tap time, so iconName
            // must equal that text in the current locale. If no label matches, nothing runs beyond
            // the highlight above.
            if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.Home)))
            {
                // Home logs its menu events on every tap, before the screen check, unlike the
                // other items, which log only when they navigate.
                BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.Home))
                BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.Home))

                // Tapping Home while Home is already showing clears its cards rather than
                // rebuilding it.
                if (currentFragment() !is HomeTabFragment)
                {
                    openInsights = true
                    // The layout must contain R.id.drawerLayout; the !! throws otherwise.
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                } else {
                    val frag = currentFragment() as HomeTabFragment
                    frag.clearCards()
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_view_favourite_card))) {

                // Tapping the item for the screen already showing only closes the drawer, skipping
                // analytics and a fragment reload. Every branch below follows this pattern.
                if (currentFragment() !is FavouriteFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_view_favourite_card))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_view_favourite_card))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(FavouriteFragment().newInstance(), Constant.favourite)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.view_payment_option))) {

                // This item sends no analytics events.
                if (currentFragment() !is PaymentOptionFragment)
                {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(PaymentOptionFragment(), Constant.paymentOption)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.ask_questions))) {

                if (currentFragment() !is NewAskQuestionFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.ask_questions))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.ask_questions))
                    // Only Firebase gets this extra event, with the drawer as its source.
                    BaseApplication.instance.fireBaseAnalyticalAPI.askQuestion( Constant.from_Drawer_Tag)
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewAskQuestionScreen( FROM.Menu.from)
                    BaseApplication.instance.cleverTapAPI.viewAskQuestionScreen( FROM.Menu.from)
                    setFragment( NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_match))) {

                if (currentFragment() !is MatchFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_match))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_match))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewComaptibiliy( FROM.Menu.from)
                    BaseApplication.instance.cleverTapAPI.viewComaptibiliy( FROM.Menu.from)
                    setFragment( MatchFragment().newInstance(false), Constant.match)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_my_star_points))) {

                if (currentFragment() !is WalletFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_my_star_points))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_my_star_points))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    // Both star point events are sent with the stored user and the Menu source.
                    BaseApplication.instance.fireBaseAnalyticalAPI.setViewStarPointScreen( PreferenceHelper.instance
                        .user,FROM.Menu.from)

                    BaseApplication.instance.cleverTapAPI.setViewStarPointScreen( PreferenceHelper.instance
                        .user, FROM.Menu.from)
                    // Here the fragment is set after the back-button switch and the analytics
                    // calls. The earlier branches set it first.
                    setFragment( WalletFragment().newInstance(false), Constant.wallet_tag)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_deals_and_offers))) {

                if (currentFragment() !is OfferFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_deals_and_offers))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_deals_and_offers))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    // The source is the literal "Side menu" here, not FROM.Menu.from.
                    BaseApplication.instance.fireBaseAnalyticalAPI.openoffer( "Side menu")
                    BaseApplication.instance.cleverTapAPI.openOffer( "Side menu")
                    setCheckImage(true)
                    switchHumbergerToBack()
                    setFragment( OfferFragment().newInstance(), Constant.offer_tag)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_premium))) {

                if (currentFragment() !is NewPremiumFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_premium))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_premium))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    BaseApplication.instance.fireBaseAnalyticalAPI.openPremium( "Side menu")
                    BaseApplication.instance.cleverTapAPI.openPremium( "Side menu")
                    // Premium reports both an open event and a plans-view event to each analytics
                    // service.
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewPremiumPlans( FROM.Menu.from)

                    BaseApplication.instance.cleverTapAPI.viewPremiumPlans( FROM.Menu.from)
                    setFragment( NewPremiumFragment(), Constant.premium)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.order_history))) {

                // Order history reuses NewAskQuestionFragment (created with true) and the
                // ask_Questions tag. Because this check tests the class, while either the ask
                // screen or order history is showing, both items only close the drawer.
                if (currentFragment() !is NewAskQuestionFragment)
                {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    setFragment(NewAskQuestionFragment().newInstance(true), Constant.ask_Questions)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.refer_earn))) {

                if (currentFragment() !is ReferAndEarnFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.refer_earn))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.refer_earn))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    // Refer and earn and languages both use the literal tag "DrawerActivity", so
                    // that tag alone does not tell these two screens apart.
                    setFragment(ReferAndEarnFragment().newInstance(), "DrawerActivity")
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.interest))) {

                if (currentFragment() !is AreaOfLifeFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.interest))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.interest))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(AreaOfLifeFragment().newInstance(), Constant.area_of_Life_Tag)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }
            }


            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.languages))) {

                if (currentFragment() !is LanguageFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.languages))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.languages))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(LanguageFragment().newInstance(), "DrawerActivity")
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_change_settings))) {

                if (currentFragment() !is SettingFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_change_settings))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_change_settings))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(SettingFragment().newInstance(), Constant.settingFragment)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }


            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_contact_support_faqs))) {

                if (currentFragment() !is CustomerSupportFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_contact_support_faqs))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_contact_support_faqs))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(CustomerSupportFragment(), Constant.customerSupportFragment)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.rate))) {

                if (currentFragment() !is RateFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.rate))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.rate))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    // The rate view event goes only to CleverTap.
                    BaseApplication.instance.cleverTapAPI.viewMenuRate()
                    setFragment(RateFragment(), Constant.rate_tag)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.logout))) {
                // Logout has no screen check and leaves the drawer open. It logs three events and
                // then hands off to logoutDialog.
                BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.logout))
                BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.logout))
                BaseApplication.instance.cleverTapAPI.SettingItemClick( "log out")
                logoutDialog()
            }

            // Returning false leaves the click unconsumed, so ExpandableListView still applies its
            // default expand or collapse to the group.
            false
        }
    }

}
