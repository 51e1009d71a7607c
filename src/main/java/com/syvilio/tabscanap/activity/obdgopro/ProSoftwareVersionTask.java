/*
 * One class fills several callback roles: confirm callback, expert select callback,
 * ObservableOnSubscribe and TransactionGuard action. first and second are cast differently for
 * each role. Confirming shows loading and sends a delete request for a vehicle data backup.
 * execute queries a CarQueryService's event store. subscribe either replaces the stored software
 * version for a serial number or filters local diagnostic cars by keyword.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;

import com.syvilio.tabscanap.adapter.normal.LocalDiagAdapter;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.database.SoftwareProductVersionDao;
import com.syvilio.tabscanap.dialog.obdgopro.ProExpertSelectDialog;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ResUtils;

import com.google.android.datatransport.runtime.TransportContext;
import app.common.util.CommonUtils;
import service.CarQueryService;
import sync.TransactionGuard;
import org.greenrobot.greendao.AbstractDao;
import app.data2.BackupListLoader;
import app.data2.DeleteBackupCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProSoftwareVersionTask implements BaseDialog.ConfirmCallback, ProExpertSelectDialog.ProExpertSelectCallback, ObservableOnSubscribe, TransactionGuard.ActionCallback {
    /**
     * Only subscribe reads it: 2 filters cars, and any other value stores a software version.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ProSoftwareVersionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConfirm() {
        ProBackupActivity.BackupActionListener listener = (ProBackupActivity.BackupActionListener) first;
        CarBackup backup = (CarBackup) second;
        // Loading is shown before the request is sent; DeleteBackupCallback receives the shared
        // BackupListLoader instance.
        listener.activity.showLoading();
        BackupListLoader loader = BackupListLoader.InstanceHolder.instance;
        Long backupId = backup.getId();
        com.xiaomi.push.BackendApi.delete("api/obdgo-pro-vehicle-data-backups/" + backupId, new DeleteBackupCallback(loader)).b();
    }

    /**
     * The object must be built with a CarQueryService first and a TransportContext second for this
     * role.
     */
    @Override
    public final Object execute() {
        CarQueryService service = (CarQueryService) first;
        TransportContext info = (TransportContext) second;
        return service.eventStore.query(info);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // The default branch comes first in the source. It deletes every row for the serial
            // number, then fills the version's code, product id and serial from its software
            // product. insertOrReplace then leaves this version as the serial's only row.
            default: {
                String sn = (String) first;
                SoftwareProductVersion version = (SoftwareProductVersion) second;
                AbstractDao dao = DatabaseHelper.getDaoSession().getSoftwareProductVersionDao();
                QueryBuilder builder = dao.queryBuilder();
                builder.where(SoftwareProductVersionDao.Properties.SnCode.eq(sn));
                builder.buildDelete().executeDeleteWithoutDetachingEntities();
                version.setSwCode(version.getSwProduct().getCode());
                version.setProductId(version.getSwProduct().getId());
                version.setSnCode(sn);
                // isService is set only when the product type code is one of the two service
                // codes; otherwise it keeps the value it arrived with.
                if ("TabScanAP Service".equals(version.getSwProduct().getType().getCode())
                        || "TabScan Service".equals(version.getSwProduct().getType().getCode())) {
                    version.setIsService(true);
                }
                dao.insertOrReplace(version);
                return;
            }
            case 2: {
                LocalDiagAdapter adapter = (LocalDiagAdapter) first;
                String keyword = (String) second;
                // Filters a shallow clone of adapter.items, so removals do not change the
                // adapter's own list.
                ArrayList cars = (ArrayList) adapter.items.clone();
                Iterator iterator = cars.iterator();
                // An empty keyword skips filtering and emits every car; disposal of the adapter's
                // subscription completes early.
                while (iterator.hasNext() && !TextUtils.isEmpty(keyword)) {
                    if (adapter.disposable.isDisposed()) {
                        emitter.onComplete();
                        break;
                    }
                    LocalCar car = (LocalCar) iterator.next();
                    if (car.isNoBean()) {
                        iterator.remove();
                    } else if (!CommonUtils.matchCarName(ResUtils.normalize(car.getNameWithLan()), keyword)) {
                        iterator.remove();
                    }
                }
                emitter.onNext(cars);
                return;
            }
        }
    }
}
