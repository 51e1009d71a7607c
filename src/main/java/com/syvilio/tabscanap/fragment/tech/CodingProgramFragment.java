package com.syvilio.tabscanap.fragment.tech;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingProgramFragment;

import dialog.BaseDialog;

/**
 * The tech version's coding program tab: the select items the engine sends, and the dialog that
 * restores a stored coding record into them.
 */
public class CodingProgramFragment extends ProCodingProgramFragment {
    public BaseDialog recoveryDialog;
    public CDispSelectBeanEvent selectBeanEvent;

    /** Shows the select items of selectBeanEvent. */
    public void refreshSelectItems() {
        selectBean = selectBeanEvent;
        refreshViews();
    }

    public void showProgress() {
        showLoading();
    }
}
