/*
 * Each gesture is decided in onInterceptTouchEvent. ACTION_DOWN records the row and its foreground
 * and background views. A mostly horizontal move beyond the touch slop claims the gesture; taps
 * are resolved on ACTION_UP without claiming. Once a gesture is claimed, onTouchEvent drags the
 * foreground and, on release, snaps it open or shut. openPosition is the shared state: it is set
 * on open, cleared on close, and checked when rows are attached again. setSwipeable supplies the
 * foreground and background ids that every lookup depends on.
 */
package com.valvinex.app.callbacks.RecylerSwipe

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipe-to-reveal rows: dragging a row's foreground view to the left uncovers its background view
 * (the swipe options). Released past half the background's width the row stays open and the
 * OnSwipeListener hears which row opened; otherwise it slides back. One row is open at a time.
 * Rows listed in unSwipeableRows don't move. Taps report the row, or the swipe option under the
 * finger when the row is open.
 */
class RecyclerTouchListener(activity: Activity?, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    interface OnRowClickListener {
        fun onRowClicked(pos: Int)
        fun onIndependentViewClicked(independentViewID: Int, position: Int)
    }

    interface OnSwipeListener {
        fun onSwipeOptionsOpened()
        fun onSwipeOptionsClosed()
        fun onSwipeOpenPostion(pos: Int)
    }

    fun interface OnSwipeOptionsClickListener {
        fun onSwipeOptionClicked(viewID: Int, position: Int)
    }

    /**
     * Adapter positions that neither drag nor open from openSwipeOptions; checked on every move.
     */
    var unSwipeableRows: List<Int> = ArrayList()

    /**
     * How far a finger must move before a touch counts as a drag. Without an activity, the
     * RecyclerView's context is used.
     */
    private val touchSlop = ViewConfiguration.get(activity ?: recyclerView.context).scaledTouchSlop
    private var rowClickListener: OnRowClickListener? = null
    private var swipeListener: OnSwipeListener? = null
    private var optionsClickListener: OnSwipeOptionsClickListener? = null
    private var optionViews = intArrayOf()
    private var fgId = 0
    private var bgId = 0

    /**
     * Adapter position of the open row, or NO_POSITION; at most one row is open at a time.
     */
    private var openPosition = RecyclerView.NO_POSITION
    private var touchPosition = RecyclerView.NO_POSITION
    private var touchFg: View? = null
    private var touchBg: View? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Foreground translation at ACTION_DOWN, so dragging an already open row starts from minus the
     * background width.
     */
    private var startTranslation = 0f

    init {
        // A recycled row comes back closed unless it is the open one.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Row views are reused, so a view that was open at another position would come
                // back open; resetting it on attach prevents that.
                if (recyclerView.getChildAdapterPosition(view) != openPosition) {
                    view.findViewById<View>(fgId)?.translationX = 0f
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun setClickable(listener: OnRowClickListener): RecyclerTouchListener {
        rowClickListener = listener
        return this
    }

    fun setSwipeOptionViews(vararg viewIds: Int): RecyclerTouchListener {
        optionViews = viewIds
        return this
    }

    fun setSwipeable(foregroundId: Int, backgroundId: Int, listener: OnSwipeOptionsClickListener): RecyclerTouchListener {
        fgId = foregroundId
        bgId = backgroundId
        optionsClickListener = listener
        return this
    }

    fun setSwipable(listener: OnSwipeListener) {
        swipeListener = listener
    }

    /** Slides the row at position open, once it is laid out. */
    fun openSwipeOptions(position: Int) {
        // Posted so the row is laid out and bg.width is known. A row off screen, without both
        // views or marked unswipeable is left alone.
        recyclerView.post {
            val row = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return@post
            val fg = row.findViewById<View>(fgId) ?: return@post
            val bg = row.findViewById<View>(bgId) ?: return@post
            if (unSwipeableRows.contains(position)) return@post
            // Any other open row is closed first, keeping a single row open.
            if (openPosition != position) closeVisibleBG()
            fg.animate().translationX(-bg.width.toFloat()).start()
            openPosition = position
            // Unlike a drag, opening this way does not call onSwipeOpenPostion.
            swipeListener?.onSwipeOptionsOpened()
        }
    }

    /** Slides the open row, if any, closed. */
    fun closeVisibleBG() {
        if (openPosition == RecyclerView.NO_POSITION) return
        // If the open row is off screen, no animation runs, yet the state is cleared; the attach
        // listener resets the view when it comes back.
        recyclerView.findViewHolderForAdapterPosition(openPosition)?.itemView
            ?.findViewById<View>(fgId)?.animate()?.translationX(0f)?.start()
        openPosition = RecyclerView.NO_POSITION
        swipeListener?.onSwipeOptionsClosed()
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                val row = rv.findChildViewUnder(e.x, e.y)
                touchPosition = if (row == null) RecyclerView.NO_POSITION else rv.getChildAdapterPosition(row)
                touchFg = row?.findViewById(fgId)
                touchBg = row?.findViewById(bgId)
                // Touching any row other than the open one closes the open row.
                if (openPosition != RecyclerView.NO_POSITION && openPosition != touchPosition) closeVisibleBG()
                startTranslation = touchFg?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                // The gesture is claimed only for a swipeable row that has both views, when
                // horizontal travel passes the slop and exceeds vertical travel. With a slop of 8,
                // dx 20 and dy 5 claims; dx 20 and dy 25 leaves the touch to scrolling.
                if (touchFg != null && touchBg != null && touchPosition != RecyclerView.NO_POSITION
                    && !unSwipeableRows.contains(touchPosition) && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    // Keeps parent views from taking over the horizontal drag.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap is an up within the slop of the down on both axes. Returning false
                // afterwards still lets the row's own views handle the touch.
                if (abs(e.x - downX) < touchSlop && abs(e.y - downY) < touchSlop && touchPosition != RecyclerView.NO_POSITION) {
                    onTap(rv, e)
                }
            }
        }
        return false
    }

    private fun onTap(rv: RecyclerView, e: MotionEvent) {
        val row = rv.findChildViewUnder(e.x, e.y) ?: return
        // On the open row, option views are hit-tested in screen coordinates. The first option
        // containing the point wins; otherwise the tap counts as a row click.
        if (touchPosition == openPosition) {
            for (id in optionViews) {
                val option = row.findViewById<View>(id) ?: continue
                val location = IntArray(2)
                option.getLocationOnScreen(location)
                if (e.rawX >= location[0] && e.rawX < location[0] + option.width
                    && e.rawY >= location[1] && e.rawY < location[1] + option.height) {
                    optionsClickListener?.onSwipeOptionClicked(id, touchPosition)
                    return
                }
            }
        }
        rowClickListener?.onRowClicked(touchPosition)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Runs only after the gesture was claimed; without a foreground view nothing moves.
        val fg = touchFg ?: return
        val bgWidth = (touchBg?.width ?: 0).toFloat()
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The drag adds to the starting translation and stays between minus the background
                // width and 0, so rows move only left. An open row at -200 dragged right by 50
                // ends at -150.
                fg.translationX = (startTranslation + e.x - downX).coerceIn(-bgWidth, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release past halfway opens the row: with a 200 px background, -120 opens and
                // -80 closes.
                if (bgWidth > 0 && fg.translationX < -bgWidth / 2) {
                    fg.animate().translationX(-bgWidth).start()
                    // Any other open row was closed on ACTION_DOWN, so this is now the only open
                    // one.
                    openPosition = touchPosition
                    swipeListener?.onSwipeOptionsOpened()
                    swipeListener?.onSwipeOpenPostion(touchPosition)
                } else {
                    fg.animate().translationX(0f).start()
                    // Only a row that was open reports closing; a short drag on a closed row stays
                    // silent.
                    if (openPosition == touchPosition) {
                        openPosition = RecyclerView.NO_POSITION
                        swipeListener?.onSwipeOptionsClosed()
                    }
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
