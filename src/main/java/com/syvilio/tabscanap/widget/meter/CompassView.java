/*
 * Rotates the canvas by minus the azimuth around its centre, then draws N, E, S and W a quarter
 * turn apart near the rim, with N in red and the others in light grey.
 */
package com.syvilio.tabscanap.widget.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A compass dial turned so that north points the way the azimuth (degrees) says. */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int azimuth;

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAzimuth(int azimuth) {
        this.azimuth = azimuth;
        invalidate();
    }

    public int getAzimuth() {
        return azimuth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 90% of half the smaller side.
        float r = Math.min(cx, cy) * 0.9f;
        canvas.save();
        // Turning by -azimuth with an azimuth of 90 moves N a quarter turn counterclockwise, to
        // the left side.
        canvas.rotate(-azimuth, cx, cy);
        paint.setTextSize(r / 4);
        String[] marks = {"N", "E", "S", "W"};
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? 0xFFE5484D : 0xFFF2F2F2);
            // Each baseline sits one text size below the top of the radius, inside the dial; the
            // 90° turn after it puts the next letter a quarter turn clockwise.
            canvas.drawText(marks[i], cx, cy - r + paint.getTextSize(), paint);
            canvas.rotate(90, cx, cy);
        }
        // Undoes all five rotations, the azimuth turn and the four quarter turns, leaving the
        // canvas as it was.
        canvas.restore();
    }
}
