/*
 * Stores the outcome of a backup-state query in the shared BackupState. Both outcomes clear
 * active. A positive entry count sets mode to 0. A count of zero or less, or a failed request,
 * sets mode to 1.
 */
package app.data2;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.BackupStateSize;

/**
 * 备份状态查询回调 — 根据返回的条目数更新 {@link BackupState}。
 */
public final class BackupStateCallback extends TypedApiCallback<BackupStateSize> {

    public final BackupState state = BackupState.InstanceHolder.instance;

    @Override
    public void onSuccess(Object data, String systemTime) {
        BackupStateSize size = (BackupStateSize) data;
        state.active = false;
        // For example, a size of 3 gives mode 0 and a size of 0 gives mode 1.
        state.mode = size.getSize() > 0 ? 0 : 1;
    }

    @Override
    public void onError(String msg) {
        state.mode = 1;
        state.active = false;
    }
}
