/*
 * Shows the user's favourite cards in a tabbed ViewPager, and rebuilds its pages whenever the
 * category changes. The category can change from the floating button stack, the drop-down popup or
 * the AdapterView selection callback. Each path stores the category in currentSeleted, then calls
 * setupViewPager for life insights (a by-date page plus a by-interest page) or clickDaily for
 * daily, weekly or monthly (one by-date page). A separate card stack in a RecyclerView is filled
 * by initViewCards and emptied by clearCards, which reports to the host through
 * OnBackImageListner. Sharing captures a card layout one second after a progress dialog appears.
 */
package com.valvinex.app.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.FavouriteCardAdapter
import com.valvinex.app.adapter.FavouriteViewPagerAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardActionClick
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomeShareInsightLoadDialog
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardResponse
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.question.common.BootomSheet_ButtonClick
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Hosts the favourites screen and implements the card, bottom-sheet and spinner-selection
 * callbacks. onAttach requires the host context to implement OnBackImageListner, and rootView must
 * be inflated in onCreateView before any method that looks up views through it runs.
 */
class FavouriteFragment : BaseFragment(), CardActionClick, BootomSheet_ButtonClick, AdapterView.OnItemSelectedListener {

    private lateinit var rootView: View
    /**
     * Set from the host in onAttach and cleared in onDetach, so the safe calls on it do nothing
     * while the fragment is detached.
     */
    private var imageListener: OnBackImageListner? = null
    private var cardRecyclerAdapter: FavouriteCardAdapter? = null
    /**
     * Holds the instance that newInstance hands back on later calls.
     */
    private var frag: FavouriteFragment? = null
    private var mStackLayoutManager: StackLayoutManager? = null
    /**
     * True while fab1 to fab4 are fanned out; their click handlers read it to choose between
     * opening the menu and picking a category.
     */
    private var isFABOpen = false
    /**
     * Set by onShareClicked; onResume makes it clickable and enabled again.
     */
    var mShare: AppCompatImageView? = null
    var droppyMenu: DroppyMenuPopup? = null
    /**
     * The layout clickShare captures; it is set by onShareClicked just before the capture is
     * scheduled.
     */
    var shareLayout: LinearLayout? = null
    var mProgressLoadDialog = CustomeShareInsightLoadDialog()
    /**
     * Starts as life insights, which matches the pages that initView builds through
     * setupViewPager.
     */
    var currentSeleted = Constant.LIFEINSIGHTS
    /**
     * positiveBtnClicked opens the app settings screen only when this equals
     * Constant.SHOW_MESSAGE.
     */
    var dialogFor = ""
    /**
     * Filled from the fragment tag in onCreate; when it equals Constant.newProfileSubActivity,
     * initView shows the back button.
     */
    var imFrom = ""
    /**
     * Working copy of the favourite cards given to the stack adapter; createViewPagerFragments
     * clears and refills it on every call.
     */
    private var cards: ArrayList<Card>? = ArrayList()
    private val PERMISSION_CODE = 102

    /**
     * Passes the stored user image URL together with both the ivUserImage and ivUserImage1 views
     * to the loader.
     */
    fun setUserImage() {
        rootView.findViewById<CircleImageView>(R.id.ivUserImage).loadUserProfileImage(
                PreferenceHelper.getInstance().user.image, rootView.findViewById(R.id.ivUserImage), rootView.findViewById(R.id.ivUserImage1))
    }

    /**
     * Wires every click handler and builds the first life-insights pages; onCreateView calls it
     * once, right after rootView is inflated.
     */
    private fun initView() {
        setUserImage()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            // Disabling the profile row blocks a second tap from starting a second activity;
            // onResume makes it clickable again.
            rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
            viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Favourite Screen")
            viewMultiProfileSelected(BaseApplication.getInstance().cleverTapAPI, "Favourite Screen")
            // profile_count is a stored string: "3" opens profile selection, while "1" or an empty
            // value opens the new-profile screen. The empty check keeps toInt from being called on
            // an empty string.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) && PreferenceHelper.getInstance().user.profile_count.toInt() > 1)
                launch(ProfileSelectionActivity::class.java)
            else
                launch(NewProfileActivity::class.java)
        }
        if (imFrom == Constant.newProfileSubActivity) {
            rootView.findViewById<FloatingActionButton>(R.id.ivBack).visibility = VISIBLE
            rootView.findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener {
                // Sends an empty image name to the host.
                imageListener?.ChangeImage("")
            }
        }
        // Ties the tab strip's titles to whatever adapter the pager holds, so the tabs follow each
        // adapter swap below.
        rootView.findViewById<TabLayout>(R.id.tabLayoutFavourite).setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewPagerFavouriteFragment))
        rootView.findViewById<AppCompatTextView>(R.id.fab).setOnClickListener {
            if (!isFABOpen)
                showFABMenu()
            else
                closeFABMenu()
        }
        // Each of fab1 to fab4 sets its background before checking isFABOpen, so the opening tap
        // changes the background too. When the menu is closed, a tap only opens it. When the menu
        // is open, the tap picks a category and hides every button below the tapped one: fab1
        // hides fab, fab2 hides fab and fab1, and so on.
        rootView.findViewById<AppCompatTextView>(R.id.fab1).setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.linearFavouriteFragment).background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_corner_bg_fav_1)
            if (!isFABOpen)
                showFABMenu()
            else {
                currentSeleted = Constant.DAILY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.DAILY)
                closeFABMenu()
                rootView.findViewById<AppCompatTextView>(R.id.fab).visibility = INVISIBLE
            }
        }
        rootView.findViewById<AppCompatTextView>(R.id.fab2).setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.linearFavouriteFragment).background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_corner_bg_fav_2)
            if (!isFABOpen)
                showFABMenu()
            else {

                currentSeleted = Constant.WEEKLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.WEEKLY)
                closeFABMenu()
                rootView.findViewById<AppCompatTextView>(R.id.fab).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab1).visibility = INVISIBLE
            }
        }

        rootView.findViewById<AppCompatTextView>(R.id.fab3).setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.linearFavouriteFragment).background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_corner_bg_fav_3)
            if (!isFABOpen)
                showFABMenu()
            else {
                currentSeleted = Constant.MONTHLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.MONTHLY)
                closeFABMenu()
                rootView.findViewById<AppCompatTextView>(R.id.fab).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab1).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab2).visibility = INVISIBLE
            }
        }

        rootView.findViewById<AppCompatTextView>(R.id.fab4).setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.linearFavouriteFragment).background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_corner_bg_fav_4)
            if (!isFABOpen)
                showFABMenu()
            else {
                currentSeleted = Constant.LIFEINSIGHTS
                setupViewPager(rootView.findViewById(R.id.viewPagerFavouriteFragment))
                closeFABMenu()
                rootView.findViewById<AppCompatTextView>(R.id.fab).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab1).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab2).visibility = INVISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.fab3).visibility = INVISIBLE
            }
        }

        // Initial pages are life insights, matching the starting value of currentSeleted.
        setupViewPager(rootView.findViewById(R.id.viewPagerFavouriteFragment))

        var list = ArrayList<String>()
        list.add(getString(R.string.life_insights))
        list.add(getString(R.string.daily_in))
        list.add(getString(R.string.weekly_in))
        list.add(getString(R.string.monthly_in))
        // The popup is built fresh on every tap of the drop-down row.
        rootView.findViewById<LinearLayout>(R.id.dropDown).setOnClickListener {
            showPopup(it, requireContext())
        }
    }

    /**
     * Builds a drop-down anchored to view, with one custom layout holding the four category rows.
     * Each row sets the tvItem label, stores the category, rebuilds the pages, resets the arrow
     * and dismisses the popup. Building runs inside a try block, so a failure only prints the
     * stack trace and no menu appears.
     */
    fun showPopup(view: View, context: Context) {
        try {
            val droppyBuilder = DroppyMenuPopup.Builder(context, view)
            val myCustomView = DroppyMenuCustomItem(R.layout.dailog_fav_items)
            droppyBuilder.addMenuItem(myCustomView)
            // Any dismissal, including a tap outside the popup, turns the arrow back down.
            droppyBuilder.setOnDismissCallback { rotateicon(false) }
            // triggerOnAnchorClick(false) leaves opening to this method, which the dropDown click
            // handler calls.
            droppyMenu = droppyBuilder.triggerOnAnchorClick(false)
                .setXOffset(0)
                .setYOffset(0)
                .build()
            droppyMenu!!.show()
            rotateicon(true)
            // The four rows are found in the popup's own view, not in rootView.
            val mView: View = droppyMenu!!.menuView
            mView.findViewById<TextView>(R.id.tvLifeInsights).setOnClickListener {
                requireView().findViewById<TextView>(R.id.tvItem).text = getString(R.string.life_insights)
                currentSeleted = Constant.LIFEINSIGHTS
                setupViewPager(rootView.findViewById(R.id.viewPagerFavouriteFragment))
                rotateicon(false)
                droppyMenu?.dismiss(false)
            }

            mView.findViewById<TextView>(R.id.tvDailyInsights).setOnClickListener {
                requireView().findViewById<TextView>(R.id.tvItem).text = getString(R.string.daily_in)
                currentSeleted = Constant.DAILY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.DAILY)
                rotateicon(false)
                droppyMenu?.dismiss(false)
            }

            mView.findViewById<TextView>(R.id.tvWeeklyInsights).setOnClickListener {
                requireView().findViewById<TextView>(R.id.tvItem).text = getString(R.string.weekly_in)
                currentSeleted = Constant.WEEKLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.WEEKLY)
                rotateicon(false)
                droppyMenu?.dismiss(false)
            }

            mView.findViewById<TextView>(R.id.tvMonthlyInsights).setOnClickListener {
                requireView().findViewById<TextView>(R.id.tvItem).text = getString(R.string.monthly_in)
                currentSeleted = Constant.MONTHLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.MONTHLY)
                rotateicon(false)
                droppyMenu?.dismiss(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the drop arrow to 180 degrees while the popup is open and back to 0 when it closes. It
     * uses requireView, so it throws if the fragment has no view.
     */
    fun rotateicon(isExpand: Boolean) {
        if (isExpand) {
            requireView().findViewById<AppCompatImageView>(R.id.ivDrop).rotation = 180f
            Log.d("FavouriteFragment", "true")
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivDrop).rotation = 0f
            Log.d("FavouriteFragment", "false")
        }
    }

    /**
     * Replaces the pager adapter with a new one holding a single by-date page for cardType, titled
     * by date, week or month. Any other cardType leaves the new adapter empty, and the pager shows
     * no pages.
     */
    private fun clickDaily(mViewPagerFav: ViewPager, cardType: String) {
        var mViewPagerAdapter = FavouriteViewPagerAdapter(childFragmentManager)
        if (cardType == Constant.DAILY) {
            mViewPagerAdapter.addFragment(FavouriteByDateFragment().newInstance(cardType), getString(R.string.title_fav_by_date))
        } else if (cardType == Constant.WEEKLY) {
            mViewPagerAdapter.addFragment(FavouriteByDateFragment().newInstance(cardType), getString(R.string.title_fav_by_week))
        } else if (cardType == Constant.MONTHLY) {
            mViewPagerAdapter.addFragment(FavouriteByDateFragment().newInstance(cardType), getString(R.string.title_fav_by_month))
        }
        // Setting a new adapter drops the previous pages rather than updating them.
        mViewPagerFav.adapter = mViewPagerAdapter
    }

    /**
     * Slides fab1 to fab4 back to rest and leaves their visibility alone, so callers hide buttons
     * themselves.
     */
    private fun closeFABMenu() {
        isFABOpen = false
        rootView.findViewById<AppCompatTextView>(R.id.fab1).animate().translationY(0f)
        rootView.findViewById<AppCompatTextView>(R.id.fab2).animate().translationY(0f)
        rootView.findViewById<AppCompatTextView>(R.id.fab3).animate().translationY(0f)
        rootView.findViewById<AppCompatTextView>(R.id.fab4).animate().translationY(0f)
    }

    /**
     * Lifts fab1 to fab4 by the size_70dp, size_140dp, size_210dp and size_280dp dimensions so
     * they stack above fab. It also makes all five visible, undoing any hiding done after an
     * earlier pick.
     */
    private fun showFABMenu() {
        isFABOpen = true
        rootView.findViewById<AppCompatTextView>(R.id.fab1).animate().translationY(-resources.getDimension(R.dimen.size_70dp))
        rootView.findViewById<AppCompatTextView>(R.id.fab2).animate().translationY(-resources.getDimension(R.dimen.size_140dp))
        rootView.findViewById<AppCompatTextView>(R.id.fab3).animate().translationY(-resources.getDimension(R.dimen.size_210dp))
        rootView.findViewById<AppCompatTextView>(R.id.fab4).animate().translationY(-resources.getDimension(R.dimen.size_280dp))
        rootView.findViewById<AppCompatTextView>(R.id.fab).visibility = VISIBLE
        rootView.findViewById<AppCompatTextView>(R.id.fab1).visibility = VISIBLE
        rootView.findViewById<AppCompatTextView>(R.id.fab2).visibility = VISIBLE
        rootView.findViewById<AppCompatTextView>(R.id.fab3).visibility = VISIBLE
        rootView.findViewById<AppCompatTextView>(R.id.fab4).visibility = VISIBLE
    }

    fun canChnageTab(canChnage: Boolean) {}

    /**
     * Life-insights view: a by-date page for Constant.LIFEINSIGHTS plus a by-interest page.
     * childFragmentManager makes this fragment the owner of both pages.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = FavouriteViewPagerAdapter(childFragmentManager)
        adapter.addFragment(FavouriteByDateFragment().newInstance(Constant.LIFEINSIGHTS), getString(R.string.title_fav_by_month))
        adapter.addFragment(FavouriteByInterestFragment(), getString(R.string.title_fav_by_interest))
        viewPager.adapter = adapter
    }

    /**
     * The first call on a receiver creates a FavouriteFragment and stores it in frag; later calls
     * on that receiver return the same object.
     */
    fun newInstance(): FavouriteFragment {
        if (frag == null) {
            frag = FavouriteFragment()
        }
        return frag as FavouriteFragment
    }

    /**
     * Opens a bottom sheet with a go-to-settings button; the button press comes back to this
     * fragment through positiveBtnClicked.
     */
    private fun bottomSheetShowMessage(message: String) {
        val activity: FragmentActivity = requireActivity()
        Utils.bottomSheetDialog("", message, getString(R.string.go_to_settings), "", activity, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnBackImageListner; any other host makes attaching
        // throw a RuntimeException.
        if (context is OnBackImageListner) {
            imageListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // String templating turns a null tag into the text "null", which never matches the
        // back-button check in initView.
        imFrom = "$tag"
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false)
        // The favourites held by the application are reset to an empty list on every view
        // creation, before initView wires the screen.
        BaseApplication.getInstance().setCardsFavorites(ArrayList())
        initView()
        canChnageTab(false)
        Log.d("Locale", PreferenceHelper.getInstance().locale)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        imageListener = null
    }

    override fun onActionPerform(pos: Int) {}

    /**
     * Return value tells the caller whether anything was cleared. If the stack is visible and
     * holds at least one card, it empties the adapter, hides the list, notifies the host and
     * returns false. Otherwise it returns true and changes nothing.
     */
    fun clearCards(): Boolean {
        if (rootView.findViewById<RecyclerView>(R.id.recycleView).visibility == VISIBLE && cardRecyclerAdapter != null && cardRecyclerAdapter!!.itemCount > 0) {
            cardRecyclerAdapter?.clearAllData()
            cardRecyclerAdapter?.notifyDataSetChanged()
            rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = GONE
            imageListener?.onBackFromDashboard()
            imageListener?.ChangeImage("")
            return false
        }
        return true
    }


    /**
     * Shows the stack list with a new bottom-to-top StackLayoutManager (constructor argument 5)
     * and lowers its item offset by 24 from the manager's own value. mStackLayoutManager must be
     * assigned here before createViewPagerFragments runs, because that method registers a listener
     * on it.
     */
    fun initViewCards(favCard: FavoriteCardResponse) {
        rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = VISIBLE
        mStackLayoutManager =
            StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, 5)
        mStackLayoutManager!!.setItemOffset(mStackLayoutManager!!.itemOffset - 24)
        rootView.findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(mStackLayoutManager)
        mStackLayoutManager!!.requestLayout()
        createViewPagerFragments(favCard)

    }

    /**
     * Reads the display size and passes the height to the card adapter. It then copies the
     * response's cards and appends the first card again. Example: A, B, C becomes A, B, C, A, so
     * the list holds 4 items. With no cards, no adapter is set, but the listener is still
     * registered.
     */
    private fun createViewPagerFragments(favCard: FavoriteCardResponse) {
        // The !! makes this throw if the fragment has no activity.
        val display: Display = activity?.windowManager!!.defaultDisplay
        val size = Point()
        display.getSize(size)
        var width = size.x
        var height = size.y
        Log.e("Width", "" + width)
        Log.e("height", "" + height)
        cards!!.clear()
        if (favCard.cards!!.size > 0) {
            cards!!.addAll(favCard.cards!!)
            // the first card is repeated at the end of the stack
            cards!!.add(cards!![0])
            cardRecyclerAdapter = FavouriteCardAdapter((activity)!!, cards!!, 0, this, height)
            requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = cardRecyclerAdapter
        }
        mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
                // hide the stack once the last card is reached
                if (cards!!.size == position + 1) {
                    Log.d("CarPOS", " :  ItemChanged : $position")
                    rootView.findViewById<RecyclerView>(R.id.recycleView).visibility = GONE
                }
            }
        })

    }

    override fun onAskQuestion() {}
    override fun onScreenTouch() {}

    /**
     * Applies the same profile_count rule as the profile row in initView, but logs
     * Constant.favourite_Cards as the screen.
     */
    override fun onProfileClick() {
        viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, Constant.favourite_Cards)
        viewMultiProfileSelected(BaseApplication.getInstance().cleverTapAPI, Constant.favourite_Cards)
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) && PreferenceHelper.getInstance().user.profile_count.toInt() > 1)
            launch(ProfileSelectionActivity::class.java)
        else launch(NewProfileActivity::class.java)
    }

    override fun onSelectCategories() {}
    fun getCardRecyclerAdapter(): FavouriteCardAdapter? {
        return cardRecyclerAdapter
    }

    fun setCardRecyclerAdapter(cardRecyclerAdapter: FavouriteCardAdapter?) {
        this.cardRecyclerAdapter = cardRecyclerAdapter
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the profile row that its click handler disabled before starting an activity.
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(true)
        // Restores the share button for the next share.
        mShare?.isClickable = true
        mShare?.isEnabled = true
    }

    /**
     * Stores the card layout and its share icon, shows the progress dialog, then schedules the
     * capture.
     */
    override fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView) {
        shareLayout = layout
        mShare = ivShare
        // The progress dialog is shown first. It is hidden once the screenshot attempt finishes.
        mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)
        clickShare()
    }

    private fun clickShare() {
        // The 1000 ms delay on the main looper runs before the layout is captured.
        Handler(Looper.getMainLooper()).postDelayed({
            // If the fragment has left its activity, the capture ends here, because requireContext
            // and requireActivity would throw.
            if (!isAdded) return@postDelayed
            val b = ScreenshotUtils.getScreenShot(shareLayout)
            if (b != null) {
                // The bitmap is stored as Valvinex_Share.jpg in the directory named by
                // ScreenshotUtils.
                val file = ScreenshotUtils.store(b, "Valvinex_Share.jpg", ScreenshotUtils.getMainDirectoryName(requireContext()))
                mProgressLoadDialog.hideDialog()
                // The dialog has already been hidden, so a null file ends the share without
                // further feedback.
                if (file == null) return@postDelayed
                // The message is the invite text, then DrawerActivity.shortBitlyUrl on a new line.
                val message = getString(R.string.share_invite_message) + "\n" + DrawerActivity.shortBitlyUrl
                Constant.shareFile(message, requireActivity(), file, "Cards")
            } else {
                mProgressLoadDialog.hideDialog()
            }
        }, 1000)
    }

    /**
     * Opens this app's details page in system settings, but only when dialogFor equals
     * Constant.SHOW_MESSAGE.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SHOW_MESSAGE) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        }
    }

    override fun negativeBtnClicked() {}
    /**
     * Maps position 0 to life insights, 1 to daily, 2 to weekly and 3 to monthly, the same
     * rebuilds as the popup rows; any other position does nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (pos) {
            0 -> {
                currentSeleted = Constant.LIFEINSIGHTS
                setupViewPager(rootView.findViewById(R.id.viewPagerFavouriteFragment))
            }

            1 -> {
                currentSeleted = Constant.DAILY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.DAILY)
            }

            2 -> {
                currentSeleted = Constant.WEEKLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.WEEKLY)
            }

            3 -> {
                currentSeleted = Constant.MONTHLY
                clickDaily(rootView.findViewById(R.id.viewPagerFavouriteFragment), Constant.MONTHLY)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}


}
