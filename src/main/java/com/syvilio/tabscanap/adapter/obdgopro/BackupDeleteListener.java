/*
 * Long-press handler for a backup row that asks for confirmation before the delete. It reuses one
 * BaseDialog cached on the owning ProBackupActivity and refills its title, hint and buttons on
 * each press. The confirm action goes to a ProSoftwareVersionTask built with 0, the listener and
 * the backup.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import dialog.BaseDialog;

import com.syvilio.tabscanap.activity.obdgopro.ProBackupActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProSoftwareVersionTask;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public final class BackupDeleteListener implements View.OnLongClickListener {
    public final BackupListAdapter adapter;
    public final CarBackup backup;

    public BackupDeleteListener(BackupListAdapter adapter, CarBackup backup) {
        this.adapter = adapter;
        this.backup = backup;
    }

    @Override
    public boolean onLongClick(View v) {
        BackupListAdapter.BackupActionCallback actionCallback = adapter.actionCallback;

        if (actionCallback != null) {
            // The cast requires the adapter's callback to be a
            // ProBackupActivity.BackupActionListener; any other implementation throws
            // ClassCastException.
            ProBackupActivity.BackupActionListener listener = (ProBackupActivity.BackupActionListener) actionCallback;
            ProBackupActivity activity = listener.activity;
            if (activity.dialog == null) {
                activity.dialog = new BaseDialog(activity);
            }
            BaseDialog dialog = activity.dialog;
            dialog.setTitleText(ResUtils.getString(R.string.backup_delete));
            dialog.setContentText(ResUtils.getString(R.string.backup_delete_hint));
            dialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
            dialog.setConfirmButton(ResUtils.getString(R.string.define), new ProSoftwareVersionTask(0, listener, backup));
            dialog.show();
        }
        // Returning true consumes the long press even when there is no callback, so no click
        // follows it.
        return true;
    }
}
