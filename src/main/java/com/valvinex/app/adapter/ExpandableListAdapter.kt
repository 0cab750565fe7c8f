/*
 * Feeds an ExpandableListView menu. Headers come from mListDataHeader, and each header's children
 * come from mListDataChild, which is keyed by the header object itself. Both row kinds inflate a
 * layout when no view is given to reuse, then show the model's iconName and iconImg. The group at
 * index 2 always reports zero children, whatever the map holds, so it never shows child rows.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvinex.app.R
import com.valvinex.app.dataManager.ExpandedMenuModel

class ExpandableListAdapter(
    private val mContext: Context,                                  // Activity Context
    private val mListDataHeader: List<ExpandedMenuModel>,           // Menu categories
    private val mListDataChild: HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>>, // Menu items
    internal var expandList: ExpandableListView
): BaseExpandableListAdapter() {

    /**
     * The header object is the map key, so a header with no map entry makes this throw.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val result = mListDataChild[mListDataHeader[groupPosition]]
        return result!![childPosition]
    }

    /**
     * The id is only the child index, so children in different groups share ids. hasStableIds
     * returns false, which matches this.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val childText = getChild(groupPosition, childPosition) as ExpandedMenuModel
        var mConvertView: View? = convertView

        // A passed-in view is reused as it is, and only its texts and image are replaced.
        if (mConvertView == null) {
            val infalInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConvertView = infalInflater.inflate(R.layout.list_submenu, null)
        }

        val childImage: AppCompatImageView = mConvertView!!.findViewById(R.id.ivSubMenu)
        val itemName: AppCompatTextView = mConvertView.findViewById(R.id.tvSubMenu)

        itemName.text = childText.iconName
        childImage.setImageResource(childText.iconImg)

        return mConvertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Index 2 is hard-wired to no children. For any other group, a missing map entry is caught
        // and counted as 0, so expanding it shows nothing instead of crashing.
        return if(groupPosition==2){
            0
        }else {
            try {
                mListDataChild[mListDataHeader[groupPosition]]!!.size
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return mListDataHeader[groupPosition]
    }

    /**
     * This logs the header count at debug level on every call.
     */
    override fun getGroupCount(): Int {
        Log.d("GROUPCOUNT",mListDataHeader.size.toString())
        return mListDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The isExpanded flag is not used, so header rows look the same whether open or closed.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {

        val headerTitle = getGroup(groupPosition) as ExpandedMenuModel
        var mConvertView = convertView
        if (mConvertView == null) {
            val infalInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConvertView = infalInflater.inflate(R.layout.listheader, null)
        }

        val lblListHeader: TextView = mConvertView!!.findViewById(R.id.tvHeaderMenu)
        val rightIV: AppCompatImageView = mConvertView.findViewById(R.id.ivHeaderMenu)

        rightIV.setImageResource(headerTitle.iconImg)

        lblListHeader.text = headerTitle.iconName

        return mConvertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child row can be selected, so the list reports child clicks for all of them.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
