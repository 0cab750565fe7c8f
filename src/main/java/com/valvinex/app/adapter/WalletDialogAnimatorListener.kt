/*
 * Dismisses the dialog held in the given Ref when the animation ends or is cancelled, and ignores
 * start and repeat. The Ref's element must be set before either event fires.
 */
package com.valvinex.app.adapter

import android.animation.Animator
import android.app.Dialog

import kotlin.jvm.internal.Ref

public class WalletDialogAnimatorListener(private val dialogRef: Ref.ObjectRef<Dialog>) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        dialogRef.element.dismiss()
    }

    override fun onAnimationCancel(animator: Animator) {
        dialogRef.element.dismiss()
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
