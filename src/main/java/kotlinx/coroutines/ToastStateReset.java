package kotlinx.coroutines;

import toast.ToastUtils2;

/**
 * Resets the toast state: cancels a toast that is showing, so that it is laid out anew.
 */
public class ToastStateReset implements Runnable {
    @Override
    public void run() {
        if (ToastUtils2.toast != null) {
            ToastUtils2.toast.cancel();
        }
    }
}
