/*
 * Program page of a goods item. It inflates its binding once and fills it when the activity is
 * ready: the goods name from BackendApi.goodsLanguage, and the select items of selectBean, each
 * with its name and chosen values. When selectBean is null or holds no items, a hint text is shown
 * in their place.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingProgramBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

/**
 * The program page of a goods item: the items of the car's coding program the engine offers
 * (selectBean) with their current values; a hint while there is none.
 */
public class ProCodingProgramFragment extends BaseBindingFragment {
    public FragmentObdgoProCodingProgramBinding binding;
    public CDispSelectBeanEvent selectBean;

    @Override
    public final View createContentView() {
        // The binding is kept across view re-creations, so the same root is returned each time.
        if (binding == null) {
            binding = FragmentObdgoProCodingProgramBinding.inflate(getLayoutInflater(), null, false);
        }
        return binding.getRoot();
    }

    @Override
    public final void onActivityReady() {
        refreshViews();
    }

    public final void refreshViews() {
        if (binding == null) {
            // Nothing to fill before createContentView has run.
            return;
        }
        // With no goods language loaded the name is cleared to "".
        binding.goodsName.setText(BackendApi.goodsLanguage == null ? "" : BackendApi.goodsLanguage.getGoodsName());
        if (selectBean == null || selectBean.getSelectItems().isEmpty()) {
            binding.programText.setText(R.string.program_hint);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (CDispSelectBeanEvent.SelectItem item : selectBean.getSelectItems()) {
            text.append(item.strName);
            for (Integer index : item.getCurrSelects()) {
                // Null and out-of-range indexes are skipped; e.g. values [Off, On] with selections
                // [1, 5] give "Name: On".
                if (index != null && index >= 0 && index < item.values.size()) {
                    text.append(": ").append(item.values.get(index));
                }
            }
            text.append('\n');
        }
        // trim drops the newline left after the last item, e.g. "A: On\nB: Off\n" becomes "A:
        // On\nB: Off".
        binding.programText.setText(text.toString().trim());
    }
}
