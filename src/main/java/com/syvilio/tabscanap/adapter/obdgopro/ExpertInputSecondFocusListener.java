/*
 * Routes typing in a row's second expert input to the adapter's one shared text watcher. When the
 * input gains focus, the listener sets the watcher to slot 1 and this row's item and attaches it.
 * When the input loses focus, it detaches the watcher.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;

public final class ExpertInputSecondFocusListener implements View.OnFocusChangeListener {
    public final ProExpertInputItemAdapter adapter;
    public final CDispInputExpertEvent.InputExpertItem item;
    public final ProExpertInputItemAdapter.ExpertInputHolder holder;

    public ExpertInputSecondFocusListener(ProExpertInputItemAdapter proExpertInputItemAdapter, CDispInputExpertEvent.InputExpertItem inputExpertItem, ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder) {
        this.adapter = proExpertInputItemAdapter;
        this.item = inputExpertItem;
        this.holder = expertInputHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProExpertInputItemAdapter.ExpertInputTextWatcher expertInputTextWatcher = this.adapter.textWatcher;
        ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder = this.holder;
        if (hasFocus) {
            // Both values are set before attaching, so the first change already goes to slot 1 of
            // this item. Detaching on blur stops this field writing while the shared watcher
            // points at another field.
            expertInputTextWatcher.index = 1;
            expertInputTextWatcher.item = this.item;
            expertInputHolder.binding.secondInput.addTextChangedListener(expertInputTextWatcher);
        } else {
            expertInputHolder.binding.secondInput.removeTextChangedListener(expertInputTextWatcher);
        }
    }
}
