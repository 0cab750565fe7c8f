package com.valvinex.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.QuotesSearchActivity
import com.valvinex.app.activity.VideoDetailActivity
import com.valvinex.app.activity.VideoSearchActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.fragment.newdashboard.QuotesFragment
import com.valvinex.app.fragment.newdashboard.VideoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * J12–J14: quotes browsed by category, liked and shared on the home's Quotes tab; quotes searched;
 * videos browsed by category, searched and opened. The lists come from the Algolia stand-in's
 * search endpoint (stubs/java/algolia/quotes.json, videos.json), the actions go to the backend's contents/action/.
 */
@RunWith(AppTestRunner::class)
// The quote share runs first: FileProvider keeps the file roots of the first test's data directory for the JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ContentJobsTest {

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun quotesAreBrowsedByCategoryAndLikedOnce() {
        val (home, quotes) = tab<QuotesFragment>("9876510001", R.id.llQuotes)
        val stack = quotes.requireView().findViewById<RecyclerView>(R.id.rvQuotes)
        // the first category chosen is "Discover Yourself"
        assertTrue(settle { listed(stack).contains("A journey of a thousand miles begins with a single step.") })
        assertTrue("Where there is love there is life." !in listed(stack))
        val categories = quotes.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        assertEquals(setOf("Discover Yourself", "Success", "Spirituality", "Love", "Friendship"), listed(categories).toSet())

        val like = row(stack, "A journey of a thousand miles").findViewById<View>(R.id.ivLike)
        like.tap()
        val profile = backend.state.account("9876510001")!!.main
        assertTrue(settle { "2:q1:like" in profile.contentActions })
        // a quote is liked once: the second tap clears the heart and sends nothing
        val actions = backend.seen.count { it.uri.endsWith("contents/action/") }
        like.tap()
        answered()
        assertEquals(actions, backend.seen.count { it.uri.endsWith("contents/action/") })

        // shared: the card's picture with the text and the drawer's Branch link, through the chooser
        row(stack, "A journey of a thousand miles").findViewById<View>(R.id.ivShare).tap()
        val shared = nextStarted(home.requireActivity())!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(home.getString(R.string.share_quotes)) && "\n" + backend.tlsUrl + "l/" in text)
        assertTrue(shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
        assertTrue(settle { "2:q1:share" in profile.contentActions })

        row(categories, "Love").tap()
        assertTrue(settle { listed(stack).containsAll(listOf("Where there is love there is life.", "Love all, trust a few, do wrong to none.")) })
        assertTrue("A journey of a thousand miles begins with a single step." !in listed(stack))
    }

    @Test
    fun quotesAreSearchedAndOneIsOpened() {
        val (home, _) = tab<QuotesFragment>("9876510002", R.id.llQuotes)
        home.requireView().findViewById<View>(R.id.ivSearch).tap()
        val search = open<QuotesSearchActivity>(nextStarted(home.requireActivity()))
        val hits = search.findViewById<RecyclerView>(R.id.rvQuotes)
        val box = search.findViewById<EditText>(R.id.edSearch)

        box.type("wisdom")
        assertTrue(settle { rows(hits).count() == 1 && "Knowing others is intelligence; knowing yourself is true wisdom." in listed(hits) })
        box.type("love")
        assertTrue(settle { rows(hits).count() == 2 && listed(hits).containsAll(listOf("Mahatma Gandhi", "William Shakespeare")) })
        box.type("zebra")
        assertTrue(settle { hits.adapter!!.itemCount == 0 && listed(hits).isEmpty() })

        box.type("love")
        settle { listed(hits).isNotEmpty() }
        row(hits, "Where there is love").findViewById<View>(R.id.llItem).tap()
        assertEquals("Where there is love there is life.", search.findViewById<TextView>(R.id.tvQuotesCard).text.toString())
        assertTrue(search.findViewById<View>(R.id.frameQuote).isShown)
        assertTrue(settle { search.findViewById<View>(R.id.tvQuotesCard).getGlobalVisibleRect(android.graphics.Rect()) }) // seen without scrolling
        val profile = backend.state.account("9876510002")!!.main
        assertTrue(settle { "2:q5:view" in profile.contentActions })
    }

    @Test
    fun videosAreBrowsedByCategorySearchedAndWatched() {
        val (home, videos) = tab<VideoFragment>("9876510003", R.id.llVideos)
        val list = videos.requireView().findViewById<RecyclerView>(R.id.rvVideos)
        // the first category chosen is "Motivational"
        assertTrue(settle { listed(list).containsAll(listOf("Start the day with purpose", "Stay calm under pressure")) })
        assertTrue("The moon and your moods" !in listed(list))
        row(videos.requireView().findViewById(R.id.rvCategory), "Astrology").tap()
        assertTrue(settle { listed(list).containsAll(listOf("Reading your birth chart", "The moon and your moods")) })
        assertTrue("Start the day with purpose" !in listed(list))
        row(list, "The moon and your moods").tap()
        val opened = nextStarted(home.requireActivity())!!
        assertEquals(VideoDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("v0000000006", opened.getStringExtra(Constant.VIDEO_ID))

        home.requireView().findViewById<View>(R.id.ivSearch).tap()
        val search = open<VideoSearchActivity>(nextStarted(home.requireActivity()))
        val hits = search.findViewById<RecyclerView>(R.id.rvVideos)
        search.findViewById<EditText>(R.id.edSearch).type("habits")
        assertTrue(settle { listed(hits).contains("Small habits, big changes") && hits.adapter!!.itemCount == 1 })
        row(hits, "Small habits").findViewById<View>(R.id.llvideoView).tap()

        val detail = open<VideoDetailActivity>(nextStarted(search))
        assertTrue(settle { detail.findViewById<TextView>(R.id.tvMainVideoName).text.toString() == "Small habits, big changes" })
        // the other videos of its category are listed below the player
        assertTrue(settle { listed(detail.findViewById(R.id.rvVideos)).contains("Stay calm under pressure") })
        val profile = backend.state.account("9876510003")!!.main
        assertTrue(settle { "1:v0000000002:view" in profile.contentActions })
    }

    /** The home's tab page opened by tapping its tab, for a newly signed-up user in the drawer. */
    private inline fun <reified F : Fragment> tab(phone: String, tab: Int): Pair<HomeTabFragment, F> {
        signUp(phone)
        val drawer = drawer()
        settle { drawer.supportFragmentManager.findFragmentById(R.id.container_frag) is HomeTabFragment }
        val home = drawer.supportFragmentManager.findFragmentById(R.id.container_frag) as HomeTabFragment
        home.requireView().findViewById<View>(tab).tap()
        settle { home.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return home to home.childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private inline fun <reified A : android.app.Activity> open(intent: Intent?): A {
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The list's rows, each scrolled to as a user scrolls to it (while a search refills the list, those it still has). */
    private fun rows(list: RecyclerView): Sequence<View> = (0 until (list.adapter?.itemCount ?: 0)).asSequence()
        .mapNotNull { i -> runCatching { list.row(i) }.getOrElse { if (i < (list.adapter?.itemCount ?: 0)) throw it else null } }

    /** The texts the list's rows show. */
    private fun listed(list: RecyclerView) = rows(list).flatMap { texts(it) }.toList()

    private fun row(list: RecyclerView, text: String) = rows(list).first { row -> texts(row).any { it.startsWith(text) } }
}
