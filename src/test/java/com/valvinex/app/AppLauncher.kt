package com.valvinex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valvinex.backend.BackendStandIn
import java.io.File

/**
 * The start (README): does the host's part and no more. Starts the backend stand-in, points the
 * api-keys stand-in's base URL at it, launches the manifest's launcher activity as Android would,
 * follows the activities it starts, then prints the screen reached with its visible texts and saves
 * a screenshot (target/screenshots/start.png) where Robolectric's native graphics runtime exists.
 * Not a test: surefire runs it only when named, `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(AppTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val backend = BackendStandIn().start()
        System.setProperty("VALVINEX_BASE_URL", backend.url)
        com.valvinex.app.jobs.linksAt(backend) // the share links too
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("[start] screen: ${type.simpleName}")
            // the screen works (its server calls, its timers) until it starts another one
            intent = com.valvinex.app.jobs.settleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
        }
        val root = activity!!.window.decorView.rootView
        println("[start] reached ${activity.javaClass.name}; it shows:")
        texts(root).forEach { println("  $it") }
        if (GraphicsMode.Mode.NATIVE.name == System.getProperty("robolectric.graphicsMode")) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start] screenshot: ${file.absolutePath}")
        }
        backend.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
