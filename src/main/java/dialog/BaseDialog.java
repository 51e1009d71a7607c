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

    /** Told when the user confirms. */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public android.widget.TextView messageTv;
    public android.view.View twoButtonLayout;
    public android.view.View oneButtonLayout;
    public android.widget.TextView cancelTv;
    public android.widget.TextView confirmTv;
    public CancelListener cancelCallback;
    public ConfirmCallback confirmCallback;
    public android.view.View inputLayout;
    public android.view.View inputDivider;
    public android.widget.EditText inputEdit;
    public InputCallback inputCallback;

    /** Builds the message and buttons (dialog_base) the first time. */
    private void ensureViews() {
        if (messageTv != null) {
            return;
        }
        setContentView(com.syvilio.tabscanobdpro.R.layout.dialog_base);
        messageTv = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_message);
        twoButtonLayout = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_two_buttons);
        oneButtonLayout = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_one_button);
        cancelTv = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_cancel);
        confirmTv = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_confirm);
        inputLayout = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_input);
        inputDivider = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_input_divider);
        inputEdit = findViewById(com.syvilio.tabscanobdpro.R.id.base_dialog_input_edit);
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        });
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            if (inputCallback != null) {
                inputCallback.onInput(inputEdit.getText().toString());
            }
        });
    }

    /** Back to an empty dialog with no callbacks, ready to be filled again. */
    public void reset() {
        ensureViews();
        messageTv.setText("");
        cancelTv.setText("");
        confirmTv.setText("");
        cancelCallback = null;
        confirmCallback = null;
        inputCallback = null;
    }

    public void setMessage(String message) {
        ensureViews();
        messageTv.setText(message);
    }

    /** Runs the action a dialog button stands for. */
    public interface ActionListener {
        void runAction();
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setContentText(String text) {
        setMessage(text);
    }

    /** The cancel button's text and whom it tells (the dialog closes either way). */
    public void setNegativeButton(String text, CancelListener listener) {
        ensureViews();
        cancelTv.setText(text);
        cancelCallback = listener;
    }

    public void setCancelButton(String text, CancelListener listener) {
        setNegativeButton(text, listener);
    }

    /** The confirm button's text and whom it tells (the dialog closes either way). */
    public void setPositiveButton(String text, ConfirmCallback callback) {
        ensureViews();
        confirmTv.setText(text);
        confirmCallback = callback;
    }

    public void setConfirmButton(String text, ConfirmCallback listener) {
        setPositiveButton(text, listener);
    }

    /** The confirm button with the given text that runs the action; alone when no cancel button was set. */
    public void setPositiveButton(String text, ActionListener action) {
        ensureViews();
        twoButtonLayout.setVisibility(android.view.View.VISIBLE);
        if (cancelTv.getText().length() == 0) {
            cancelTv.setVisibility(android.view.View.GONE);
        }
        confirmTv.setText(text);
        confirmCallback = action == null ? null : action::runAction;
    }

    /** The confirm button's text; its callback stays. */
    public void setConfirmText(String text) {
        ensureViews();
        confirmTv.setText(text);
    }

    /** The input row's hint; confirming hands the entered text to the callback. */
    public void setInput(String hint, InputCallback callback) {
        ensureViews();
        inputEdit.setHint(hint);
        inputCallback = callback;
    }

    /** Builds the dialog's views, so that they can be set up before it shows. */
    public void setup() {
        ensureViews();
    }

    /** A title above the message. */
    public void setTitleText(String title) {
        setTitle(title);
    }

    /** A single confirm button with the given text, telling the callback. */
    public void setSingleConfirmButton(String text, ConfirmCallback callback) {
        ensureViews();
        cancelTv.setVisibility(android.view.View.GONE);
        setPositiveButton(text, callback);
    }

    /** Told when the user confirms the entered text. */
    public interface InputCallback {
        void onInput(String input);
    }

    public interface CancelCallback {
        void dismissDialog();
    }

    public interface DismissCallback {
        void dismissDialog();
    }

    public interface DismissListener {
        void onDismissed();
    }
}
