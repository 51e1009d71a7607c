/*
 * Runs OBD-side jobs selected by taskType. subscribe emits the diagnostic library version (type
 * 0), builds the installed-vehicle list and copies it into the LocalCar table (type 2), uploads
 * pending reports (type 3), and for any other type probes the VIN across OBD protocols. apply
 * flattens a list for type 1 and, for other types, turns a database cursor into transport
 * contexts. Several branches read or write shared static state in JNIConstant and AppState, so
 * their results depend on what other code set there.
 */
package app.listener;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.normal.CarBrand;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.database.ReportData;
import com.syvilio.tabscanap.database.ReportDataDao;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.ReportUploader;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import config.AppState;

import com.alibaba.fastjson2.JSON;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import eventstore.EventStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import reportjson.ReportJsonTransform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObdTaskDispatcher implements ObservableOnSubscribe, Function,
        EventStore.StoreFunction, Deferred.DeferredHandler, ReportJsonTransform.ObjectParser {

    public final int taskType;

    public ObdTaskDispatcher(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public void handle(Provider payload) {
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return ReportJsonTransform.parseObject(jsonReader);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (taskType) {
            case 0:
                //读取Diag版本
                emitter.onNext(StdDisp.version());
                emitter.onComplete();
                break;
            default:
                // Up to 27 protocols from AppState.obdProtocols are tried in order, so that array
                // needs at least 27 entries. The 1-based attempt number is emitted before each
                // try. If the third protocol yields a VIN, the stream emits 1, 2 and 3 and then
                // completes.
                for (int i = 0; i < 27; i++) {
                    // Probing stops when VciStatus is 0 or the subscriber has disposed.
                    if (JNIConstant.VciStatus == 0 || emitter.isDisposed()) {
                        break;
                    }
                    emitter.onNext(i + 1);
                    // Each protocol is queried twice, and VIN_CODE keeps the result of the second
                    // call.
                    for (int j = 0; j < 2; j++) {
                        int id = AppState.obdProtocols[i];
                        JNIConstant.VIN_CODE = Communication.GetObdVinCode(id,
                                id <= 8 ? 1500 : 300);
                    }
                    if (!TextUtils.isEmpty(JNIConstant.VIN_CODE)) {
                        break;
                    }
                }
                emitter.onComplete();
                break;
            case 2:
                // The flag is set before scanning, so any later type-2 subscription emits nothing.
                // This branch emits at most one list and never calls onComplete.
                if (!AppState.carListLoaded) {
                    AppState.carListLoaded = true;
                    File rootFile = new File(AppDirs.getRoot());
                    File diagRootFile = new File(rootFile, "/VehDiag/");
                    File serviceRootFile = new File(rootFile, "/VehService/");

                    // When neither root is present, an empty list goes to the emitter.
                    if (!diagRootFile.exists() && !diagRootFile.isDirectory() &&
                            !serviceRootFile.exists() && !serviceRootFile.isDirectory()) {
                        emitter.onNext(new ArrayList<>());
                    } else {
                        ArrayList<File> carFileList = new ArrayList<>();
                        File[] diagFiles = diagRootFile.listFiles();
                        if (diagFiles != null) {
                            carFileList.addAll(Arrays.asList(diagFiles));
                        }
                        File[] serviceFiles = serviceRootFile.listFiles();
                        if (serviceFiles != null) {
                            for (int i = 0; i < serviceFiles.length; i++) {
                                // A folder named "Eobd" (any case) under VehService is deleted
                                // recursively, then directly if it still exists. The folder is
                                // then listed again, so the deleted entry is left out.
                                if ("Eobd"
                                        .equalsIgnoreCase(serviceFiles[i].getName())) {
                                    FileUtil.deleteFile(serviceFiles[i].getPath());
                                    if (serviceFiles[i].exists()) {
                                        serviceFiles[i].delete();
                                    }
                                }
                            }
                            serviceFiles = serviceRootFile.listFiles();
                            if (serviceFiles != null) {
                                carFileList.addAll(Arrays.asList(serviceFiles));
                            }
                        }

                        // Both roots exist but contain no entries, so the result is an empty list.
                        if (carFileList.size() <= 0) {
                            emitter.onNext(new ArrayList<>());
                        } else {
                            ArrayList<CarBrand> carBrandList = new ArrayList<>();
                            CarBrand carBrand;
                            for (File file : carFileList) {
                                File verInfoFile = new File(file, "VerInfo.ini");
                                // An entry without VerInfo.ini, or one that parseBrand rejects, is
                                // skipped.
                                if (!verInfoFile.exists()) {
                                    continue;
                                }
                                carBrand = AppInitializer.parseBrand(file, verInfoFile);
                                if (carBrand != null) {
                                    carBrandList.add(carBrand);
                                }
                            }
                            //把车列表同步到车数据库
                            AbstractDao localCarDao = DatabaseHelper.getSession().getLocalCarDao();
                            // The table is cleared first, so after the inserts it holds only this
                            // scan's brands.
                            localCarDao.deleteAll();
                            LocalCar localCar;
                            for (CarBrand car : carBrandList) {
                                localCar = new LocalCar();
                                localCar.setCarCode(car.getSwsncode());
                                localCar.setCarVer(car.getVehiVer());
                                localCar.setDirName(car.getName());
                                localCar.setFileSize(car.getFileSize());
                                localCar.setLastModify(car.getLastModifyDate());
                                localCar.setLogoUri(car.getLogoUri());
                                localCar.setNameWithLan(JSON.toJSONString(car.getNameWithLanguage()));
                                localCar.setHasCoding(car.havaIniValue("CODING_CODE"));
                                localCar.setHasNewEnergy(car.havaIniValue("NEWENERGY_EV"));
                                localCar.setComment(JSON.toJSONString(car.getIniValues()));
                                localCar.setLink(car.getLink());
                                localCar.setPath(car.getPath());
                                // The localized name is looked up by the lowercased user language.
                                // Pinyin is stored only when a name exists for that language.
                                String nameLanguage = (String) car.getNameWithLanguage().get(UserUtils.getLanguage().toLowerCase());
                                if (nameLanguage != null) {
                                    localCar.setPinyin(app.common.util.CommonUtils.toPinyin(nameLanguage));
                                }
                                // Without a link, every path sits inside the brand directory. With
                                // one, paths are derived from the link: "/x/A/libDiag.so" gives a
                                // diagPath of "/x/A/" and a licPath of "/x/A/EuLicense.lic".
                                if (TextUtils.isEmpty(car.getLink())) {
                                    localCar.setDiagPath(car.getPath());
                                    localCar.setLicPath(car.getPath() + File.separator + "EuLicense.lic");
                                    localCar.setSoPath(car.getPath() +
                                            File.separator + "libDiag.so");
                                } else {
                                    //link统一是libDiag.so结尾
                                    localCar.setDiagPath(car.getLink().replace(
                                            "libDiag.so", ""));
                                    localCar.setSoPath(car.getLink());
                                    localCar.setLicPath(car.getLink().replace("libDiag.so", "EuLicense.lic"));
                                }
                                localCarDao.insert(localCar);
                            }
                            // The list is saved through UserUtils before it is emitted.
                            UserUtils.saveLocalCars(carBrandList);
                            emitter.onNext(carBrandList);
                        }
                    }
                }
                break;
            case 3:
                QueryBuilder<ReportData> queryBuilder = DatabaseHelper.getSession()
                        .getReportDataDao().queryBuilder();
                // Only reports for the current SN code that are not yet marked uploaded are
                // selected.
                queryBuilder.where(ReportDataDao.Properties.SnCode.eq(UserUtils.getSnCode()),
                        ReportDataDao.Properties.IsUploaded.eq(false));
                List<ReportData> reportDataList = queryBuilder.build().list();
                for (ReportData reportData : reportDataList) {
                    ReportBean reportBean = JSON.parseObject(reportData.getReportBean(), ReportBean.class);
                    // Reports whose stored bean says an upload is already in progress are skipped,
                    // so a report is not sent twice at once.
                    if (reportData.getIsUploaded() || reportBean.isUploading()) {
                        continue;
                    }
                    ReportUploader.upload(reportData.getId(), reportBean);
                }
                // Completes without emitting an item; the uploads are only started here.
                emitter.onComplete();
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (taskType) {
            case 1:
                List list = (List) o;
                // Emits each element of the incoming list in order.
                return Observable.fromIterable(list);
            default:
                Cursor cursor = (Cursor) o;
                ArrayList<Object> events = new ArrayList<>();
                // Reads the cursor to its end. Column 1 is the backend name, column 2 the priority
                // code, and column 3 optional Base64 extras decoded with flag 0, the default.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    builder.setExtras(extras == null ? null : Base64.decode(extras, 0));
                    events.add(builder.build());
                }
                return events;
        }
    }
}
