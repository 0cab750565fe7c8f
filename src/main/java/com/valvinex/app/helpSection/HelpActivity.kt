/*
 * Runs the help screen as a horizontal pager of video pages with circle indicators. When a page's
 * video ends, HelpAdapter calls Increment, which scrolls to the next page. A snap-helper listener
 * follows the visible pages, updates position and shows tvLetSGO only at index 5. Both tvSkip and
 * tvLetSGO open DrawerActivity through launchClearDrawerData. Back opens an exit prompt, and a yes
 * restarts this activity in a fresh task that is then sent to the background.
 */
package com.valvinex.app.helpSection

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchClearDrawerData
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.helpSection.core.CircleIndicatorDecoration
import com.valvinex.app.helpSection.core.RVPageScrollState
import com.valvinex.app.helpSection.core.RVPagerSnapHelperListenable
import com.valvinex.app.helpSection.core.RVPagerStateListener
import com.valvinex.app.helpSection.core.VisiblePageState
import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.help_layout.*

class HelpActivity : BaseActivity(), CallBack, View.OnClickListener, BootomSheet_ButtonClick {
    // This activity implements BootomSheet_ButtonClick, so the prompt's two answers come back
    // through positiveBtnClicked and negativeBtnClicked.
    private fun exitAppDialog() {
        val pTitle = ""
        val pMessage = getString(R.string.exit_app_confirmation)
        val pButtonYesLabel = getString(R.string.yes)
        val pButtonNoLable = getString(R.string.no)
        Utils.bottomSheetDialog(
                pTitle,
                pMessage,
                pButtonYesLabel,
                pButtonNoLable,
                this,
                this
        )
    }

    private var mModels: List<PageModel> = emptyList()
    // Scrolls to the page after position and rebinds it, which restarts that page's video from its
    // URI. For example, position 2 scrolls to page 3 and notifies item 3. At position 5 the scroll
    // still runs but no rebind is sent.
    override fun Increment() {
        recycler_view.scrollToPosition(position + 1)
        if (position != 5) {
            recycler_view.adapter?.notifyItemChanged(position + 1)
        }
    }

    // super is not called, so Back never closes the screen directly and only opens the exit
    // prompt.
    override fun onBackPressed() {
        exitAppDialog()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvSkip -> {
                launchClearDrawerData(this, DrawerActivity::class.java, false, insightsCard)
            }
            R.id.tvLetSGO -> {
                launchClearDrawerData(this, DrawerActivity::class.java, false, insightsCard)
            }
        }
    }

    // Passed unchanged to launchClearDrawerData when either button leaves the help screen.
    var insightsCard = ArrayList<Card>()
    // The two flags clear the existing task and start this activity as its only entry. The current
    // instance is then finished and the task is moved to the background.
    override fun positiveBtnClicked() {
        val intent = Intent(this, HelpActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        moveTaskToBack(true)
    }

    override fun negativeBtnClicked() {}
    override fun onScreenTouch() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.help_layout)
        mModels = emptyList()
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_view.addItemDecoration(CircleIndicatorDecoration())
        // Keeps up to 10 off-screen page holders before recycling them, so pages already passed
        // keep their VideoView.
        recycler_view.setItemViewCacheSize(10)
        recycler_view.adapter =
                HelpAdapter(mModels, this)
        tvSkip.setOnClickListener(this)
        tvLetSGO.setOnClickListener(this)
        RVPagerSnapHelperListenable().attachToRecyclerView(
                recycler_view,
                object : RVPagerStateListener {
                    // The nullable cast yields null when the page has no holder laid out yet, and
                    // the safe call then skips onSelected. The following notifyDataSetChanged
                    // rebinds every page, and each bind stops and restarts that page's video.
                    override fun onPageSelected(index: Int) {
                        (recycler_view.findViewHolderForAdapterPosition(index) as StatusCallBack?)?.onSelected(
                                true
                        )
                        recycler_view.adapter?.notifyDataSetChanged()
                    }

                    override fun onScrollStateChanged(state: RVPageScrollState) {
                        Log.i("state", state.toString())
                    }

                    // Runs for every visible page on each scroll step. Because position is
                    // assigned in the loop, it ends up as the index of the last page in
                    // pagesState.
                    override fun onPageScroll(pagesState: List<VisiblePageState>) {
                        pagesState.forEach { pageState ->
                            val holder =
                                    recycler_view.findContainingViewHolder(pageState.view)
                            (holder as StatusCallBack).setRealtimeAttr(
                                    pageState.index,
                                    pageState.viewCenterX.toString(),
                                    pageState.distanceToSettled,
                                    pageState.distanceToSettledPixels
                            )
                            position = pageState.index
                            if (position != 5) {
                                tvLetSGO.visibility = View.GONE
                            } else {
                                tvLetSGO.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        )
    }

    // Index of the help page most recently reported by onPageScroll; Increment and onResume both
    // read it.
    var position: Int = 0
    override fun onResume() {
        super.onResume()
        recycler_view.onScrollStateChanged(position)
        // Rebinding the current page makes onBindViewHolder restart its video when the user
        // returns to the screen.
        recycler_view.adapter?.notifyItemChanged(position)
    }
}
