/*
 * Shows favourite groups in a RecyclerView, one row per FavoriteCardResponse with its date and
 * card count. When showType is "Date", a row also gets chips for the distinct life-area values of
 * its cards. Data comes in through the constructor or through addAll/refreshData, which swap the
 * list and redraw every row. A null entry is drawn with the loading layout. Row taps report the
 * bound position to CardIntrestOnClick, and chip taps send onAreaClick a new response holding only
 * that area's cards.
 */
package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valvinex.app.R
import com.valvinex.app.callbacks.CardIntrestOnClick
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardResponse

class FavouriteByDateAdapter(
    private val context: Context,
    private var favouriteList: ArrayList<FavoriteCardResponse>,
    private val showType: String,
    private val cardIntrestOnClick: CardIntrestOnClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    /**
     * Rebuilt empty on every bind, so it holds only the bound row's areas; chip listeners capture
     * their own string, not this list.
     */
    private lateinit var areaList: ArrayList<String>
    private var dateOrInterest: Int = 1
    private fun capitalize(line: String): String {
        // Uppercases the first character only; an empty string throws, since line[0] does not
        // exist.
        return Character.toUpperCase(line[0]).toString() + line.substring(1)
    }

    init {
        // Together with getItemId returning the position, ids follow positions rather than the
        // items at them.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(favourites: ArrayList<FavoriteCardResponse>) {
        // Keeps the caller's list itself, so later edits to that list show up on the next bind.
        favouriteList = favourites
        notifyDataSetChanged()
    }

    fun getItem(position: Int): FavoriteCardResponse {
        return favouriteList[position]
    }

    override fun getItemCount(): Int {
        return if (favouriteList == null) 0 else favouriteList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks a loading placeholder and decides which holder onCreateViewHolder
        // builds.
        return if (favouriteList!![position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val favourite = favouriteList!![position]
            holder.tvTitleRowFavouriteList.text = favourite.date
            holder.tvCountRowFavouriteList.text = favourite.cards!!.size.toString()
            // Recycled holders keep old chips, so the flexbox is emptied before this row's chips
            // are added.
            areaList = ArrayList()
            holder.flexbox.removeAllViews()
            if (showType == "Date") {
                for (card in favourite.cards!!) {
                    if (card.lifeArea != null) {
                        for (lifeArea in card.lifeArea!!) {
                            // Deduplicates raw values: cards tagged [Work, Love] and [Work] give
                            // [Work, Love]; values are stored untrimmed, so "Work" and "Work "
                            // stay distinct.
                            if (!areaList.contains(lifeArea!!.value)) {
                                areaList.add(lifeArea.value!!)
                            }
                        }
                    }
                }

                if (areaList.size > 0) {
                    try{
                        holder.flexbox.visibility = View.VISIBLE
                        var top = areaList.size
                        if(top > 0){
                            var i = 0
                            do {
                                val view = LayoutInflater.from(context).inflate(R.layout.layout_chip_fav, null)
                                val name = view.findViewById<TextView>(R.id.tvChip)
                                // Trimmed here, so chip text and the click filter both use the
                                // trimmed form.
                                val s = areaList[i].trim()
                                name.text = s
                                name.setOnClickListener(View.OnClickListener {
                                    val cardList = ArrayList<Card>()
                                    for (card in favourite.cards!!) {
                                        if (card.lifeArea == null) continue
                                        for (lifeArea in card.lifeArea!!) {
                                            // A card is added once per matching lifeArea entry, so
                                            // a card listing the same area twice appears twice in
                                            // cardList.
                                            if (s == lifeArea!!.value?.trim()) {
                                                cardList.add(card)
                                            }
                                        }
                                    }
                                    // Builds a fresh response with the row's date and only the
                                    // matching cards; the row's own object is left untouched.
                                    val favoriteCardResponse = FavoriteCardResponse()
                                    favoriteCardResponse.cards = cardList
                                    favoriteCardResponse.date = favourite.date
                                    cardIntrestOnClick.onAreaClick(favoriteCardResponse)
                                })
                                // Only the first four areas get a chip; the rest are hinted by a bullet chip
                                if(i <= 3)
                                {
                                    holder.flexbox.addView(view)
                                }
                                // The loop inflates a view for every area even though only indexes
                                // 0 to 3 are attached.
                                i++
                            } while (i < top)
                        }
                    }catch (e:Exception){
                        // An exception ends chip creation partway; chips already added stay, and
                        // the bullet step below still runs.
                        e.printStackTrace()
                    }
                    // Pairs with the four-chip limit: six areas give four area chips plus one
                    // bullet chip, while exactly four give no bullet.
                    if (areaList.size > 4) {
                        val view = LayoutInflater.from(context).inflate(R.layout.layout_chip_fav, null)
                        val name = view.findViewById<TextView>(R.id.tvChip)
                        name.text = context.getString(R.string.bullet)
                        holder.flexbox.addView(view)
                    }
                } else {
                    holder.flexbox.visibility = View.GONE
                }
            }
            // The position is captured at bind time and passed as is to onItemClick.
            holder.itemView.setOnClickListener { cardIntrestOnClick.onItemClick(position) }
            holder.tvTitleRowFavouriteList.setOnClickListener { cardIntrestOnClick.onItemClick(position) }
        } else if (holder is LoadingViewHolder) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_fav_date, parent, false)
            MyViewHolder(view)
        } else {
            val view1 = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_loading, parent, false)
            LoadingViewHolder(view1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(favList: ArrayList<FavoriteCardResponse>) {
        // Same effect as addAll: the list reference is swapped and all rows are redrawn.
        favouriteList = favList
        notifyDataSetChanged()
    }

    fun setDateOrInterest(dateOrInterest: Int) {
        this.dateOrInterest = dateOrInterest
    }

    /**
     * Looks up the row's title, count and chip container once, when the holder is created.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitleRowFavouriteList: AppCompatTextView = itemView.findViewById(R.id.tvTitleRowFavouriteList)
        var tvCountRowFavouriteList: AppCompatTextView = itemView.findViewById(R.id.tvCountRowFavouriteList)
        var flexbox: FlexboxLayout = itemView.findViewById(R.id.flexbox)
    }

    class LoadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var progressBar: AppCompatTextView =
            view.findViewById(R.id.progressBar)

    }
}
