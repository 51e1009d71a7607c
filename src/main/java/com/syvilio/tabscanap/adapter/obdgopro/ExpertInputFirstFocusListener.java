/*
 * Routes typing in a row's first expert input to the adapter's one shared text watcher. When the
 * input gains focus, the listener points the watcher at slot 0 and this row's item and attaches
 * it. When the input loses focus, it detaches the watcher.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;

public final class ExpertInputFirstFocusListener implements View.OnFocusChangeListener {
    public final ProExpertInputItemAdapter adapter;
    public final CDispInputExpertEvent.InputExpertItem item;
    public final ProExpertInputItemAdapter.ExpertInputHolder holder;

    public ExpertInputFirstFocusListener(ProExpertInputItemAdapter proExpertInputItemAdapter, CDispInputExpertEvent.InputExpertItem inputExpertItem, ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder) {
        this.adapter = proExpertInputItemAdapter;
        this.item = inputExpertItem;
        this.holder = expertInputHolder;
    }

    // The shared text watcher follows the first input only while it has focus
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProExpertInputItemAdapter.ExpertInputTextWatcher expertInputTextWatcher = this.adapter.textWatcher;
        ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder = this.holder;
        if (hasFocus) {
            // Index and item are set before the watcher is attached, so the first change already
            // lands in slot 0 of this item. Since the watcher is shared, detaching it on blur
            // stops this field writing under another field's slot.
            expertInputTextWatcher.index = 0;
            expertInputTextWatcher.item = this.item;
            expertInputHolder.binding.firstInput.addTextChangedListener(expertInputTextWatcher);
        } else {
            expertInputHolder.binding.firstInput.removeTextChangedListener(expertInputTextWatcher);
        }
    }
}
