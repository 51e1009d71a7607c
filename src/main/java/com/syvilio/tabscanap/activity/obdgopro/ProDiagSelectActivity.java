/*
 * Shows a diagnostic selection list built from CDispSelectBeanEvent objects delivered through
 * onCdispEvent. initData does nothing, so the screen stays empty until the first such event
 * arrives. Only the first select item of an event drives the list, the select-all row and the
 * buttons. Back does not close the activity itself; it answers the current event with a back flag
 * and signals it.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagSelectItemAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.databinding.ActObdgoProDiagSelectBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.gyf.immersionbar.ImmersionBar;
import app.click.SwitchCallbacks;

import java.util.List;

public class ProDiagSelectActivity extends BaseWithLayoutActivity {
    public ActObdgoProDiagSelectBinding contentBinding;
    public LayoutHeaderNormalObdgoBinding headerBinding;

    public ProDiagSelectItemAdapter selectAdapter;
    public CDispSelectBeanEvent selectEvent;

    @Override
    public final View createContentView() {
        // Unlike the other screens, this inflates a new binding on every call, with no reuse
        // check.
        contentBinding = ActObdgoProDiagSelectBinding.inflate(getLayoutInflater(), null, false);
        headerBinding=contentBinding.header;
        headerBinding.setBackClick(new BackPressOrDialogAction(1, this));
        return contentBinding.getRoot();
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(headerBinding.titleLayout).init();
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onBackPressed() {
        // Until a select event arrives, back does nothing.
        if (selectEvent == null) {
            return;
        }
        // The activity is not finished here; only the flag is set and the event signalled.
        selectEvent.setBackFlag(50331903);
        selectEvent.lockAndSignalAll();
    }

    public final boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public final void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        BaseBeanEvent baseBeanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
        if (baseBeanEvent instanceof CDispSelectBeanEvent) {
            selectEvent = (CDispSelectBeanEvent) baseBeanEvent;
            if (null != selectEvent) {
                headerBinding.titleText.setText(selectEvent.getStrCaption());
                List<CDispSelectBeanEvent.SelectItem> selectItems = selectEvent.getSelectItems();
                // Assumes at least one select item; an empty list would throw here.
                final CDispSelectBeanEvent.SelectItem selectItem = selectItems.get(0);
                // Copied before binding so the adapter sees the event's multi-select mode.
                selectItem.setMultiSelect(selectEvent.getMutiSelect());
                // The adapter and layout manager are created once; later events swap in the new
                // item.
                if (null == selectAdapter) {
                    selectAdapter = new ProDiagSelectItemAdapter(selectItem);
                    selectAdapter.isPro = true;
                    selectAdapter.listener = new SwitchCallbacks(8, this);
                    contentBinding.itemList.setLayoutManager(new LinearLayoutManager(this));
                    contentBinding.itemList.setAdapter(selectAdapter);
                } else {
                    selectAdapter.setSelectItem(selectItem);
                    selectAdapter.notifyDataSetChanged();
                }
                // The select-all row appears only for multi-select events.
                contentBinding.selectAllLayout.setVisibility(selectEvent.getMutiSelect() ? View.VISIBLE : View.GONE);
                contentBinding.selectAllCheck.setChecked(selectItem.isSelectAll());
                // Listeners are reattached for each event so the select-all handler holds the
                // current item.
                contentBinding.confirmButton.setOnClickListener(new ClickActionDispatcher(5, this));
                contentBinding.cancelButton.setOnClickListener(new NormalClickDispatcher(7, this));
                contentBinding.selectAllLayout.setOnClickListener(new TypedClickListener(1, this, selectItem));
            }
        }
    }
}
