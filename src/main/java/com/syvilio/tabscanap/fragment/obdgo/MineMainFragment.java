/*
 * Shows a three-column grid of nine tool entries and keeps two badges on it current: the contact
 * entry at position 4 follows the account listener's count, and the update entry at position 7
 * comes from an unread-count task or a firmware version check. The fragment registers itself with
 * the account state, software version and video managers and passes their callbacks to the
 * adapter. refreshMenu must run before any badge update can show, because every update is skipped
 * while the adapter is null; only the contact count survives an early arrival, through badgeCount.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.manager.TagLogger;
import com.syvilio.tabscanap.adapter.obdgo.A1MainMineAdapter;
import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.bean.normal.A1MianMineGvBean;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.AccountStateManager;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listener.AppInitTask;

import java.util.ArrayList;
import java.util.List;

import app.data2.VideoManager;
import app.data2.SoftwareVersionManager;


import listener.SoftwareVersionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import config.AppState;

public class MineMainFragment
        extends BaseFragment
        implements A1MainMineAdapter.OnMineItemListener, AccountStateManager.AccountListener, SoftwareVersionListener, VideoManager.VideoListener {

    public static final int defaultIndex = 0;
    @BindView(R.id.main_gv)
    RecyclerView mainGv;

    public A1MainMineAdapter adapter;

    /**
     * Holds the last count from onStateChanged; refreshMenu copies it into the contact entry when
     * it builds the list, so a count delivered before the adapter exists still appears.
     */
    public int badgeCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_a1_mine;
    }

    @Override
    public final boolean isLoginRequired() {
        return false;
    }

    @Override
    public final void onFirstCreate() {
        // The contains check keeps the listener list free of duplicates if onFirstCreate runs
        // again; the registration is undone only in onDestroy.
        ArrayList<AccountStateManager.AccountListener> arrayList = AccountStateManager.getInstance().listeners;
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
        // The menu is built before refresh() so that any onStateChanged callback refresh()
        // triggers finds an adapter to update, rather than only storing badgeCount.
        refreshMenu();
        AccountStateManager.getInstance().refresh();
        refreshUnreadCount();
    }

    @Override
    public final void onReCreateView() {
        refreshMenu();
        AccountStateManager.getInstance().refresh();
        refreshUnreadCount();
    }

    @Override
    public void onStateChanged(int count) {
        badgeCount = count;
        if (adapter != null) {
           // Position 4 is the contact entry in the order refreshMenu adds items (test 0, lamp 1,
           // pcbu 2, market 3, contact 4).
           adapter.updateItem(4, count);
        }
    }

    @Override
    public void clearUpdateBadge() {
        if (adapter != null) {
            // Position 7 is the update entry; zero clears its badge.
            adapter.updateItem(7,0);
        }
    }

    @Override
    public void onVideosLoaded(List<ExplainVideoBean.DataResultBean> videos) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(videos.get(0).getUrl()));
        startActivity(intent);
    }

    @Override
    public void onVideosEmpty() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String state = AppState.state;
        intent.setData(Uri.parse("https://www.diagnostics.example"));
        startActivity(intent);
    }

    public final void refreshUnreadCount() {
        // subscribeOn runs AppInitTask(1) on an IO thread, and observeOn delivers its result to
        // the main thread. There it is cast to Integer and set as the badge of the update entry at
        // position 7.
        Observable.create(new AppInitTask(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        Integer count = (Integer) o;
                        if (adapter != null) {
                            adapter.updateItem(7, count);
                        }
                    }
                });
    }

    @Override
    public void onVersionFetched(SoftwareProductVersion product) {
        // A null product means no version was fetched, so the badge comes from refreshUnreadCount
        // instead of the version comparison.
        if (product == null) {
            refreshUnreadCount();
        } else {
            // The badge is 1 when the product version matches TagLogger.getVciFirmwareVersion(), otherwise 0.
            if (VersionUtils.isSameVersion(product.getVersionNo(), TagLogger.getVciFirmwareVersion())) {
                if (adapter != null) {
                    adapter.updateItem(7, 1);
                }
            } else {
                if (adapter != null) {
                    adapter.updateItem(7, 0);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The version and video listeners are tied to the view's lifetime: they are added here and
        // removed in onDestroyView, unlike the account listener, which stays until onDestroy.
        SoftwareVersionManager.getInstance().addListener(this);
        ArrayList<VideoManager.VideoListener> arrayList = VideoManager.getInstance().listeners;
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SoftwareVersionManager.getInstance().removeListener(this);
        VideoManager.getInstance().listeners.remove(this);
    }

    @Override
    public void onDestroy() {
        AccountStateManager.getInstance().listeners.remove(this);
        super.onDestroy();
    }

    public final void refreshMenu() {
        // Items are added in a fixed order that the position arguments to updateItem depend on:
        // the contact entry must stay at 4 and the update entry at 7.
        ArrayList<A1MianMineGvBean> menus = new ArrayList<>();
        A1MianMineGvBean t_test = new A1MianMineGvBean(R.drawable.ic_tools_test, R.string.tools_test);
        A1MianMineGvBean t_lamp = new A1MianMineGvBean(R.drawable.ic_tools_lamp, R.string.tools_lamp);
        A1MianMineGvBean t_pcbu = new A1MianMineGvBean(R.drawable.ic_tools_pcbu, R.string.tools_pcbu);
        A1MianMineGvBean t_market = new A1MianMineGvBean(R.drawable.ic_tools_market, R.string.tools_market);
        A1MianMineGvBean t_contact = new A1MianMineGvBean(R.drawable.ic_tools_contact, R.string.tools_contact, badgeCount);
        A1MianMineGvBean t_star = new A1MianMineGvBean(R.drawable.ic_tools_star, R.string.tools_star);
        A1MianMineGvBean t_guide = new A1MianMineGvBean(R.drawable.ic_tools_guide, R.string.tools_guide);
        A1MianMineGvBean t_update = new A1MianMineGvBean(R.drawable.ic_tools_update, R.string.tools_update);
        A1MianMineGvBean t_personal = new A1MianMineGvBean(R.drawable.ic_tools_personal, R.string.tools_personal);
        menus.add(t_test);
        menus.add(t_lamp);
        menus.add(t_pcbu);
        menus.add(t_market);
        menus.add(t_contact);
        menus.add(t_star);
        menus.add(t_guide);
        menus.add(t_update);
        menus.add(t_personal);
        // The adapter and its three-column GridLayoutManager are created only on the first call;
        // later calls only call notifyDataSetChanged on the existing adapter.
        if (adapter == null) {
            adapter = new A1MainMineAdapter(menus, this);
            mainGv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mainGv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
