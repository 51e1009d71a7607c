package navigation;

import android.app.Activity;

import com.syvilio.tabscanap.util.ActivityStack;

/**
 * Goes back from the screen on top, as its back key would.
 */
public final class PageNavigator {
    public static final PageNavigator instance = new PageNavigator();

    public void back() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            top.onBackPressed();
        }
    }
}
