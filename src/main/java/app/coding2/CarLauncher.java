/*
 * Opens a vehicle for diagnosis from a LocalCar record. applyCarCode picks the diagnose type, and
 * openCar routes the car by its car code and diagnostic path. A car that needs a licence goes
 * either to openAuthorizedCar, which checks the decrypted licence file, or to authorizeCar.
 * authorizeCar requests and downloads a licence, then returns to openAuthorizedCar through
 * AuthorizeCallback. Each successful path ends in loadVehicle or the EOBD launcher, which write
 * the shared JNIConstant fields before CommonUtils starts the diagnostic, and may then finish the
 * current activity.
 */
package app.coding2;

import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.normal.AuthorizedDecryptBean;
import com.syvilio.tabscanap.bean.normal.HaveRepairCarInfoBean;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.DebugLog;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import app.common.util.CommonUtils;

import config.AppState;

import result.AuthorizeResult;

import crypto.DecryptUtil;

import callback.RequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class CarLauncher {

    public static void applyCarCode(LocalCar bean) {
        int type;
        // Three specific car codes map to the types 201, 202 and 203, and every other code gets 1.
        // The type is stored in JNIConstant before openCar, whose EOBD branch reads it. A null car
        // code throws here, as any switch on a null String does.
        switch (bean.getCarCode()) {
            case "TabScanAPOilReset":
                type = 201;
                break;
            case "TabScanAPOlEpb":
                type = 202;
                break;
            case "TabScanAPOlTps":
                type = 203;
                break;
            default:
                type = 1;
                break;
        }
        JNIConstant.DiagnoseType = type;
        openCar(bean, false);
    }

    public static void openCar(LocalCar localCar, boolean finish) {
        // The EOBD car skips the library and licence checks and uses whatever diagnose type
        // JNIConstant already holds.
        if ("TabScanAPEobd".equals(localCar.getCarCode())) {
            EobdLauncher.prepareEobd(JNIConstant.DiagnoseType);
            CommonUtils.startDiagnosticIfNeeded();
            if (finish) {
                ActivityStack.getInstance().getCurrentActivity().finish();
            }
        } else {
            // A car whose diagnostic path contains the /VehService/ segment loads directly, with
            // no library or licence check.
            if (localCar.getDiagPath().contains("/VehService/")) {
                loadVehicle(localCar, finish);
            } else {
                // A missing library file ends the call with a damage toast, and no authorization
                // is tried.
                if (!new File(localCar.getSoPath()).exists()) {
                    ResUtils.showToast(R.string.file_damage);
                    return;
                }

                // An existing licence file is checked locally; without one, the licence is fetched
                // by a network authorization.
                if (new File(localCar.getLicPath()).exists()) {
                    openAuthorizedCar(localCar, finish);
                } else {
                    authorizeCar(localCar, finish);
                }
            }
        }
    }

    /**
     * Checks the decrypted licence in this order: the device serial, then the car code or a path
     * key built from the licensed code, then the library MD5, then the user's language. Each
     * failed check shows a toast and stops. The one exception is a serial mismatch, which deletes
     * the licence and authorizes again. Any exception, such as an unreadable or unparsable file,
     * is only printed, so the user sees nothing.
     */
    public static void openAuthorizedCar(LocalCar car, boolean finish) {
        try {
            String language = UserUtils.getLanguageCode();
            AuthorizedDecryptBean decryptBean = JSON.parseObject(DecryptUtil.decrypt(FileIOUtils.readFile2String(car.getLicPath())), AuthorizedDecryptBean.class);
            if (decryptBean.sncode.equalsIgnoreCase(UserUtils.getSnCode())) {
                //比较文件中的ProductCode与车系内的CarCode是否一致
                if (car.getCarCode().equalsIgnoreCase(decryptBean.swsncode) || car.getDiagPath().contains(ResUtils.buildPathKey(decryptBean.swsncode))) {
                    // The MD5 of the library now on disk must equal the one recorded in the
                    // licence, so a library that differs from the authorized one is reported as
                    // damaged.
                    String soMD5 = EncryptUtils.encryptMD5File2String(car.getSoPath());

                    if (decryptBean.libDiagSoMD5.equalsIgnoreCase(soMD5)) {
                        // This is a substring test, so the user's language code only has to appear
                        // somewhere in the licensed language field.
                        if (decryptBean.language.contains(language)) {
                            int level = DebugLog.level;
                            Utils.getApp();
                            loadVehicle(car, finish);
                        } else {
                            ResUtils.showToast(R.string.language_no_permission_or_out_of_date);
                            int level = DebugLog.level;
                        }
                    } else {
                        ResUtils.showToast(R.string.file_damage);
                        int level = DebugLog.level;
                    }
                } else {
                    ResUtils.showToast(R.string.file_damage);
                    int level = DebugLog.level;
                }
            } else {
                //授权文件属于其他设备 删除并重新授权
                FileUtil.deleteFile(car.getLicPath());
                // The licence is deleted first, so a later open cannot pick up the other device's
                // licence even if this authorization fails.
                authorizeCar(car, finish);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车型授权码获取及授权下载
     */
    public static void authorizeCar(LocalCar car, boolean finish) {
        // With no network connection the user only sees a hint, and nothing is retried later.
        if (!NetworkUtils.isConnected()) {
            ResUtils.showToast(R.string.authorization_hint);
            return;
        }
        // The request carries the device serial, needBound set to true, and a one-element array
        // that pairs the current library MD5 with the car code. openAuthorizedCar later compares
        // the licence against the MD5 of this same file.
        String currentMD5 = EncryptUtils.encryptMD5File2String(new File(car.getSoPath()));
        Map<String, Object> params = new HashMap<>(4);
        params.put("hwSnCode", UserUtils.getSnCode());
        params.put("needBound", true);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("libDiagSoMD5", currentMD5);
        jsonObject.put("swSnCode", car.getCarCode());
        jsonArray.add(jsonObject);
        params.put("swSnCodes", jsonArray);
        // On success the returned download URL is saved to the car's licence path, and
        // AuthorizeCallback then runs the licence checks again on the new file.
        BackendApi.postJson("api/hardware-products/authorize", params, AuthorizeResult.class, new RequestCallback() {

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onAuthorized(Object data, String message) {
                String fileUrl = ((AuthorizeResult) data).getDownloadUrl();
                BackendApi.download(fileUrl, car.getLicPath(), new AuthorizeCallback(car, finish)).b();
            }
        }).b();
    }

    /**
     * Stores the vehicle's paths, names and language in JNIConstant, then hands over to CommonUtils.
     */
    public static void loadVehicle(LocalCar car, boolean finish) {
        // The link is only written when the car has a non-empty one; otherwise JNIConstant keeps
        // whatever link it held before.
        if (car.getLink() != null && !TextUtils.isEmpty(car.getLink())) {
            JNIConstant.VehicleLink = car.getLink();
        }

        JNIConstant.VehiclePath = car.getDiagPath();
        JNIConstant.VehicleSoPath = FileUtil.prepareSoPath(car.getSoPath(), "VehDiag", car.getDirName());
        JNIConstant.VehicleModel = car.getDirName();
        JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(false);
        // getNameWithLan is parsed as a JSON object keyed by language. Its cn and en entries fill
        // the fixed names, and the entry for the current vehicle language becomes the display name
        // in the repair info bean.
        Map<String, String> nameMap = JSON.parseObject(car.getNameWithLan(), Map.class);
        JNIConstant.carNameCn = nameMap.get("cn");
        JNIConstant.carNameEn = nameMap.get("en");
        JNIConstant.mHaveRepairCarInfoBean = new HaveRepairCarInfoBean(car.getDirName(), nameMap.get(JNIConstant.VehicleLanguage), car.getPath(), car.getLogoUri(), car.getCarVer());
        String appId = AppState.appId;
        CommonUtils.startDiagnosticIfNeeded();
        // The activity finished is whichever one is on top of ActivityStack when this line runs.
        if (finish) {
            ActivityStack.getInstance().getCurrentActivity().finish();
        }
    }
}
