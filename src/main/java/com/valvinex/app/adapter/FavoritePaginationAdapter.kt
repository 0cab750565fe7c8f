/*
 * Shows favourite cards grouped by date; a null entry in `mItemList` is drawn as a loading row,
 * and every other entry is drawn as a date row. Each date row shows its date and its card count.
 * When `showType` is "Date", the row also gets a flexbox of chips, one for each distinct life-area
 * value among its cards, with at most four area chips plus a bullet chip when there are more.
 * Tapping an area chip builds a filtered `FavoriteCardResponse` and passes it to
 * `cardIntrestOnClick.onAreaClick`, while tapping the row or its title sends the position to
 * `onItemClick`.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valvinex.app.R
import com.valvinex.app.callbacks.CardIntrestOnClick
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardResponse

class FavoritePaginationAdapter(
    private var context: Context, var mItemList: List<FavoriteCardResponse?>?,
    private var showType: String, private var cardIntrestOnClick: CardIntrestOnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_LOADING: Int = 1
    private lateinit var areaList: ArrayList<String>

    override fun getItemViewType(position: Int): Int {
        // A null entry selects the loading layout; every other entry must be non-null, because
        // `populateItemRows` and `getItem` use `!!`.
        return if (mItemList!![position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemViewHolder) {
            populateItemRows(viewHolder, position)
        } else if (viewHolder is LoadingViewHolder) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_fav_date, parent, false)
            ItemViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_loading, parent, false)
            LoadingViewHolder(v)
        }
    }

    private fun populateItemRows(holder: ItemViewHolder, position: Int) {

        val favouriteList = mItemList!![position]!!

        holder.tvTitleRowFavouriteList.text = favouriteList.date
        // The count is the number of cards in the group, so `cards` must be non-null for every
        // item row.
        holder.tvCountRowFavouriteList.text = favouriteList.cards!!.size.toString()

        //Flexboxs area

        areaList = ArrayList()
        // A recycled holder's flexbox still holds the chips from its previous row, so they are
        // removed before new chips are built.
        holder.flexbox.removeAllViews()

        // For any other `showType`, the chip area is only emptied, and its visibility stays as an
        // earlier bind left it.
        if (showType == "Date") {

            for (card in favouriteList.cards!!) {

                if (card.lifeArea != null) {

                    for (favouriteInterest in card.lifeArea!!) {

                        // Duplicates are found by comparing untrimmed values, so "Sleep" and
                        // "Sleep " both get chips, and both show the same trimmed label.
                        if (!areaList.contains(favouriteInterest.value)) {

                            areaList.add(favouriteInterest.value!!)
                        }
                    }
                }
            }

            if (areaList.size>0){

                // If inflating or binding one chip throws, the exception is printed and the
                // remaining chips for this row are skipped.
                try {
                    holder.flexbox.visibility = View.VISIBLE
                    for (i in 0 until areaList.size) {

                        val inflator = LayoutInflater.from(context)
                        val v = inflator.inflate(R.layout.layout_chip_fav, null)

                        //set data to these views below
                        val tagTv = v.findViewById<TextView>(R.id.tvChip)
                        val s = areaList[i].trim()
                        tagTv.text = s

                        // A tap sends a new response for the same date holding only the cards
                        // whose trimmed area value equals this label.
                        tagTv.setOnClickListener {

                            val cardList = ArrayList<Card>()

                            for (card in favouriteList.cards!!) {

                                // Cards without an area list are skipped; a card whose list holds
                                // the label twice is added twice.
                                for (favouriteInterest in card.lifeArea ?: continue) {

                                    if (s == favouriteInterest.value?.trim()) {

                                        cardList.add(card)
                                    }
                                }
                            }

                            val favouriteListOfArea = FavoriteCardResponse()
                            favouriteListOfArea.cards = cardList
                            favouriteListOfArea.date = favouriteList.date

                            cardIntrestOnClick.onAreaClick(favouriteListOfArea)
                        }

                        // Only indices 0 to 3 are shown, so at most four area chips appear; chips
                        // after those are built with listeners but never added.
                        if (i<=3) {
                            holder.flexbox.addView(v)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // With more than four distinct areas, one bullet chip with no click listener is
                // added; for example, six areas give four area chips and the bullet.
                if (areaList.size>4){

                    val inflator = LayoutInflater.from(context)
                    val v = inflator.inflate(R.layout.layout_chip_fav, null)

                    //set data to these views below
                    val tagTv = v.findViewById<TextView>(R.id.tvChip)
                    val s = context.getString(R.string.bullet)

                    tagTv.text = s

                    holder.flexbox.addView(v)
                }
            }else{

                // A group with no area values hides the flexbox entirely.
                holder.flexbox.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so the callback receives the index this row
            // had when it was last bound.
            cardIntrestOnClick.onItemClick(position)
        }

        holder.tvTitleRowFavouriteList.setOnClickListener {
            cardIntrestOnClick.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (mItemList == null) 0 else mItemList!!.size
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTitleRowFavouriteList: AppCompatTextView = view.findViewById(R.id.tvTitleRowFavouriteList)
        var tvCountRowFavouriteList: AppCompatTextView = view.findViewById(R.id.tvCountRowFavouriteList)

        var flexbox: FlexboxLayout = view.findViewById(R.id.flexbox)
    }

    /**
     * This throws if the list is null or the position holds a loading entry, so callers must pass
     * the position of an item row.
     */
    fun getItem(position: Int): FavoriteCardResponse {
        return mItemList!![position]!!
    }

}// End of the adapter
