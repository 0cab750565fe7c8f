package com.valvinex.app.view

import android.view.MotionEvent

/**
 * Hears a PhasedSeekBar's touches: x and y are the current phase's centre in the bar's parent,
 * pos is that zero-based phase.
 */
interface PhasedInteractionListener {
    fun onInteracted(x: Int, y: Int, pos: Int, motionEvent: MotionEvent)
    fun onCurrentPosition(x: Int, y: Int, pos: Int, pressed: Boolean)
    fun onTouchRelease(isTouch: Boolean)
}
