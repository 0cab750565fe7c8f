/*
 * Keeps one integer, scrollOffset, as the whole scroll state and rebuilds the shown cards from it.
 * onLayoutChildren clamps it and calls fill; scrollVerticallyBy moves it and calls fill. Snapping
 * always goes through settleOn. settleOn either starts a smooth scroll or reports the card through
 * dispatchItemChanged, which drops repeats. When a smooth scroll goes idle, onScrollStateChanged
 * calls settleOn again. Jumps wait in pendingPosition until the next layout. Smooth snapping needs
 * recyclerView, which is set only between attach and detach.
 */
package com.valvinex.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the cards of a RecyclerView out as a stack: the current card in front, the next
 * visibleCount - 1 cards behind it, each one itemOffset pixels lower and a little narrower. A drag
 * from bottom to top lifts the front card away and brings the next one forward; a fling or a
 * release settles on one whole card. The listener hears each card that becomes current after a
 * scroll settles or a jump. Written in Java so both setItemOffset(x) and itemOffset = x serve.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    public enum ScrollOrientation { BOTTOM_TO_TOP }

    public interface ItemChangedListener {
        void onItemChanged(int position);
    }

    /**
     * Each step deeper makes a card 5% smaller, so a card at depth 2 is drawn at 0.9 scale.
     */
    private static final float SCALE_STEP = 0.05f;

    private final ScrollOrientation orientation;
    private final int visibleCount;
    /**
     * Vertical pixels between a card and the one behind it. The same amount per hidden card is
     * also kept free when measuring, so the stack fits.
     */
    private int itemOffset = 40;
    private boolean scrollEnabled = true;
    private ItemChangedListener itemChangedListener;
    private RecyclerView recyclerView;

    /** Scroll distance in pixels: the current card is scrollOffset / pageSpan. */
    private int scrollOffset = 0;
    private int lastSpan = 0;
    /**
     * The last position given to the listener. It starts at 0, so reaching card 0 is not reported
     * until some other card has been reported first.
     */
    private int settledPosition = 0;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public StackLayoutManager(ScrollOrientation orientation, int visibleCount) {
        this.orientation = orientation;
        // A count below 1 is treated as 1.
        this.visibleCount = Math.max(1, visibleCount);
    }

    public int getItemOffset() {
        return itemOffset;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
        // A new offset changes every card's top and the height kept free, so the stack is laid out
        // again.
        requestLayout();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    private int pageSpan() {
        // Each card takes one full page of scroll, the inner height. The value is at least 1, so
        // the divisions by it never divide by zero.
        return Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private int maxOffset() {
        // The offset of the last card: with 5 items and an 800 px span, scrolling stops at 3200.
        return Math.max(0, getItemCount() - 1) * pageSpan();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // One card per fling, in the direction of the fling.
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A positive velocityY moves one card forward; any other fling settles back on the
                // current card. Returning true consumes the fling, so RecyclerView's own fling
                // never runs.
                int current = scrollOffset / pageSpan();
                int target = velocityY > 0 ? current + 1 : current;
                settleOn(Math.min(Math.max(target, 0), Math.max(0, getItemCount() - 1)));
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removes the fling listener set on attach and drops the view, so settleOn stops starting
        // smooth scrolls.
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts again at the first card.
        scrollOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        int span = pageSpan();
        if (lastSpan > 0 && lastSpan != span) {
            // When the page height changes, the offset is scaled to keep the same point in the
            // stack: 1200 of an 800 span becomes 1500 of a 1000 span. The long math keeps the
            // product from overflowing.
            scrollOffset = (int) ((long) scrollOffset * span / lastSpan);
        }
        lastSpan = span;
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // The jump becomes an exact page offset, capped at the last card. The listener is told
            // through post, after this layout pass, not during it.
            scrollOffset = pendingPosition * span;
            pendingPosition = RecyclerView.NO_POSITION;
            scrollOffset = Math.min(scrollOffset, maxOffset());
            final int position = scrollOffset / span;
            if (recyclerView != null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchItemChanged(position);
                    }
                });
            }
        }
        // Clamping every pass also covers items removed since the last layout.
        scrollOffset = Math.min(Math.max(scrollOffset, 0), maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap and the stack is rebuilt. Scrap left unused at the end
        // is recycled.
        detachAndScrapAttachedViews(recycler);
        int span = pageSpan();
        int current = scrollOffset / span;
        // fraction is how far the current card has been lifted: offset 1000 with a span of 800
        // gives current 1 and fraction 0.25.
        float fraction = (scrollOffset - current * span) / (float) span;
        // One card beyond the visibleCount - 1 back cards is drawn, so it can fade in while the
        // stack moves forward.
        int last = Math.min(getItemCount() - 1, current + visibleCount);
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Back to front, so the current card is drawn last and takes the touches first.
        for (int i = last; i >= current; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // heightUsed keeps room for the offsets of the cards behind, so the front card and the
            // cards peeking below it fit together.
            measureChildWithMargins(view, 0, (visibleCount - 1) * Math.max(itemOffset, 0));
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = getPaddingLeft() + (availableWidth - width) / 2;
            int top;
            float scale;
            float alpha = 1f;
            if (i == current) {
                // The current card slides up by the scrolled part of its page and stays at full
                // size.
                top = getPaddingTop() - Math.round(fraction * span);
                scale = 1f;
            } else {
                // Depth shrinks as the front card lifts. With fraction 0.25, the next card sits at
                // depth 0.75: it is 0.75 × itemOffset below the top and scaled to 0.9625.
                float depth = i - current - fraction;
                top = getPaddingTop() + Math.round(depth * itemOffset);
                scale = 1f - depth * SCALE_STEP;
                if (depth > visibleCount - 1) {
                    // Only the extra card gets alpha below 1. With visibleCount 3, depth 2.5 gives
                    // half opacity, and it turns fully opaque at depth 2.
                    alpha = Math.max(0f, visibleCount - depth);
                }
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Cards scale about their bottom centre, so each keeps its laid-out bottom edge, and
            // lower, narrower cards show beneath the one in front.
            view.setPivotX(width / 2f);
            view.setPivotY(height);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(alpha);
        }
        // The scrap list is copied first, because recycleView removes holders from the list being
        // walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        // The offset is kept within 0 and maxOffset. At either end, consumed is smaller than dy,
        // which tells RecyclerView the edge was reached.
        int target = Math.min(Math.max(scrollOffset + dy, 0), maxOffset());
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && getItemCount() > 0) {
            // When movement stops, the stack snaps to the nearest card: 1000 of an 800 span rounds
            // to card 1.
            settleOn(Math.round(scrollOffset / (float) pageSpan()));
        }
    }

    private void settleOn(int position) {
        // A distance of zero means the card is already in place, so the listener is told at once.
        // Otherwise the smooth scroll's idle state leads back here with distance 0.
        int distance = position * pageSpan() - scrollOffset;
        if (distance != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            dispatchItemChanged(position);
        }
    }

    private void dispatchItemChanged(int position) {
        // Repeated positions are dropped, so the listener hears each change once.
        if (position != settledPosition) {
            settledPosition = position;
            if (itemChangedListener != null) {
                itemChangedListener.onItemChanged(position);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Only recorded here; the next onLayoutChildren performs the jump, and a position past the
        // end is capped at the last card.
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(@NonNull RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        // Positions outside the item range are ignored.
        if (position >= 0 && position < getItemCount()) {
            settleOn(position);
        }
    }
}
