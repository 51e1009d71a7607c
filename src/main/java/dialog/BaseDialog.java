package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's message dialogs.
 */
public class BaseDialog extends Dialog {

    /** Told when the user cancels the dialog. */
    public interface CancelListener {
        void onCancel();
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    /** Runs the action a dialog button stands for. */
    public interface ActionListener {
        void runAction();
    }
}
