/*
 * Shows data-stream items from the diagnostic engine in an expandable list, with search, a
 * show-all toggle and a confirm button that hands the chosen rows back. Each STREAM event replaces
 * lastEvent, sets the title, makes sure an adapter exists and calls reloadData. reloadData runs
 * its emitter on the io scheduler, then updates the adapter, the two buttons, group expansion and
 * scroll position on the main thread. op1 writes the adapter's selected rows into the event and
 * calls lockAndSignalAll, and Back sets a back flag before making the same call.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.CDispDataStream;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import click.ActionDispatcher;
import datastream.DataStreamAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class A1DataStreamActivity extends A1BaseActivity implements
    DataStreamAdapter.Listener {
  public CDispDataStreamBeanEvent lastEvent;
  @BindView(R.id.search_tv)
  SearchView searchTv;
  @BindView(R.id.ver_list)
  ExpandableListView recyclerView;
  @BindView(R.id.op1)
  TextView opBtn1;
  @BindView(R.id.op2)
  TextView opBtn2;
  /**
   * showAll is flipped by op2 and read by updateOpButtons and the scroll restore.
   * savedScrollPosition holds the first visible row from the moment show-all was entered.
   */
  public boolean showAll = false;
  public int savedScrollPosition = 0;
  public String searchQuery;
  /**
   * The same list instance is handed to the adapter on every reload.
   */
  public final ArrayList dataItems = new ArrayList<>();
  public DataStreamAdapter adapter;

  @Override
  public final int getLayoutId() {
    return R.layout.act_a1_data_stream;
  }

  @Override
  public final void initView() {

    searchTv.setOnClickListener(new ClickActionDispatcher(2, this));
    searchTv.setOnCloseListener(new ActionDispatcher(3, this));
    searchTv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        searchQuery = query;
        reloadData();
        // Returning false lets the SearchView also run its default submit handling.
        return false;
      }
      @Override
      public boolean onQueryTextChange(String newText) {
        // Only clearing the query reloads, so typing alone does not filter until the query is
        // submitted.
        if (TextUtils.isEmpty(newText)) {
          searchQuery = "";
          reloadData();
        }
        return false;
      }
    });

    // Gives the screen the most recent event before any new STREAM event arrives. onBackPressed
    // tolerates this being null.
    lastEvent = CDispDataStream.getLastEvent();
  }

  @Override
  public final void onCdispEvent(CdispEvent event) {
    super.onCdispEvent(event);
    // Other event types reach only the base class handler.
    if (event.type == CdispType.STREAM) {
      final BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
      if (beanEvent instanceof CDispDataStreamBeanEvent) {
        final CDispDataStreamBeanEvent dataStreamEvent = (CDispDataStreamBeanEvent) beanEvent;
        lastEvent = dataStreamEvent;
        if (lastEvent != null) setTitleText(lastEvent.getStrCaption());

        // The adapter is created on the first stream event. onOp1Clicked and onOp2Clicked use
        // adapter and lastEvent directly, so they assume such an event has already arrived.
        if (adapter == null) {
          adapter = new DataStreamAdapter(dataItems, this);
          recyclerView.setAdapter(adapter);
        } else adapter.setItems(dataItems);
        reloadData();
        // A non-empty refresh row list opens the chart screen; an empty one locks the event's data
        // instead.
        if (lastEvent.getRefreshRowNumber().size() > 0)
          openActivity(A1DataStreamChartActivity.class);
        else {
          lastEvent.setLockData(true);
        }
      }
    }
  }


  @Override
  public final void onBackPressed() {
    // super is not called, so Back does not finish the activity here; it only flags the event and
    // signals it.
    if (lastEvent != null) {
      lastEvent.setBackFlag(50331903);
      lastEvent.lockAndSignalAll();
    }
  }

  /**
   * In selected mode both buttons need at least one selected row. In show-all mode op2 stays
   * enabled so the mode can always be switched back. For example, itemCount 0 with showAll true
   * disables op1 and enables op2.
   */
  public final void updateOpButtons(final int itemCount) {
    if (!showAll) {
      if(itemCount == 0){
        opBtn1.setEnabled(false);
        opBtn2.setEnabled(false);
      }else {
        opBtn1.setEnabled(true);
        opBtn2.setEnabled(true);
      }

      opBtn2.setText(ResUtils.getString(R.string.cdisp_data_stream_fun_xianshiXZ));
    } else {
      opBtn1.setEnabled(itemCount != 0);
      opBtn2.setEnabled(true);
      opBtn2.setText(ResUtils.getString(R.string.cdisp_data_stream_fun_xianshiQB));
    }
  }

  public final void reloadData() {
    showLoading();
    // subscribeOn moves the emitter onto the io scheduler, and observeOn brings onComplete back to
    // the main thread, where the views are touched.
    Observable.create(new androidx.core.view.inputmethod.SharedCallbackDispatcher(4, this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new ResultObserver() {
              @Override
              public void onComplete() {
                if (adapter != null) {
                  adapter.setItems(dataItems);
                  // The number of selected rows, not the number of items, decides whether the
                  // buttons are enabled.
                  updateOpButtons(adapter.refreshRowSet.size());
                  // Groups are expanded once per op2 toggle, because only op2 clears expanded.
                  // Later search reloads keep whatever the user collapsed, and they do not scroll.
                  if (!adapter.expanded) {
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                      recyclerView.expandGroup(i);
                    }
                    adapter.expanded = true;
                    // 恢复滚动位置
                    if (!showAll && savedScrollPosition > 0) {
                      recyclerView.smoothScrollToPosition(savedScrollPosition);
                    }
                  }
                }
                hideLoading();
              }
            });
  }

  /**
   * Un-iconifying the SearchView opens its text field in code.
   */
  public static void expandSearchView(A1DataStreamActivity activity) {
    activity.searchTv.setIconified(false);
  }

  @OnClick(value = R.id.op1)
  public void onOp1Clicked() {
    // A new list is built from the set, so the event keeps a fixed copy of the selected rows. The
    // loading indicator stays up until a later stream event's reload hides it.
    lastEvent.setRefreshRowNumber(new ArrayList<>(adapter.refreshRowSet));
    lastEvent.setLockData(false);
    lastEvent.lockAndSignalAll();
    showLoading();
  }

  @OnClick(value = R.id.op2)
  public void onOp2Clicked() {
    // Both branches clear expanded so the next reload expands every group again. The scroll
    // position is saved only on entering show-all and restored only after leaving it.
    if (showAll) {
      showAll = false;
      adapter.expanded = false;
      opBtn2.setSelected(false);
      reloadData();
    } else {
      showAll = true;
      // 保存当前滚动位置
      savedScrollPosition = recyclerView.getFirstVisiblePosition();
      adapter.expanded = false;
      opBtn2.setSelected(true);
      reloadData();
    }
  }
}
