/*
 * Shows a user's favourite cards grouped under date labels in a RecyclerView, loading them from
 * the server page by page. getFavorites fetches the first page and files each card into favCards
 * under the label that getDate derives from its favourite timestamp. It then rebuilds
 * rowsArrayList as one row per label. If the response carries a next URL, splitQuery pulls limit
 * and offset from it and getFavoritesByUrl fetches that page straight away; later pages wait until
 * the user scrolls to the last row. loadMore then appends a null placeholder row, and runnable
 * removes it after two seconds and requests the stored page. favCards, rowsArrayList, the three
 * paging fields and isLoading are shared by all these callbacks, and every tap or tab-state change
 * is handed to the parent, which must be a FavouriteFragment.
 */
package com.valvinex.app.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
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
import com.valvinex.app.adapter.FavoritePaginationAdapter
import com.valvinex.app.adapter.FavouriteByDateAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.CardIntrestOnClick
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.favouriteScreenActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardPageResponse
import com.valvinex.app.dataManager.response.FavoriteCardResponse
import com.valvinex.app.firebase.analytics.favouriteScreenActivity
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.fragment_favourite_by_date.view.*
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call

/**
 * Receives the adapter's click callbacks as a CardIntrestOnClick. Several methods cast
 * parentFragment to FavouriteFragment, so hosting it under any other parent throws
 * ClassCastException at the first such call.
 */
class FavouriteByDateFragment : BaseFragment(), CardIntrestOnClick {
    /**
     * Bundle key for the card type argument; newInstance writes it and onCreateView reads it back.
     */
    private var CARD_TYPE = "cardType"
    private lateinit var rootView: View
    /**
     * Set only by newInstance, on the instance newInstance is called on, not on the fragment it
     * returns.
     */
    private var frag: FavouriteByDateFragment? = null
    private lateinit var favouriteListAdapter: FavouriteByDateAdapter
    /**
     * Runs the delayed page load posted by loadMore and onResume; onPause removes it.
     */
    val handler = Handler()
    /**
     * True from the moment scrolling triggers a page load until that page answers or is abandoned;
     * while true, onScrolled starts no further load.
     */
    var isLoading = false
    /**
     * Paging state taken from the last response's next URL. An empty nextForCall means there are
     * no more pages, and both the scroll listener and runnable then stop requesting.
     */
    var cardTypeForCall = ""
    var limitForCall = ""
    var offsetForCall = ""
    var nextForCall = ""
    /**
     * One FavoriteCardResponse per date label, in first-seen label order. While loadMore is
     * pending, a trailing null entry marks the placeholder row.
     */
    var rowsArrayList = ArrayList<FavoriteCardResponse?>()
    var cardType = ""
    /**
     * Holds only paged requests from getFavoritesByUrl, so setUserVisibleHint can cancel them; the
     * first-page request is not kept here.
     */
    var mCall: Call<FavoriteCardPageResponse>? = null
    private lateinit var recyclerViewAdapter: FavoritePaginationAdapter
    /**
     * Hands the tapped row to the parent fragment to open its cards.
     */
    override fun onAreaClick(cards: FavoriteCardResponse) {
        (parentFragment as FavouriteFragment).initViewCards(cards)
    }

    override fun onScreenTouch() {}
    private var imageListener: OnBackImageListner? = null

    /**
     * Tells the parent the tabs may switch again. It is called once no next page remains or the
     * first page has no cards.
     */
    private fun canChangeTab() {
        (parentFragment as FavouriteFragment).canChnageTab(true)
    }

    /**
     * Maps each date label to its cards; LinkedHashMap keeps insertion order, so rows follow the
     * order in which labels first appear in the responses. A card whose label already exists joins
     * that row instead of starting a new one.
     */
    var favCards: LinkedHashMap<String, List<Card>> = LinkedHashMap()

    private var VALUE_OF_FAVOURITE = Constant.FAVOURITE_GROUP_BY_DATE

    /**
     * Builds a string from one Unicode code point; code points above 0xFFFF come back as two
     * UTF-16 chars.
     */
    private fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    /**
     * Resets all list state and loads the first page. While the card list stays empty, the shared
     * favourites in BaseApplication are cleared, the refresh spinner shows and favCards starts
     * empty.
     */
    private fun getFavorites(cardType: String) {
        rowsArrayList.clear()
        BaseApplication.instance.cardsFavorites = ArrayList()
        rootView.mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        rootView.mSwipeRefreshLayout.isRefreshing = true
        rootView.mSwipeRefreshLayout.isEnabled = true
        favCards.clear()
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.instance.getFavorites(cardType, object : RemoteCallback<FavoriteCardPageResponse>() {

                override fun onSuccess(mResponse: FavoriteCardPageResponse?) {
                    // The response can arrive after the fragment is detached, where
                    // requireActivity would throw, so each callback returns early in that case.
                    if (!isAdded) return
                    rootView.mSwipeRefreshLayout.isRefreshing = false
                    rootView.mSwipeRefreshLayout.isEnabled = false
                    // A null body throws here; a null or empty card list falls through to
                    // initAdapter with no rows.
                    if (mResponse!!.cards != null) {
                        if (mResponse.cards!!.size > 0) {
                            if (mResponse.cards!!.size > 0) {
                                for (i in 0 until mResponse.cards!!.size) {
                                    mResponse.cards!![i].cardType = cardType
                                    // Cards without favoriteTs get no label and are left out of
                                    // every row.
                                    if (mResponse.cards!![i].favoriteTs != null) {
                                        val dateValue =
                                            getDate(mResponse.cards!![i].favoriteTs!!, cardType)
                                        // The existing list for the label is copied, the card
                                        // appended, and the new list stored. The cast holds
                                        // because this file only ever stores ArrayList values in
                                        // favCards.
                                        val list = ArrayList<Card>()
                                        if (favCards[dateValue] != null) {
                                            val listData: ArrayList<Card> =
                                                favCards[dateValue] as ArrayList<Card>
                                            list.addAll(listData)
                                        }
                                        list.add(mResponse.cards!![i])
                                        favCards[dateValue] = list
                                    }
                                }
                            }
                            // Rows are rebuilt from the whole map, so the row count always equals
                            // the number of distinct labels.
                            rowsArrayList.clear()
                            for ((key, value) in favCards) {
                                val obj = FavoriteCardResponse()
                                obj.date = key
                                obj.cards = value
                                rowsArrayList.add(obj)
                            }

                            BaseApplication.instance.cardsFavorites = rowsArrayList
                            // The next URL must be absolute and carry both limit and offset; a
                            // missing parameter throws on the !! below.
                            if (!TextUtils.isEmpty(mResponse.next)) {
                                nextForCall = mResponse.next!!
                                this@FavouriteByDateFragment.cardTypeForCall = cardType
                                limitForCall = splitQuery(URL(mResponse.next))["limit"]!!
                                offsetForCall = splitQuery(URL(mResponse.next))["offset"]!!
                                // The second page is fetched at once. Its handler finds no adapter
                                // on a fresh view and calls initAdapter, so the first two pages
                                // appear together.
                                getFavoritesByUrl(
                                    cardTypeForCall,
                                    splitQuery(URL(mResponse.next))["limit"]!!,
                                    splitQuery(URL(mResponse.next))["offset"]!!
                                )
                            } else {
                                // Single page: build the list, free the tabs, and clear next so
                                // scrolling requests nothing.
                                initAdapter()
                                canChangeTab()
                                nextForCall = ""
                            }

                        } else {
                            initAdapter()
                            canChangeTab()
                        }
                    } else {
                        initAdapter()
                        canChangeTab()
                    }
                }

                // Failures toast the message and show whatever rows exist, which is none this
                // early, so the empty message appears.
                override fun onFailed(message: String, errorCode: Int) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    initAdapter()
                }

                override fun onUnauthorized(message: String) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    initAdapter()
                }

                override fun onFailure(call: Call<FavoriteCardPageResponse>, t: Throwable) {
                    if (!isAdded) return
                    initAdapter()
                    if (t is IOException) {
                        Utils.toast(
                            requireActivity(),
                            requireActivity().getString(R.string.title_connection_failure)
                        )

                    }
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    initAdapter()
                }

                // Server errors show the retry UI; retrying reruns getFavorites, which clears all
                // state before loading again.
                override fun onFiveHundredServerError(errorCode: Int) {
                    if (!isAdded) return
                    showAPIFailError(this@FavouriteByDateFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getFavorites(cardType)
                        }
                    })

                }

            })
        } else {
            // Offline, the now-empty rows are shown without any request.
            initAdapter()
        }
    }

    /**
     * Rebuilds the list from scratch with a new layout manager and adapter over rowsArrayList, so
     * each call resets the scroll position. It also builds the empty-state text and reattaches the
     * scroll listener.
     */
    private fun initAdapter() {
        rootView.mSwipeRefreshLayout.isRefreshing = false
        rootView.mSwipeRefreshLayout.isEnabled = false
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        rootView.rvFavourite.layoutManager = layoutManager
        rootView.rvFavourite.itemAnimator = DefaultItemAnimator()
        // The offset decoration is added only once; adding it on each call would stack offsets.
        if (rootView.rvFavourite.itemDecorationCount == 0)
            rootView.rvFavourite.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.size_0dp))

        recyclerViewAdapter =
            FavoritePaginationAdapter(requireActivity(), rowsArrayList, "Date", this)
        rootView.rvFavourite.adapter = recyclerViewAdapter

        // A missing drawable throws on the !!. Bounds are set to the intrinsic size because
        // ImageSpan draws the drawable at its bounds.
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_save_small)
        image!!.setBounds(
            0,
            0,
            image.intrinsicWidth,
            image.intrinsicHeight
        )
        val complexText =
            resources.getString(R.string.title_empty_fav_list_header) + "   " + resources.getString(R.string.title_empty_fav_list_footer)
        // With a 10-char header, the spaces sit at indexes 10, 11 and 12, and the span covers 11
        // up to but not including 12.
        val spannable: Spannable = SpannableString(complexText)
        // The icon replaces the second of the three spaces between header and footer
        spannable.setSpan(
            ImageSpan(image, ImageSpan.ALIGN_BOTTOM),
            resources.getString(R.string.title_empty_fav_list_header).length + 1,
            resources.getString(R.string.title_empty_fav_list_header).length + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        rootView.tvEmptyFavouriteList.text = spannable
        // showEmpty reads recyclerViewAdapter, so it must run after the adapter is assigned above.
        showEmpty()
        initScrollListener()
    }

    /**
     * Shows the rows loaded so far, keeping the current adapter and scroll position when one is set.
     */
    private fun showLoadedRows() {
        rootView.rvFavourite.isEnabled = true
        isLoading = false
        // The adapter is null only on a view that has never run initAdapter. Otherwise the
        // existing adapter is refreshed in place so the user keeps their scroll position.
        if (rootView.rvFavourite.adapter == null) {
            initAdapter()
        } else {
            rootView.mSwipeRefreshLayout.isRefreshing = false
            rootView.mSwipeRefreshLayout.isEnabled = false
            recyclerViewAdapter.notifyDataSetChanged()
            showEmpty()
        }
    }


    private fun initScrollListener() {
        // Cleared first so that repeated initAdapter calls leave a single listener; two listeners
        // would start two loads per scroll.
        rootView.rvFavourite.clearOnScrollListeners()
        rootView.rvFavourite.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (!isLoading) {
                    // Fires when the last row is fully visible and a next page is known; with 5
                    // rows that means position 4.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == rowsArrayList.size - 1 && !TextUtils.isEmpty(
                            nextForCall
                        )
                    ) {
                        // The list stays disabled until the paginated request answers.
                        rootView.rvFavourite.isEnabled = false
                        rootView.mSwipeRefreshLayout.isRefreshing = true
                        rootView.mSwipeRefreshLayout.isEnabled = true
                        // isLoading is set right after loadMore; both run on the UI thread before
                        // the delayed runnable can fire.
                        loadMore()
                        isLoading = true
                    }
                }
            }
        })
    }

    /**
     * Appends the null placeholder row and tells the adapter about that single insertion. The real
     * request starts two seconds later in runnable.
     */
    private fun loadMore() {
        rowsArrayList.add(null)
        recyclerViewAdapter.notifyItemInserted(rowsArrayList.size - 1)

        //Load more data for reyclerview
        handler.postDelayed(runnable, 2000)
    }

    /**
     * Removes the last row, which is the placeholder when posted by loadMore or onResume. With 6
     * rows including the placeholder, index 5 is removed and notifyItemRemoved gets 5, the size
     * after removal. It then requests the stored page, or clears isLoading if no page remains.
     */
    var runnable = Runnable {
        rowsArrayList.removeAt(rowsArrayList.size - 1)
        val scrollPosition: Int = rowsArrayList.size
        recyclerViewAdapter.notifyItemRemoved(scrollPosition)
        if (!TextUtils.isEmpty(nextForCall)) {
            getFavoritesByUrl(cardTypeForCall, limitForCall, offsetForCall)
        } else {
            isLoading = false
        }

        // Also runs a full refresh, so the row count is re-read even if the placeholder removal
        // and the data disagree.
        recyclerViewAdapter.notifyDataSetChanged()
    }


    private fun populateData() {
        // Fetches this fragment's own cardType argument.
        getFavorites(cardType)
    }

    /**
     * Switches between the list and the empty message based on the adapter's item count. A pending
     * placeholder row counts as an item.
     */
    private fun showEmpty() {
        if (recyclerViewAdapter.itemCount == 0) {
            rootView.rvFavourite.visibility = View.GONE
            rootView.tvEmptyFavouriteList.visibility = View.VISIBLE
        } else {
            rootView.rvFavourite.visibility = View.VISIBLE
            rootView.tvEmptyFavouriteList.visibility = View.GONE
        }
    }

    /**
     * Turns a UTC timestamp into a group label. It tries the pattern with milliseconds first, then
     * the one without, and returns the input unchanged if neither parses. DAILY gives day, short
     * month and year, MONTHLY and LIFEINSIGHTS give short month and year, and WEEKLY gives a
     * Sunday-to-Saturday range. Any other type leaves the raw timestamp as the label.
     */
    fun getDate(
        date: String,
        cardType: String
    ): String {
        try {
            var dateMMM = ""
            val locale = Locale.ENGLISH
            val inputDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
            inputDateFormat1.timeZone = TimeZone.getTimeZone("UTC")
            val inputDateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
            inputDateFormat2.timeZone = TimeZone.getTimeZone("UTC")
            val date1: Date = try {
                inputDateFormat1.parse(date)
            } catch (e: ParseException) {
                try {
                    inputDateFormat2.parse(date)
                } catch (e: ParseException) {
                    return date
                }
            }
            val outputDateFormat = SimpleDateFormat("dd MMM yyyy", locale)
            // Other card types keep the raw timestamp, so each distinct timestamp becomes its own
            // row.
            dateMMM = date
            if (cardType == Constant.DAILY) {
                outputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                dateMMM = outputDateFormat.format(date1)
            } else if (cardType == Constant.MONTHLY || cardType == Constant.LIFEINSIGHTS) {
                val curFormater = SimpleDateFormat("MMM yyyy", locale)
                curFormater.timeZone = TimeZone.getTimeZone("UTC")
                dateMMM = curFormater.format(date1)
            } else if (cardType == Constant.WEEKLY) {
                val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                c.time = date1
                SimpleDateFormat("MMM yyyy", locale).timeZone = TimeZone.getTimeZone("UTC")
                val formatterMMM = SimpleDateFormat("MMM", locale)
                formatterMMM.timeZone = TimeZone.getTimeZone("UTC")
                val formatterYYYY = SimpleDateFormat("yyyy", locale)
                formatterYYYY.timeZone = TimeZone.getTimeZone("UTC")
                // Calendar counts Sunday as day 1, so subtracting DAY_OF_WEEK - 1 moves back to
                // the Sunday that starts the week; a Wednesday (day 4) moves back 3 days. The
                // Calendar uses UTC, like the month and year formatters below.
                c.add(
                    Calendar.DATE,
                    -c.get(Calendar.DAY_OF_WEEK) + 1
                ) // Set the date to the first day of the week
                // Day of month of the week's Sunday, read before the calendar moves on.
                val firstDayDate = c[Calendar.DATE]
                val firstDayMonth = formatterMMM.format(c.time)
                val firstDayYear = formatterYYYY.format(c.time)
                // Month and year are formatted separately at each end, so a week crossing a month
                // or year boundary names both, e.g. "29 <month> <year> - 4 <next month> <year>".
                c.add(Calendar.DATE, 6) // Set the date to the last day of the week
                val lastDayDate = c[Calendar.DATE]
                val lastDayMonth = formatterMMM.format(c.time)
                val lastDayYear = formatterYYYY.format(c.time)
                dateMMM =
                    "$firstDayDate $firstDayMonth $firstDayYear - $lastDayDate $lastDayMonth $lastDayYear"
            }
            return dateMMM
        } catch (e: Exception) {
            return ""
        }
    }


    /**
     * Fetches one page by card type, limit and offset, and merges its cards into favCards. Cards
     * whose label already exists extend that row. So a page whose first cards share the last label
     * of the previous page enlarges that row rather than adding one.
     */
    fun getFavoritesByUrl(cardType: String, limit: String, offset: String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            mCall = WebService.instance.getFavoritesByUrl(cardType, limit, offset)
            mCall!!.enqueue(object : RemoteCallback<FavoriteCardPageResponse>() {
                override fun onSuccess(mResponse: FavoriteCardPageResponse?) {
                    if (!isAdded) return
                    rootView.rvFavourite.isEnabled = true
                    rootView.mSwipeRefreshLayout.isRefreshing = false
                    rootView.mSwipeRefreshLayout.isEnabled = false

                    // Unlike the first page, a null body or card list throws here.
                    for (i in 0 until mResponse!!.cards!!.size) {
                        mResponse.cards!![i].cardType = cardType
                        if (mResponse.cards!![i].favoriteTs != null) {
                            val dateValue =
                                getDate(mResponse.cards!![i].favoriteTs!!, cardType)
                            val list = ArrayList<Card>()
                            if (favCards[dateValue] != null) {
                                val listData: ArrayList<Card> =
                                    favCards[dateValue] as ArrayList<Card>
                                list.addAll(listData)
                            }
                            list.add(mResponse.cards!![i])
                            favCards[dateValue] = list
                        }
                    }
                    // The full rebuild replaces the placeholder-free row list the adapter is
                    // showing before it is notified.
                    rowsArrayList.clear()
                    for ((key, value) in favCards) {
                        val obj = FavoriteCardResponse()
                        obj.date = key
                        obj.cards = value
                        rowsArrayList.add(obj)
                    }

                    BaseApplication.instance.cardsFavorites = rowsArrayList

                    // Cleared here, so scrolling can request the next page once this one is
                    // shown.
                    isLoading = false
                    // Stores the next page for the scroll listener; no further page is fetched
                    // until the user scrolls to the end again.
                    if (!TextUtils.isEmpty(mResponse.next)) {
                        nextForCall = mResponse.next!!
                        this@FavouriteByDateFragment.cardTypeForCall = cardType
                        limitForCall = splitQuery(URL(mResponse.next))["limit"]!!
                        offsetForCall = splitQuery(URL(mResponse.next))["offset"]!!
                        showLoadedRows()
                    } else {
                        // Last page: scrolling stops requesting and the tabs are freed.
                        nextForCall = ""
                        showLoadedRows()
                        canChangeTab()
                    }

                }

                // Paging failures toast and show the rows loaded so far; the stored next URL is kept.
                override fun onFailed(message: String, errorCode: Int) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    showLoadedRows()
                }

                override fun onUnauthorized(message: String) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    showLoadedRows()
                }

                override fun onFailure(call: Call<FavoriteCardPageResponse>, t: Throwable) {
                    if (!isAdded) return
                    showLoadedRows()
                    if (t is IOException) {
                        Utils.toast(
                            requireActivity(),
                            requireActivity().getString(R.string.title_connection_failure)
                        )
                    }
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    if (!isAdded) return
                    Utils.toast(requireActivity(), message)
                    showLoadedRows()
                }

                // Retrying reuses this call's own limit and offset parameters, not the stored
                // fields, so it repeats the same page.
                override fun onFiveHundredServerError(errorCode: Int) {
                    if (!isAdded) return
                    showLoadedRows()
                    showAPIFailError(this@FavouriteByDateFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getFavoritesByUrl(cardType, limit, offset)
                        }
                    })
                }
            })
        } else {
            // Offline, the list is re-enabled and isLoading cleared, so a later scroll can try
            // again.
            showLoadedRows()
        }
    }

    /**
     * Splits the URL's query on "&" and each pair at its first "=", URL-decoding both halves;
     * "limit=20&offset=40" gives {limit=20, offset=40}. Trailing empty pieces are dropped, and for
     * repeated keys the later value wins. A URL with no query, or a pair without "=", throws.
     */
    @Throws(UnsupportedEncodingException::class)
    fun splitQuery(url: URL): Map<String, String> {
        val queryPairs: MutableMap<String, String> = LinkedHashMap()
        val query = url.query
        val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            queryPairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return queryPairs
    }

    /**
     * Builds a new fragment whose argument bundle carries cardType, which onCreateView reads back.
     */
    fun newInstance(cardType: String): FavouriteByDateFragment {
        frag = FavouriteByDateFragment()
        val bundle = Bundle()
        // Writes a global shared by every instance.
        Constant.SELECTED_TYPE = cardType
        bundle.putString(CARD_TYPE, cardType)
        frag!!.arguments = bundle
        return frag!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view creation clears favCards and reloads from the first page, so returning to this
        // fragment refetches everything.
        rootView = inflater.inflate(R.layout.fragment_favourite_by_date, container, false)
        // A missing argument gives an empty type, for which getDate keeps raw timestamps as
        // labels.
        cardType = requireArguments().getString(CARD_TYPE, "")
        favCards.clear()
        populateData()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the listener is not held past the activity.
        imageListener = null
    }

    /**
     * For the four known card types, logs a click event with the row's label to both analytics
     * APIs, then opens the adapter's item at that position. Tapping the placeholder row would
     * throw on the !!.
     */
    override fun onItemClick(position: Int) {
        if (imageListener != null)
            imageListener!!.ChangeImage("")
        if (cardType == Constant.DAILY) {
            BaseApplication.instance.fireBaseAnalyticalAPI.favouriteScreenActivity(
                "Click Daily",
                rowsArrayList[position]!!.date.toString()
            )
            BaseApplication.instance.cleverTapAPI.favouriteScreenActivity(
                "Click Daily",
                rowsArrayList[position]!!.date.toString()
            )
        } else if (cardType == Constant.WEEKLY) {
            BaseApplication.instance.fireBaseAnalyticalAPI.favouriteScreenActivity(
                "Click Weekly",
                rowsArrayList[position]!!.date.toString()
            )
            BaseApplication.instance.cleverTapAPI.favouriteScreenActivity(
                "Click Weekly",
                rowsArrayList[position]!!.date.toString()
            )
        } else if (cardType == Constant.MONTHLY) {
            BaseApplication.instance.fireBaseAnalyticalAPI.favouriteScreenActivity(
                "Click Monthly",
                rowsArrayList[position]!!.date.toString()
            )
            BaseApplication.instance.cleverTapAPI.favouriteScreenActivity(
                "Click Monthly",
                rowsArrayList[position]!!.date.toString()
            )
        } else if (cardType == Constant.LIFEINSIGHTS) {
            BaseApplication.instance.fireBaseAnalyticalAPI.favouriteScreenActivity(
                "Click LifeInsights",
                rowsArrayList[position]!!.date.toString()
            )
            BaseApplication.instance.cleverTapAPI.favouriteScreenActivity(
                "Click LifeInsights",
                rowsArrayList[position]!!.date.toString()
            )
        }
        (parentFragment as FavouriteFragment).initViewCards(recyclerViewAdapter.getItem(position))
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending page load from running while the fragment is paused.
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // A trailing placeholder row means a delayed load was dropped while paused.
        if (rowsArrayList.isNotEmpty() && rowsArrayList.last() == null) {
            handler.postDelayed(runnable, 2000)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes hidden, an in-flight paged request is cancelled; a first-page
        // request keeps running.
        if (!isVisibleToUser) {
            if (mCall != null) {
                mCall!!.cancel()
            }
        }
    }
}
