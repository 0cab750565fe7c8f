/*
 * Pages a list of prebuilt views. instantiateItem attaches the view at a position and returns it
 * as the page key, and destroyItem detaches it, so isViewFromObject compares by identity.
 */
package com.valvinex.app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class IntroAdapter : PagerAdapter() {
    private var viewList: MutableList<View>? = ArrayList()
    /**
     * POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged, so
     * setData rebuilds all pages.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return viewList!!.size
    }

    internal fun setData(views: List<View>?) {
        viewList!!.clear()
        // Null or empty input leaves the adapter with zero pages.
        if (views != null && !views.isEmpty()) viewList!!.addAll(views)
        notifyDataSetChanged()
    }

    internal fun getData(): List<View>? {
        if (viewList == null) viewList = ArrayList()
        return viewList
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = viewList!![position]
        collection.addView(view)
        return view
    }
}
