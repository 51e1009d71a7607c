/*
 * Routes typing in a row's third expert input to the adapter's one shared text watcher. When the
 * input gains focus, the listener sets the watcher to slot 2 and this row's item and attaches it.
 * When the input loses focus, it detaches the watcher.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;

public final class ExpertInputThirdFocusListener implements View.OnFocusChangeListener {
    public final ProExpertInputItemAdapter adapter;
    public final CDispInputExpertEvent.InputExpertItem item;
    public final ProExpertInputItemAdapter.ExpertInputHolder holder;

    public ExpertInputThirdFocusListener(ProExpertInputItemAdapter proExpertInputItemAdapter, CDispInputExpertEvent.InputExpertItem inputExpertItem, ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder) {
        this.adapter = proExpertInputItemAdapter;
        this.item = inputExpertItem;
        this.holder = expertInputHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProExpertInputItemAdapter.ExpertInputTextWatcher expertInputTextWatcher = this.adapter.textWatcher;
        ProExpertInputItemAdapter.ExpertInputHolder expertInputHolder = this.holder;
        if (hasFocus) {
            // Both values are set before attaching, so the first change already goes to slot 2 of
            // this item. Detaching on blur stops this field writing while the shared watcher
            // points at another field.
            expertInputTextWatcher.index = 2;
            expertInputTextWatcher.item = this.item;
            expertInputHolder.binding.thirdInput.addTextChangedListener(expertInputTextWatcher);
        } else {
            expertInputHolder.binding.thirdInput.removeTextChangedListener(expertInputTextWatcher);
        }
    }
}
