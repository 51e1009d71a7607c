/*
 * Runs as an unbound service whose only work is to hold the process in the foreground under a
 * persistent low-importance notification. The notification is built once in onCreate and posted
 * with startForeground under id 110. Each onStartCommand posts it again under the same id on
 * Android 8.0 and later, and onDestroy removes it.
 */
package com.syvilio.tabscanap.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.syvilio.tabscanobdpro.R;

public class ScreenRecorderService extends Service {
    public ScreenRecorderService() {
    }

    /**
     * Built in onCreate and reused by onStartCommand, so it is non-null after creation.
     */
    public Notification notification;
    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and must be started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        //创建通知渠道
        String channelId = "channelId";

        // The id "channelId" must match the channel created for Android 8.0 and later below, or
        // the notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher_fenvitec);
        notificationBuilder.setLargeIcon(bitmap)
                .setContentText("is running......")
                .setSmallIcon(R.mipmap.ic_launcher_fenvitec)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);
        // 判断Android的版本是否大于O,
        // Android 从 8.0开始,必须给每个通知分配对应的Notification Channel
        // 如果不创建Notification Channel,通知消息不会显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = channelId;
            String notificationChannelName = "OBDGOPRO";
            // Low importance makes the notification silent on Android 8.0 and later even though
            // DEFAULT_ALL is set; on older versions the defaults still apply.
            int level = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, level);
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        this.notification = notificationBuilder.build();
        //将服务设置成前台进程
        startForeground(110, notification);
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Services started with startForegroundService must call startForeground soon after each
        // start; reusing id 110 updates the one notification rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notification != null)
            //显示通知信息
            startForeground(110, notification);
        }
        // Keeps Service's default start mode.
        return super.onStartCommand(intent, flags, startId);

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification posted under id 110.
        stopForeground(true);//去掉通知
    }


}
