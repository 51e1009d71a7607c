package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanobdpro.R;

/**
 * Tells that a newer app version is out: its number and notes, and a button that starts the
 * update through the given listener.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(@NonNull Context context, SoftwareProductVersion version, View.OnClickListener updateListener) {
        super(context);
        setContentView(R.layout.dialog_update_obdgo_pro);
        TextView versionText = findViewById(R.id.update_version);
        TextView summaryText = findViewById(R.id.update_summary);
        versionText.setText("V" + version.getVersionNo());
        summaryText.setText(version.getSummary());
        findViewById(R.id.update_button).setOnClickListener(updateListener);
    }
}
