// Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android.cardstackview): lays the first visible
// cards on top of each other, moves the top card with the user's drag (the RecyclerView's scrolling), and when
// the drag ends swipes the card away past the threshold or puts it back, telling the listener each step.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();

    private int topPosition = 0;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX = 0f;
    private float dragY = 0f;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public CardStackLayoutManager(Context context) {
        this(context, new CardStackListener() {
            @Override public void onCardDragging(Direction direction, float ratio) {}
            @Override public void onCardSwiped(Direction direction) {}
            @Override public void onCardRewound() {}
            @Override public void onCardCanceled() {}
            @Override public void onCardAppeared(View view, int position) {}
            @Override public void onCardDisappeared(View view, int position) {}
        });
    }

    public void setStackFrom(StackFrom stackFrom) { this.stackFrom = stackFrom; requestLayout(); }
    /**
     * A count below 1 is raised to 1 in this stub, unlike CardStackView, which throws an
     * IllegalArgumentException for it.
     */
    public void setVisibleCount(int visibleCount) { this.visibleCount = Math.max(1, visibleCount); requestLayout(); }
    /** In dp. */
    public void setTranslationInterval(float translationInterval) { this.translationInterval = translationInterval; requestLayout(); }
    public void setScaleInterval(float scaleInterval) { this.scaleInterval = scaleInterval; requestLayout(); }
    /** The share of the card's width or height a drag must reach to swipe it. */
    public void setSwipeThreshold(float swipeThreshold) { this.swipeThreshold = swipeThreshold; }
    public void setMaxDegree(float maxDegree) { this.maxDegree = maxDegree; }
    public void setDirections(List<Direction> directions) { this.directions = directions; }
    public void setCanScrollHorizontal(boolean canScrollHorizontal) { this.canScrollHorizontal = canScrollHorizontal; }
    public void setCanScrollVertical(boolean canScrollVertical) { this.canScrollVertical = canScrollVertical; }
    public void setSwipeableMethod(SwipeableMethod swipeableMethod) { this.swipeableMethod = swipeableMethod; }
    /** Maps the drag ratio to the alpha of the card's overlay views (tagged "left_overlay" … "bottom_overlay"). */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) { this.overlayInterpolator = overlayInterpolator; }

    public int getTopPosition() { return topPosition; }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        // The cards behind are added first, so the top card is drawn over them.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            place(view, position - topPosition);
        }
        View top = getTopView();
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The top card follows the drag; each card behind it is smaller and set off toward stackFrom. */
    private void place(View view, int index) {
        float width = Math.max(1, getWidth());
        if (index == 0) {
            view.setTranslationX(dragX);
            view.setTranslationY(dragY);
            view.setRotation(Math.max(-1f, Math.min(1f, dragX / width)) * maxDegree);
            view.setScaleX(1f);
            view.setScaleY(1f);
            Direction direction = getDirection();
            for (Direction d : Direction.values()) {
                View overlay = view.findViewWithTag(d.name().toLowerCase() + "_overlay");
                if (overlay != null) overlay.setAlpha(d == direction ? overlayInterpolator.getInterpolation(getRatio()) : 0f);
            }
        } else {
            // Cards behind shrink geometrically here (0.95, then 0.9025 with the default interval)
            // and keep their size while the top card is dragged; CardStackView scales them
            // linearly as 1 − index × (1 − scaleInterval), giving 0.95 then 0.90, and grows each
            // toward the next size as the drag goes on.
            float scale = (float) Math.pow(scaleInterval, index);
            float offset = stackFrom == StackFrom.Bottom ? 1 : stackFrom == StackFrom.Top ? -1 : 0;
            view.setTranslationX(0f);
            view.setTranslationY(offset * index * translationInterval * density);
            view.setRotation(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    private Direction getDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) return dragX < 0 ? Direction.Left : Direction.Right;
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float getRatio() {
        boolean horizontal = Math.abs(dragX) >= Math.abs(dragY);
        float size = Math.max(1, horizontal ? getWidth() : getHeight());
        return Math.min(1f, Math.abs(horizontal ? dragX : dragY) / size);
    }

    private boolean canDrag() {
        return swipeableMethod.canSwipeManually() && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && canDrag();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(-dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, -dy) ? dy : 0;
    }

    private boolean drag(float x, float y) {
        View top = getTopView();
        if (top == null || !canDrag()) return false;
        dragX += x;
        dragY += y;
        place(top, 0);
        listener.onCardDragging(getDirection(), getRatio());
        return true;
    }

    /** When the drag ends: past the threshold in an allowed direction the card is swiped, otherwise put back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0f && dragY == 0f)) return;
        Direction direction = getDirection();
        boolean swiped = getRatio() >= swipeThreshold && directions.contains(direction);
        View top = getTopView();
        dragX = 0f;
        dragY = 0f;
        // A swiped card simply drops out on the next layout in this stub, while CardStackView
        // first animates it off the screen.
        if (swiped) {
            listener.onCardDisappeared(top, topPosition);
            topPosition++;
            listener.onCardSwiped(direction);
        } else {
            if (top != null) place(top, 0);
            listener.onCardCanceled();
        }
        requestLayout();
    }
}
