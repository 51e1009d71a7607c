package app.coding2;

import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.util.DatabaseHelper;

import app.data2.DownloadManager;

import listener.DownloadListener;

public final class PendingCodingDownloadCallback implements DownloadListener {

    public final CodingDiagBean bean;

    public PendingCodingDownloadCallback(CodingDiagBean bean) {
        this.bean = bean;
    }

    @Override
    public void onDownloaded(DownloadCallback callback) {
        if (DownloadManager.instance.getStatus(callback.getUrl()) == DownloadCallback.DownloadStatus.COMPLETE) {
            BrandVer brandVer = new BrandVer();
            String appName = bean.getAppName();
            String brandName = bean.getBrandCode();
            String brandVersionId = bean.getVersionId();
            brandVer.setAppName(appName);
            brandVer.setBrandName(brandName);
            brandVer.setBrandVer(brandVersionId);
            DatabaseHelper.getInstance().getBrandVerDao().insertOrReplace(brandVer);
            if (bean.isStartDiag()) {
                CodingHelper.startCoding(bean);
            }
        }
    }
}
