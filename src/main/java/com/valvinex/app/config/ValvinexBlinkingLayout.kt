package com.valvinex.app.config

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout

/**
 * A layout that pulses: start() fades it out and back count times, each pulse lasting duration
 * milliseconds; stop() ends the pulsing.
 */
class ValvinexBlinkingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var count = 0
    private var duration = 0

    fun setCount(count: Int) {
        this.count = count
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun start() {
        if (count <= 0 || duration <= 0) return
        val animation = AlphaAnimation(1f, 0.2f)
        animation.duration = duration / 2L
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = count * 2 - 1
        startAnimation(animation)
    }

    fun stop() {
        clearAnimation()
    }
}
