/*
 * Listens to DownloadManager for one coding library. When the download of its own URL completes,
 * it saves the bean's app name, brand code and version as a BrandVer row, then starts coding if
 * the bean asks for it. downloadOrStartCoding compares against that row next time, so the row is
 * written only after a completed download.
 */
package app.coding2;

import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.util.DatabaseHelper;

import app.data2.DownloadManager;

import listener.DownloadListener;

public final class CodingDownloadCallback implements DownloadListener {

    public final CodingDiagBean bean;
    /** The URL of this bean's library; other downloads that report here are not its library. */
    public final String url;

    public CodingDownloadCallback(CodingDiagBean bean, String url) {
        this.bean = bean;
        this.url = url;
    }

    @Override
    public void onDownloaded(DownloadCallback callback) {
        // Events for other URLs, and any status other than COMPLETE, are ignored. insertOrReplace
        // overwrites an existing row with the same key, so a repeated completion rewrites the row
        // instead of adding one.
        if (url.equals(callback.getUrl()) && DownloadManager.instance.getStatus(url) == DownloadCallback.DownloadStatus.COMPLETE) {
            BrandVer brandVer = new BrandVer();
            String appName = bean.getAppName();
            String brandName = bean.getBrandCode();
            String brandVersionId = bean.getVersionId();
            brandVer.setAppName(appName);
            brandVer.setBrandName(brandName);
            brandVer.setBrandVer(brandVersionId);
            DatabaseHelper.getInstance().getBrandVerDao().insertOrReplace(brandVer);
            if (bean.isStartDiag()) {
                CodingDiagHelper.startCoding(bean);
            }
        }
    }
}
