// Stands in for SimpleRatingBar of the com.iarcuschin "simpleratingbar" library (no registry serves
// it): the members the app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one star, filled from the left by the rating (0 = outline only, 1 = full): the app gives it
 * the share of correct answers, a value from 0 to 1.
 */
public class SimpleRatingBar extends View {

    private static final int STAR_SIZE_DP = 24;
    private static final int STAR_COLOR = Color.rgb(0xFF, 0xB3, 0x00);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final RectF bounds = new RectF();
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        // The attrs reach only View here, so the library's srb_ XML attributes (star count, star
        // size, colours) are ignored, and the fixed size and colour above always apply.
        super(context, attrs);
        fillPaint.setColor(STAR_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(STAR_COLOR);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Kept within 0..1 and redrawn.
     */
    public void setRating(float rating) {
        // This stub draws a single star and clamps the rating to 0..1, whereas the library draws
        // several stars (five by default) and accepts ratings up to that count.
        this.rating = Math.max(0f, Math.min(1f, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float inset = outlinePaint.getStrokeWidth();
        float outer = Math.max(0f, Math.min(width, height) / 2f - inset);
        float inner = outer * 0.4f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Ten points alternating between the outer and inner radius, the first at the top.
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rating > 0f) {
            star.computeBounds(bounds, true);
            float right = bounds.left + bounds.width() * rating;
            canvas.save();
            canvas.clipRect(bounds.left, bounds.top, right, bounds.bottom);
            canvas.drawPath(star, fillPaint);
            canvas.restore();
        }
        canvas.drawPath(star, outlinePaint);
    }
}
