/*
 * Builds a timed banner over the top of an activity. The setters only store values and return the
 * builder for chaining; the views are created when show() runs and removed after duration.
 */
package com.valvinex.app.config

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * A banner across the top of the activity's content: icon, title, text and a button label, shown
 * for the given duration and then removed. Built with create(activity) and the setters below.
 */
class Alerter private constructor(private val activity: Activity) {
    private var title = ""
    private var text = ""
    private var buttonText = ""
    /**
     * Zero here and in backgroundColorRes means unset, and show() then skips the icon view or the
     * background colour.
     */
    private var icon = 0
    private var backgroundColorRes = 0
    /**
     * Milliseconds the banner stays on screen before it is removed.
     */
    private var duration = 3000L

    fun setTitle(title: String) = apply { this.title = title }
    fun setText(text: String) = apply { this.text = text }
    fun setButtonText(buttonText: String) = apply { this.buttonText = buttonText }
    fun setIcon(icon: Int) = apply { this.icon = icon }
    fun setBackgroundColorRes(colorRes: Int) = apply { backgroundColorRes = colorRes }
    fun setDuration(duration: Long) = apply { this.duration = duration }

    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val banner = LinearLayout(activity)
        banner.gravity = Gravity.CENTER_VERTICAL
        if (backgroundColorRes != 0) banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes))
        if (icon != 0) banner.addView(AppCompatImageView(activity).apply { setImageResource(icon) })
        // Width 0 with weight 1 gives this two-line title and text view all the space left by the
        // icon and the label.
        banner.addView(TextView(activity).apply { setText("$title\n$text") }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        banner.addView(TextView(activity).apply { setText(buttonText) })
        content.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // Each show() call adds a new banner and schedules the removal of only that banner.
        banner.postDelayed({ content.removeView(banner) }, duration)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a builder.
         */
        fun create(activity: Activity) = Alerter(activity)
    }
}
