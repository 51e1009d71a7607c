/*
 * Drives the screen that upgrades the firmware of a connected VCI. initViews and UiHandler use
 * JNIConstant.VciStatus to pick what to show: the not-connected panel, a wait for the device, a
 * local update package, or a request to SoftwareVersionManager for the latest version. That
 * request answers through onVersionFetched or onFetchError. The text on vciUpdateBtn serves as the
 * screen's state, and onVciUpdateClick dispatches on it to a local install, a download, a retry or
 * finishing. FirmwareUpdateTask streams the firmware file to the device in framed packets on a
 * background thread, while updateState, isUpdating and AppState.vciUpdating tell the other
 * callbacks which phase the upgrade is in.
 */
package com.syvilio.tabscanap.activity.normal;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.VciRetryLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.bean.event.FinishBean;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.widget.hardcustom.HorizontalProgressBar;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import app.common.util.CommonUtils;
import config.AppState;
import config.StoragePaths;
import listener.SoftwareVersionListener;
import app.data2.SoftwareVersionManager;
import pagestate.PageStateController;
import toast.ToastUtils2;

/**
 * VCI升级
 */
public class VciUpdateActivity extends BaseActivity implements SoftwareVersionListener {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.noConnectLL)
    LinearLayout noConnectLL;
    @BindView(R.id.layUpdate)
    RelativeLayout layUpdate;
    @BindView(R.id.isConnectLL)
    RelativeLayout isConnectLL;
    @BindView(R.id.ivVciIcon)
    ImageView ivVciIcon;
    @BindView(R.id.tvVciName)
    TextView tvVciName;
    @BindView(R.id.tvVciVerLocal)
    TextView tvVciVerLocal;
    @BindView(R.id.tvVciVerNew)
    TextView tvVciVerNew;
    @BindView(R.id.tvVciBrief)
    TextView tvVciBrief;
    @BindView(R.id.pb)
    HorizontalProgressBar pb;
    @BindView(R.id.vci_update_btn)
    Button vciUpdateBtn;
    @BindView(R.id.vci_lay)
    RelativeLayout vciLay;
    /**
     * Set in onDestroy so UiHandler drops messages still queued, such as the 1001 timeout that
     * refreshVciState posts 5 seconds ahead.
     */
    public boolean isDestroyed;
    /**
     * Follows onResume and onPause; onVciStatusChanged ignores status changes while the screen is
     * not in the foreground.
     */
    public boolean isResumed;
    /**
     * updateState becomes 3 once version info is shown, 4 after a successful install and 5 after a
     * failed one; onVciStatusChanged and the retry branch of onVciUpdateClick read it. countdown
     * counts the one-second timer ticks left for ForceUpdateModeTask.
     */
    public int updateState, countdown = 30;
    public PageStateController loadingView;
    /**
     * downloadUrl is assigned only when onVersionFetched enables the upgrade button, and the
     * download branch returns early while it is empty; currentVersion is the firmware version last
     * read from the device.
     */
    public String downloadUrl, currentVersion;
    /**
     * Built during field initialisation, so its messages run on the thread that creates the
     * activity. Message 1002 refreshes the connection state, 1004 switches to the unzip/install
     * display and 1001 handles the connection timeout.
     */
    @SuppressLint("HandlerLeak")
    public final UiHandler uiHandler = new UiHandler();

    /**
     * True from message 1004 until FirmwareUpdateTask finishes; it keeps the connected panel
     * visible while the install itself resets VciStatus to 0.
     */
    public boolean isUpdating;

    @Override
    public int getLayoutId() {
        return R.layout.act_vci_activity;
    }

    @Override
    public void initViews() {
        initTitleBar(getString(R.string.vciUpdate), false);
        // The 1002 message is handled only after initViews returns, and by then loadingView below
        // has been assigned, so refreshVciState can use it.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            noConnectLL.setVisibility(View.VISIBLE);
            isConnectLL.setVisibility(View.GONE);
        } else uiHandler.sendEmptyMessage(1002);
        // The retry callback of the page-state view re-runs the whole connection check.
        loadingView = PageStateController.create(vciLay, false,
                new Runnable() {
                    @Override
                    public void run() {
                        refreshVciState(VciUpdateActivity.this);
                    }
                });
    }

    @Override
    public void onVciStatusChanged(Vci vci) {
        super.onVciStatusChanged(vci);
        // Only VciStatus events matter here. The layout is refreshed and, once connected, version
        // info is fetched unless it is already shown (3) or the install has completed (4).
        if (vci.state == Vci.State.VciStatus) {
            if (!isResumed) return;
            refreshConnectionViews();

            if (JNIConstant.VciStatus == 1) {
                if (updateState != 4 && updateState != 3) {
                    requestUpdateInfo();
                }
            }
        }
    }

    /**
     * 根据VCI连接状态刷新界面
     */
    public static void refreshVciState(VciUpdateActivity aui) {
        if (JNIConstant.VciStatus == 1) {
            aui.showUpdateLayout();
            aui.layUpdate.setVisibility(View.VISIBLE);
            aui.currentVersion = ReportLinkOpener.getFirmwareVersion();
            aui.tvVciVerLocal.setText(aui.getResString(R.string.current_version) + " V" + aui.currentVersion);
            // A local update pack directory takes priority over the server. If it exists, the
            // button offers a local install when this product type's firmware file is present, or
            // is disabled with a toast when it is not; the server is asked only when the directory
            // is absent.
            if (FileUtils.isFileExists(StoragePaths.updatePackLocalDir)) {
                if (FileUtils.isFileExists(ReportLinkOpener.getFirmwareFile(Communication.GetVciProductType()))) {
                    aui.vciUpdateBtn.setText(aui.getResString(R.string.vci_local_updates));
                    aui.vciUpdateBtn.setEnabled(true);
                } else {
                    ToastUtils2.show(aui.getResString(R.string.vci_bin_no_exist));
                    aui.vciUpdateBtn.setEnabled(false);
                }
            } else aui.requestUpdateInfo();
        } else {
            // Not connected yet: show a waiting message, ask the device for its configuration and
            // re-check after 5 seconds through message 1001.
            aui.loadingView.showLoading(aui.getResString(R.string.vci_attempt_conn_xwj));
            Communication.GetDeviceConfig(0);
            aui.uiHandler.sendEmptyMessageDelayed(1001, 5000);
        }
    }

    public String getResString(int resId) {
        // Resolves the string through the currentActivity field inherited from BaseActivity rather
        // than through this instance.
        return currentActivity.getString(resId);
    }

    /**
     * 请求VCI更新信息
     */
    public void requestUpdateInfo() {
        // While the activity is not finishing, a missing network shows the error page and sends no
        // request. Otherwise the result arrives later in onVersionFetched or onFetchError, through
        // the listener registered in onCreate.
        if (!isFinishing() && !NetworkUtils.isConnected()) {
            loadingView.showError();
            return;
        }

        loadingView.showLoading(getResString(R.string.vci_post_xwj_info));
        SoftwareVersionManager.getInstance().fetchLatestVersion();
    }

    @Override
    public void onVersionFetched(SoftwareProductVersion productVersion) {

        // A null result leaves the screen as it was, loading view included.
        if (productVersion == null) return;

        updateState = 3;
        showUpdateLayout();

        String newVer = productVersion.getVersionNo();
        tvVciVerNew.setText(getResString(R.string.vci_new_version) + " V" + newVer);
        String brief = productVersion.getSummary();
        tvVciBrief.setText(TextUtils.isEmpty(brief) ? getResString(R.string.no_data_prompt) : brief);

        // 取本地版本
        currentVersion = ReportLinkOpener.getFirmwareVersion();
        tvVciVerLocal.setText(getResString(R.string.current_version) + " V" + currentVersion);
        ReportLinkOpener.getFirmwareVersion();

        // 服务器版本与本地版本比较，或存在批量升级文件时允许升级
        if (VersionUtils.isNewer(newVer, currentVersion)
                || FileUtils.isFileExists(StoragePaths.updatePackVci888Dir)) {
            vciUpdateBtn.setText(getResString(R.string.vci_sj));
            vciUpdateBtn.setEnabled(true);
            downloadUrl = productVersion.getUrl();
        } else {
            vciUpdateBtn.setText(getResString(R.string.vci_current_version_new));
            vciUpdateBtn.setEnabled(false);
        }
    }

    public void showUpdateLayout() {
        layUpdate.setVisibility(View.VISIBLE);
        loadingView.showContent();
    }

    @OnClick
    public void onconnect_bt_btnClick() {
        openActivitySingleTop(VciActivity.class, false);
    }

    /*** 根据按钮文字执行本地升级、下载升级包、重试或结束*/
    @OnClick
    public void onVciUpdateClick(View view) {
        // Only the local-install label is compared ignoring case; the other labels must match
        // exactly.
        if (ResUtils.getText(vciUpdateBtn).
                equalsIgnoreCase(ResUtils.getString
                        (R.string.vci_local_updates))) {
            AppState.vciUpdating = true;
            // VciFileCheckTask is handed to runOnUiThread, so it runs on the main thread, at once
            // when the click is already there.
            runOnUiThread(new VciFileCheckTask(this));

        } else if (ResUtils.getText(vciUpdateBtn).equals(getResString(R.string.vci_sj)) ||
                getString(R.string.re_download).equals(vciUpdateBtn.getText().toString()) || vciUpdateBtn.getText().toString().equals(getResString(R.string.update_with_blank))) {
            if (TextUtils.isEmpty(downloadUrl)) {
                CommonUtils.logInfo("下位机地址为空");
                return;
            }
            vciUpdateBtn.setEnabled(false);
            // The product type's firmware directory is cleared before the download, so the new
            // package lands in an empty folder; the request is tagged with this activity.
            FileUtils.delete(ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType()));
            OkGo.<File>get(downloadUrl).tag(this)
                    .execute(new VciDownloadCallback(this,
                            ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType())));
        } else if (ResUtils.getText(vciUpdateBtn).equals(getResString(R.string.vci_update_net_retry))) {
            // The retry depends on the connection. When connected with updateState 2 it asks the
            // server again, and when connected in any other state it re-runs the file check.
            // Status 0 tries to force the device into update mode, and any other status shows the
            // not-connected panel.
            VciRetryLogger.logRetry(updateState);
            if (JNIConstant.VciStatus == 1) {
                if (updateState == 2) {
                    requestUpdateInfo();
                } else {
                    AppState.vciUpdating = true;
                    runOnUiThread(new VciFileCheckTask(this));
                }
            } else if (JNIConstant.VciStatus == 0) {
                new ForceUpdateModeTask().execute();
            } else {
                noConnectLL.setVisibility(View.VISIBLE);
                isConnectLL.setVisibility(View.GONE);
            }
        } else if (ResUtils.getText(vciUpdateBtn).equals(getResString(R.string.vci_install_complete))) {
            // Completion posts a FinishBean on the EventBus for its subscribers.
            EventBus.getDefault().post(new FinishBean());
        }

    }

    final class UiHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroy are dropped, so delayed work never touches the
            // views of a destroyed screen.
            if (isDestroyed) return;
            switch (msg.what) {
                case 1002:
                    refreshVciState(VciUpdateActivity.this);
                    break;
                case 1004://解压
                    // Setting isUpdating here keeps refreshConnectionViews on the connected panel
                    // for the rest of the install.
                    VciUpdateActivity.this.isUpdating = true;
                    vciUpdateBtn.setText(getResString(R.string.update_unzip));
                    vciUpdateBtn.setEnabled(false);
                    pb.updateProgress(0);
                    break;
                case 1001: //VCI连接超时
                    // Repeats the connected branch of refreshVciState after the 5-second wait. If
                    // the device is still not connected, only refreshConnectionViews acts and the
                    // not-connected panel stays visible.
                    showUpdateLayout();
                    loadingView.showContent();
                    refreshConnectionViews();
                    if (JNIConstant.VciStatus == 1) {
                        currentVersion = ReportLinkOpener.getFirmwareVersion();
                        tvVciVerLocal.setText(getResString(R.string.current_version) + " V" + currentVersion);
                        if (FileUtils.isFileExists(StoragePaths.updatePackLocalDir)) {

                            if (FileUtils.isFileExists(ReportLinkOpener.
                                    getFirmwareFile(Communication.GetVciProductType()))) {

                                vciUpdateBtn.setText(getResString(R.string.vci_local_updates));
                                vciUpdateBtn.setEnabled(true);
                            } else {
                                ToastUtils2.show(getResString(R.string.vci_bin_no_exist));
                                vciUpdateBtn.setEnabled(false);
                            }
                            // Leaves handleMessage directly, skipping the server request below.
                            return;
                        }

                        requestUpdateInfo();
                    }
                    break;
            }
        }
    }


    /**
     * Asks the device to enter forced update mode in the background, while a one-second timer on
     * its own thread watches for the device to come back.
     */
    public final class ForceUpdateModeTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            countdown = 30;
            Timer countDownTimer = new Timer();
            // Timer callbacks run off the main thread, so every view change is posted through
            // runOnUiThread.
            countDownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Any status other than 0 counts as the device reappearing; the local file
                    // check starts and the timer is stopped.
                    if (JNIConstant.VciStatus != 0) {
                        /*VCI连接成功*/
                        AppState.vciUpdating = true;
                        VciUpdateActivity.this.runOnUiThread(new VciFileCheckTask(VciUpdateActivity.this));
                        countDownTimer.cancel();//结束定时器
                    }
                    VciUpdateActivity aui = VciUpdateActivity.this;
                    // countdown starts at 30 and drops by one per tick after a 1-second delay. The
                    // 31st tick, about 31 seconds in, finds it at 0, restores the content view and
                    // stops the timer.
                    if (aui.countdown < 1) {
                        VciUpdateActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                aui.showUpdateLayout();
                                loadingView.showContent();
                            }
                        });
                        countDownTimer.cancel();
                    }
                    aui.countdown--;

                }
            }, 1000, 1000);
        }


        @Override
        protected Integer doInBackground(String... params) {
            // The returned value goes unused, since the task defines no onPostExecute.
            Communication.ForceUpdataMode();

            return 0;
        }
    }

    /**
     * 安装升级
     */
    public final class FirmwareUpdateTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("jdoe", "VCI开始前");
            uiHandler.sendEmptyMessage(1004);
        }

        @Override
        protected Integer doInBackground(String... params) {

            InputStream input = null;
            try {
                // Message 1004 switches the button to the unzip text and resets the progress bar
                // before the 2-second pause.
                uiHandler.sendEmptyMessage(1004);
                SystemClock.sleep(2000);
                File newVer = ReportLinkOpener.getFirmwareFile(Communication.GetVciProductType());
                input = new FileInputStream(newVer);
                // 64字节文件头
                byte[] tmp = new byte[64];
                // This first read consumes the 64-byte header, so later reads start at the
                // payload. Bytes 32..35 and 36..39 are each put in reverse order before conversion
                // to int.
                int len = input.read(tmp);

                byte[] sum = {tmp[35], tmp[34], tmp[33], tmp[32]},
                        fileSum = {tmp[39], tmp[38], tmp[37], tmp[36]};

                // fileSumI2, built from bytes 32..35, is the divisor for the progress percentage,
                // and fileSumI comes from bytes 36..39. Both go to SetUpdateCheckSum after the
                // transfer.
                int fileSumI = ReportLinkOpener.bytesToInt(fileSum),
                        fileSumI2 = ReportLinkOpener.bytesToInt(sum),
                        downloadSize = 0,
                        packetIndex = 0;

                // A device not yet in boot mode is told to switch with SetUpdataMode(0) before the
                // wait.
                if (!Communication.IsVciInBootMode())
                    Communication.SetUpdataMode(0);

                // 最多等待30秒，直到VCI重新连接并处于Boot模式
                JNIConstant.VciStatus = 0;
                // VciStatus was just cleared, so the loop exits early only on a fresh status 1
                // together with boot mode. Otherwise it ends after 30 one-second sleeps and the
                // transfer proceeds.
                for (int i = 0; i < 30; i++) {
                    SystemClock.sleep(1000);
                    if (JNIConstant.VciStatus == 1 && Communication.IsVciInBootMode()) {
                        break;
                    }
                }

                // Each frame is 4116 bytes. A 20-byte header holds five 4-byte fields: the frame
                // length, the first 4 bytes of address 0, the checksum bytes taken from the
                // header, this packet's length and its index. The 4096-byte payload buffer
                // follows.
                byte[] pageSize = ReportLinkOpener.intToBytes(4116);
                byte[] addr = ReportLinkOpener.longToBytes(0L);
                byte[] packet = new byte[4096];
                while ((len = input.read(packet)) != -1) {
                    downloadSize += len;

                    byte[] fileCheckSum = new byte[4116];
                    byte[] packetLen = ReportLinkOpener.intToBytes(len),
                            packetOffset = ReportLinkOpener.intToBytes(packetIndex);

                    System.arraycopy(pageSize, 0, fileCheckSum, 0, 4);
                    System.arraycopy(addr, 0, fileCheckSum, 4, 4);
                    System.arraycopy(sum, 0, fileCheckSum, 8, 4);
                    System.arraycopy(packetLen, 0, fileCheckSum, 12, 4);
                    System.arraycopy(packetOffset, 0, fileCheckSum, 16, 4);
                    // The whole 4096-byte buffer is copied even for a shorter last read; the
                    // length field carries the real count.
                    System.arraycopy(packet, 0, fileCheckSum, 20, 4096);

                    // 每包最多发送3次
                    for (int i = 0; i < 3; i++) {
                        // Download returns 0 on success, and a third failure closes the stream and
                        // reports failure (0). With 40960 in fileSumI2 and two full packets sent,
                        // progress is 100 * 8192 / 40960 = 20.
                        if (Communication.Download(fileCheckSum) == 0) {
                            publishProgress(100 * downloadSize / fileSumI2);
                            break;
                        }
                        if (i == 2) {
                            input.close();
                            return 0;
                        }
                    }
                    packetIndex++;
                }

                // After the last packet the device receives the two header values, and any
                // non-zero reply reports failure. Otherwise SetUpdataMode(1) and an 8-second pause
                // come before success (1).
                int checkSum = Communication.SetUpdateCheckSum(fileSumI, fileSumI2);
                input.close();
                if (checkSum != 0)
                    return 0;
                Communication.SetUpdataMode(1);
                SystemClock.sleep(8000);
            } catch (Exception e1) {
                e1.printStackTrace();
                CloseUtils.closeIOQuietly(input);
                return 0;
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the main thread. Failure sets updateState 5, offers a retry and calls
            // SetUpdataMode(1). Success sets 4, deletes the firmware directory and shows the
            // new-version label, with its prefix swapped for the current-version one, as the local
            // version.
            isUpdating = false;
            if (result == 0) {
                updateState = 5;
                vciUpdateBtn.setText(getResString(R.string.vci_update_net_retry));
                vciUpdateBtn.setEnabled(true);

                Communication.SetUpdataMode(1);
            } else {
                updateState = 4;
                FileUtils.delete(ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType()));
                vciUpdateBtn.setText(getResString(R.string.vci_install_complete));
                tvVciVerLocal.setText(tvVciVerNew.getText().toString()
                        .replace(getResString(R.string.vci_new_version), getResString(R.string.current_version)));

            }
            pb.setVisibility(View.GONE);
            AppState.vciUpdating = false;
            // Both outcomes re-enable the button and clear AppState.vciUpdating.
            vciUpdateBtn.setEnabled(true);

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Values are percentages from doInBackground; the bar becomes visible on the first
            // report.
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
                pb.updateProgress(values[0]);
            }
        }
    }

    public void refreshConnectionViews() {
        // During an install the device drops out and VciStatus is reset to 0, so isUpdating holds
        // the connected panel in place.
        if (JNIConstant.VciStatus == 1 || isUpdating) {
            noConnectLL.setVisibility(View.GONE);
            isConnectLL.setVisibility(View.VISIBLE);
        } else {
            noConnectLL.setVisibility(View.VISIBLE);
            isConnectLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchError() {
        // A failed server request shows the error page, whose retry callback re-runs
        // refreshVciState.
        loadingView.showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
        // Pairs with addListener in onCreate, so version results stop reaching a destroyed screen.
        SoftwareVersionManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onVersionFetched and onFetchError receive results until onDestroy.
        SoftwareVersionManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }
}
