/*
 * Draws the given strings top to bottom in equal cells spanning the view's height. Each touch's
 * vertical position maps to a cell index, and that index and its string go to the callback.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters; touching one tells the callback which letter it is.
 */
public class SideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is held by reference, so later changes to it show on the next redraw.
     */
    public void setDataResource(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        // With 26 letters on a 520 px tall view, each cell is 20 px.
        float cell = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // The baseline sits at the cell's middle plus a third of the text size, which roughly
            // centres the glyph in its cell.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // For example, y 105 on a 520 px view with 26 letters gives 105 / 520 × 26 = 5.25, which
        // is index 5. A drag above the top or below the bottom is clamped to the first or last
        // index.
        int index = Math.min(letters.size() - 1, Math.max(0, (int) (event.getY() / getHeight() * letters.size())));
        if (callBack != null) {
            callBack.onSelectStr(index, letters.get(index));
        }
        // Returns true for every event, so the view keeps getting the moves of a drag and reports
        // each cell it crosses; repeated events in one cell report the same letter again.
        return true;
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
