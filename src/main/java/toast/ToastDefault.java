package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The system toast, used where notifications are allowed.
 */
public class ToastDefault extends Toast {
    public ToastDefault(Context context) {
        super(context);
    }
}
