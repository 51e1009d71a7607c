package com.syvilio.tabscanap.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Counts the 300 seconds until a new verification code may be asked for on the code button:
 * "299s", "298s", …, then the button is enabled again as "get again". The seconds left are kept in
 * the first cell of the given array. Nothing is shown once the screen is finishing.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public static final int SECONDS = 300;

    public final int[] secondsLeft;
    public final Activity activity;
    public final TextView button;

    public CodeCountDownTimer(int[] secondsLeft, Activity activity, TextView button) {
        super(SECONDS * 1000L, 1000L);
        this.secondsLeft = secondsLeft;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        secondsLeft[0] = (int) (millisUntilFinished / 1000);
        if (!activity.isFinishing()) {
            button.setText(secondsLeft[0] + "s");
        }
    }

    @Override
    public void onFinish() {
        secondsLeft[0] = 0;
        if (!activity.isFinishing()) {
            button.setEnabled(true);
            button.setText(R.string.getAgain);
        }
    }
}
