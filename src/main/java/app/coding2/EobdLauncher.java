/*
 * Runs the EOBD diagnostic, which uses a fixed vehicle setup with no separate car library.
 * prepareEobd fills the shared JNIConstant vehicle fields for EOBD. startEobdDiagnosis either
 * wakes a diagnostic already waiting on its BaseBeanEvent or sets up and starts a new one.
 * resumeWaitingDiagnosis releases a waiting diagnostic with a fixed back flag.
 * JNIConstant.A1WaitDiag decides between waking and starting, and startEobdDiagnosis sets A1Diag
 * on both paths.
 */
package app.coding2;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.normal.HaveRepairCarInfoBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanap.util.UserUtils;

import app.listener.AppInitTask;

import config.AppState;
import config.StoragePaths;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

public final class EobdLauncher {

    public static void resumeWaitingDiagnosis() {
        // Nothing happens unless an event exists and a diagnostic is waiting. The back flag is set
        // before lockAndSignalAll, so the woken side reads the new value. A1WaitDiag is left
        // unchanged here.
        BaseBeanEvent baseBeanEvent = DiagnosticViewModel.getInstance().getBeanEvent(null);
        if (baseBeanEvent != null && JNIConstant.A1WaitDiag) {
            int level = AppConstants.level;
            baseBeanEvent.setBackFlag(50331903);
            baseBeanEvent.lockAndSignalAll();
        }
    }

    public static void prepareEobd(int diagnoseType) {
        // An AppInitTask built with 5 runs on an io thread, with results observed on the main
        // thread; this method returns without waiting for it.
        Observable.create(new AppInitTask(5)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
        // The new-icon setting picks between two icon files, both in the icon folder of the EOBD
        // directory.
        String iconUri = UserUtils.isNewIconEnabled() ? StoragePaths.vehDiagEobdDir + "/icon" + File.separator + "Eobd_new.png" : StoragePaths.vehDiagEobdDir + "/icon" + File.separator + "Eobd.png";
        String diagPath = JNIConstant.VehiclePath = StoragePaths.vehDiagEobdDir;
        // An empty so path means no per-car library path is set for EOBD.
        JNIConstant.VehicleSoPath = "";
        JNIConstant.VehicleModel = "Eobd";
        // The language lookup is passed true here, while the car and coding paths pass false.
        JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(true);
        JNIConstant.carNameCn = "Eobd";
        JNIConstant.carNameEn = "Eobd";
        JNIConstant.mHaveRepairCarInfoBean = new HaveRepairCarInfoBean("Eobd", "Eobd", diagPath, iconUri, AppState.defaultLogoUri);
        JNIConstant.DiagnoseType = diagnoseType;
    }

    public static void startEobdDiagnosis(int diagnoseType) {
        // A waiting diagnostic is woken with the requested type as its back flag instead of being
        // started again. This branch expects getBeanEvent to return an event.
        if (JNIConstant.A1WaitDiag) {
            JNIConstant.DiagnoseType = diagnoseType;
            JNIConstant.A1WaitDiag = false;
            BaseBeanEvent baseBeanEvent = DiagnosticViewModel.getInstance().getBeanEvent(null);
            baseBeanEvent.setBackFlag(diagnoseType);
            baseBeanEvent.lockAndSignalAll();
            JNIConstant.A1Diag = true;
        } else {
            // This branch does the same setup as prepareEobd. It then clears the wait flag and
            // marks a diagnosis as active. Unless log collection is turned off, it starts the auto
            // log, and then it starts the diagnostic.
            Observable.create(new AppInitTask(5)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
            String iconUri = UserUtils.isNewIconEnabled() ? StoragePaths.vehDiagEobdDir + "/icon" + File.separator + "Eobd_new.png" : StoragePaths.vehDiagEobdDir + "/icon" + File.separator + "Eobd.png";
            String diagPath = JNIConstant.VehiclePath = StoragePaths.vehDiagEobdDir;
            JNIConstant.VehicleSoPath = "";
            JNIConstant.VehicleModel = "Eobd";
            JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(true);
            JNIConstant.carNameCn = "Eobd";
            JNIConstant.carNameEn = "Eobd";
            JNIConstant.mHaveRepairCarInfoBean = new HaveRepairCarInfoBean("Eobd", "Eobd", diagPath, iconUri, AppState.defaultLogoUri);
            JNIConstant.DiagnoseType = diagnoseType;
            JNIConstant.A1WaitDiag = false;
            JNIConstant.A1Diag = true;
            if (SPUtils.getInstance().getBoolean("analyse_collect", true)) {
                int level = AppConstants.level;
                Communication.AutoLogStart();
                FileDeleter.collectLog(JNIConstant.VehicleModel, JNIConstant.VIN_CODE);
            }
            DiagnosticUtils.get().startDiagnostic();
        }
    }
}
