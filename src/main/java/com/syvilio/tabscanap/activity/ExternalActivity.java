/*
 * Takes login details passed in by another app, asks for both external-storage permissions, signs
 * in and hands off to the requested screen. initViews reads the intent extras, wires the action
 * button and starts the flow at once through onActionClick. The permission result reaches
 * PermissionObserver, which calls login on grant, and login hands the target to LoginCallback
 * together with this activity. stopLoading, reached on refusal and from startTarget, closes the
 * progress dialog and brings the action button back so the flow can be run again.
 */
package com.syvilio.tabscanap.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.util.HashMap;

import app.click.ClickHandler;
import app.click.LoginCallback;
import app.dialog.ExitConfirmDialog;
import permission.PermissionRequester;

/**
 * Opened by another app with an account, a password and the screen to show (extras "account",
 * "password" and "target", a class name): asks for the storage permissions, logs in with the
 * account and opens the target. The action button starts it over.
 */
public class ExternalActivity extends BaseActivity {
    public String account;
    public String password;
    public String target;
    public ExitConfirmDialog permissionDialog;
    public PermissionRequester rxPermissions;
    public View actionView;

    @Override
    public int getLayoutId() {
        return R.layout.act_external;
    }

    @Override
    public void initViews() {
        // The requester has to exist before onActionClick runs at the end of this method, since
        // that call uses it straight away.
        rxPermissions = new PermissionRequester(this);
        // A missing extra stays null and is sent to the server as it is.
        account = getIntent().getStringExtra("account");
        password = getIntent().getStringExtra("password");
        target = getIntent().getStringExtra("target");
        actionView = findViewById(R.id.external_action);
        actionView.setOnClickListener(new ClickHandler(0, this));
        // Starts the permission and login flow without waiting for a click.
        onActionClick();
    }

    public void onActionClick() {
        // The button stays hidden while the request runs and comes back only through stopLoading.
        actionView.setVisibility(View.GONE);
        showDialog();
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new PermissionObserver(this));
    }

    public void login() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        map.put("language", UserUtils.getLanguage());
        // send() starts the request; the target class name goes to the callback along with this
        // activity.
        BackendApi.authenticate(map, new LoginCallback(this, target)).send();
    }

    /** Opens the screen named by its class name and leaves this one. */
    public void startTarget(String targetClass) {
        stopLoading();
        // A null or empty class name skips the launch, but this screen still finishes below.
        if (!TextUtils.isEmpty(targetClass)) {
            startActivity(new Intent().setClassName(this, targetClass));
        }
        finish();
    }

    public void stopLoading() {
        dismissDialog();
        actionView.setVisibility(View.VISIBLE);
    }

    /** Granted goes on to the login; refused offers the system settings. */
    public static final class PermissionObserver extends ResultObserver<Boolean> {
        public final ExternalActivity activity;

        public PermissionObserver(ExternalActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Boolean granted) {
            if (granted) {
                activity.login();
                return;
            }
            activity.stopLoading();
            // The dialog is built on the first refusal and kept on the activity, so later refusals
            // show the same instance.
            if (activity.permissionDialog == null) {
                ExitConfirmDialog dialog = new ExitConfirmDialog(activity);
                dialog.setContentText(ResUtils.getString(R.string.permission_error_msg1));
                dialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
                // The OK button opens the system settings screen; the cancel button is given no
                // action.
                dialog.setOkButton(ResUtils.getString(R.string.define),
                        () -> activity.startActivity(new Intent("android.settings.SETTINGS")));
                activity.permissionDialog = dialog;
            }
            activity.permissionDialog.show();
        }
    }
}
