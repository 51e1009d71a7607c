/*
 * Draws a light grey rounded track across the full width and, over it, a blue rounded bar whose
 * width is the progress share of the view width.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal bar filled to a percent (0 to 100).
 */
public class HorizontalProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        fill.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float percent) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, then redraws.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /**
     * An integer entry point that goes through the same clamping.
     */
    public void updateProgress(int percent) {
        setProgress(percent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius gives fully rounded ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, track);
        // At 40 percent on a 200 px wide view the fill ends at x = 80.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, fill);
    }
}
