/*
 * Acts like RepeatDelayAnimatorListener: on each repeat the wrapped animator is paused, and a
 * main-thread callback resumes it after a delay. Start, end and cancel events do nothing.
 */
package com.valvinex.app.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.jvm.internal.Ref

class SecondRepeatDelayAnimatorListener(private val animatorRef: Ref.ObjectRef<ObjectAnimator?>) : Animator.AnimatorListener {
    constructor(animator: ObjectAnimator) : this(Ref.ObjectRef<ObjectAnimator?>().apply { element = animator })

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {}
    /**
     * Pauses for 1500 ms on every repeat. The ref must already hold the animator when a
     * repeat fires.
     */
    override fun onAnimationRepeat(animation: Animator?) {
        Log.d("onAnimationRepeat", "Repeat")
        val animator = animatorRef.element!!
        // startDelay affects only later start() calls; the pause between cycles comes from pause()
        // and the delayed resume.
        animator.startDelay = 1500
        animator.pause()
        // A new Handler and callback are created on every repeat, and none of them is removed if
        // the animator stops early.
        Handler(Looper.getMainLooper()).postDelayed({ animator.resume() }, 1500)
    }

}

/**
 * Lets callers refer to this listener by the name SpotLightInsightsAnimatorListener.
 */
typealias SpotLightInsightsAnimatorListener = SecondRepeatDelayAnimatorListener
