/*
 * Runs PCBUActivity under a plain Application rather than the app's own, presses five keypad keys,
 * polls the result text, and then checks the description it shows.
 */
package com.syvilio.tabscanap.activity.normal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A trouble code typed on the P/C/B/U keypad shows its text from syvilio_dtc.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PcbuTest {

    @Test
    public void typedCodeShowsItsTextFromTheDatabase() throws Exception {
        PCBUActivity activity = Robolectric.buildActivity(PCBUActivity.class).setup().get();
        // These presses are expected to compose P0100, the code the wait below looks for.
        for (int id : new int[]{R.id.pc_p, R.id.pc_0, R.id.pc_oth1, R.id.pc_oth0, R.id.pc_oth0}) {
            activity.findViewById(id).performClick();
        }
        // Up to 300 rounds of 10 ms with the looper idled, about 3 s, for the code's text to reach
        // the view.
        for (int i = 0; i < 300 && !activity.searchResult.getText().toString().contains("P0100"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String shown = activity.searchResult.getText().toString();
        assertTrue(shown, shown.contains("Mass or volume air flow circuit malfunction"));
    }
}
