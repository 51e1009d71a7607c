/*
 * Jumps the car list of SelectCarDialog to the header row of the letter touched on the side bar,
 * after showing that letter in the dialog's hint view.
 */
package com.syvilio.tabscanap.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.widget.hardcustom.SideBar;

/**
 * Scrolls the car list of SelectCarDialog to the group of the touched letter and shows the letter.
 */
public final class SideBarSelectListener implements SideBar.ISideBarSelectCallBack {
    public final SelectCarDialog dialog;

    public SideBarSelectListener(SelectCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelectStr(int index, String selectStr) {
        dialog.hintView.setText(selectStr);
        dialog.hintView.setVisibility(View.VISIBLE);
        // Linear scan for the first header row (isNoBean) whose group equals the letter, e.g.
        // touching "B" with rows [A header, Audi, B header, BMW] scrolls to position 2 at offset
        // 0, so the header sits at the top. If no group matches, the hint still shows and the list
        // stays where it was.
        for (int i = 0; i < dialog.displayList.size(); i++) {
            if (dialog.displayList.get(i).isNoBean() && selectStr.equals(dialog.displayList.get(i).getGroup())) {
                ((LinearLayoutManager) dialog.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
