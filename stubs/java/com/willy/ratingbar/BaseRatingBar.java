// Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar): five stars filled up to the rating, which a
// touch also sets.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private float rating = 0f;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes such as srb_numStars, srb_rating and the star drawables are ignored here: the
        // stub always draws five path stars of 20dp, where the library reads them from the layout.
        starSize = 20 * context.getResources().getDisplayMetrics().density;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (NUM_STARS * starSize) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** A touch rates up to the star under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        // This stub always steps by whole stars and ignores srb_stepSize. With a cell of 100px, a
        // touch at x 250 gives ceil(2.5) = 3.
        if (cell > 0) setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / cell));
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        for (int i = 0; i < NUM_STARS; i++) {
            float fill = Math.max(0f, Math.min(1f, rating - i));
            float left = getPaddingLeft() + i * cell;
            starPath(left + cell / 2, getPaddingTop() + starSize / 2, Math.min(cell, starSize) / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + cell * fill, getHeight());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
