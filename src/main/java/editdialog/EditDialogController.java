package editdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.syvilio.tabscanap.activity.obdgo.A1DataStreamChartActivity;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanobdpro.R;

/** Dialog that edits the min/max range of one live data row. */
public class EditDialogController extends Dialog {
    public final CDispDataStreamBeanEvent.RowItem dataItem;
    public final A1DataStreamChartActivity listener;
    public final EditText minInput;
    public final EditText maxInput;

    public EditDialogController(Context context, CDispDataStreamBeanEvent.RowItem dataItem,
                                A1DataStreamChartActivity listener) {
        super(context);
        this.dataItem = dataItem;
        this.listener = listener;
        setContentView(R.layout.dialog_edit_range);
        minInput = findViewById(R.id.min_input);
        maxInput = findViewById(R.id.max_input);
    }

    public final CDispDataStreamBeanEvent.RowItem getEditor() {
        return dataItem;
    }

    /** Closes the dialog; the chart screen, if any, redraws the rows with the row's new state. */
    public final void submit() {
        if (listener != null) {
            listener.refreshAdapter();
        }
        dismiss();
    }
}
