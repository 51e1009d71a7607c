/*
 * Builds a white vertical list with one row per Item inside a popup. Tapping a row dismisses the
 * popup, then passes that item's key, not its label, to the listener. Item carries the key and
 * label, and ExportMenuItem adds nothing to it.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * A drop-down of export forms; a tap hands the form's key to the listener and closes it.
 */
public class ExportMenuPopup extends PopupWindow {

    public interface OnExportSelectedListener {
        void onExportSelected(String exportType);
    }

    /** One form: the key handed to the listener and the label shown. */
    public static class Item {
        public final String key;
        public final String label;

        public Item(String key, String label) {
            this.key = key;
            this.label = label;
        }
    }

    public static class ExportMenuItem extends Item {
        public ExportMenuItem(String key, String label) {
            super(key, label);
        }
    }

    public ExportMenuPopup(Context context, List<? extends Item> items, OnExportSelectedListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.white);
        // Rows keep list order, and an empty list gives an empty popup. Each row is inflated with
        // the list as parent but not attached, so its layout params suit the LinearLayout before
        // addView.
        for (Item item : items) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_popup_menu, list, false);
            row.setText(item.label);
            row.setOnClickListener(v -> {
                // The popup closes before the listener runs, so a listener that opens another
                // popup or screen does so with this one already gone.
                dismiss();
                listener.onExportSelected(item.key);
            });
            list.addView(row);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with focusable, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
    }
}
