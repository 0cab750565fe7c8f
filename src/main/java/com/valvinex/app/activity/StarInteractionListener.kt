package com.valvinex.app.activity

import android.util.Log
import android.view.MotionEvent
import com.valvinex.app.view.PhasedInteractionListener

/**
 * Listener of the question-feedback star bar. The bar keeps the touched star itself, and the
 * submit button reads it from there, so touches are only logged.
 */
internal class StarInteractionListener : PhasedInteractionListener {
    override fun onInteracted(x: Int, y: Int, pos: Int, motionEvent: MotionEvent) {
        Log.d("StarInteraction", "star $pos")
    }

    override fun onCurrentPosition(x: Int, y: Int, pos: Int, pressed: Boolean) {}

    override fun onTouchRelease(isTouch: Boolean) {}
}
