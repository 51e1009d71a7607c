/*
 * Shows the feedback_types string array as a tappable list inside an alert dialog titled
 * feedback_pick_type.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.syvilio.tabscanobdpro.R;

/** Asks what a new feedback ticket is about; the listener gets the position of the chosen kind. */
public final class PickerDialog extends AlertDialog {
    public PickerDialog(Context context, PickListener listener) {
        super(context);
        setTitle(R.string.feedback_pick_type);
        String[] kinds = context.getResources().getStringArray(R.array.feedback_types);
        android.widget.ListView list = new android.widget.ListView(context);
        list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, kinds));
        // The dialog closes before the listener runs, so anything the listener opens appears after
        // this dialog is gone. The position is the index into feedback_types.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onPick(position);
        });
        setView(list);
    }

    public interface PickListener {
        void onPick(int position);
    }
}
