package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanobdpro.R;

/**
 * Offers the VCI firmware upgrade found for the connected VCI; "upgrade" opens the firmware update
 * page.
 */
public final class UpgradeDialog extends Dialog {
    public SoftwareProductVersion version;

    public UpgradeDialog(@NonNull Context context, SoftwareProductVersion version) {
        super(context);
        this.version = version;
        View view = View.inflate(context, R.layout.dialog_vci_upgrade, null);
        view.findViewById(R.id.upgrade_later).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.upgrade_now).setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, A1VciUpdateActivity.class));
        });
        setContentView(view);
    }

    @Override
    public void show() {
        ((TextView) findViewById(R.id.upgrade_version)).setText("V" + version.getVersionNo());
        super.show();
    }
}
