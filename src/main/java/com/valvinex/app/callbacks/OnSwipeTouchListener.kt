/*
 * Turns raw touch events on a View into four directional swipe callbacks. onTouch forwards each
 * MotionEvent to a GestureDetector, whose inner listener classifies a fling by its dominant axis
 * and then calls onSwipeRight, onSwipeLeft, onSwipeUp or onSwipeDown, which subclasses override.
 */
package com.valvinex.app.callbacks

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(c: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    /**
     * Distance is in pixels and velocity in pixels per second, and a fling must exceed both on its
     * axis.
     */
    private val SWIPE_THRESHOLD = 100
    private val SWIPE_VELOCITY_THRESHOLD = 100

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
       try {
           Log.d("OnSwipeTouchListener","try")
           return gestureDetector.onTouchEvent(motionEvent)
       }catch(e:Exception){
           e.printStackTrace();
           Log.d("OnSwipeTouchListener","catch")

       }
        // Any exception from the detector is swallowed, and the touch is then reported as
        // unhandled.
        return false
    }

    private inner class GestureListener : SimpleOnGestureListener() {
        /**
         * GestureDetector only goes on to report a fling when onDown returns true.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try{
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // The larger absolute delta picks the axis; for example dx=150, dy=-40 and vx=300
            // gives onSwipeRight.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                }
            } else {
                if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                }
            }
        }catch (e:Exception){
                e.printStackTrace();
            }
            return false
        }
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}

    init {
        gestureDetector = GestureDetector(c, GestureListener())
    }
}
