/*
 * Service hotline screen that picks a website address and the visibility of v1 and v2 from
 * UserUtils.isChinese(), underlines the address and contact numbers, and turns taps into actions.
 * A tap can open the site in WebActivity, fill the dialer with a number, or open a chat in a
 * messaging client. It can also save a bundled image to storage and offer to launch a messaging
 * app. Views reach their fields and onViewClicked through SupportHotLineActivity_ViewBinding.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import app.dialog.ExitConfirmDialog;

import toast.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;

public class SupportHotLineActivity extends BaseActivity {

    @BindView(R.id.v1)
    RelativeLayout v1;
    @BindView(R.id.v2)
    RelativeLayout v2;
    @BindView(R.id.hotline_cen6_1)
    TextView herfTxt;
    @BindView(R.id.tell1)
    TextView tell1;
    @BindView(R.id.tell2)
    TextView tell2;
    @BindView(R.id.tell3)
    TextView tell3;
    @BindView(R.id.china_hot_qq_number)
    TextView chinaHotQqNumber;
    @BindView(R.id.tv_hotline_title)
    TextView tv_hotline_title;

    /**
     * Set in initViews and read on each click of the address text or logo2, so it always matches
     * the language chosen when the screen was created.
     */
    public String webUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.act_support_hotline;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.service_hotline), false);
        ResUtils.applyTitleStyle(tv_hotline_title);
        boolean cn = UserUtils.isChinese();
        if (cn) {
            webUrl = "https://www.company.example";
        } else {
            webUrl = "https://www.company.example/English";
        }

        // v1 and v2 are visible only when the language check returns true; otherwise they are GONE
        // and take no layout space.
        v1.setVisibility(cn? View.VISIBLE : View.GONE);
        v2.setVisibility(cn? View.VISIBLE : View.GONE);

        // SpanUtils wraps each text in an underline span. The number texts come from string
        // resources and are read back on click as the dial and chat targets.
        herfTxt.setText(new SpanUtils().append(webUrl).setUnderline().create());
        tell1.setText(new SpanUtils().append(ResUtils.getString(R.string.hotline_cen1_1)).setUnderline().create());
        tell2.setText(new SpanUtils().append(ResUtils.getString(R.string.hotline_cen2_2)).setUnderline().create());
        tell3.setText(new SpanUtils().append(ResUtils.getString(R.string.hotline_cen3_3)).setUnderline().create());
        chinaHotQqNumber.setText(new SpanUtils().append(ResUtils.getString(R.string.hotline_cen4_4)).setUnderline().create());
    }

    @OnClick({R.id.hotline_cen6_1, R.id.tell1, R.id.tell2, R.id.tell3, R.id.logo1, R.id.logo2, R.id.china_hot_qq_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotline_cen6_1:
            case R.id.logo2:
                // Both the address text and logo2 open WebActivity, which receives the address
                // under the webUrls extra.
                Intent http=new Intent();
                http.setClass(currentActivity, WebActivity.class);
                http.putExtra("webUrls", webUrl);
                startActivity(http);
                break;
            case R.id.tell1:
                // ACTION_DIAL only fills the dialer with the number shown in tell1 and needs no
                // call permission. The intent starts only when ResUtils.canResolve reports a
                // handler.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ResUtils.getText(tell1)));
                if (ResUtils.canResolve(currentActivity, call)) {
                    startActivity(call);
                }
                break;
            case R.id.tell2:
                Intent call2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ResUtils.getText(tell2)));
                if (ResUtils.canResolve(currentActivity, call2)) {
                    startActivity(call2);
                }
                break;
            case R.id.tell3:
                Intent call3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ResUtils.getText(tell3)));
                if (ResUtils.canResolve(currentActivity, call3)) {
                    startActivity(call3);
                }
                break;
            case R.id.logo1:
                // Returns early in restricted mode, or when ApkInstaller.isFastClick(500L) reports
                // a repeated tap, so a quick double tap does not write the file twice.
                if (ResUtils.isRestrictedMode()) return;
                if (ApkInstaller.isFastClick(500L)) return;
                String path = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/wxOfficial.png");
                Bitmap nShot = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.drawable.wx_img);
                boolean saveSucc = false;
                try {
                    File file = new File(path);
                    if (FileUtils.createOrExistsFile(file)) {
                        FileOutputStream fos = new FileOutputStream(file);
                        // PNG is lossless, so Bitmap.compress ignores the quality argument 100.
                        nShot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        saveSucc = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!saveSucc) return;
                // Asks the media scanner to index the saved file so it appears in the device
                // gallery.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileUriUtils.getUri(path)));
                ExitConfirmDialog dialog = new ExitConfirmDialog(currentActivity);
                dialog.titleText.setText(ResUtils.getString(R.string.data));
                dialog.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                dialog.setContentText(ResUtils.getString(R.string.open_weixin_scan));
                dialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
                // OK launches the installed app's launcher intent with an extra and
                // FLAG_ACTIVITY_NEW_TASK; if the package is absent, it shows a failure toast
                // instead.
                dialog.setOkButton(ResUtils.getString(R.string.define), () -> {
                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ResUtils.showToast(R.string.open_wechat_failed);
                    }

                });
                dialog.show();
                break;
            case R.id.china_hot_qq_number:
                // Either of the two client packages is enough. The chat URI embeds the number
                // shown in chinaHotQqNumber; without either package, only a fixed toast is shown.
                if (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ResUtils.getText(chinaHotQqNumber) + "&version=1")));
                } else {
                    ToastUtils2.show("本机未安装QQ应用");
                }
                break;
            default:
                break;
        }
    }
}
