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

/**
 * Garage list dialog fed by GarageManager. It receives loads only while it is shown.
 */
public class ProGarageDialog extends BaseNormalDialog implements GarageListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recycler;
    public ProGarageAdapter adapter;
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
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public final void show() {
        super.show();
        GarageManager garageManager = GarageManager.instance;
        // The spinner shows only when nothing is cached yet. With cached garages, the refresh runs
        // without it.
        if (garageManager.garages.size() == 0) {
            swipeRefresh.setRefreshing(true);
        }
        // Registered before the refresh call, so a result delivered during refreshGarages still
        // reaches this dialog.
        garageManager.addListener(this);
        garageManager.refreshGarages(false);
    }

    @Override
    public final void dismiss() {
        // Unregisters on dismiss, so loads finishing after close are not delivered here.
        super.dismiss();
        GarageManager.instance.removeListener(this);
    }

    @Override
    public final void onGarageChanged(List<Garage> result, GarageType type) {
        swipeRefresh.setRefreshing(false);
        if (result != null && result.size() > 0) {
            // The first garage of every result is marked active, and only it: the rows are the
            // store's cached entities, which keep an earlier mark.
            for (Garage garage : result) garage.setActive(garage == result.get(0));
        }
        this.garages = result;
        if (adapter != null) {
            // A fresh list instance is submitted because AsyncListDiffer ignores a submit of the
            // list it already holds.
            adapter.differ.submitList(new ArrayList<>(result));
        }
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}
