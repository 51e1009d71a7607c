package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanobdpro.R;

import config.AppState;

/**
 * Offers the VCI firmware upgrade found for the connected VCI; "upgrade" opens the firmware dialog,
 * which loads the package already downloaded into the VCI (a local upgrade) or else downloads it.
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
            UpdateDialog update = new UpdateDialog(context);
            update.isLoading = AppState.localUpgrade;
            update.show();
        });
        setContentView(view);
    }

    @Override
    public void show() {
        ((TextView) findViewById(R.id.upgrade_version)).setText("V" + version.getVersionNo());
        super.show();
    }
}
