/*
 * Builds a horizontal bar in code: an image on the left, a centred title taking the free width,
 * and an image on the right. The setters fill in the images and text and store the two listeners
 * in public fields. Clicks on the two images go to dispatcher objects that are given this bar.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left button, the title, and a right button, each click handed to its listener.
 */
public class AppTitleBar extends LinearLayout {
    public final ImageView leftView;
    public final TextView titleView;
    public final ImageView rightView;
    /**
     * Public, so code holding the bar can read or replace it without the setter; null until set.
     */
    public OnLeftClickListener listener;
    public OnRightClickListener rightClickListener;

    public AppTitleBar(Context context) {
        this(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical centring keeps both images and the title on one line whatever their heights.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        rightView = new ImageView(context);
        addView(leftView);
        // Width 0 with weight 1 gives the title all the room the two images leave, which keeps
        // them at the edges.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
        // Each image gets its own dispatcher built with this bar, so the handler can reach the bar
        // and its listener fields.
        leftView.setOnClickListener(new app.callback.ClickDispatcher(0x14, this));
        rightView.setOnClickListener(new app.listener.ClickDispatcher(16, this));
    }

    public View getBarView() {
        return this;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImage(int resId) {
        leftView.setImageResource(resId);
    }

    public void setRightImage(int resId) {
        rightView.setImageResource(resId);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.listener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick(View view);
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    public interface OnTitleClickListener {
        void onLeftClick(View view);
    }
}
