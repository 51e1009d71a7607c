/*
 * Handles each start intent by reading the "collectLog" and "autoLogPath" extras. If either is
 * missing, it deletes one entry from the AutoZips storage folder, or returns when that folder has
 * nothing to list. When a log is present, ActionDispatcher type 9 runs on an RxJava io thread and
 * emits a File; onNext then runs on the main thread, writes the file's name, size and time and a
 * status of 1 onto the log, and saves the row through the CollectLogNew DAO. The service is not
 * bound, and every path returns Service's default start result.
 */
package com.syvilio.tabscanap.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.PathAndKeyStrings;

import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.ResultObserver;

import java.io.File;

import app.click.ActionDispatcher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Zips one collected log passed in the start intent (ActionDispatcher type 9) and records the zip
 * on its row, which is then complete.
 */
public class UploadService extends Service {
    /**
     * Overwritten on every start; onNext reads this field when it fires, so it refers to the log
     * from the most recent start.
     */
    public CollectLogNew collectLog;
    public String autoLogPath;

    public UploadService() {
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            collectLog = (CollectLogNew) intent.getSerializableExtra("collectLog");
            autoLogPath = intent.getStringExtra("autoLogPath");
            String logPath = intent.getStringExtra("logPath");
            if (collectLog == null || autoLogPath == null) {
                // Resolves the ".../CollectData/AutoZips/" folder through
                // PathAndKeyStrings.storagePath.
                File rootFile = new File(PathAndKeyStrings.storagePath(new StringBuilder(), "/CollectData/AutoZips/"));
                File[] files = rootFile.listFiles();
                if (files != null && files.length != 0) {
                    // Deletes whichever entry listFiles returns first, and that order is not
                    // guaranteed; a log with a null autoLogPath still goes on to be zipped after
                    // this.
                    FileUtil.deleteFile(files[0].getPath());
                }else {
                    // A missing or empty folder ends the start here, even when collectLog was
                    // supplied.
                    return super.onStartCommand(intent, flags, startId);
                }
            }
            // Without a log there is nothing to zip after the cleanup above.
            if (collectLog == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            collectLog.getTitle();
            int logLevel = AppConstants.logLevel;
            // subscribeOn moves the zipping onto the io scheduler, and observeOn delivers onNext,
            // and so the database update, on the main thread.
            Observable.create(new ActionDispatcher(9, collectLog))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<File>() {
                        @Override
                        public void onNext(File zip) {
                            // All four fields are set before update, so the saved row carries them
                            // together.
                            collectLog.setFileName(zip.getName());
                            collectLog.setSize(zip.length());
                            collectLog.setLastTime(System.currentTimeMillis());
                            collectLog.setStatus(1);
                            DatabaseHelper.getDaoSession().getCollectLogNewDao().update(collectLog);
                        }
                    });
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
