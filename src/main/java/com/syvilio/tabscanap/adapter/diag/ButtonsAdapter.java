/*
 * Builds the button row of an input page. The constructor puts the fixed OK and cancel items first
 * and appends the event's own buttons, so positions 0 and 1 are always those two. Each bound
 * button gets a ProInputClickListener holding its return value and this adapter. listener,
 * currentItem and vehicleModelPath are public fields that this class never sets.
 */
package com.syvilio.tabscanap.adapter.diag;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgopro.ProInputClickListener;
import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

/**
 * The buttons of an input page: OK and cancel first, then the page's own. A tap answers the page
 * with the button's value; OK checks the fields first (ProInputClickListener).
 */
public class ButtonsAdapter extends RecyclerView.Adapter<ButtonsAdapter.ButtonHolder> {
    /**
     * Return values of the fixed OK and cancel buttons; the page's own buttons carry the values
     * the event gives them.
     */
    public static final int ID_OK = 0x03000000;
    public static final int ID_CANCEL = 0x030000FF;

    /** Hears the answer chosen on the page. */
    public interface ButtonClickListener {
        void exitWithFlag(int flag);
    }

    public CDispInputBeanEvent inputEvent;
    /**
     * Labels are read from resources when the adapter is created.
     */
    public final CDispListBeanEvent.ButtonItem firstFixedItem =
            new CDispListBeanEvent.ButtonItem(ResUtils.getString(R.string.pro_confirm), ID_OK);
    public final CDispListBeanEvent.ButtonItem secondFixedItem =
            new CDispListBeanEvent.ButtonItem(ResUtils.getString(R.string.pro_cancel), ID_CANCEL);
    public final ArrayList<CDispListBeanEvent.ButtonItem> items = new ArrayList<>();
    public ButtonClickListener listener;
    public CDispInputBeanEvent.InputItem currentItem;
    public String vehicleModelPath;
    /** Width of each button in pixels; 0 leaves it to the layout. */
    public int itemWidth;

    public ButtonsAdapter(CDispInputBeanEvent event) {
        inputEvent = event;
        items.add(firstFixedItem);
        items.add(secondFixedItem);
        // The event's button list must not be null, or addAll throws.
        items.addAll(event.getButtonItemList());
    }

    @NonNull
    @Override
    public ButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ButtonHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diag_button, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonHolder holder, int position) {
        CDispListBeanEvent.ButtonItem item = items.get(position);
        holder.button.setText(item.strText);
        // The width is only overridden when positive; otherwise the layout's own width stands.
        if (itemWidth > 0) {
            holder.button.getLayoutParams().width = itemWidth;
        }
        // A new listener on every bind keeps the return value tied to the button now at this
        // position; 1 is passed as the listener's kind.
        holder.button.setOnClickListener(new ProInputClickListener(item.returnValue, 1, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ButtonHolder extends RecyclerView.ViewHolder {
        final TextView button;

        ButtonHolder(TextView view) {
            super(view);
            button = view;
        }
    }
}
