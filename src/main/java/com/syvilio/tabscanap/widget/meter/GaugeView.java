/*
 * Draws the upper half of a circle with a red needle from its center; setValue stores the reading
 * and calls invalidate, so onDraw repaints with it.
 */
package com.syvilio.tabscanap.widget.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A half-round gauge from -max to max whose needle shows the value (g). */
public class GaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float max = 1.5f;

    public GaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() * 0.9f;
        // The radius is 90% of the smaller of half the width and the center's height, which keeps
        // the arc inside the view.
        float r = Math.min(cx, cy) * 0.9f;
        paint.setColor(0xFF555B63);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 180f, 180f, false, paint);
        // 0 points up; -max points left and max right.
        double angle = Math.toRadians(90 * Math.max(-1f, Math.min(1f, value / max)));
        paint.setColor(0xFFE5484D);
        // Example: value 0.75 over max 1.5 gives 0.5, so 45 degrees, and the needle ends up and to
        // the right; a value of 3 clamps to 90 degrees and points straight right.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), paint);
    }
}
