package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

import years.YearLabels;

/**
 * Shows changing VIN-like characters while a VIN is being read; the VIN set at the end stops it,
 * and listeners hear that it is shown.
 */
public class AutoWheelTextView extends AppCompatTextView {
    private static final int LENGTH = 17;
    public final ArrayList<WheelListener> listeners = new ArrayList<>();
    public boolean running;
    public boolean confirmed;
    private final Random random = new Random();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < LENGTH; i++) {
                text.append(YearLabels.CODES.charAt(random.nextInt(YearLabels.CODES.length())));
            }
            AutoWheelTextView.super.setText(text, BufferType.NORMAL);
            postDelayed(this, 80);
        }
    };

    public AutoWheelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The background colour, from a colour resource. */
    public void setBackground(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void startWheel() {
        running = true;
        confirmed = false;
        removeCallbacks(tick);
        post(tick);
    }

    /** A text set while the wheel runs is the VIN read: the wheel stops on it. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (running) {
            running = false;
            confirmed = true;
            removeCallbacks(tick);
            for (WheelListener listener : new ArrayList<>(listeners)) {
                listener.onWheelFinished();
            }
        }
    }

    public interface WheelListener {
        void onWheelFinished();
    }
}
