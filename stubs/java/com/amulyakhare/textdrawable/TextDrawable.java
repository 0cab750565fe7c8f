// Stand-in for TextDrawable (com.amulyakhare.textdrawable): a coloured rounded rectangle with a text (initials) in its middle.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Builder builder, String text, int color, int radius) {
        super(new RoundRectShape(radii(radius), null, null));
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static float[] radii(int radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return radii;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Text size here is always half the shorter side of the bounds; the library's builder also
        // offers fontSize, width, height and withBorder, which this stub lacks.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    /** No size of its own (as the library's default): an ImageView stretches it over its bounds. */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The text's look (between beginConfig and endConfig), then the shape. */
    public static class Builder {
        private int textColor = Color.WHITE;
        private Typeface font = Typeface.DEFAULT;
        private boolean bold = false;
        private boolean toUpperCase = false;

        public Builder beginConfig() { return this; }
        public Builder textColor(int color) { textColor = color; return this; }
        public Builder useFont(Typeface font) { this.font = font; return this; }
        public Builder bold() { bold = true; return this; }
        public Builder toUpperCase() { toUpperCase = true; return this; }
        public Builder endConfig() { return this; }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
