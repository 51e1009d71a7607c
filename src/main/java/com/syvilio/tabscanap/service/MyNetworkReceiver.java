package com.syvilio.tabscanap.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.database.CodingDataDao;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ReportUploader;
import com.syvilio.tabscanap.util.SoftwareBindingHelper;
import com.syvilio.tabscanap.util.UserUtils;

import app.data2.CodingDataRepository;

import java.util.List;

import config.AppState;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * When an active network is available, this retries pending uploads: software binding, reports,
 * and the CodingData rows of the logged-in user.
 */
public class MyNetworkReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network, or one that is not available, nothing is uploaded.
        if (networkInfo != null && networkInfo.isAvailable()) {
            int netType = networkInfo.getType();

            // The network type does not change what is uploaded below.
            if (netType == ConnectivityManager.TYPE_WIFI) {
                int logLevel = AppConstants.logLevel;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                int logLevel = AppConstants.logLevel;
            }
            //网络可用 尝试上传待上传内容
            SoftwareBindingHelper.bindSoftwareIfNeeded();
            String tag = AppState.TAG;
            ReportUploader.uploadReports();
            if (UserUtils.isLoggedIn()) {
                // Only rows whose LoginName equals the current login name are selected. Each row
                // is uploaded on its own, and an empty result uploads nothing.
                QueryBuilder<CodingData> queryBuilder = DatabaseHelper.getDaoSession().getCodingDataDao().queryBuilder();
                queryBuilder.where(CodingDataDao.Properties.LoginName.eq(UserUtils.getLoginName()));
                List<CodingData> list = queryBuilder.build().list();
                if (list != null && list.size() > 0) {
                    for (CodingData data : list) {
                        CodingDataRepository.saveCodingData(data);
                    }
                }
            }
            tag = AppState.TAG;
        } else {
            int logLevel = AppConstants.logLevel;
        }
    }
}
