/*
 * Shows a diagnostic input screen: a list of input fields and a horizontal row of buttons, both
 * built from a CDispInputBeanEvent. The first event comes from CDispInput's last event in
 * initData. Each later input event delivered through onCdispEvent replaces it and redraws the
 * screen. Adapters are created on the first draw and rebound afterwards. System back is ignored;
 * leaving goes through exitWithFlag, which hands a flag back to the event before closing.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.diag.ButtonsAdapter;
import com.syvilio.tabscanap.adapter.diag.InputsAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.databinding.ActObdgoProDiagInputBinding;
import com.syvilio.tabscanap.jni.diagnostic.CDispInput;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

public class ProDiagInputActivity extends BaseWithLayoutActivity implements ButtonsAdapter.ButtonClickListener {
    public ActObdgoProDiagInputBinding contentBinding;
    public AppTitleBar titleBar;
    public CDispInputBeanEvent inputEvent;
    public InputsAdapter inputsAdapter;
    public ButtonsAdapter buttonsAdapter;

    @Override
    public final View createContentView() {
        if (null == contentBinding) {
            contentBinding = ActObdgoProDiagInputBinding.inflate(getLayoutInflater(), null, false);
            titleBar=contentBinding.titleInclude.titleBar;
        }
        return contentBinding.getRoot();
    }

    /**
     * Returns the inner content layout rather than the whole inflated root.
     */
    public final View getContentRoot() {
        return contentBinding.contentLayout;
    }

    @Override
    public final void initData() {
        inputEvent = CDispInput.getLastEvent();
        refreshUi();
    }

    @Override
    public final void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        BaseBeanEvent baseBeanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
        // Other event types are ignored here after the base class has handled them.
        if (baseBeanEvent instanceof CDispInputBeanEvent) {
            inputEvent = (CDispInputBeanEvent) baseBeanEvent;
            refreshUi();
        }
    }

    public final void refreshUi(){
        if (inputEvent == null) {
            return;
        }
        titleBar.setTitle(inputEvent.getStrCaption());
        List<CDispInputBeanEvent.InputItem> inputItemList = inputEvent.getInputItemList();
        // The input list is set up only when the event has items; an empty event leaves the
        // previous adapter untouched.
        if (inputItemList != null && inputItemList.size() > 0) {
            if (inputsAdapter == null) {
                inputsAdapter = new InputsAdapter(inputEvent);
                contentBinding.inputList.setLayoutManager(new LinearLayoutManager(this));
                contentBinding.inputList.setAdapter(inputsAdapter);
            } else {
                inputsAdapter.event = inputEvent;
                if (inputsAdapter.event.getInputItemList() != null) {
                    inputsAdapter.itemList = inputsAdapter.event.getInputItemList();
                    // Values are reinitialized so the fields reflect the new event, not the
                    // previous one.
                    inputsAdapter.initValues();
                }
                inputsAdapter.notifyDataSetChanged();
            }
        }
        if (buttonsAdapter == null) {
            buttonsAdapter = new ButtonsAdapter(inputEvent);
            buttonsAdapter.listener = this;
            contentBinding.buttonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            contentBinding.buttonList.setAdapter(buttonsAdapter);
        } else {
            buttonsAdapter.inputEvent = inputEvent;
            ArrayList items = buttonsAdapter.items;
            items.clear();
            // The two fixed buttons always come first, followed by the event's own buttons.
            items.add(buttonsAdapter.firstFixedItem);
            items.add(buttonsAdapter.secondFixedItem);
            items.addAll(buttonsAdapter.inputEvent.getButtonItemList());
            buttonsAdapter.notifyDataSetChanged();
            // Width is computed only when rebinding, not on first creation. With a 1080-pixel
            // screen, a 45-pixel margin and 4 items: (1080 - 5 * 45) / 4 = 213, using integer
            // division.
            int screenWidth = ScreenMetrics.widthPixels;
            int margin = ResUtils.getDimensionPixelSize(R.dimen.dp_15);
            // spread the buttons evenly across the screen width
            buttonsAdapter.itemWidth = (screenWidth - (buttonsAdapter.getItemCount() + 1) * margin) / buttonsAdapter.getItemCount();
        }
    }

    /**
     * Left empty so the back key cannot leave without signalling the event; exitWithFlag is the
     * way out.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void exitWithFlag(int flag) {
        // The flag is set and the event signalled before the path entry for this display type is
        // removed and the screen closes; with no event, only the screen closes.
        if (inputEvent != null) {
            inputEvent.setBackFlag(flag);
            inputEvent.lockAndSignalAll();
            JNIConstant.removePath(inputEvent.getnDispType());
        }
        super.onBackPressed();
    }
}
