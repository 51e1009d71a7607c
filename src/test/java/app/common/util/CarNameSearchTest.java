package app.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The car and menu search: either Chinese script, and pinyin initials with the 长 → c rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarNameSearchTest {
    @Test
    public void matchesOtherScriptAndPinyinInitials() {
        assertTrue(CommonUtils.matchCarName("长城汽车", "長城"));
        assertTrue(CommonUtils.matchCarName("奥迪", "AD"));
        assertTrue(CommonUtils.matchCarName("长安", "ca"));
        assertFalse(CommonUtils.matchCarName("奥迪", "bm"));
    }
}
