/*
 * Prepares and starts coding sessions, each of which runs a library for one brand.
 * createCodingBean copies vehicle and goods fields into a CodingDiagBean. downloadOrStartCoding
 * checks the local library file and the stored BrandVer row, then either downloads a fresh library
 * or starts coding at once. startCoding writes the bean into the shared JNIConstant fields and
 * launches the diagnostic. After a download, CodingDownloadCallback records the version and calls
 * startCoding, so both paths end there.
 */
package app.coding2;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.database.BrandVerDao;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.DebugLog;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import java.io.File;

import app.data2.DownloadManager;
import app.data2.ProGoodsManager;

import org.greenrobot.greendao.query.QueryBuilder;

public final class CodingDiagHelper {

    /**
     * Either argument may be null, and its fields are then left unset. The goods id and name fill
     * both the function fields and the goods fields, and the coding-operation flag is always set
     * to false.
     */
    public static CodingDiagBean createCodingBean(CarInfo carInfo, ProGoods proGoods) {
        CodingDiagBean bean = new CodingDiagBean();
        if (carInfo != null) {
            bean.setBrandId(carInfo.getBrandId());
            bean.setBrandName(carInfo.getBrand());
            bean.setModelId(carInfo.getCarModeId());
            bean.setModelName(carInfo.getCarMode());
            bean.setYearId(carInfo.getYearId());
            bean.setYear(carInfo.getYear());
            bean.setVin(carInfo.getFrameNumber());
            bean.setVersionId(carInfo.getVersionId());
            bean.setSoftwareId(carInfo.getSoftwareId());
            bean.setBrandIdent(carInfo.getBrandIdent());
            bean.setBrandCode(carInfo.getBrandCode());
        }
        if (proGoods != null) {
            bean.setFunId(proGoods.getGoodsId());
            bean.setFunName(proGoods.getGoodsName());
            bean.setGoodsId(proGoods.getGoodsId());
            bean.setGoodsName(proGoods.getGoodsName());
        }
        bean.setCodingOp(false);
        return bean;
    }

    public static void downloadOrStartCoding(CodingDiagBean bean) {
        // Without an app name and a brand code, neither the database lookup nor the library path
        // can be built, so the call does nothing.
        if (TextUtils.isEmpty(bean.getAppName()) || TextUtils.isEmpty(bean.getBrandCode())) {
            return;
        }
        QueryBuilder<BrandVer> queryBuilder = DatabaseHelper.getInstance().getBrandVerDao().queryBuilder();
        queryBuilder.where(BrandVerDao.Properties.AppName.eq(bean.getAppName())
                , BrandVerDao.Properties.BrandName.eq(bean.getBrandCode()));
        // unique() gives null when no row matches the pair; greenDAO throws if more than one row
        // matches.
        BrandVer brandVer = queryBuilder.build().unique();
        // The library has a fixed path for each brand: the app root, then VehCoding, then the
        // brand code, then libDiag.so.
        String localizeSoPath = AppDirs.getRoot() + "/VehCoding/" + bean.getBrandCode() + File.separator + "libDiag.so";
        // A download is needed if the file is missing or empty, if no version row exists, or if
        // ApkInstaller.compareVersion returns true for the requested version against the stored
        // one.
        if (!FileUtils.isFileExists(localizeSoPath)
                || FileUtils.getFileLength(localizeSoPath) == 0
                || brandVer == null
                || ApkInstaller.compareVersion(bean.getVersionId(), brandVer.getBrandVer())) {
            // The URL is a base taken from a system property, or its default, followed by the app
            // name, brand code, version id, brand code again, and a 64-bit or 32-bit file name
            // that matches the device.
            String downloadUrl = String.format(System.getProperty("tabscan.filesUrl", "https://files.example/") + "%s/%s/%s/%s/%s",
                    bean.getAppName(),
                    bean.getBrandCode(),
                    bean.getVersionId(),
                    bean.getBrandCode(),
                    ResUtils.is64Bit() ? "libDiag64.so" : "libDiag32.so");
            String parentDir = new File(localizeSoPath).getParent();
            // The brand directory is cleared and an empty file is recreated. If the download then
            // does not finish, the next call finds a zero-length file and downloads again.
            FileUtils.delete(parentDir);
            FileUtils.createOrExistsFile(localizeSoPath);
            DownloadManager downloadManager = DownloadManager.instance;
            CodingDownloadCallback listener = new CodingDownloadCallback(bean, downloadUrl);
            // The listener is added before the download starts, so its completion event is not
            // missed. A download that is already current is passed to the listener at once, and
            // the listener acts only if that download is for its own URL and is complete.
            downloadManager.addListener(listener);
            DownloadCallback current = downloadManager.current;
            if (current != null) {
                listener.onDownloaded(current);
            }
            ProGoodsManager.INSTANCE.clearBrandMeta();
            downloadManager.download(downloadUrl, localizeSoPath, ResUtils.getString(R.string.file_loading));
        } else {
            // When the library is already current, coding starts only if the bean asks for it;
            // otherwise the call just makes sure the file is there.
            if (bean.isStartDiag()) {
                CodingDiagHelper.startCoding(bean);
            }
        }
    }

    /**
     * 前提是libDiag.so已经下载好，立即启动智能编程
     */
    public static void startCoding(CodingDiagBean codingDiagBean) {
        // JNIConstant.A1Diag works as a busy flag. A call made while it is set returns at once,
        // and it is set below before logging and the diagnostic begin, so a second session cannot
        // start until the flag is cleared.
        if (JNIConstant.A1Diag) {
            return;
        }
        // These are shared static fields, and each of them is written before startDiagnostic runs.
        JNIConstant.isCodingOp = codingDiagBean.isCodingOp();
        JNIConstant.VehiclePath = AppDirs.getRoot() + "/VehCoding/" + codingDiagBean.getBrandCode();
        JNIConstant.VehicleSoPath = FileUtil.prepareSoPath(JNIConstant.VehiclePath, "VehCoding", codingDiagBean.getBrandCode());
        JNIConstant.AppName = codingDiagBean.getAppName();
        JNIConstant.VehicleModel = codingDiagBean.getBrandCode();
        JNIConstant.VersionId = codingDiagBean.getVersionId();
        JNIConstant.GoodsId = codingDiagBean.getGoodsId();
        JNIConstant.DiagnoseType = codingDiagBean.getEnterType();
        JNIConstant.GoodsName = codingDiagBean.getGoodsName();
        JNIConstant.VehModel = codingDiagBean.getVehModel();
        // The same VIN is stored as both the current VIN and the original VIN.
        JNIConstant.VIN_CODE = codingDiagBean.getVin();
        JNIConstant.ORIGINAL_VIN_CODE = codingDiagBean.getVin();
        JNIConstant.brandId = codingDiagBean.getBrandId();
        JNIConstant.modelId = codingDiagBean.getModelId();
        JNIConstant.yearId = codingDiagBean.getYearId();
        JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(false);
        JNIConstant.A1Diag = true;
        //start diagnostic
        if (SPUtils.getInstance().getBoolean("analyse_collect", true)) {
            int level = DebugLog.level;
            Communication.AutoLogStart();
            FileDeleter.collectLog(JNIConstant.GoodsName, JNIConstant.VehModel);
        }
        DiagnosticUtils.get().startDiagnostic();
    }
}
