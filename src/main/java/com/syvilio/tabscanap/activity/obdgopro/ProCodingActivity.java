/*
 * Lists coding goods from ProGoodsManager and filters them by name as the user searches.
 * goodsListener is registered with the manager in initData and removed in onDestroy. refreshPage
 * calls the listener's onGoodsLoaded directly, while a search builds a filtered copy from
 * allGoods.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.ProGoodsManager;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingListAdapter;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.widget.hardcustom.ESearchView;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** All coding goods of the selected car, searchable by name. */
public class ProCodingActivity extends A1BaseActivity {
    public RecyclerView recycle;
    public ESearchView searchView;
    /**
     * allGoods is the source that every search reads; showGoods is what the last search passed to
     * the adapter.
     */
    public List<ProGoods> allGoods = new ArrayList<>();
    public ArrayList<ProGoods> showGoods = new ArrayList<>();
    /**
     * Created on the first getValue call, which initData triggers when it sets the adapter.
     */
    public final Lazy<ProCodingListAdapter> adapter = LazyKt.lazy(ProCodingListAdapter::new);
    public final TypedDataCallback goodsListener = new TypedDataCallback(0, this);

    @Override
    public int getLayoutId() {
        return R.layout.act_obdgo_pro_coding;
    }

    @Override
    public void initData() {
        setTitleText(R.string.coding_list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter.getValue());
        searchView.listeners.add(new ESearchView.SearchListener() {
            @Override
            public void onSearch(String text) {
                // A new list is built each time, so the list handed to the adapter before stays as
                // it was.
                showGoods = new ArrayList<>();
                for (ProGoods goods : allGoods) {
                    // The match is a case-insensitive substring test, so abs matches ABS Bleed,
                    // and goods without a name never match.
                    if (goods.getGoodsName() != null && goods.getGoodsName().toLowerCase().contains(text.toLowerCase())) {
                        showGoods.add(goods);
                    }
                }
                adapter.getValue().submitList(showGoods);
            }

            @Override
            public void onClear() {
                // Clearing or cancelling the search goes back to the unfiltered page.
                refreshPage();
            }

            @Override
            public void onCancel() {
                refreshPage();
            }
        });
        ProGoodsManager.INSTANCE.addListener(goodsListener);
        refreshPage();
    }

    /** The whole list again. */
    public void refreshPage() {
        goodsListener.onGoodsLoaded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProGoodsManager.INSTANCE.removeListener(goodsListener);
    }
}
