/*
 * Shows a menu page that the diagnostic engine delivers as a CDispMenuBeanEvent in a list, filters
 * it by a search keyword, and answers back presses to the engine. onDiagEvent stores each new menu
 * in menuAdapter, and the keyword lives in menuAdapter.searchText, so filterMenu can apply it
 * again when the next page arrives. Filtering is subscribed off the main thread, and only the list
 * refresh comes back to it.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvilio.tabscanap.adapter.obdgo.A1MenuAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import app.action.CallbackDispatcher;
import app.click.ClickHandler;
import app.listener.DispatchHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An engine menu page: its items, searchable; a tap answers with the item, back answers back.
 */
public class A1DiagMenuActivity extends A1BaseActivity {
    @BindView(R.id.search_tv)
    SearchView searchView;
    @BindView(R.id.menu_list)
    RecyclerView menuList;

    /**
     * Holds both the current menu event and the search keyword; onMenuClick reads the menu from
     * here.
     */
    public final A1MenuAdapter menuAdapter = new A1MenuAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_diag_menu;
    }

    @Override
    public void initView() {
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(menuAdapter);
        if (headerLeft != null) {
            headerLeft.setOnClickListener(new ClickHandler(3, this));
        }
        searchView.setOnCloseListener(new CallbackDispatcher(0, this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterMenu(query);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterMenu(newText);
                return false;
            }
        });
    }

    @Override
    public void onDiagEvent(CdispEvent event) {
        super.onDiagEvent(event);
        BaseBeanEvent page = DiagnosticViewModel.getInstance().getBeanEvent(event);
        // Events whose page is not a menu change nothing here.
        if (page instanceof CDispMenuBeanEvent) {
            CDispMenuBeanEvent menu = (CDispMenuBeanEvent) page;
            setTitleText(menu.title);
            menuAdapter.setMenuEvent(menu);
            // A keyword typed for an earlier page is applied to the newly delivered menu; an empty
            // one skips the extra pass.
            if (!TextUtils.isEmpty(menuAdapter.searchText)) {
                filterMenu(menuAdapter.searchText);
            }
        }
    }

    /** Shows the items whose text matches the keyword; an empty keyword shows them all. */
    public final void filterMenu(String keyword) {
        // Null becomes the empty keyword, which onDiagEvent then treats as no filter.
        menuAdapter.searchText = keyword == null ? "" : keyword;
        // Work is subscribed on the computation scheduler and observed on the main thread, because
        // notifyDataSetChanged must run on the UI thread.
        Observable.create(new DispatchHandler(0, this, menuAdapter.searchText))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shown -> menuAdapter.notifyDataSetChanged());
    }

    /** Back on the menu tells the engine to leave it. */
    public static void onMenuClick(A1DiagMenuActivity activity) {
        CDispMenuBeanEvent menu = activity.menuAdapter.menuEvent;
        // Before any menu has arrived there is nothing to answer, and since onBackPressed never
        // calls super, back then does nothing at all.
        if (menu != null) {
            menu.setBackFlag(0x030000FF);
            menu.lockAndSignalAll();
        }
    }

    @Override
    public void onBackPressed() {
        onMenuClick(this);
    }
}
