/*
 * Screen that compares the VCI firmware version reported by the device with the latest version
 * fetched through SoftwareVersionManager, and drives a single update button from an integer state.
 * setupViews starts the fetch. onVersionFetched or onFetchError then set updateState, and
 * refreshUpdateButton maps that state to the button's text, colour and enabled flag. A click in
 * the "newer version" state deletes the old firmware zip and starts an OkGo download tagged with
 * this activity. FirmwareUpdateTask streams the firmware file to the device in numbered packets
 * and sets updatePending. onVciStatusChanged then refetches the version once the device
 * reconnects.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;

import app.coding2.EobdLauncher;
import app.data2.SoftwareVersionManager;
import app.listener.VciUpdateDownloadCallback;
import listener.SoftwareVersionListener;
import config.AppState;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class A1VciUpdateActivity extends A1BaseActivity implements SoftwareVersionListener {

    public static final int INITIAL_FLAG = 0;
    @BindView(R.id.curr_ver)
    TextView currVer;
    @BindView(R.id.new_ver)
    TextView newVer;
    @BindView(R.id.update_btn)
    TextView updateBtn;
    @BindView(R.id.image)
    ImageView updateImage;

    @BindView(R.id.vci_pro)
    ProgressBar vciPro;

    /**
     * Button state: -1 fetch failed, 0 loading or busy, 1 newer version available, 2 already
     * current; refreshUpdateButton and onViewClicked both switch on it.
     */
    public int updateState;
    /**
     * Assigned only by onVersionFetched with a non-null result, and state 1 is set only after that
     * assignment, so onViewClicked can read its URL in state 1.
     */
    public SoftwareProductVersion productVersion;
    /**
     * Created once with the activity; an AsyncTask instance can execute only once, and
     * cancel(true) interrupts a running doInBackground.
     */
    public FirmwareUpdateTask updateTask = new FirmwareUpdateTask();

    /**
     * 升级完成，等待设备重新连接
     */
    public boolean updatePending;

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_vci_update;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeListener in onDestroy, so version callbacks stop reaching a destroyed
        // screen.
        SoftwareVersionManager.getInstance().addListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SoftwareVersionManager.getInstance().removeListener(this);
    }

    @Override
    public final void onVersionFetched(SoftwareProductVersion productVersion) {
        // A null result is ignored, which leaves the spinner showing and the button in the loading
        // state.
        if (productVersion == null) {
            return;
        }
        this.productVersion = productVersion;
        String newVersion = productVersion.getVersionNo();
        vciPro.setVisibility(View.GONE);
        currVer.setVisibility(View.VISIBLE);
        // Version read from the connected device; isNewer compares the fetched version against it
        // to choose between state 1 and state 2.
        String currentVersion = ReportLinkOpener.getFirmwareVersion();
        currVer.setText(ResUtils.getString(R.string.current_version) + "V" + ReportLinkOpener.getFirmwareVersion());
        if (VersionUtils.isNewer(newVersion, currentVersion)) {
            newVer.setVisibility(View.VISIBLE);
            newVer.setText(ResUtils.getString(R.string.a1_update_firmware_version) + "V" + newVersion);
            updateState = 1;
            refreshUpdateButton();
        } else {
            newVer.setVisibility(View.GONE);
            updateState = 2;
            refreshUpdateButton();
        }
    }

    @Override
    public void onVciStatusChanged(Vci vci) {
        // Reconnection after a flash: clear the flag, fetch the version again so the new firmware
        // shows, and close the progress dialog.
        if (vci.VciStatus == 1 && updatePending) {
            updatePending = false;
            SoftwareVersionManager.getInstance().fetchLatestVersion();
            dismissProgress();
        } else if (JNIConstant.VciStatus == 0 && !AppState.updating && !updatePending) {
            OkGo.getInstance().cancelTag(this);
            updateTask.cancel(true);
            openActivity(A1OBDConnectActivity.class, true);
        }
    }

    @Override
    public final void onFetchError() {
        vciPro.setVisibility(View.GONE);
        // State -1 offers a retry, but refreshUpdateButton leaves the screen instead if the device
        // is disconnected and nothing is in progress.
        updateState = -1;
        refreshUpdateButton();
    }

    @Override
    public final void setupViews() {
        setTitleText(R.string.title_vci);
        updateImage.setImageResource(ScreenMetrics.getVciImage());
        vciPro.setVisibility(View.VISIBLE);
        currVer.setVisibility(View.INVISIBLE);
        // Starts in the loading state before the fetch, so the button stays disabled until a
        // result or error arrives.
        updateState = 0;
        refreshUpdateButton();
        SoftwareVersionManager.getInstance().fetchLatestVersion();
    }

    // 根据状态刷新事件
    public final void refreshUpdateButton() {
        // A value outside -1..2 matches no case and leaves the button as it was.
        switch (updateState) {
            case -1:
                // With no device connected and no update running or pending, a failed fetch leaves
                // the screen rather than offering a retry.
                if (JNIConstant.VciStatus == 0 && !AppState.updating && !updatePending) {
                    //没有连接且不在升级中
                    OkGo.getInstance().cancelTag(this);
                    updateTask.cancel(true);
                    openActivity(A1OBDConnectActivity.class, true);
                    return;
                } else {
                    updateBtn.setEnabled(true);
                    updateBtn.setText(ResUtils.getString(R.string.vci_update_net_retry));
                    updateBtn.setBackgroundResource(R.drawable.bg_btn_obdgo_red);
                    updateBtn.setTextColor(ResUtils.getColor(R.color.white));
                }
                break;
            case 0:
                updateBtn.setEnabled(false);
                updateBtn.setText(ResUtils.getString(R.string.loading));
                updateBtn.setBackgroundResource(R.drawable.bg_btn_obdgo_blue1);
                updateBtn.setTextColor(ResUtils.getColor(R.color.white));
                break;
            case 1:
                updateBtn.setEnabled(true);
                updateBtn.setText(ResUtils.getString(R.string.vciUpdate));
                updateBtn.setBackgroundResource(R.drawable.bg_btn_obdgo_blue1);
                updateBtn.setTextColor(ResUtils.getColor(R.color.white));
                break;
            case 2:
                updateBtn.setEnabled(false);
                updateBtn.setText(ResUtils.getString(R.string.vci_current_version_new));
                updateBtn.setBackgroundResource(R.drawable.bg_btn_obdgo_blue1);
                updateBtn.setTextColor(ResUtils.getColor(R.color.color_gray_dk3));
                break;
        }
    }

    @OnClick(R.id.update_btn)
    public void onViewClicked() {
        // Only state -1 (retry the fetch) and state 1 (start the update) react; clicks in states 0
        // and 2 do nothing, and the button is disabled in those states.
        switch (updateState) {
            case -1:
                vciPro.setVisibility(View.VISIBLE);
                currVer.setVisibility(View.INVISIBLE);
                updateState = 0;
                refreshUpdateButton();
                SoftwareVersionManager.getInstance().fetchLatestVersion();
                break;
            case 1:
                // Switching to state 0 first disables the button, so a second tap cannot start a
                // second download.
                updateState = 0;
                refreshUpdateButton();
                showProgress(0, ResUtils.getString(R.string.vci_updating));
                EobdLauncher.resumeWaitingDiagnosis();
                // Deletes the firmware zip for the current product type before the new file is
                // downloaded into the firmware directory.
                FileUtils.delete(ReportLinkOpener.getFirmwareZipPath(Communication.GetVciProductType()));
                // The request is tagged with the activity, so cancelTag(this) in
                // onVciStatusChanged and refreshUpdateButton can abort it.
                OkGo.<File> get(productVersion.getUrl())
                        .tag(this)
                        .execute(new VciUpdateDownloadCallback(this, ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType())));
                break;
        }
    }

    /**
     * Flashes the downloaded firmware to the VCI off the UI thread and returns 1 on success or 0
     * on any failure; AppState.updating stays true while it runs.
     */
    public final class FirmwareUpdateTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the work starts, so a disconnect while the device
            // reboots into boot mode does not trigger the navigation in onVciStatusChanged.
            AppState.updating = true;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            SystemClock.sleep(2 * 1000);
            InputStream instream = null;
            try {
                File file = ReportLinkOpener.getFirmwareFile(Communication.GetVciProductType());
                instream = new FileInputStream(file);
                byte[] buf = new byte[64];
                // The first 64 bytes form the header; reading them also advances the stream, so
                // the packet loop below sends only the bytes after them.
                instream.read(buf);

                // 固件头中的文件大小和校验和(字节倒序)
                byte[] SizeBuf = {buf[35], buf[34], buf[33], buf[32]};
                byte[] CheckBuf = {buf[39], buf[38], buf[37], buf[36]};
                int CheckSum = ReportLinkOpener.bytesToInt(CheckBuf);
                int FileSize = ReportLinkOpener.bytesToInt(SizeBuf);
                int PackageNum = 0;
                int total = 0;


                // If the device is not in boot mode, SetUpdataMode(0) is sent and VciStatus reset
                // to 0, then the status is polled once a second for up to 30 seconds until the
                // device is connected and in boot mode; after that timeout the upload goes ahead
                // anyway.
                if (!Communication.IsVciInBootMode()) {
                    Communication.SetUpdataMode(0);
                    JNIConstant.VciStatus = 0;
                    for (int i = 0; i < 30; i++) {
                        SystemClock.sleep(1 * 1000);
                        if (JNIConstant.VciStatus == 1 && Communication.IsVciInBootMode()) {
                            break;
                        }
                    }
                }

                int every = 0;
                // Chunk size depends on the serial number: 1024 bytes for a legacy one, 4096
                // otherwise.
                if (ResUtils.isLegacySn(UserUtils.getSnCode())) {
                    every = 1024;
                } else {
                    every = 4096;
                }
                byte[] data = new byte[every];
                byte[] SendData;

                // Every packet is 20 header bytes plus one full chunk, for example 4096 + 20 =
                // 4116, and the last packet uses the same length.
                byte[] PackageLen = ReportLinkOpener.intToBytes(data.length + 20);
                byte[] Reserved = ReportLinkOpener.longToBytes(0L);

                int fileSize = 0;
                while ((fileSize = instream.read(data)) != -1) {
                    // total counts the bytes actually read and feeds the progress value; fileSize
                    // here is the length of this chunk, not of the file.
                    total += fileSize;
                    SendData = new byte[data.length + 20];
                    byte[] fileSizeByte = ReportLinkOpener.intToBytes(fileSize);
                    byte[] PackageNumCur = ReportLinkOpener.intToBytes(PackageNum);
                    // 包头: 包长、保留、文件大小、本包数据长度、包序号，之后为数据
                    System.arraycopy(PackageLen, 0, SendData, 0, 4);
                    System.arraycopy(Reserved, 0, SendData, 4, 4);
                    System.arraycopy(SizeBuf, 0, SendData, 8, 4);
                    System.arraycopy(fileSizeByte, 0, SendData, 12, 4);
                    System.arraycopy(PackageNumCur, 0, SendData, 16, 4);
                    System.arraycopy(data, 0, SendData, 20, every);
                    int iret = -1;
                    // Each packet gets up to three Download attempts. A 0 return reports progress
                    // and moves on; a third failure closes the stream and ends the task with 0.
                    for (int j = 0; j < 3; j++) {
                        iret = Communication.Download(SendData);
                        if (iret == 0) {
                            // Percentage of the size in the header; for example, 2048 of 8192
                            // bytes gives 25. A header size of 0 throws ArithmeticException, which
                            // the catch turns into result 0.
                            int progress = total * 100 / FileSize;
                            publishProgress(progress);
                            break;
                        } else {
                            if (j == 2) {
                                instream.close();
                                return 0;
                            }
                        }
                    }
                    PackageNum++;
                }
                // After the last packet, the header's checksum and size are sent. A non-zero reply
                // fails the update; otherwise SetUpdataMode(1) is sent.
                int iret = Communication.SetUpdateCheckSum(CheckSum, FileSize);
                instream.close();
                if (iret != 0) {
                    return 0;
                } else {
                    Communication.SetUpdataMode(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (Exception ignored) {
                    }
                }
                return 0;
            }
            // Reached only on success. updatePending makes the next connected event refetch the
            // version, and the four-second sleep delays onPostExecute.
            AppState.updating = false;
            updatePending = true;
            SystemClock.sleep(4 * 1000);
            return 1;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Maps upload percent 0–100 onto 60–100 of the dialog; for example, 50 becomes
            // 50*4/10+60 = 80.
            int progress = values[0] * 4 / 10 + 60;
            showProgress(progress, ResUtils.getString(R.string.vci_updating));
        }

        @Override
        protected void onPostExecute(Integer value) {
            // On failure, SetUpdataMode(1) is sent again, the updating flag is cleared and the
            // button switches to the retry state.
            if (value == 0) {
                Communication.SetUpdataMode(1);
                AppState.updating = false;
                updateState = -1;
                refreshUpdateButton();
                dismissProgress();
                ResUtils.showToast(R.string.update_fail);
            } else {
                // On success, the screen returns to the loading look and waits for
                // onVciStatusChanged to refetch the version after the device reconnects.
                vciPro.setVisibility(View.VISIBLE);
                currVer.setVisibility(View.INVISIBLE);
                newVer.setVisibility(View.GONE);
                updateState = 0;
                refreshUpdateButton();
                dismissProgress();
            }
        }
    }

}
