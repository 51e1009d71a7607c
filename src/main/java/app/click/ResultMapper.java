/*
 * Multi-purpose callback whose kind field matters only in apply: kind 2 turns a CarBrandDao's JSON
 * text into a list of strings, and any other kind copies a TroubleEn into a new PcbuCode. The
 * other interface methods ignore kind. Cancel finishes every activity, parse defers to
 * ReportJsonTransform, extract reports the app's minSdkVersion, and subscribe emits the native
 * communication version.
 */
package app.click;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.JsonReader;

import com.syvilio.tabscanap.bean.normal.PcbuCode;
import com.syvilio.tabscanap.database.CarBrandDao;
import com.syvilio.tabscanap.database.TroubleEn;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.widget.hardcustom.MyAppTitle;

import app.dialog.ExitConfirmDialog;
import io.reactivex.rxjava3.functions.Function;
import reportjson.ReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ResultMapper implements MyAppTitle.ActionListener, ExitConfirmDialog.CancelListener, Function, ObservableOnSubscribe<String>, LibraryVersionComponent.VersionExtractor<Context>, ReportJsonTransform.ObjectParser<Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj){
        switch (this.kind) {
            case 2:
                CarBrandDao carBrandDao = (CarBrandDao) obj;
                // A null DAO or null JSON text gives null rather than an empty list.
                if (carBrandDao == null) {
                    return null;
                }
                String jsonTxt = carBrandDao.getJsonStr();
                if (jsonTxt == null) {
                    return null;
                }
                return JsonUtils.toList(jsonTxt, String.class);
            default:
                // Only code, car type, detail and help are copied; no other TroubleEn data reaches
                // the PcbuCode.
                TroubleEn trouble = (TroubleEn) obj;
                PcbuCode pcbuCode = new PcbuCode();
                pcbuCode.setCode(trouble.getCode());
                pcbuCode.setCar_type(trouble.getCar_type());
                pcbuCode.setTrouble_detail(trouble.getTrouble_detail());
                pcbuCode.setTrouble_help(trouble.getTrouble_help());
                return pcbuCode;
        }
    }

    @Override
    public void onCancel() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws java.io.IOException {
        return ReportJsonTransform.parseObject(jsonReader);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
        // ApplicationInfo both give an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // Emits exactly one value, then completes.
        emitter.onNext(Communication.Version());
        emitter.onComplete();
    }
}
