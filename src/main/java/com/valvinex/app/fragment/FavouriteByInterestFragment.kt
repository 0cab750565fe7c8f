/*
 * Builds a list of the user's favourite cards grouped by life area and shows it in a RecyclerView,
 * or shows an empty-state message with an inline icon when there are no groups. initView runs from
 * onCreateView or setUserVisibleHint, but only while the fragment is visible, and the isLoad flag
 * stops it from running again until a new view is inflated or setLoad clears the flag. initView
 * turns the application-wide favourites into one FavoriteCardResponse per area, storing the area
 * name in the date field, and hands them to the adapter. A row tap logs to two analytics services
 * and passes that group to the parent FavouriteFragment.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.adapter.FavouriteByDateAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardIntrestOnClick
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.favouriteScreenActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardResponse
import com.valvinex.app.firebase.analytics.favouriteScreenActivity as firebaseFavouriteScreenActivity

import kotlinx.android.synthetic.main.fragment_favourite_by_interest.view.*

class FavouriteByInterestFragment : BaseFragment(), CardIntrestOnClick {
    private var VALUE_OF_FAVOURITE = Constant.FAVOURITE_GROUP_BY_INTEREST
    // Backs both the adapter and the row click handler, so it is refilled in place rather than
    // replaced.
    private val favouriteList = ArrayList<FavoriteCardResponse>()
    // Cached instance handed out by newInstance.
    private var frag: FavouriteByInterestFragment? = null
    private lateinit var rootView: View
    // True once initView has built the current view, and reset whenever a new view is inflated.
    private var isLoad = false

    private lateinit var favouriteListAdapter: FavouriteByDateAdapter

    private fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    private fun initView() {
        // hashMap holds the cards for each area value, and favMap records which area values have
        // been seen so far.
        val hashMap: HashMap<String, ArrayList<Card>> = HashMap()
        val favMap = ArrayList<String>()
        val list = ArrayList<FavoriteCardResponse>()

        // Group the favourite cards by each of their life areas
        for (cardResp in BaseApplication.instance.cardsFavorites) {
            if (cardResp != null) {
                for (cards in cardResp.cards!!) {
                    if(cards.lifeArea != null) {

                        // A card is added to every area it lists, so a card with areas A and B
                        // appears in both groups.
                        for (favInterest in cards.lifeArea!!) {
                            if (!favMap.contains(favInterest.value)) {
                                val cardList = ArrayList<Card>()
                                cardList.add(cards)
                                hashMap[favInterest.value!!] = cardList
                                favMap.add(favInterest.value!!)
                            } else {
                                // The list is present here because favMap already holds this key,
                                // and writing it back stores the same list reference.
                                val cardList = hashMap[favInterest.value!!]!!
                                cardList.add(cards)
                                hashMap[favInterest.value!!] = cardList
                            }
                        }
                    }
                }
            }
        }

        // Rows are built by iterating hashMap, so their order follows HashMap iteration rather
        // than the order in which areas were first seen.
        for(entry in hashMap.entries){
            val favoriteCardResponse = FavoriteCardResponse()
            favoriteCardResponse.date = entry.key
            favoriteCardResponse.cards = entry.value
            list.add(favoriteCardResponse)
        }

        // Clearing and refilling keeps the same list instance that the adapter and click listener
        // hold.
        favouriteList.clear()
        favouriteList.addAll(list)

        favouriteListAdapter = FavouriteByDateAdapter(requireActivity(), favouriteList, "Area", this)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = RecyclerView.VERTICAL
        rootView.rvFavourite.setLayoutManager(mLayoutManager)
        rootView.rvFavourite.setItemAnimator(DefaultItemAnimator())
        rootView.rvFavourite.addItemDecoration(
            ItemOffsetDecoration(
                requireActivity(),
                R.dimen.size_0dp
            )
        )
        rootView.rvFavourite.setAdapter(favouriteListAdapter)

        var image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_save_small)
        image!!.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
        val header = getString(R.string.title_empty_fav_list_header)
        val endIndex = header.length
        // The header is followed by three spaces and then the footer; the icon span covers only
        // the middle space.
        val myString = "$header" + "   " + getString(R.string.title_empty_fav_list_footer)

        val sb = SpannableString(myString)
        val imageSpan = ImageSpan(image, ImageSpan.ALIGN_BOTTOM)

        // Place the save icon in the gap between header and footer
        sb.setSpan(imageSpan, endIndex + 1, endIndex + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        rootView.tvEmptyFavouriteList.text = sb

        showEmpty()

        rootView.rvFavourite.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                rootView.rvFavourite,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // position indexes favouriteList directly, which relies on adapter
                        // positions matching the list order.
                        firebaseFavouriteScreenActivity(
                            BaseApplication.instance.fireBaseAnalyticalAPI,
                            "Click By Interest",
                            favouriteList[position].date.toString()
                        )

                        favouriteScreenActivity(
                            BaseApplication.instance.cleverTapAPI,
                            "Click By Interest",
                            favouriteList[position].date.toString()
                        )

                        (parentFragment as FavouriteFragment).initViewCards(favouriteList[position])
                    }

                    override fun onLongItemClick(view: View, position: Int) {

                    }
                })
        )

    }

    private fun showEmpty() {
        if (favouriteList.size == 0) {
            rootView.rvFavourite.visibility = View.GONE
            rootView.tvEmptyFavouriteList.visibility = View.VISIBLE
        } else {
            rootView.rvFavourite.visibility = View.VISIBLE
            rootView.tvEmptyFavouriteList.visibility = View.GONE
        }
    }

    fun isLoad(): Boolean {
        return isLoad
    }

    // Returns the same instance on repeated calls made on one object; calling this on a fresh
    // object creates another instance.
    fun newInstance(): FavouriteByInterestFragment {
        if (frag == null) {
            frag = FavouriteByInterestFragment()
        }
        return frag!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_favourite_by_interest, container, false)

        // A new view has just been inflated, so the previous build no longer applies.
        isLoad = false
        // If the fragment is not visible yet, the build waits for setUserVisibleHint.
        if (userVisibleHint) {
            isLoad = true
            initView()
        }

        return rootView
    }


    override fun onItemClick(position: Int) {

    }

    override fun onAreaClick(cards: FavoriteCardResponse) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // initView needs rootView and an activity, so it runs only once the fragment is attached
        // and its view exists.
        if (isVisibleToUser && isAdded && view != null) {
            if (!isLoad) {
                isLoad = true
                initView()
            }
        }
    }

    // Lets a caller clear the flag so that the next visible hint rebuilds the list.
    fun setLoad(isLoad: Boolean) {
        this.isLoad = isLoad
    }

    override fun onScreenTouch() {

    }
}
