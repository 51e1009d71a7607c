/*
 * Shows the toast by adding its own view to the top activity's window through that activity's
 * WindowManager instead of the system toast queue. show cancels any earlier showing, adds the view
 * and posts a delayed hide runnable on it. cancel unschedules that runnable and runs it at once.
 * The hide field links the two calls and is null while nothing is showing.
 */
package toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.syvilio.tabscanap.util.ActivityStack;

/**
 * Where the user has turned notifications off the system hides toasts, so this one puts its view in
 * the window of the activity on top for the toast's duration.
 */
public class ToastNoNotification extends Toast {
    private static final long SHORT_MS = 2000;
    private static final long LONG_MS = 3500;
    private Runnable hide;

    public ToastNoNotification(Context context) {
        super(context);
    }

    @Override
    public void show() {
        final Activity activity = ActivityStack.getInstance().getCurrentActivity();
        final View view = getView();
        // Without an activity or a view, the call shows nothing.
        if (activity == null || view == null) {
            return;
        }
        cancel();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = getGravity();
        params.x = getXOffset();
        params.y = getYOffset();
        final WindowManager windowManager = activity.getWindowManager();
        windowManager.addView(view, params);
        hide = () -> {
            if (view.getParent() != null) {
                windowManager.removeViewImmediate(view);
            }
            hide = null;
        };
        // LENGTH_LONG stays up 3500 ms; any other duration stays 2000 ms.
        view.postDelayed(hide, getDuration() == LENGTH_LONG ? LONG_MS : SHORT_MS);
    }

    @Override
    public void cancel() {
        Runnable pending = hide;
        if (pending != null) {
            // Unscheduling before running keeps the delayed hide from firing again after this
            // early one.
            getView().removeCallbacks(pending);
            pending.run();
        }
    }
}
