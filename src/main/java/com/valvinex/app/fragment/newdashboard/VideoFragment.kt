/*
 * Shows a vertical list of videos and a horizontal strip of category facets, both fed by a
 * VideosViewModel scoped to the host activity. onViewCreated registers Algolia Insights for the
 * video index with the signed-in user's id as token. It then feeds the model's products LiveData
 * into a VideoAdapter and links the model's facetList to a FacetListAdapter through the model's
 * facetPresenter. That facet link is stored in connectionFacet so both destroy callbacks can cut
 * it. Tapping a video opens VideoDetailActivity through onVideoClick, and the whole view setup is
 * timed by a Firebase Performance trace.
 */
package com.valvinex.app.fragment.newdashboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.helper.android.filter.facet.FacetListAdapter
import com.algolia.instantsearch.helper.android.list.autoScrollToStart
import com.algolia.instantsearch.helper.filter.facet.connectView
import com.algolia.instantsearch.insights.Insights
import com.algolia.search.model.insights.UserToken
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.valvinex.app.R
import com.valvinex.app.activity.VideoDetailActivity
import com.valvinex.app.algolia.MyFacetListViewHolder
import com.valvinex.app.algolia.OnVideoClick
import com.valvinex.app.algolia.Video
import com.valvinex.app.algolia.VideoAdapter
import com.valvinex.app.algolia.VideosViewModel
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.BaseFragment

class VideoFragment : BaseFragment(), OnVideoClick {
    /**
     * Collects every connection made in onViewCreated; clear() disconnects all of them in one
     * call, so calling it twice does no harm.
     */
    private val connectionFacet = ConnectionHandler()
    private val TAG: String = VideoFragment::class.java.simpleName
    private var frag: VideoFragment? = null
    fun newInstance(): VideoFragment {
        if (frag == null) {
            frag = VideoFragment()
            val b = Bundle()
            frag!!.arguments = b
        }
        return frag!!
    }

    override fun onScreenTouch() {
    }

    /**
     * Built when the fragment object is created, with connect and read timeouts of 5000 ms each.
     * The token is read from the stored user at that moment, which is why onViewCreated sets
     * userToken again on the shared instance.
     */
    val configuration = Insights.Configuration(
            5000L,
            5000L,
            UserToken(PreferenceHelper.getInstance().user.id.toString())
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    /**
     * Releases the facet-to-view connection added in onViewCreated. It is cleared when the view
     * is destroyed and again when the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        connectionFacet.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionFacet.clear()
    }

    private var adapterProduct: VideoAdapter? = null
    /**
     * The second category entry is sent when there are two or more, otherwise the first; an empty
     * list sends none.
     */
    override fun onVideoClick(video: Video) {
        val i = Intent(requireActivity(), VideoDetailActivity::class.java)
        i.putExtra(Constant.VIDEO_ID, video.videoId)
        if (video.category.size > 1) {
            i.putExtra(Constant.VIDEO_CATEGORY, video.category[1])
        } else if (video.category.isNotEmpty()) {
            i.putExtra(Constant.VIDEO_CATEGORY, video.category[0])
        }
        startActivity(i)
        // The new activity slides up while the current one stays in place underneath it.
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    @AddTrace(name = "videosOnViewCreated", enabled = true /* optional */)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The trace is started by hand and ended by stop() at the end of this block, so the span
        // covers Insights registration, adapter wiring and the facet connection.
        with(FirebasePerformance.startTrace("videosOnViewCreated")) {
            super.onViewCreated(view, savedInstanceState)

            Insights.register(
                    requireContext(),
                    BaseApplication.getInstance().algoliaApplicationID,
                    BaseApplication.getInstance().algoliaApiKey,
                    BaseApplication.getInstance()
                            .getVideoIndices(BaseApplication.getInstance().isStagingBuild),
                    configuration
            )
            // shared() can be null, in which case this block is skipped. A minBatchSize of 1 makes
            // each recorded event go out on its own instead of waiting for a batch.
            Insights.shared()?.apply {
                minBatchSize = 1
                userToken = UserToken(PreferenceHelper.getInstance().user.id.toString())
                loggingEnabled = true
            }
            // Scoping to the activity gives every fragment of that activity the same model, and
            // the model outlives this fragment's view.
            val modelVideos = ViewModelProvider(requireActivity()).get(VideosViewModel::class.java)
            adapterProduct = VideoAdapter(this@VideoFragment)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not collect a second, stale observer.
            modelVideos.products.observe(viewLifecycleOwner, {
                Log.e(TAG, "onViewCreated: Size : " + it.size)
                adapterProduct!!.submitList(it)
            })
            val rvVideos = requireView().findViewById(R.id.rvVideos) as RecyclerView
            rvVideos.adapter = adapterProduct
            rvVideos.layoutManager = LinearLayoutManager(requireContext())
            // Scrolls the list back to the top when fresh results are inserted, so a new search
            // does not leave the user partway down an old list.
            rvVideos.autoScrollToStart(adapterProduct!!)
            rvVideos.isNestedScrollingEnabled = false
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
            // full relayout on each update.
            rvVideos.setHasFixedSize(true)

            // MyFacetListViewHolder.Factory creates the view for each facet entry in the category
            // strip.
            val adapter = FacetListAdapter(MyFacetListViewHolder.Factory)
            adapter.onSelection
            Log.e(TAG, "onSelection: ")
            val rvCategory = requireView().findViewById(R.id.rvCategory) as RecyclerView
            rvCategory.adapter = adapter
            rvCategory.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    RecyclerView.HORIZONTAL,
                    false
            )
            rvCategory.autoScrollToStart(adapter)
            // The presenter orders and formats facets before they reach the adapter. The
            // connection is kept so onDestroyView can clear it.
            connectionFacet += modelVideos.facetList.connectView(
                    adapter,
                    modelVideos.facetPresenter
            )
            stop()
        }

    }
}
