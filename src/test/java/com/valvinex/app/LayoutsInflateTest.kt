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
@Config(application = Application::class) // inflating needs no app start
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = mutableListOf<String>()
        var bound = 0
        for (name in names) {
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
        assertEquals(bindings, bound)
    }

    /** Layouts whose root is <merge>: they inflate into the given parent, which their binding binds. */
    private val mergeLayouts = setOf("custom_question_status_view")

    /** The name of the layout's ViewBinding class, if the first commit has one. */
    private fun bindingOf(layout: String): String? {
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return name.takeIf { File("src/main/java/com/valvinex/app/databinding/$name.java").exists() }
    }
}
