package toast;

import android.content.Context;
import android.view.WindowManager;

/**
 * Android 7.1 throws BadTokenException when a toast's window token has gone before it shows; this
 * toast drops the toast instead of crashing.
 */
public class ToastSdk25 extends ToastDefault {
    public ToastSdk25(Context context) {
        super(context);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
