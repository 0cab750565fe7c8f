package com.valvinex.app

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout of src/main/res inflates, and the ViewBinding class of each binds the inflated view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // BaseApplication is not in the build yet
class LayoutsInflateTest {

    /**
     * Layouts naming custom view classes that are not in the build yet (CustomViewPager,
     * AskquestionStatusView, PhasedSeekBar, ValvinexBlinkingLayout, ToolTipLayout, CardStackView,
     * PageIndicatorView, BaseRatingBar): they cannot be inflated until those classes come in.
     */
    private val layoutsWithMissingViewClasses = setOf(
        "activity_chat_room",
        "activity_premium_main",
        "activity_profile_black",
        "activity_view_score",
        "adapter_item_comp_card",
        "custom_question_status_view",
        "fragment_compatibility",
        "fragment_dashboard",
        "fragment_dashboard_new",
        "fragment_home_tab",
        "fragment_match",
        "fragment_new_compatibility",
        "fragment_new_premium",
        "fragment_premium_ask",
        "fragment_premium_plans",
        "fragment_rate",
        "fragment_single_card_new",
        "layout_question_feedback",
        "question_status_layout",
        "tooltip_layout",
    )

    @Test
    fun everyLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = mutableListOf<String>()
        var bound = 0
        for (name in names) {
            if (name in layoutsWithMissingViewClasses) continue
            try {
                val id = context.resources.getIdentifier(name, "layout", context.packageName)
                val parent = FrameLayout(context)
                val merge = name in mergeLayouts
                val view = inflater.inflate(id, parent, merge)
                val binding = bindingOf(name) ?: continue
                Class.forName("com.valvinex.app.databinding.$binding")
                    .getMethod("bind", View::class.java).invoke(null, if (merge) parent else view)
                bound++
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                failures += "$name: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        val bindings = File("src/main/java/com/valvinex/app/databinding").list()!!.size
        assertEquals(bindings - layoutsWithMissingViewClasses.count { bindingOf(it) != null }, bound)
    }

    /** Layouts whose root is <merge>: they inflate into the given parent, which their binding binds. */
    private val mergeLayouts = setOf("custom_question_status_view")

    /** The name of the layout's ViewBinding class, if the first commit has one. */
    private fun bindingOf(layout: String): String? {
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return name.takeIf { File("src/main/java/com/valvinex/app/databinding/$name.java").exists() }
    }
}
