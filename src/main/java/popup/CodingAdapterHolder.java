/*
 * Builds a popup menu from an inflated layout with restore, delete and cancel rows, each wired to
 * a click dispatcher that is handed this popup. The restore row is hidden when the set cannot be
 * restored.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataAdapter;
import com.syvilio.tabscanobdpro.R;

/**
 * The menu of a saved coding data set: restore (offered only when the set can be restored),
 * delete, cancel.
 */
public class CodingAdapterHolder extends PopupWindow {
    public final View menuView;
    public final ProCodingDataAdapter.ViewListener listener;

    public CodingAdapterHolder(Context context, boolean canRestore, ProCodingDataAdapter.ViewListener listener) {
        super(context);
        this.listener = listener;
        menuView = LayoutInflater.from(context).inflate(R.layout.popup_coding_data_menu, null);
        View restore = menuView.findViewById(R.id.menu_restore);
        // GONE rather than INVISIBLE, so the hidden restore row takes no space and the menu
        // shrinks to the remaining rows.
        restore.setVisibility(canRestore ? View.VISIBLE : View.GONE);
        restore.setOnClickListener(new ClickDispatcher(17, this));
        menuView.findViewById(R.id.menu_delete).setOnClickListener(new app.listener.ClickDispatcher(14, this));
        menuView.findViewById(R.id.menu_cancel).setOnClickListener(new NormalClickDispatcher(17, this));
        setContentView(menuView);
        // The menu spans the full width, and its height fits the inflated rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take touches and the back key while it is shown.
        setFocusable(true);
    }
}
