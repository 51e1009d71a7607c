/*
 * Shared backup flags: an active marker and a mode that starts at 1.
 */
package app.data2;

/**
 * 备份状态持有者 — 维护活跃标记和模式。
 */
public final class BackupState {

    public int mode = 1;
    public volatile boolean active;

    public static final class InstanceHolder {
        public static final BackupState instance = new BackupState();
    }
}
