package androidx.core.widget;

import android.content.pm.ActivityInfo;

import com.syvilio.tabscanap.activity.normal.VideoPlayActivity;
import com.syvilio.tabscanap.util.ResUtils;

/**
 * Work posted to the main thread; kind picks what target is: 2 turns the video screen
 * (VideoPlayActivity) between portrait and landscape.
 */
public final class MainThreadAction implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                VideoPlayActivity activity = (VideoPlayActivity) target;
                activity.setRequestedOrientation(ResUtils.isLandscape()
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
