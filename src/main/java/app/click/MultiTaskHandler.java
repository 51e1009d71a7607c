/*
 * Gathers unrelated callbacks in one class. The type chooses the branch in subscribe and apply,
 * and the other callbacks ignore it. subscribe runs app work: clearing diagnostic pages, emitting
 * the native version, asking for a report refresh, one-time startup setup, or checking the app
 * list. apply picks the first brand, makes an Observable from a list, queries transport contexts,
 * or joins blob rows. parse builds a BinaryImage from JSON, and extract returns the target SDK
 * level.
 */
package app.click;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.JsonReader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.event.RefrehReport;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.database.CarBrandDao;
import com.syvilio.tabscanap.database.ReportDataDao;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.BluetoothConnector;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ListenerHub;
import com.syvilio.tabscanap.util.PayUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UnitManager;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.push.BackendApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.shop.LimitActivitiesLoader;
import app.action.ActionDispatcher;
import app.listener.ObdTaskDispatcher;
import crash.CrashHandler;
import org.greenrobot.eventbus.EventBus;
import eventstore.EventStore;
import jobs.AppGlobalJobs;
import app.data2.GarageManager;
import app.data2.ProGoodsManager;
import app.data2.PurchaseRecordPresenter;
import app.data2.VehicleSelector;
import report.BinaryImage;
import report.ReportModel;
import reportjson.ReportJsonTransform;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import car.CarInfoPresenter;
import strings.StringUtil;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import dialog.BaseDialog;

public final class MultiTaskHandler implements ObservableOnSubscribe, Function, SwipeRefreshLayout.OnRefreshListener,
        BaseDialog.CancelListener, EventStore.StoreFunction, LibraryVersionComponent.VersionExtractor<Context>,
        ReportJsonTransform.ObjectParser {
    /**
     * Read only by subscribe and apply; any value their switches do not list runs the default
     * branch.
     */
    public final int type;

    public MultiTaskHandler(int type) {
        this.type = type;
    }

    /**
     * Clears the stored VIN before signalling all waiters through CDispGlobal, so code woken by
     * the signal sees an empty VIN.
     */
    @Override
    public final void onCancel() {
        JNIConstant.VIN_CODE = "";
        CDispGlobal.lockAndSignalAll();
    }

    /**
     * Reloads goods, purchase records and limited-time activities. Each loader is started in turn,
     * and this method does not wait for any of them.
     */
    @Override
    public final void onRefresh() {
        ProGoodsManager.INSTANCE.loadGoods();
        PurchaseRecordPresenter.INSTANCE.loadPurchaseRecords();
        LimitActivitiesLoader.INSTANCE.load();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 0:
                // Pages are cleared only while the diagnostic session has not exited. The emitter
                // completes either way.
                if (!JNIConstant.isDiagnosticExit) {
                    CDispGlobal.clearAllPage();
                }
                emitter.onComplete();
                break;
            case 2:
                emitter.onNext(StdDisp.version());
                emitter.onComplete();
                break;
            case 3:
                // Asks for a refresh only when a user is logged in and no garage is selected. The
                // flag is set before the event is posted, so subscribers already see it.
                if (UserUtils.isLoggedIn() && !GarageManager.instance.hasCurrentGarage()) {
                    VersionUtils.needRefreshReport = true;
                    EventBus.getDefault().post(new RefrehReport());
                }
                emitter.onComplete();
                break;
            case 4:
                // Begins one-time startup: restores the saved car, and refreshes it from the model
                // only for a logged-in user.
                CarInfoPresenter carInfoStore = VehicleSelector.INSTANCE.carInfoStore;
                carInfoStore.loadSavedCar();
                if (UserUtils.isLoggedIn()) {
                    carInfoStore.model.refresh();
                }
                Observable.create(new ActionDispatcher(6)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
                AppGlobalJobs.start(Utils.getApp());
                UnitManager.load();
                BluetoothConnector.context = Utils.getApp();
                // Devices identified by their serial number get the smaller buffer
                BluetoothConnector.buffer = new byte[ResUtils.isLegacySn(UserUtils.getSnCode()) ? 1024 : 4096];
                // From API 29 on, the path is the parent of the app's external cache folder;
                // earlier versions use the root of external storage. Both paths end in "/".
                Communication.SetStorablePath(Build.VERSION.SDK_INT >= 29 ? Utils.getApp().getExternalCacheDir().getParentFile().getPath() + "/" : Environment.getExternalStorageDirectory().getPath() + "/");
                Communication.Entry();
                DatabaseHelper.init();
                // On API 29 and later, the TabScan and crash folders at the root of external
                // storage are deleted.
                if (Build.VERSION.SDK_INT >= 29) {
                    FileUtils.delete(Environment.getExternalStorageDirectory() + "/TabScan/");
                    FileUtils.delete(Environment.getExternalStorageDirectory() + "/crash/");
                }
                FileUtils.createOrExistsDir(AppDirs.getRoot() + "/VehDiag/");
                FileUtils.createOrExistsDir(AppDirs.getRoot() + "/VehService/");
                // The current default handler is read before CrashHandler replaces it. Reversing
                // the two steps would store CrashHandler as its own default handler.
                CrashHandler crashHandler = CrashHandler.INSTANCE;
                crashHandler.context = Utils.getApp();
                crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                Context applicationContext = Utils.getApp();
                // Crash reporting starts, and the user details are attached, only when the app id
                // string is not empty.
                if (!StringUtil.isEmpty("YOUR_BUGLY_APP_ID")) {
                    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false);
                    CrashReport.putUserData(applicationContext, "AppPackage", "com.example.obdscanner");
                    CrashReport.putUserData(applicationContext, "APKModel", "T" + UserUtils.getApkModel());
                    CrashReport.putUserData(applicationContext, "APP_TYPE", "APP_PRO");
                    CrashReport.putUserData(applicationContext, "LoginUserName", UserUtils.getLoginUserName());
                    CrashReport.putUserData(applicationContext, "SnCode", UserUtils.getSnCode());
                    CrashReport.putUserData(applicationContext, "Language", UserUtils.getLanguage());
                    User user = UserUtils.getUser();
                    // Phone and email are attached only when a user object is stored.
                    if (user != null) {
                        CrashReport.putUserData(applicationContext, "extraPhone", user.getPhone());
                        CrashReport.putUserData(applicationContext, "extraEmail", user.getEmail());
                    }
                }
                try {
                    // Reports left in the uploading state by an earlier run are marked as not uploading
                    org.greenrobot.greendao.Property isUploading = ReportDataDao.Properties.IsUploading;
                    // For a column named c, the statement is UPDATE ReportList SET c = '0' WHERE c
                    // = '1', so only rows still marked as uploading change.
                    String sql = "UPDATE ReportList SET " + isUploading.columnName + " = '0' WHERE " + isUploading.columnName + " = '1'";
                    DatabaseHelper.getDaoSession().getDatabase().execSQL(sql);
                } catch (SQLException e) {
                    e.printStackTrace();
                    ReportDataDao.dropTable(DatabaseHelper.getDaoSession().getDatabase(), false);
                    ReportDataDao.createTable(DatabaseHelper.getDaoSession().getDatabase(), false);
                }
                break;
            default:
                // With an empty app list, PayUtils.refresh is called and this branch emits
                // nothing. Otherwise listeners are notified and the emitter completes.
                if (AppInitializer.getAppList().size() == 0) {
                    PayUtils.refresh();
                } else {
                    ListenerHub.getInstance().notifyChanged();
                    emitter.onComplete();
                }
                break;
        }
    }

    /**
     * Keys may come in any order, and unknown keys are skipped. A null name throws
     * NullPointerException before build is called.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.name = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become a string using the report
                    // model's UTF-8 charset.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), ReportModel.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                List list = (List) obj;
                // The first element is read only when BackendApi.isNullOrEmpty(list) is false. Otherwise null is
                // returned.
                return BackendApi.isNullOrEmpty(list) ? null : (CarBrandDao) list.get(0);
            // Gives an Observable that emits each list element in order.
            case 8:
                return Observable.fromIterable((List) obj);
            case 9:
                // Lists each transport context that has at least one event; DISTINCT stops a
                // context from repeating once per event. Rows are mapped by ObdTaskDispatcher(5).
                SQLiteDatabase database = (SQLiteDatabase) obj;
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ObdTaskDispatcher(5));
            default:
                // Joins the blob column of all rows into one array
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // First pass: keep each blob and add up the lengths. For blobs of 3 and 5 bytes,
                // the total is 8.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                int index = 0;
                // Second pass: copy the blobs in cursor order. With 3 and 5 bytes, the first lands
                // at offset 0 and the second at offset 3. No rows gives an empty array.
                while (index < arrayList.size()) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                    index++;
                }
                return result;
        }
    }

    /**
     * Returns the target SDK as text, for example 33 becomes "33". It returns an empty string when
     * the context has no ApplicationInfo.
     */
    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
