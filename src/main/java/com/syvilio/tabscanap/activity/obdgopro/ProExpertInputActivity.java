/*
 * Displays an expert input screen driven by CdispEvent callbacks. DiagnosticViewModel resolves
 * each event, and only a CDispInputExpertEvent is kept in expertEvent. The kept event then feeds
 * the title, a vertical item list and a horizontal button row. Adapters are created on the first
 * event and reused afterwards, and per-event refresh flags decide what is rebuilt. Back presses
 * are written into the held event instead of closing the screen.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.core.view.ScreenWorkDispatcher;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.BackPressHandler;
import com.gyf.immersionbar.ImmersionBar;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertBtnAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertInputItemAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.databinding.ActObdgoProExpertInputBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.xiaomi.push.BackendApi;

import java.util.List;

public class ProExpertInputActivity extends BaseWithLayoutActivity {

    public ActObdgoProExpertInputBinding binding;
    public ProExpertBtnAdapter btnAdapter;
    public ProExpertInputItemAdapter itemAdapter;

    public CDispInputExpertEvent expertEvent;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Passed to ProExpertBtnAdapter when the button row is first built.
     */
    public final ScreenWorkDispatcher headerListener = new ScreenWorkDispatcher(10, this);
    /**
     * Overrides nothing. It is given to the item adapter when the list is first built.
     */
    public final ProExpertInputItemAdapter.ItemCallback itemListener = new ProExpertInputItemAdapter.ItemCallback() {
    };

    public LayoutHeaderNormalObdgoBinding headerBinding;

    @Override
    public final View createContentView() {
        binding = ActObdgoProExpertInputBinding.inflate(getLayoutInflater());
        headerBinding = binding.header;
        headerBinding.setBackListener(new BackPressHandler(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    @Override
    public final void initData() {
    }

    public final boolean isEventEnabled() {
        return true;
    }

    /**
     * Never calls super, so a back press alone does not finish the screen. Before any event
     * arrives it does nothing. After that it sets back flag 0x030000FF on the current event and
     * calls lockAndSignalAll on it.
     */
    @Override
    public final void onBackPressed() {
        if (expertEvent == null) {
            return;
        }
        expertEvent.setBackFlag(0x030000FF);
        expertEvent.lockAndSignalAll();
    }

    @Override
    public final void onCdispEvent(CdispEvent value) {
        // The base class sees every event first. Any event that does not resolve to an input
        // expert event is ignored, and the previous event stays held.
        super.onCdispEvent(value);
        BaseBeanEvent expertEvent = DiagnosticViewModel.getInstance().getBeanEvent(value);
        if (!(expertEvent instanceof CDispInputExpertEvent)) {
            return;
        }
        this.expertEvent = (CDispInputExpertEvent) expertEvent;
        if (this.expertEvent == null) {
            return;
        }
        headerBinding.title.setText(this.expertEvent.getStrCaption());
        // The list is rebuilt when the event asks for it or when no adapter is attached yet, which
        // covers the first event. Clearing the flag at once means the same event object will not
        // trigger another rebuild unless it is flagged again.
        if (this.expertEvent.isItemRefresh() || binding.itemList.getAdapter() == null) {
            this.expertEvent.setItemRefresh(false);
            if (itemAdapter == null) {
                itemAdapter = new ProExpertInputItemAdapter(this.expertEvent
                        .getExpertItems(), itemListener);
                binding.itemList.setLayoutManager(new LinearLayoutManager(this));
                binding.itemList.setAdapter(itemAdapter);
            } else {
                List<CDispInputExpertEvent.InputExpertItem> expertItems = this.expertEvent.getExpertItems();
                // A change in item count swaps in the event's list and redraws everything. With
                // equal counts, say 5 items with only the third flagged, just position 2 is
                // replaced and redrawn, and the adapter keeps its own list object.
                if (itemAdapter.items.size() != expertItems.size()) {
                    itemAdapter.items = expertItems;
                    itemAdapter.notifyDataSetChanged();
                } else {
                    // same size: only replace the items flagged for refresh
                    for (int i = 0; i < expertItems.size(); i++) {
                        CDispInputExpertEvent.InputExpertItem item = expertItems.get(i);
                        if (item.isItemRefresh()) {
                            itemAdapter.items.set(i, item);
                            itemAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }

        // The button row shows only when the event carries at least one button. It is refreshed on
        // the same flag-or-first-time rule, but an update always replaces the whole set through
        // setData.
        if (!BackendApi.isNullOrEmpty(this.expertEvent.getExpertBtns())) {
            binding.btnLayout.setVisibility(View.VISIBLE);
            if (this.expertEvent.isBtnRefresh() || binding.btnList.getAdapter() == null) {
                this.expertEvent.setBtnRefresh(false);
                if (btnAdapter == null) {
                    btnAdapter = new ProExpertBtnAdapter(this.expertEvent.getExpertBtns(), headerListener);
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
