/*
 * Shows a toast asking the user to wait while a diagnostic runs, naming the function that matches
 * the current JNIConstant.DiagnoseType.
 */
package app.coding2;

import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import toast.ToastUtils2;

public final class DiagnosingHint {

    public static void showDiagnosingHint() {
        // The scan label is the default, so type 103 and every type outside 103 to 110 show it.
        // Type 105, for example, shows the diag_im string instead. The chosen name fills the
        // placeholder in the please-wait format string.
        String name = ResUtils.getString(R.string.cdisp_frame_scan_btn_text);
        switch (JNIConstant.DiagnoseType) {
            case 103:
                name = ResUtils.getString(R.string.cdisp_frame_scan_btn_text);
                break;
            case 104:
                name = ResUtils.getString(R.string.report_car_msg);
                break;
            case 105:
                name = ResUtils.getString(R.string.diag_im);
                break;
            case 106:
                name = ResUtils.getString(R.string.cdisp_frame_fun_rds);
                break;
            case 107:
                name = ResUtils.getString(R.string.cdisp_trouble_no_click_text);
                break;
            case 108:
                name = ResUtils.getString(R.string.mode6);
                break;
            case 109:
                name = ResUtils.getString(R.string.tools_test);
                break;
            case 110:
                name = ResUtils.getString(R.string.diag_lamp);
                break;
            default:
                break;
        }
        ToastUtils2.show(String.format(ResUtils.getString(R.string.please_wating_diag), name));
    }
}
