package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 throws BadTokenException when a toast's window token has gone before it shows. The
 * window is added later on the main thread, by the handler of the toast's TN, so this toast wraps
 * that handler and drops the toast there instead of crashing.
 */
public class ToastSdk25 extends ToastDefault {
    public ToastSdk25(Context context) {
        super(context);
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(this);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (ReflectiveOperationException ignored) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
