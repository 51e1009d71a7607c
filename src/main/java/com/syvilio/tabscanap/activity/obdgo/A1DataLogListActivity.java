/*
 * Lists saved diagnostic log records and opens an error feedback screen for a record once its
 * upload reports a remote path. initView wraps the RecyclerView in a page-state controller,
 * registers with the shared log upload manager and loads the list. When the manager calls
 * sendText, the record in currentLog is marked uploaded, written back through the DAO, the list is
 * reloaded and the feedback screen is started. complete only hides the loading indicator.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;

import androidx.appcompat.widget.DeferredUiTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.data2.LogFileManager;

import com.syvilio.tabscanap.adapter.obdgo.A1DataLogAdapter;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.normal.FileProperty;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.dialog.obdgo.A1BottomDialog;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import pagestate.PageStateController;

public class A1DataLogListActivity extends A1BaseActivity implements A1BottomDialog.BottomDialogCallback, A1DataLogAdapter.ItemListener, LogFileManager.UploadListener {

  public static final int MENU_FEEDBACK = 0;

  public final int[] menuItems = {
          R.string.feedback,
          R.string.share,
          R.string.delete};


  public PageStateController statusLayout;

  /**
   * Must be non-null before sendText runs, since sendText and startFeedback dereference it without
   * a check.
   */
  public CollectLogNew currentLog;
  public A1BottomDialog bottomDialog;

  @BindView(R.id.recycle)
  RecyclerView recycle;


  @Override
  public final int getLayoutId() {
    return R.layout.act_a1_datalog_list;
  }

  @Override
  public final void initView() {
    setTitleRes(R.string.diag_logs);

    statusLayout = PageStateController.bind(recycle, true, new DeferredUiTask(this, 2));


    // The upload listener list is shared through the singleton, and the contains check keeps this
    // activity from being registered, and notified, twice.
    ArrayList<LogFileManager.UploadListener> listeners = LogFileManager.getInstance().uploadListeners;
    if (!listeners.contains(this)) {
      listeners.add(this);
    }

    refreshList();
  }
  @Override
  public final void complete() {
    hideLoading();
  }


  /**
   * Runs at start and after every upload, creating a new adapter and layout manager each time
   * instead of updating the old ones. A null or empty result both show the empty page.
   */
  public final void refreshList() {
    final List<CollectLogNew> list = FileDeleter.getCollectLogs();
    if (list == null || list.size() == 0) {
      statusLayout.showEmpty();
    } else {
      final A1DataLogAdapter adapter = new A1DataLogAdapter(list, this);
      recycle.setLayoutManager(new LinearLayoutManager(this));
      recycle.setAdapter(adapter);
      statusLayout.showContent();
    }
  }

  @Override
  public final void sendText(String content) {
    int logLevel = AppConstants.logLevel;
    // The path, upload flag and timestamp are set before the DAO update so the stored row carries
    // them when the list is reloaded.
    currentLog.setNetPath(content);
    currentLog.setIsUpload(true);
    currentLog.setLastTime(System.currentTimeMillis());
    DatabaseHelper.getDaoSession().getCollectLogNewDao().update(currentLog);
    refreshList();

    // startFeedback reads getNetPath, so it has to come after setNetPath above.
    startFeedback(currentLog);
  }

  public final void startFeedback(CollectLogNew currentLog) {
    FileProperty property = new FileProperty();
    property.setFilesize(currentLog.getSize());
    property.setFilename(currentLog.getFileName());
    FeedBackIntent feedBackIntent = new FeedBackIntent();
    feedBackIntent.setFeedBackType(FeedBackType.ERR);
    feedBackIntent.setMessageType(1);
    feedBackIntent.setFeedbackMessage(currentLog.getNetPath());
    feedBackIntent.setCreateFeedback(true);
    feedBackIntent.setFileProperty(property);
    // The extra is stored under the key "FeedBackIntent", and the receiving activity must read the
    // same key.
    Intent intent = new Intent();
    intent.setClass(this, A1FeedbackActivity.class);
    intent.putExtra("FeedBackIntent", feedBackIntent);
    startActivity(intent);
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Removing the listener stops later upload callbacks from reloading the list of a destroyed
    // activity.
    LogFileManager.getInstance().uploadListeners.remove(this);
  }
}
