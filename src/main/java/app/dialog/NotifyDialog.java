package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.callback.NotifySwitchListener;

import com.syvilio.tabscanobdpro.R;

/**
 * Notice shown once on the main screen; its switch decides whether it is shown again.
 */
public final class NotifyDialog extends Dialog {

    public NotifyDialog(@NonNull Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_notify, null);
        ((CompoundButton) view.findViewById(R.id.notify_switch)).setOnCheckedChangeListener(new NotifySwitchListener());
        view.findViewById(R.id.notify_ok).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
