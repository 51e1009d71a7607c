/*
 * After each layout pass, checks the last line of the text layout for ellipsized characters and,
 * when there are any, calls the listener's refreshAppraiseHolder.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that tells its listener, after each layout, when its text had to be cut short.
 */
public class EllipsizeTextView extends AppCompatTextView {
    public OnEllipsizeListener listener;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        // The layout is null before the text is laid out. Only the last line is checked, and the
        // callback runs on every layout pass while the text stays cut, not just the first.
        if (listener != null && layout != null && layout.getLineCount() > 0
                && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            listener.refreshAppraiseHolder();
        }
    }

    public interface OnEllipsizeListener {
        void refreshAppraiseHolder();
    }
}
