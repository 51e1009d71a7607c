/*
 * Prepares and launches a brand's vehicle-coding session. buildCodingBean copies brand and goods
 * selections into a fresh CodingDiagBean. prepareLibrary checks the brand's local libDiag.so
 * against a stored BrandVer row. It then either starts a download of a replacement or, when the
 * file is current and the bean asks for it, calls startCoding. startCoding copies the bean into
 * static JNIConstant fields, which the diagnostic layer reads, and sets JNIConstant.A1Diag, so
 * further calls do nothing while that flag stays true.
 */
package app.coding2;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.database.BrandVerDao;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import java.io.File;

import app.data2.DownloadManager;
import app.data2.ProGoodsManager;

/**
 * Helpers for the vehicle-coding flow: build the coding bean, fetch the
 * brand's diagnostic library and start the diagnostic session.
 */
public final class CodingHelper {

    /**
     * Build a CodingDiagBean from an optional brand and optional goods.
     */
    public static CodingDiagBean buildCodingBean(ProBrand brandBean, ProGoods goodsBean) {
        // Either argument may be null; the matching fields then keep the bean's defaults. App name
        // and brand code, which prepareLibrary requires, are not set here.
        CodingDiagBean codingBean = new CodingDiagBean();
        if (brandBean != null) {
            codingBean.setBrandId(brandBean.getBrandId());
            codingBean.setBrandName(brandBean.getBrandName());
            codingBean.setModelId(brandBean.getModelId());
            codingBean.setModelName(brandBean.getModel());
            codingBean.setYearId(brandBean.getYearId());
            codingBean.setYear(brandBean.getYear());
            codingBean.setVin(brandBean.getVinCode());
            codingBean.setVersionId(brandBean.getVersionId());
            codingBean.setSoftwareId(brandBean.getSoftwareId());
            codingBean.setBrandIdent(brandBean.getBrandIdent());
        }
        if (goodsBean != null) {
            // Function id and name are filled from the goods id and name, so both pairs carry the
            // same values.
            codingBean.setFunId(goodsBean.getGoodsId());
            codingBean.setFunName(goodsBean.getGoodsName());
            codingBean.setGoodsId(goodsBean.getGoodsId());
            codingBean.setGoodsName(goodsBean.getGoodsName());
        }
        // Beans built here always start with coding operation off; startCoding copies this flag
        // into JNIConstant.isCodingOp.
        codingBean.setCodingOp(false);
        return codingBean;
    }

    /**
     * If the per-brand libDiag.so is missing, empty, unknown or outdated, delete
     * the existing copy and start a fresh download. Otherwise start the
     * diagnostic session when the bean asks for it.
     */
    public static void prepareLibrary(final CodingDiagBean codingBean) {
        // Both values go into the library path and the download URL, so without either nothing is
        // checked, downloaded or started.
        if (TextUtils.isEmpty(codingBean.getAppName())
                || TextUtils.isEmpty(codingBean.getBrandCode())) return;

        // Version row for this app name and brand code; null when no row matches, which forces a
        // download below.
        BrandVer brandId = DatabaseHelper.getInstance().getBrandVerDao().queryBuilder()
                .where(BrandVerDao.Properties.AppName.eq(codingBean.getAppName()),
                        BrandVerDao.Properties.BrandName.eq(codingBean.getBrandCode()))
                .build().unique();

        String libPath = AppDirs.getRoot() + "/VehCoding/" + codingBean.getBrandCode()
                + File.separator + "libDiag.so";
        // Any one condition triggers a download: no file, a zero-length file, no stored version
        // row, or compareVersion returning true for the bean's version id against the stored brand
        // version.
        if (!FileUtils.isFileExists(libPath)
                || FileUtils.getFileLength(libPath) == 0
                || brandId == null
                || ApkInstaller.compareVersion(codingBean.getVersionId(), brandId.getBrandVer())) {

            // Segments are app name, brand code, version id, brand code again, then a file name
            // chosen by ABI. For example, app A, brand B and version V on a 64-bit device give the
            // base followed by A/B/V/B/libDiag64.so.
            String remotePath = String.format(System.getProperty("tabscan.filesUrl", "https://download.example/") + "%s/%s/%s/%s/%s",
                    codingBean.getAppName(),
                    codingBean.getBrandCode(),
                    codingBean.getVersionId(),
                    codingBean.getBrandCode(),
                    ResUtils.is64Bit() ? "libDiag64.so" : "libDiag32.so");

            // Removes the whole brand directory, not only the library, then recreates the
            // directories and an empty file at libPath for the download to fill.
            FileUtils.delete(new File(libPath).getParent());
            FileUtils.createOrExistsFile(libPath);

            DownloadManager dm = DownloadManager.instance;
            // The callback is registered before the download starts so it receives its events, and
            // a download already in progress is handed to it at once through onDownloaded.
            PendingCodingDownloadCallback callback = new PendingCodingDownloadCallback(codingBean, remotePath);
            dm.addListener(callback);
            DownloadCallback current = dm.current;
            if (current != null) callback.onDownloaded(current);
            ProGoodsManager.INSTANCE.clearBrandMeta();
            dm.download(remotePath, libPath, ResUtils.getString(R.string.file_loading));
        } else if (codingBean.isStartDiag()) {
            startCoding(codingBean);
        }
    }

    /** Hand off to DiagnosticUtils with the resolved session metadata. */
    public static void startCoding(CodingDiagBean codingBean) {
        // A session is already running; the flag is set to true below, just before the diagnostic
        // starts.
        if (JNIConstant.A1Diag) return;
        JNIConstant.isCodingOp = codingBean.isCodingOp();
        String path = AppDirs.getRoot() + "/VehCoding/" + codingBean.getBrandCode();
        JNIConstant.VehiclePath = path;
        JNIConstant.VehicleSoPath = FileUtil.prepareSoPath(path, "VehCoding", codingBean.getBrandCode());
        JNIConstant.AppName = codingBean.getAppName();
        JNIConstant.VehicleModel = codingBean.getBrandCode();
        JNIConstant.VersionId = codingBean.getVersionId();
        JNIConstant.GoodsId = codingBean.getGoodsId();
        JNIConstant.DiagnoseType = codingBean.getEnterType();
        JNIConstant.GoodsName = codingBean.getGoodsName();
        JNIConstant.VehModel = codingBean.getVehModel();
        JNIConstant.VIN_CODE = codingBean.getVin();
        JNIConstant.ORIGINAL_VIN_CODE = codingBean.getVin();
        JNIConstant.brandId = codingBean.getBrandId();
        JNIConstant.modelId = codingBean.getModelId();
        JNIConstant.yearId = codingBean.getYearId();
        JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(false);
        JNIConstant.A1Diag = true;
        // Log collection is on by default, when the preference has never been written.
        if (SPUtils.getInstance().getBoolean("analyse_collect", true)) {
            int code = AppConstants.code;
            Communication.AutoLogStart();
            FileDeleter.collectLog(JNIConstant.GoodsName, JNIConstant.VehModel);
        }
        DiagnosticUtils.get().startDiagnostic();
    }
}
