/*
 * Draws two arcs on the same oval, both starting at 135°: a full 270° background arc, then a
 * progress arc whose sweep is the progress share of 270°. An arc with one colour is drawn solid;
 * with more colours it gets a sweep gradient rotated to begin at the arc's start.
 */
package com.syvilio.tabscanap.widget.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A 270° dial ring: the background ring and, over it, the part filled up to the progress. */
public class ArcProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] backgroundColors = {0xFF555B63};
    private int[] progressColors = {0xFF1E88E5};
    private int max = 100;
    private int progress;

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBackgroundColors(int[] colors) {
        backgroundColors = colors;
    }

    public void setProgressColors(int[] colors) {
        progressColors = colors;
    }

    /**
     * No redraw is requested here; the new maximum takes effect on the next draw.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgressInt(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgressInt() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a fourteenth of the smaller side, and the oval is inset by that much so
        // the round-capped stroke stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 14f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        draw(canvas, backgroundColors, 270f);
        // Progress above max is capped, and a max below 1 counts as 1 so there is no division by
        // zero: progress 30 of max 120 gives 270 × 30 / 120 = 67.5°.
        draw(canvas, progressColors, 270f * Math.min(progress, max) / Math.max(max, 1));
    }

    private void draw(Canvas canvas, int[] colors, float sweep) {
        if (colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        } else {
            float[] positions = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                // Stops spread over three quarters of the circle to match the 270° arc: three
                // colours give 0, 0.375 and 0.75.
                positions[i] = 0.75f * i / (colors.length - 1);
            }
            SweepGradient shader = new SweepGradient(oval.centerX(), oval.centerY(), colors, positions);
            Matrix matrix = new Matrix();
            // A SweepGradient starts at 0°, the 3 o'clock direction, so rotating it by 135° aligns
            // its first colour with the arc's start.
            matrix.setRotate(135f, oval.centerX(), oval.centerY());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
        // Angles run clockwise from 3 o'clock, so 135° is lower left and the 270° arc ends at 45°,
        // lower right, leaving the gap at the bottom.
        canvas.drawArc(oval, 135f, sweep, false, paint);
    }
}
