/*
 * Receives callbacks from the Xiaomi push SDK. A clicked notification whose content is a single
 * digit opens MainActivity (0) or VciActivity (1), or posts an MIPushEventBean on EventBus when
 * that activity is already on top. A pass-through message is parsed from JSON into MiPushBean;
 * under topic "appupdate", an app update or a firmware update that matches the local VCI type and
 * software language becomes a local notification on the "update" channel, which opens the matching
 * update screen. Every other message returns before notify is called. The fields hold the most
 * recent message, and notifyType doubles as the notification id.
 */
package com.syvilio.tabscanap.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.normal.AppUpdateActivity;
import com.syvilio.tabscanap.activity.normal.MainActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.activity.normal.VciUpdateActivity;
import com.syvilio.tabscanap.bean.event.MIPushEventBean;
import com.syvilio.tabscanap.bean.net.MiPushBean;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

import config.AppState;

/**
 * The SDK calls these overrides; every other callback only reads values.
 */
public class MiPushReceiver extends PushMessageReceiver {

    /**
     * appType     推送app更新
     * vciType     推送车ed更新
     * carType     推送车型数据库更新
     */

    private final int appType = 1;
    private final int vciType = 2;
    private final int carType = 3;

    /**
     * Used by both the builder and the channel created in onReceivePassThroughMessage; the two
     * must match.
     */
    private static final String UPDATE_CHANNEL_ID = "update";


    /**
     * Overwritten by each click and pass-through message.
     */
    private String mMessage;
    private String mTopic;
    /**
     * Set only in the app-update (1) and firmware (2) branches, and used as the id passed to
     * notify.
     */
    private int notifyType;
    /**
     * Compares the exact class of ActivityStack's current activity, so a subclass does not match;
     * returns false when no activity is tracked.
     */
    private boolean inActivityTop(Class clz){
        Activity activity = ActivityStack.getInstance().currentActivity();
        return activity != null && activity.getClass().equals(clz);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        miPushCommandMessage.toString();
        int logLevel = AppConstants.logLevel;
    }

    /**
     * 通知消息到达应用
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        int logLevel = AppConstants.logLevel;
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        mMessage=miPushMessage.getContent();
        String content=miPushMessage.getContent();
        Activity appCompatActivity=ActivityStack.getInstance().currentActivity();
        // RegexUtils.isMatch matches the whole string, so only one digit such as "1" passes and
        // parseInt cannot fail; "12" is ignored.
        if(!TextUtils.isEmpty(content)&& RegexUtils.isMatch("[0-9]",content)){
            int data=Integer.parseInt(content);
            // Digits 2 to 9 match no case and do nothing.
            switch (data){
                case 0:
                    // If the target is already on top it is told through EventBus instead of being
                    // launched again; otherwise it is started with the "mipush" extra and
                    // NEW_TASK, which a non-activity context requires.
                    if (appCompatActivity!=null&&appCompatActivity.getClass().equals(MainActivity.class)){
                        EventBus.getDefault().post(new MIPushEventBean());
                    }else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("mipush", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }break;
                case 1:
                    if (appCompatActivity!=null&&appCompatActivity.getClass().equals(VciActivity.class)){
                        EventBus.getDefault().post(new MIPushEventBean());
                    }else {
                        Intent intent = new Intent(context, VciActivity.class);
                        intent.putExtra("mipush", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }break;
            }
        }

        int logLevel = AppConstants.logLevel;
        miPushMessage.getAlias();
        miPushMessage.getTitle();
        miPushMessage.getCategory();
        miPushMessage.getContent();
        miPushMessage.getDescription();
        miPushMessage.getMessageId();
        miPushMessage.getTopic();
        miPushMessage.getUserAccount();
        miPushMessage.getMessageType();
        miPushMessage.getNotifyId();
        miPushMessage.getNotifyType();
        miPushMessage.getPassThrough();
    }

    /**
     * 透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {

        // Both fields are stored before validation, so they hold the latest message even when it
        // is rejected below.
        mMessage = miPushMessage.getContent();
        mTopic = miPushMessage.getTopic();

        int logLevel = AppConstants.logLevel;

        if(mMessage==null){
           return;
        }
        if(TextUtils.isEmpty(mMessage)){
            return;
        }

        // A body that fails to parse returns null, and no notification is shown.
        MiPushBean miPushBean = JsonUtils.fromJson(mMessage, MiPushBean.class);
        if(miPushBean==null){
            return;
        }
        MiPushBean.ContentBean contentBean = miPushBean.content;

        // Title and text come from the message; the text may be replaced in the app-update branch.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Utils.getApp(), UPDATE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_wiscan)
                .setContentTitle(contentBean.title)
                .setContentText(contentBean.desc)
                .setAutoCancel(true);

        PendingIntent activityForIntent = null;
        // Only topic "appupdate" can produce an intent; with any other topic activityForIntent
        // stays null and the method returns at the null check below.
        if (mTopic != null && mTopic.equals("appupdate")) {
                // The swcode "TabScanApApk" marks an app update, which is suppressed while
                // AppUpdateActivity is already showing.
                if (contentBean.swcode.equals("TabScanApApk")) {
                    if (inActivityTop(AppUpdateActivity.class)) {
                        return;
                    }
                    String desc = contentBean.desc;

                    if (TextUtils.isEmpty(desc)) {
                        desc = "";
                    } else {
                        // The description holds Chinese and English parts separated by a blank
                        // line; for "更新\n\nUpdate" a Chinese environment shows "更新" and any other
                        // shows "Update", and a single part is always used as is.
                        String[] s = desc.split("\n\n");
                        if (s.length < 2) {
                            desc = s[0].trim();
                        } else {
                            if (UserUtils.isChinese()) {//判断是不是中文环境
                                desc = s[0].trim();//中文
                            } else {
                                desc = s[1].trim();//英文
                            }
                        }
                    }
                    builder.setContentText(desc);

                    Intent appintent = new Intent(context, AppUpdateActivity.class);
                    appintent.putExtra("toupdate_extra", true);
                    appintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityForIntent = PendingIntent.getActivity
                            (context, 0, appintent, PendingIntent.FLAG_IMMUTABLE);
                    notifyType = appType;
                } else if (contentBean.typecode.equals("Firmware Software")) {
                    if ((contentBean.swcode.equals("wiScanT1FirmWare") && UserUtils.getVciType() == 1)
                            || (contentBean.swcode.equals("wiScanT3FirmWare") && UserUtils.getVciType() != 1)
                            || (contentBean.swcode.equals("wiScanT4FirmWare") && UserUtils.getVciType() != 1)) {
                        // 如果本地的sw intl 不对 通知没
                        if (!UserUtils.getSoftwareLanguage().equalsIgnoreCase(contentBean.language))
                            return;
                        if (inActivityTop(VciUpdateActivity.class)) {
                            return;
                        }
                        Intent vciIntent = new Intent(context, VciUpdateActivity.class);
                        vciIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityForIntent = PendingIntent.getActivity
                                (context, 0, vciIntent, PendingIntent.FLAG_IMMUTABLE);
                        notifyType = vciType;
                    }
                } else if (!UserUtils.getSoftwareLanguage().equalsIgnoreCase(contentBean.language))
                    return;
                else {
                    // No intent is created on this path, so the message ends at the null check
                    // below with no notification.
                    String tag = AppState.TAG;
                }
            }
        // A notification is shown only when one of the two branches built a PendingIntent.
        if (activityForIntent != null) {
            builder.setContentIntent(activityForIntent);
        } else {
            return;
        }

        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Android 8.0 and later need the channel to exist before notify; its id matches the
            // builder's channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(UPDATE_CHANNEL_ID, "Update",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Ids 1 and 2 mean that a newer app-update or firmware notice replaces the earlier one
            // of the same kind.
            manager.notify(notifyType, builder.build());
        }
    }



    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        miPushCommandMessage.toString();
        int logLevel = AppConstants.logLevel;
    }
}
