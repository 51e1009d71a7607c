/*
 * Inflates a full-width, focusable popup for one long-pressed Garage row and keeps that row and
 * the adapter's listener. Its delete button's click goes to a dispatcher that is handed this
 * popup.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanobdpro.R;

import app.callback.ClickDispatcher;

/**
 * Shown on a long press on a car of the garage: delete it.
 */
public class GaragePopupWindow extends PopupWindow {
    public final Garage item;
    public final ProGarageAdapter.ActionListener listener;
    public final View contentLayout;

    public GaragePopupWindow(Context context, Garage item, ProGarageAdapter.ActionListener listener) {
        // The final true makes the popup focusable, so it takes touches and the back key.
        super(View.inflate(context, R.layout.popup_garage, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.item = item;
        this.listener = listener;
        contentLayout = getContentView().findViewById(R.id.content);
        getContentView().findViewById(R.id.delete).setOnClickListener(new ClickDispatcher(0x13, this));
    }
}
