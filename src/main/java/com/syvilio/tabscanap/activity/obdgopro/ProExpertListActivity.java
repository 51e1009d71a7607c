/*
 * Shows an expert list screen driven by CdispEvent callbacks, with an optional search bar. It
 * follows the expert input screen: events resolved through DiagnosticViewModel are kept only when
 * they are CDispListExpertEvent. The held event feeds the title, the search bar's visibility, a
 * vertical item list and a horizontal button row. Search text goes through filterExperts, which
 * runs its work on an io thread and delivers the result on the main thread. Back presses are
 * written into the held event instead of closing the screen.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.CallbackDispatcher;
import app.action.TargetCallback;
import dialog.BaseDialog;
import app.listener.BackPressAction;
import app.listener.DispatchHandler;
import com.gyf.immersionbar.ImmersionBar;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertBtnAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertListItemAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.databinding.ActObdgoProExpertListBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.databinding.LayoutObdgoSearchBinding;
import com.syvilio.tabscanap.dialog.obdgopro.ProExpertSelectDialog;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.widget.hardcustom.ESearchView;
import com.xiaomi.push.BackendApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ProExpertListActivity extends BaseWithLayoutActivity {
    public ActObdgoProExpertListBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;
    public LayoutObdgoSearchBinding searchBinding;

    public ProExpertBtnAdapter btnAdapter;
    public ProExpertListItemAdapter itemAdapter;
    public ProExpertSelectDialog selectDialog;

    public BaseDialog progressHelper;
    public CDispListExpertEvent expertEvent;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Searching filters with the typed text and clearing filters with an empty string. Cancel does
     * nothing.
     */
    public final ESearchView.SearchListener searchListener = new ESearchView.SearchListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSearch(String text) {
            filterExperts(ProExpertListActivity.this, text);
        }

        @Override
        public void onClear() {
            filterExperts(ProExpertListActivity.this, "");
        }
    };

    /**
     * Used as the button adapter's handler when the row is first built.
     */
    public final CallbackDispatcher btnListener = new CallbackDispatcher(6, this);
    /**
     * Used as the item adapter's handler when the list is first built.
     */
    public final TargetCallback itemListener = new TargetCallback(6, this);

    /**
     * Static, so it takes the activity explicitly. The source built by DispatchHandler runs on an
     * io thread, because subscribeOn applies to the source wherever it sits in the chain.
     * observeOn moves delivery to the main thread for ProExpertListObserver. Each call starts a
     * new subscription.
     */
    public static void filterExperts(final ProExpertListActivity proExpertListActivity, String text) {
        Observable.create(new DispatchHandler(2, proExpertListActivity, text)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ProExpertListObserver(proExpertListActivity));
    }

    @Override
    public final View createContentView() {
        binding = ActObdgoProExpertListBinding.inflate(getLayoutInflater());
        headerBinding = binding.header;
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        headerBinding = binding.header;
        searchBinding = binding.search;
    }

    @Override
    public final void bindListeners() {
        headerBinding.setBackListener(new BackPressAction(2, this));
        // The contains check keeps the search listener from being added twice if this method runs
        // again.
        if (!searchBinding.searchView.listeners.contains(searchListener)) {
            searchBinding.searchView.listeners.add(searchListener);
        }
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    public final boolean isEventEnabled() {
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Same contract as the input screen: no super call, the back press is reported with flag
        // 0x030000FF, and it does nothing until an event has arrived.
        if (expertEvent == null) {
            return;
        }
        expertEvent.setBackFlag(0x030000FF);
        expertEvent.lockAndSignalAll();
    }

    @Override
    public final void onCdispEvent(CdispEvent value) {
        // The base handler runs first for every event. Anything that is not a list expert event is
        // ignored, and the previous event stays held.
        super.onCdispEvent(value);
        BaseBeanEvent expertEvent = DiagnosticViewModel.getInstance().getBeanEvent(value);
        if (!(expertEvent instanceof CDispListExpertEvent)) {
            return;
        }
        this.expertEvent = (CDispListExpertEvent) expertEvent;
        if (this.expertEvent == null) {
            return;
        }
        headerBinding.title.setText(this.expertEvent.getStrCaption());
        // The search bar follows each event's isNeedFilter flag, so it can appear or disappear
        // from one event to the next.
        searchBinding.getRoot().setVisibility(this.expertEvent.isNeedFilter() ? View.VISIBLE : View.GONE);

        // Rebuilt when flagged or when no adapter is attached yet. Unlike the input screen, a
        // refresh always replaces the whole list and redraws it, with no per-item update.
        if (this.expertEvent.isItemRefresh() || binding.itemList.getAdapter() == null) {
            this.expertEvent.setItemRefresh(false);
            if (itemAdapter == null) {
                itemAdapter = new ProExpertListItemAdapter(this.expertEvent
                        .getExpertItems(), itemListener);
                binding.itemList.setLayoutManager(new LinearLayoutManager(this));
                binding.itemList.setAdapter(itemAdapter);
            } else {
                itemAdapter.items = this.expertEvent.getExpertItems();
                itemAdapter.notifyDataSetChanged();
            }
        }

        // Shown only when the event has at least one button. Later flagged events refresh the row
        // through setData.
        if (!BackendApi.isNullOrEmpty(this.expertEvent.getExpertBtns())) {
            binding.btnLayout.setVisibility(View.VISIBLE);
            if (this.expertEvent.isBtnRefresh() || binding.btnList.getAdapter() == null) {
                this.expertEvent.setBtnRefresh(false);
                if (btnAdapter == null) {
                    btnAdapter = new ProExpertBtnAdapter(this.expertEvent.getExpertBtns(), btnListener);
                    binding.btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.btnList.setAdapter(btnAdapter);
                } else {
                    btnAdapter.setData(this.expertEvent.getExpertBtns());
                }
            }
        } else {
            binding.btnLayout.setVisibility(View.GONE);
        }
    }
}
