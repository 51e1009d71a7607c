package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.ToastStyle;

import kotlinx.coroutines.ToastStateReset;

/**
 * The app's toasts: one Toast with the app's own view, shown through a handler on the main thread.
 * The Application sets {@link #style}, {@link #toast} and {@link #handler} when it starts.
 */
public final class ToastUtils2 {
    public static ToastStyle style;
    public static Toast toast;
    public static ToastHandlerWrapper handler;

    private ToastUtils2() {
    }

    /** The toast's view: white text on a dark rounded box. */
    public static View createView(Context context) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        return view;
    }

    /** Runs a state reset on the main thread. */
    public static void refreshState(ToastStateReset reset) {
        if (handler != null) {
            handler.post(reset);
        }
    }

    public static void show(CharSequence text) {
        if (handler == null || text == null || text.length() == 0) {
            return;
        }
        handler.show(text);
    }
}
