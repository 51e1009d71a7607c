/*
 * Expands or collapses the help text of one trouble row. It uses the row's current helpSwitch flag
 * to flip the help view's visibility and the toggle's leading arrow icon. It then stores the
 * inverted flag on the adapter's list entry at this position.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent;
import com.syvilio.tabscanobdpro.R;

public final class TroubleHelpToggleListener implements View.OnClickListener {
    public final ProDiagTroubleListAdapter adapter;
    public final CDispTroubleBeanEvent.TroubleItem trouble;
    public final ProDiagTroubleListAdapter.ViewHolder holder;
    public final int position;

    public TroubleHelpToggleListener(ProDiagTroubleListAdapter adapter, CDispTroubleBeanEvent.TroubleItem trouble, ProDiagTroubleListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.trouble = trouble;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Drawable nav_up = null;
        // A true helpSwitch means the help is open, so this tap hides it and shows the down arrow.
        if (trouble.helpSwitch) {
            holder.help.setVisibility(View.GONE);
            nav_up = ContextCompat.getDrawable(adapter.context, R.drawable.ic_obdgo_pro_arrow_down);
        } else {
            holder.help.setVisibility(View.VISIBLE);
            nav_up = ContextCompat.getDrawable(adapter.context, R.drawable.ic_obdgo_pro_arrow_up);
        }
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so without
        // this line the arrow would not show.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        holder.helpSwitch.setCompoundDrawables(nav_up, null, null, null);

        adapter.troubles.get(position).helpSwitch = !trouble.helpSwitch;
    }
}
