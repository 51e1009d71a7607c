/*
 * Lists the user's garages in a single-column staggered grid, filled from the shared GarageManager
 * while the dialog is shown. show registers the dialog as a GarageListener and asks for a refresh,
 * and dismiss unregisters it. onGarageChanged stops the refresh spinner, submits marked copies to
 * the adapter's differ and scrolls to the top. Pull-to-refresh and the header buttons go to
 * dispatchers built with numeric codes.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanobdpro.R;

import app.action.ActionDispatcher;
import app.click.ClickDispatcher;
import app.data2.GarageManager;

import java.util.ArrayList;
import java.util.List;

import listener.GarageListener;

public class ProGarageDialog extends BaseNormalDialog implements GarageListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recycler;
    public ProGarageAdapter adapter;
    /**
     * Holds the last result list from GarageManager, not the marked copies given to the adapter.
     */
    public List<Garage> garages = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager;

    public ProGarageDialog(Context context) {
        super(context);

        View view = View.inflate(getContext(), R.layout.dialog_obdgo_pro_garage, null);
        setContentView(view);
        swipeRefresh = view.findViewById(R.id.swipe);
        recycler = view.findViewById(R.id.recycle);

        view.findViewById(R.id.header_left).setOnClickListener(new ClickActionDispatcher(15, this));
        view.findViewById(R.id.header_right).setOnClickListener(new ClickDispatcher(12, this));

        swipeRefresh.setOnRefreshListener(new ActionDispatcher(3));

        adapter = new ProGarageAdapter();
        // Starts from an empty copy. The real list arrives through onGarageChanged.
        adapter.differ.submitList(new ArrayList<>(garages));
        // A single span makes the staggered grid lay out as a plain vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public final void show() {
        super.show();
        GarageManager garageManager = GarageManager.instance;
        // The spinner is started by hand only when the manager has no garages cached yet;
        // onGarageChanged turns it off.
        if (garageManager.garages.size() == 0) {
            swipeRefresh.setRefreshing(true);
        }
        // The listener is added before the refresh request, so a result delivered during
        // refreshGarages still reaches this dialog.
        garageManager.addListener(this);
        garageManager.refreshGarages(false);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Pairs with addListener in show, so a closed dialog receives no further updates.
        GarageManager.instance.removeListener(this);
    }

    @Override
    public final void onGarageChanged(List<Garage> result, GarageType type) {
        swipeRefresh.setRefreshing(false);
        // The first garage of every result is marked active, and only it, on copies: the store's
        // cached entities are the rows the differ holds from the last submit, so a mark set on
        // them would show it no change and rebind no row.
        List<Garage> rows = new ArrayList<>();
        for (Garage garage : result) {
            Garage row = garage.clone();
            // Compares by identity with the first element, so a result of three garages gives
            // copies marked true, false, false. An empty result skips the loop, so get(0) is never
            // called on it.
            row.setActive(garage == result.get(0));
            rows.add(row);
        }
        this.garages = result;
        if (adapter != null) {
            adapter.differ.submitList(rows);
        }
        if (layoutManager != null) {
            // Returns to the top after each update so the active first garage is in view.
            layoutManager.scrollToPosition(0);
        }
    }
}
