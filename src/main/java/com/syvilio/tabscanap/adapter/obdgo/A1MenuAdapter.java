package com.syvilio.tabscanap.adapter.obdgo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuClickListener;

/**
 * Rows of an engine menu: all its items, or those a search kept. Items clicked before are marked.
 */
public class A1MenuAdapter extends RecyclerView.Adapter<A1MenuAdapter.MenuHolder> {
    public CDispMenuBeanEvent menuEvent;
    public String searchText = "";
    private List<CDispMenuBeanEvent.MenuItem> mMenuItems = new ArrayList<>();

    /** Shows a new menu page, all its items. */
    public void setMenuEvent(CDispMenuBeanEvent event) {
        menuEvent = event;
        mMenuItems = new ArrayList<>(event.menuItems);
        notifyDataSetChanged();
    }

    /** Every item of the menu, whatever a search shows. */
    public List<CDispMenuBeanEvent.MenuItem> getCopyList() {
        return menuEvent == null ? new ArrayList<>() : menuEvent.menuItems;
    }

    /** The items to show; the caller redraws. */
    public void setmMenuItems(List<CDispMenuBeanEvent.MenuItem> items) {
        mMenuItems = items;
    }

    @Override
    public int getItemCount() {
        return mMenuItems.size();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_diag_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        CDispMenuBeanEvent.MenuItem item = mMenuItems.get(position);
        holder.text.setText(item.menu_text);
        holder.text.setTextColor(ResUtils.getColor(item.isClicked() ? R.color.a1_menu_clicked : R.color.a1_menu_text));
        // The engine knows the item by its place in the whole menu, not in the search result.
        holder.itemView.setOnClickListener(new MenuClickListener(menuEvent.menuItems.indexOf(item), 1, this));
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public MenuHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.menu_text);
        }
    }
}
