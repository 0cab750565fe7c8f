/*
 * Adds tap and long-press detection to a RecyclerView's items. The GestureDetector's onSingleTapUp
 * returns true only when a single tap completes, so onInterceptTouchEvent calls onItemClick and
 * consumes the event only then, while long presses are reported from inside the detector through
 * onLongItemClick. Both look up the child under the touch point and its adapter position.
 */
package com.valvinex.app.callbacks

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener

class RecyclerItemClickListener(context: Context, recyclerView: RecyclerView, listener: OnItemClickListener) :
    OnItemTouchListener {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onLongItemClick(view: View, position: Int)
    }

    /**
     * It is public and nullable, so setting it to null stops all further click and long-click
     * delivery.
     */
    var mListener: OnItemClickListener? = listener

    private var mGestureDetector: GestureDetector =
        GestureDetector(context, object : SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && this@RecyclerItemClickListener.mListener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION for a child that
                    // is no longer bound, so implementers should check the position.
                    this@RecyclerItemClickListener.mListener!!.onLongItemClick(
                        child,
                        recyclerView.getChildAdapterPosition(child)
                    )
                }
            }
        })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // Because of short-circuiting, the detector only sees events that land over a child while
        // a listener is set.
        if (childView != null && this.mListener != null && mGestureDetector.onTouchEvent(e)) {
            this.mListener!!.onItemClick(childView, view.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
