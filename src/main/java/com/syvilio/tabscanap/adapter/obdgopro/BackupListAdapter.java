/*
 * Lists a vehicle's backups by remark in a stock one-line row. A tap opens a dialog whose confirm
 * button runs ProMultiActionTask with the backup and the action callback. A long press goes to
 * BackupDeleteListener with this adapter and the backup.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgopro.ProBackupActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMultiActionTask;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;

import java.util.List;

/**
 * The backups of a vehicle, one row each by its remark: a tap asks to restore it, a long press to
 * delete it.
 */
public class BackupListAdapter extends RecyclerView.Adapter<BackupListAdapter.Holder> {

    /** Whom the rows hand their confirmations to. */
    public interface BackupActionCallback {
    }

    /**
     * Public and replaceable; after swapping or changing it, the owner must notify the adapter for
     * the rows to follow.
     */
    public List<CarBackup> backups;
    public final BackupActionCallback actionCallback;

    public BackupListAdapter(List<CarBackup> backups, BackupActionCallback actionCallback) {
        this.backups = backups;
        this.actionCallback = actionCallback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CarBackup backup = backups.get(position);
        holder.remark.setText(backup.getRemark());
        holder.itemView.setOnClickListener(v -> {
            BaseDialog dialog = new BaseDialog(v.getContext());
            dialog.setTitleText(ResUtils.getString(R.string.backup_restore));
            dialog.setContentText(ResUtils.getString(R.string.backup_restore_hint));
            dialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
            // The callback is cast on each tap, so the one given to the constructor must also be a
            // ProBackupActivity.BackupActionListener, or the cast throws ClassCastException at
            // that point.
            dialog.setConfirmButton(ResUtils.getString(R.string.define), new ProMultiActionTask(0, (ProBackupActivity.BackupActionListener) actionCallback, backup));
            dialog.show();
        });
        holder.itemView.setOnLongClickListener(new BackupDeleteListener(this, backup));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and backups.get is never reached.
        return backups == null ? 0 : backups.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView remark;

        Holder(View view) {
            super(view);
            // text1 is the single TextView of android.R.layout.simple_list_item_1.
            remark = view.findViewById(android.R.id.text1);
        }
    }
}
