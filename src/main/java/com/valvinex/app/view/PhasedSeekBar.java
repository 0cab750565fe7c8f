/*
 * Lays out the adapter's drawables in equal-width slots across the content area and turns touches
 * into a chosen phase. onMeasure asks for room from the drawables' intrinsic sizes. onDraw centres
 * each drawable in its slot and picks its state from firstTime, position and pressed. onTouchEvent
 * maps the finger's x to a slot, updates those same fields, redraws and reports to the listener.
 * slotWidth, anchorX and anchorY serve both drawing and touch handling, so the coordinates the
 * listener hears match where the drawable is drawn.
 */
package com.valvinex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The star bar: the adapter's drawables side by side, one a phase. A touch picks the phase under
 * the finger; the phases up to it are drawn selected (pressed while the finger is down). While
 * isFirstTime holds, nothing is selected and currentItem is -1. Written in Java so both
 * setPosition(x) and position = x serve.
 */
public class PhasedSeekBar extends View {

    /**
     * An empty state set makes a state-list drawable show its default item.
     */
    private static final int[] STATE_NORMAL = new int[]{};
    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    /**
     * Pressed also carries selected, so a drawable with no pressed item still shows its selected
     * look while the finger is down.
     */
    private static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed, android.R.attr.state_selected};

    private Context context;
    private SimplePhasedAdapter adapter;
    private PhasedInteractionListener interactionListener;
    private boolean firstTime = true;
    /**
     * Only true from a down or move until the up or cancel that ends the gesture.
     */
    private boolean pressed = false;
    private int position = 0;

    public PhasedSeekBar(Context context) {
        super(context);
        this.context = context;
    }

    public PhasedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PhasedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SimplePhasedAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SimplePhasedAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setInteractionListener(PhasedInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Negative values become 0, but there is no upper bound: with five phases, position 7
        // draws all five selected. This does not clear firstTime, so nothing shows selected until
        // setFirstTime(false) or a touch.
        this.position = Math.max(0, position);
        invalidate();
    }

    /** The chosen phase, or -1 while nothing has been chosen. */
    public int getCurrentItem() {
        return firstTime ? -1 : position;
    }

    private int count() {
        // With no adapter the count is 0, so measuring and drawing loop over nothing and
        // onTouchEvent declines the touch.
        return adapter == null ? 0 : adapter.getCount();
    }

    private float slotWidth() {
        // The content width is split evenly, and max(1, …) keeps an empty bar from dividing by
        // zero. For example, width 500 with padding 10 and 10 and five phases gives 480 / 5 = 96.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, count());
    }

    private int anchorX(int phase) {
        // This is the centre of the slot: with the numbers above, phase 2 lands at round(10 + 96 ×
        // 2.5) = 250.
        return Math.round(getPaddingLeft() + slotWidth() * (phase + 0.5f));
    }

    private int anchorY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemWidth = 0;
        int itemHeight = 0;
        for (int i = 0; i < count(); i++) {
            // A drawable with no intrinsic width (negative) counts as 0. The wanted width is the
            // sum, the height is the tallest, and resolveSize then fits each to the parent's spec.
            itemWidth += Math.max(0, adapter.getItem(i).getIntrinsicWidth());
            itemHeight = Math.max(itemHeight, adapter.getItem(i).getIntrinsicHeight());
        }
        setMeasuredDimension(
                resolveSize(itemWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = (int) Math.min(slotWidth(), getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < count(); i++) {
            Drawable drawable = adapter.getItem(i);
            // Each drawable fits a square no larger than the slot width or the content height.
            // Drawables with no intrinsic size fill it. For example, slot 96 and content height 60
            // give size 60: a 48-wide drawable stays 48, and one reporting -1 becomes 60.
            int width = drawable.getIntrinsicWidth() > 0 ? Math.min(drawable.getIntrinsicWidth(), size) : size;
            int height = drawable.getIntrinsicHeight() > 0 ? Math.min(drawable.getIntrinsicHeight(), size) : size;
            int left = anchorX(i) - width / 2;
            int top = anchorY() - height / 2;
            // Every phase up to and including position is selected.
            boolean selected = !firstTime && i <= position;
            drawable.setState(selected ? (pressed ? STATE_PRESSED : STATE_SELECTED) : STATE_NORMAL);
            drawable.setBounds(left, top, left + width, top + height);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        // Converts the finger's x to a slot, clamped to 0..count-1, so touches in the padding or
        // past the end pick the first or last phase. For example, x 260 with the numbers above
        // gives (260 − 10) / 96 = 2.6, so phase 2.
        int phase = Math.min(count() - 1, Math.max(0, (int) ((event.getX() - getPaddingLeft()) / slotWidth())));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the gesture, so later moves keep reaching
            // the bar.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (interactionListener != null) {
                interactionListener.onTouchRelease(true);
            }
        }
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // A cancel keeps the last chosen phase; only down, move and up change the selection and
        // clear firstTime.
        if (action != MotionEvent.ACTION_CANCEL) {
            firstTime = false;
            position = phase;
        }
        pressed = !released;
        invalidate();
        if (interactionListener != null) {
            // Adding getLeft and getTop turns view-local anchors into the parent's coordinates.
            int x = getLeft() + anchorX(position);
            int y = getTop() + anchorY();
            interactionListener.onCurrentPosition(x, y, position, !released);
            interactionListener.onInteracted(x, y, position, event);
            if (released) {
                interactionListener.onTouchRelease(false);
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true on down is what keeps the rest of the gesture coming to this view.
        return true;
    }
}
