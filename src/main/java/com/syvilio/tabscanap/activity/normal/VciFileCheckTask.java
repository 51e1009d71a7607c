/*
 * Checks that the unpacked firmware file belongs to the connected VCI before flashing. The product
 * type from Communication is mapped to a required leading text, and the firmware file is read as a
 * string and its start compared. A match shows the progress bar and starts FirmwareUpdateTask; a
 * mismatch shows a failure toast and turns the button into an enabled retry.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public final class VciFileCheckTask implements Runnable{
    public final VciUpdateActivity activity;

    public VciFileCheckTask(VciUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String vciFile = com.bumptech.glide.manager.ReportLinkOpener.getFirmwareFile(Communication.GetVciProductType()).getPath();
        String str = Communication.GetVciProductType();
        // Firmware file content must start with the product's signature
        String expectedPrefix;
        // Several product types share one prefix; e.g. "A1" and "T1" both require "wiScan T1", and
        // all seven T6 variants require "EUCL_MARST500".
        switch (str) {
            case "S7-C11":
            case "T3":
                expectedPrefix = "wiScan T3";
                break;
            case "T46154":
                expectedPrefix = "wiScan T46154";
                break;
            case "T6 Pro":
                expectedPrefix = "wiScan T6 PRO";
                break;
            case "T6 Plus Bg":
            case "T6 Plus":
            case "T6":
            case "T6 N":
            case "T6 S":
            case "T6 IC":
            case "T6 NS":
                expectedPrefix = "EUCL_MARST500";
                break;
            case "A1":
            case "T1":
                expectedPrefix = "wiScan T1";
                break;
            case "T4":
                expectedPrefix = "wiScan T4";
                break;
            case "A1P0":
                expectedPrefix = "wiScan A1P0";
                break;
            case "A1P2":
                expectedPrefix = "wiScan A1P2";
                break;
            case "T3GD":
                expectedPrefix = "wiScan T3GD";
                break;
            default:
                // Unknown types get an empty prefix, which the check below treats as a failure
                // rather than as a match for every file.
                expectedPrefix = "";
                break;
        }
        String content = FileIOUtils.readFile2String(vciFile);
        boolean matched = false;
        // A file that could not be read gives null content and also counts as a mismatch.
        if (content != null && !expectedPrefix.isEmpty()) {
            matched = content.startsWith(expectedPrefix);
        }
        int value = AppConstants.VALUE;
        VciUpdateActivity vciUpdateActivity = this.activity;
        if (!matched) {
            ResUtils.showToast(R.string.vciFile_fail);
            vciUpdateActivity.vciUpdateBtn.setText(vciUpdateActivity.getResString(R.string.vci_update_net_retry));
            vciUpdateActivity.vciUpdateBtn.setEnabled(true);
            return;
        }
        vciUpdateActivity.pb.setVisibility(View.VISIBLE);
        // The update runs only after the signature matched, with the progress bar made visible
        // first.
        vciUpdateActivity.new FirmwareUpdateTask().execute();
    }
}
