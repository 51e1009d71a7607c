package com.syvilio.tabscanap.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/**
 * Base of the app's content dialogs: no title, transparent frame, and a window as wide as the
 * screen (a fixed width on tablets) placed at the chosen gravity each time it is shown.
 */
public class BaseNormalDialog extends AppCompatDialog {
    public int gravity = Gravity.CENTER;

    public BaseNormalDialog(Context context) {
        super(context, R.style.CarIndexDialogStyle);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Sizes the window; subclasses may size it their own way. */
    public void applyWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        attributes.width = ResUtils.isTablet() ? ResUtils.getDimensionPixelSize(R.dimen.dp_400)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        super.show();
        applyWindowSize();
    }

    /** Where on the screen the dialog sits, e.g. Gravity.BOTTOM. */
    public void setDialogGravity(int gravity) {
        this.gravity = gravity;
        if (getWindow() != null) {
            getWindow().setGravity(gravity);
        }
    }
}
