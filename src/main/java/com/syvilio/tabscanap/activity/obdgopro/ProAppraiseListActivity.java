/*
 * Shows a paged list of reviews for the goods id passed in the intent. initData points the shared
 * GoodsAppraiseListManager singleton at that id, registers this activity as its listener, resets
 * paging and asks for the first page. The manager answers through onAppraisesLoaded or
 * onLoadFailed, and these switch the PageStateController between content, empty and error.
 * onDestroy removes the listener again.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingAppraiseDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.syvilio.tabscanobdpro.R;

import listener.AppraiseListener;
import app.click.SwitchCallbacks;
import loadmore.DefaultLoadMoreListener;
import app.data2.GoodsAppraiseListManager;
import pagestate.PageStateController;

import java.util.ArrayList;

public class ProAppraiseListActivity extends A1BaseActivity implements AppraiseListener {
    public PageStateController pageStateController;

    public ProAppraiseAdapter appraiseAdapter;

    public ProCodingAppraiseDialog appraiseDialog;

    @BindView(R.id.recycle)
    AutoLoadRecyclerView appraiseList;

    @BindView(R.id.linear)
    LinearLayout linear;

    @Override
    public final void initData() {
        setTitleText(ResUtils.getString(R.string.reviews));
        GoodsAppraiseListManager goodsAppraiseListManager = GoodsAppraiseListManager.instance;
        String stringExtra = getIntent().getStringExtra("goodsId");
        // A missing "goodsId" extra gives null, and it is still assigned, replacing any earlier
        // id.
        goodsAppraiseListManager.goodsId = stringExtra;
        // The listener is added before loadNextPage is called, so the result of the first request
        // already reaches this activity.
        goodsAppraiseListManager.addListener(this);
        this.pageStateController = PageStateController.create(this.linear, true, new androidx.core.app.PageStateRetry(3, this));
        this.appraiseList.setLoadMoreListener(new DefaultLoadMoreListener(2));
        // The manager is a singleton, so the page counter and list from an earlier screen would
        // carry over without this reset.
        goodsAppraiseListManager.page = 0;
        goodsAppraiseListManager.appraises.clear();
        goodsAppraiseListManager.loadNextPage();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_appraise;
    }

    @Override
    public final void onAppraisesLoaded(ArrayList arrayList) {
        // An empty list returns straight away with the empty state, so loadFinished and the
        // adapter stay untouched.
        if (arrayList.size() == 0) {
            this.pageStateController.showEmpty();
            return;
        }
        // When hasMore is false, loadFinished is set to true, and this tells the list there are no
        // further pages.
        if (GoodsAppraiseListManager.instance.hasMore) {
            this.appraiseList.loadFinished = false;
        } else {
            this.appraiseList.loadFinished = true;
        }
        ProAppraiseAdapter proAppraiseAdapter = this.appraiseAdapter;
        // The adapter is built once, with the first list it gets. Later calls only notify it and
        // never hand it the new list, so it shows whatever its first list now holds.
        if (proAppraiseAdapter == null) {
            ProAppraiseAdapter newAdapter = new ProAppraiseAdapter(arrayList);
            this.appraiseAdapter = newAdapter;
            newAdapter.itemClickListener = new SwitchCallbacks(7, this);
            this.appraiseList.setLayoutManager(new LinearLayoutManager(this));
            this.appraiseList.setAdapter(this.appraiseAdapter);
        } else {
            proAppraiseAdapter.notifyDataSetChanged();
        }
        this.pageStateController.showContent();
    }

    @Override
    public final void onLoadFailed() {
        this.pageStateController.showError();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The singleton manager outlives the activity, so the listener must be removed to stop
        // callbacks into a destroyed screen.
        GoodsAppraiseListManager.instance.removeListener(this);
    }
}
