/*
 * Non-cancellable progress dialog for VCI firmware that works in one of two modes, chosen by
 * isLoading before show(). With isLoading false, show() reads the product's stored version record
 * and downloads its URL through VciDownloadCallback, which updates the bar and unzips the result.
 * With isLoading true, show() checks the connection and the firmware file, then InstallTask sends
 * the file to the VCI in fixed-size packets on a background thread. AppState.isUpdating is true
 * from the start of an install until it finishes or is rejected.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.HorizontalProgressBar;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileInputStream;

import bluetooth.BluetoothSessionHolder;
import config.AppState;

/**
 * isLoading true 将已下载的更新文件加载进VCI
 * isLoading false 从服务器下载较新的VCI文件
 */
public final class UpdateDialog extends Dialog {

    public HorizontalProgressBar progressBar;
    public TextView statusText;
    /**
     * Must be set before show(), which reads it to choose between installing and downloading.
     */
    public boolean isLoading = false;

    //载入VCI dialog
    public static UpdateDialog currentDialog;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.CarIndexDialogStyle);
        View view = View.inflate(getContext(), R.layout.dialog_vci_loading, null);
        progressBar = view.findViewById(R.id.pb);
        statusText = view.findViewById(R.id.tv);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The static field always points to the most recently constructed dialog; show() and
        // VciDownloadCallback dismiss through it.
        currentDialog = this;
    }

    @Override
    public final void show() {
        super.show();
        if (isLoading){
            //正在加载进VCI文件
            progressBar.setProgress(0);
            statusText.setText(ResUtils.getString(R.string.update_unzip));

            // A VciStatus of 0 is treated as no connection, so the install is refused before the
            // updating flag is set.
            if (JNIConstant.VciStatus == 0){
                //判断连接状态
                ResUtils.showToast(R.string.update_unconnect);
                if (UpdateDialog.currentDialog != null){
                    UpdateDialog.currentDialog.dismiss();
                }
                return;
            }
            // 更新标识符
            AppState.isUpdating = true;
            //判断VCI固件文件是否存在
            if (!ReportLinkOpener.getFirmwareFile(UserUtils.getCurrentProduct().getType()).exists()) {
                // A missing firmware file causes its directory to be deleted and the flag to be
                // reset, so a later attempt starts from an empty directory.
                FileUtils.delete(ReportLinkOpener.getFirmwareDir(UserUtils.getCurrentProduct().getType()));
                //提示不存在需要更新的VCI
                ResUtils.showToast(R.string.update_noexsit);
                AppState.isUpdating = false;
                dismiss();
                return;
            }
            new InstallTask().execute();
        } else {//连接互联网下载较新的VCI文件
            // The version record is JSON stored in shared preferences under the product type. A
            // blank record, or one without a URL, starts no download and leaves the dialog open.
            String config = SPUtils.getInstance().getString(UserUtils.getCurrentProduct().getType(), "");
            SoftwareProductVersion version = null;
            if (!BluetoothSessionHolder.isBlank(config)) {
                version = JSON.parseObject(config, SoftwareProductVersion.class);
            }
            String downloadPath = null;
            if (version != null) {//下载链接
                downloadPath = version.getUrl();
            }
            if (!TextUtils.isEmpty(downloadPath)) {
                //更新dialog - 下载进度条
                statusText.setText(ResUtils.getString(R.string.update_download));
                //下载文件到本地路径
                OkGo.<File>get(downloadPath).tag(this).execute(new VciDownloadCallback(this, ReportLinkOpener.getFirmwareDir(UserUtils.getCurrentProduct().getType())));
            }
        }
    }

    /**
     * Runs the firmware transfer. It returns 1 when every packet is accepted and the checksum
     * check passes, returns 0 on any failure, and reports percent progress to the bar.
     */
    public final class InstallTask extends AsyncTask<String, Integer, Integer> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            statusText.setText(ResUtils.getString(R.string.update_unzip));
        }

        @Override
        public final Integer doInBackground(String... strings) {
            SystemClock.sleep(2000);
            FileInputStream inputStream = null;
            try {
                File file = ReportLinkOpener.getFirmwareFile(Communication.GetVciProductType());
                inputStream = new FileInputStream(file);
                byte[] head = new byte[64];
                inputStream.read(head);

                // The 64-byte header holds the total size at bytes 32 to 35 and the check value at
                // bytes 36 to 39. Each group is reversed before conversion, and the same reversed
                // size bytes go into every packet.
                byte[] bufferSize = new byte[]{head[35], head[34], head[33], head[32]};
                byte[] crc = new byte[]{head[39], head[38], head[37], head[36]};

                int moudules = ReportLinkOpener.bytesToInt(crc);
                int size = ReportLinkOpener.bytesToInt(bufferSize);


                if (!Communication.IsVciInBootMode()) {
                    //进入引导模式:引导程序准备接收VCI固件更新程序包。
                    Communication.SetUpdataMode(0);
                }
                int clear = 0;

                // VciStatus is cleared, so the loop waits for it to be set back to 1 elsewhere.
                // The loop ends once that happens while the VCI reports boot mode, or after 30
                // one-second waits, and the transfer goes ahead either way.
                JNIConstant.VciStatus=0;
                while (true) { //等待VCI进入引导模式，最多30秒
                    clear++;
                    int mode = AppConstants.mode;
                    //连接VCI  vciStatus=1
                    SystemClock.sleep(1000);
                    if (clear >= 30 || (JNIConstant.VciStatus == 1) && Communication.IsVciInBootMode()) {
                        break;
                    }
                }

                int index = 0;
                //0x4 = 4byte
                byte[] bufferHead = ReportLinkOpener.intToBytes(0x1000 + 0x10 + 0x04);
                byte[] command = ReportLinkOpener.longToBytes(0L);

                // The stream is already past the 64-byte header, so only the bytes after it are
                // sent, 4096 at a time, and read counts only those bytes.
                byte[] buffer = new byte[0x1000];
                int read = 0;
                int length = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    //单次读取的字节数放在num这个数组变量
                    read += length;

                    // Each 4116-byte packet is five 4-byte fields followed by 4096 data bytes. The
                    // fields are the packet length, four reserved zero bytes, the total size, this
                    // chunk's length, and the packet index counting from 0.
                    byte[] data = new byte[0x1000 + 0x10 + 0x04]; //4116字节=0x1014
                    byte[] num = ReportLinkOpener.intToBytes(length);
                    byte[] current = ReportLinkOpener.intToBytes(index);
                    //0x1000=4096

                    System.arraycopy(bufferHead, 0, data, 0, 0x04);//包长度（4116字节）
                    System.arraycopy(command, 0, data, 0x04, 0x04);//保留4字节
                    System.arraycopy(bufferSize, 0, data, 2 * 0x04, 0x04);//固件文件的总字节数
                    System.arraycopy(num, 0, data, 3 * 0x04, 0x04);//本包数据大小
                    System.arraycopy(current, 0, data, 4 * 0x04, 0x04);//包序号
                    System.arraycopy(buffer, 0, data, 5 * 0x04, buffer.length);//数据

                    //最多尝试三次
                    int fail = 0;
                    // A packet is tried at most three times, and the third failure closes the file
                    // and ends the task with 0. On success the percent is computed in int
                    // arithmetic; for example, size 40960 after two packets gives 8192 * 100 /
                    // 40960 = 20.
                    while (true) {
                        if (Communication.Download(data) == 0) {
                            //本次下载 总进度
                            publishProgress(read * 100 / size);
                            break;
                        } else {
                            fail++;
                        }
                        //失败 返回0
                        if (fail == 3) {
                            inputStream.close();
                            return 0;
                        }
                    }
                    index++;
                }
                //校验码
                int check = Communication.SetUpdateCheckSum(moudules, size);
                // After the last packet, the header's check value and the total size are handed to
                // the VCI, and any nonzero reply fails the install.
                inputStream.close();
                //检验不成功
                if (check != 0) {
                    return 0;
                }
                //检验成功，设置更新模式1
                Communication.SetUpdataMode(1);
                // Mode 1 is set after a passed check, and the task then waits eight seconds before
                // reporting success.
                SystemClock.sleep(8000);
            } catch (Exception e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                dismiss();
                return 0;
            }
            return 1;
        }

        @Override
        public final void onProgressUpdate(Integer... values) {
            int progress = values[0];
            progressBar.setProgress(progress);
        }

        @Override
        public final void onPostExecute(Integer result) {
            // Mode 1 is also set after a failure. On success the downloaded firmware directory is
            // deleted. Both paths dismiss the dialog and clear the updating flag.
            if (result == 0) {
                ResUtils.showToast(R.string.update_error);
                Communication.SetUpdataMode(1);
            } else {
                ResUtils.showToast(R.string.vci_install_complete);
                FileUtils.delete(ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType()));
                statusText.setText(ResUtils.getString(R.string.vci_install_complete));
            }
            dismiss();
            AppState.isUpdating = false;
        }
    }

}
