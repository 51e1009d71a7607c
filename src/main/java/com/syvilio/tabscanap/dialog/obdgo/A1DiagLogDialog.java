/*
 * Bottom sheet that lists collected diagnostic logs in a vertical RecyclerView through
 * A1FeedBackDataLogAdapter, which gets the feedback activity as its callback. The cancel button
 * dispatches through ClickDispatcher type 11, and the dialog shows itself from the constructor.
 */
package com.syvilio.tabscanap.dialog.obdgo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickDispatcher;

import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.adapter.obdgo.A1FeedBackDataLogAdapter;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.dialog.BaseBottomSheetDialog;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public class A1DiagLogDialog extends BaseBottomSheetDialog {

    public final List<CollectLogNew> logs;

    public static final int defaultFlag = 0;

    /**
     * The raw List is stored as List<CollectLogNew> without a check, so callers must pass only
     * CollectLogNew entries.
     */
    public A1DiagLogDialog(@NonNull final A1FeedbackActivity activity, List logs, A1FeedbackActivity callback) {
        super(activity);
        this.logs = logs;

        View inflate = View.inflate(getContext(), R.layout.dialog_a1_bottom_datalog, null);
        setContentView(inflate);
        inflate.findViewById(R.id.dialog_cancel).setOnClickListener(new ClickDispatcher(11, this));
        RecyclerView listView = inflate.findViewById(R.id.dialog_list);
        A1FeedBackDataLogAdapter adapter = new A1FeedBackDataLogAdapter(logs, callback);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        show();
    }
}
