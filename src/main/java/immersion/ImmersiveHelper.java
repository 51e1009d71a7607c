package immersion;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Makes the screen immersive: the content is drawn under a transparent status bar.
 */
public final class ImmersiveHelper {

    public ImmersiveHelper(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }
}
