/*
 * Shows an engine list page. onDiagEvent takes each CDispListBeanEvent, sets the caption, passes
 * the items to A1DiagListAdapter and rebuilds the button bar. Search text goes through
 * DiagSearchListener to searchItems, which filters on the computation thread and then notifies the
 * adapter on the main thread. The back key and the header button both lead to onStartClick, which
 * sets the back flag on the current page and signals it.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.adapter.obdgo.A1DiagListAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import app.callback.ClickDispatcher;
import app.listener.DataTaskDispatcher;
import app.listener.DiagSearchListener;
import app.listener.ItemActionListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An engine list page: rows of columns, searchable, with the page's buttons under them. A button
 * answers the engine with its value; back answers back.
 */
public class A1DiagListActivity extends A1BaseActivity {
    /**
     * Null until the first list page arrives; onStartClick checks for this.
     */
    public CDispListBeanEvent listEvent;
    /**
     * One adapter for the screen's lifetime; each page replaces its items.
     */
    public final A1DiagListAdapter listAdapter = new A1DiagListAdapter();
    public SearchView searchView;
    public LinearLayout buttonBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_diag_list;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(listAdapter);
        searchView = findViewById(R.id.search_tv);
        // DiagSearchListener receives the search text; searchItems runs the filter.
        searchView.setOnQueryTextListener(new DiagSearchListener(this));
        buttonBar = findViewById(R.id.button_bar);
        // The header button is optional, so its listener is set only when the button was found.
        if (headerLeft != null) {
            headerLeft.setOnClickListener(new ClickDispatcher(2, this));
        }
    }

    @Override
    public void onDiagEvent(CdispEvent event) {
        super.onDiagEvent(event);
        // Pages that are not lists leave the current list as it is.
        BaseBeanEvent page = DiagnosticViewModel.getInstance().getBeanEvent(event);
        if (page instanceof CDispListBeanEvent) {
            listEvent = (CDispListBeanEvent) page;
            setTitleText(listEvent.getStrCaption());
            listAdapter.setItems(listEvent.items);
            // The bar is emptied first, so buttons from an earlier page do not pile up.
            buttonBar.removeAllViews();
            for (CDispListBeanEvent.ButtonItem button : listEvent.buttons) {
                TextView view = (TextView) View.inflate(this, R.layout.item_a1_diag_list_button, null);
                view.setText(button.strText);
                view.setOnClickListener(new ItemActionListener(0, this, button));
                // Width 0 with weight 1 shares the bar equally; three buttons each take a third.
                buttonBar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** Shows the rows whose name matches the keyword; an empty keyword shows them all. */
    public final void searchItems(String keyword) {
        // The emission itself is not used; the subscriber only tells the adapter to redraw on the
        // main thread.
        Observable.create(new DataTaskDispatcher(0, this, keyword))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shown -> listAdapter.notifyDataSetChanged());
    }

    /** The header's back button: the engine leaves the list. */
    public static void onStartClick(A1DiagListActivity activity) {
        // Before any list page has arrived, back does nothing and the screen stays open.
        if (activity.listEvent != null) {
            // The flag is set before signalling, so the signalled side can read DF_ID_BACK.
            activity.listEvent.setBackFlag(StdDisp.DF_ID_BACK);
            activity.listEvent.lockAndSignalAll();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen itself; it hands the back action to the engine through
        // onStartClick.
        onStartClick(this);
    }
}
