/*
 * Handles the storage permission result. A grant starts app initialization both on an IO thread
 * and directly. A denial stops loading and shows an exit-confirm dialog.
 */
package app.click;

import com.syvilio.tabscanap.activity.ExternalActivity;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.ResourceUtil;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import app.dialog.ExitConfirmDialog;
import app.listener.AppInitTask;
import rx.Observable;
import rxandroid.AndroidSchedulers;
import rxschedulers.Schedulers;

public final class FilterTwoClickListener extends ResultObserver {
    public final ExternalActivity activity;

    @Override
    public final void onNext(Object obj) {
        // obj is the Boolean grant result, so a denial falls through to the dialog code below.
        if (((Boolean) obj).booleanValue()) {
            // The task runs on the IO scheduler with results delivered on the main thread, while
            // AppInitializer.init runs on the caller's thread.
            Observable.create(new AppInitTask(5)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.IO).subscribe();
            AppInitializer.init();
            return;
        }
        ExternalActivity externalActivity = this.activity;
        externalActivity.stopLoading();
        externalActivity.dismissDialog();
        // The dialog is built once and stored on the activity, so repeated denials show the same
        // dialog instead of stacking new ones.
        if (externalActivity.permissionDialog == null) {
            ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(externalActivity);
            exitConfirmDialog.setMessageText(ResourceUtil.getString(R.string.permission_error_msg1));
            exitConfirmDialog.setCancelButton(ResourceUtil.getString(R.string.cancel), new ResultMapper(1));
            exitConfirmDialog.setConfirmButton(ResourceUtil.getString(R.string.define), new androidx.core.view.ScreenWorkDispatcher(2, this));
            externalActivity.permissionDialog = exitConfirmDialog;
        }
        externalActivity.permissionDialog.show();
    }

    public FilterTwoClickListener(ExternalActivity externalActivity) {
        super();
        this.activity = externalActivity;
    }
}
