/*
 * Shows toast text from any thread: show posts a main-looper runnable that puts the text into the
 * toast's view when that is a TextView, or calls setText otherwise, and then shows the toast.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows texts in one toast from any thread: the text replaces the one showing.
 */
public class ToastHandlerWrapper extends Handler {
    private final Toast toast;

    public ToastHandlerWrapper(Toast toast) {
        super(Looper.getMainLooper());
        this.toast = toast;
    }

    public void show(final CharSequence text) {
        post(() -> {
            View view = toast.getView();
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            } else {
                toast.setText(text);
            }
            // Texts over 20 characters get LENGTH_LONG: 21 characters show long, 20 show short.
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
