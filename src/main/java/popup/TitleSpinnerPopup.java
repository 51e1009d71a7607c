/*
 * Builds a white vertical list with one row per title string. Tapping a row dismisses the popup
 * and passes that row's text to the listener. It mirrors the export menu, but it hands back the
 * shown text itself rather than a separate key.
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
 * A drop-down of titles under a screen's header; a tap hands the title to the listener and closes it.
 */
public class TitleSpinnerPopup extends PopupWindow {

    public interface OnTitleSelectedListener {
        void onTitleSelected(String title);
    }

    public TitleSpinnerPopup(Context context, List<String> titles, OnTitleSelectedListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.white);
        // Titles keep list order; duplicate titles give duplicate rows that pass the same string.
        for (String title : titles) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_popup_menu, list, false);
            row.setText(title);
            row.setOnClickListener(v -> {
                // The popup is dismissed first, so the listener sees it already closed.
                dismiss();
                listener.onTitleSelected(title);
            });
            list.addView(row);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With focusable set, a touch outside closes the popup.
        setOutsideTouchable(true);
    }
}
