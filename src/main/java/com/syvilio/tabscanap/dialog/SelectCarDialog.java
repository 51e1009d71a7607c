/*
 * Bottom-styled dialog that lists car names under letter headers, with a side index bar and a
 * search box. filterCars copies allCars, drops names that do not match searchKeyword, and passes
 * the rest to groupCars. groupCars rebuilds displayList and groupTitles in place, then refreshes
 * the adapter and the side bar. The adapter and side bar read those same two list objects.
 * adjustWindow sizes the window from onContentChanged and again from onStart. show resets the
 * search box, hint and scroll position each time the dialog appears.
 */
package com.syvilio.tabscanap.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickDispatcher;
import app.click.SwitchCallbacks;
import app.common.util.CommonUtils;
import app.dialog.SideBeanComparator;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity.GarageCarSelectCallback;
import com.syvilio.tabscanap.activity.obdgopro.TypedClickListener;
import com.syvilio.tabscanap.bean.normal.SideBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.SideBar;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectCarDialog extends AppCompatDialog {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final SideBar sideBar;
    public final TextView hintView;
    public final SearchView searchView;
    public final SelectCarCallback callback;

    /**
     * Group letters in display order. groupCars refills this same object, and it is the object
     * handed to the side bar.
     */
    public final ArrayList<String> groupTitles = new ArrayList<>();
    /**
     * Flat rows read by CarListAdapter: for each group, one header bean with noBean set, followed
     * by that group's car beans.
     */
    public final ArrayList<SideBean> displayList = new ArrayList<>();
    public CarListAdapter adapter;
    public String title;
    public String searchKeyword;

    public int selectedPosition = 0;

    public static final int defaultFlag = 0;

    public SelectCarDialog(@NonNull final A1GarageAddCarActivity activity, GarageCarSelectCallback callback) {
        super(activity, R.style.BottomDialogStyle);
        this.callback = callback;
        View inflate = View.inflate(activity, R.layout.dialog_select_car, null);
        recyclerView = inflate.findViewById(R.id.select_car);
        sideBar = inflate.findViewById(R.id.right_side);
        titleView = inflate.findViewById(R.id.title);
        searchView = inflate.findViewById(R.id.search_tv);
        hintView = inflate.findViewById(R.id.text_hint);
        inflate.findViewById(R.id.close).setOnClickListener(new ClickDispatcher(12, this));
        setContentView(inflate);
        // Not cancelable, so the back key does not close it; the close button is the exit.
        setCancelable(false);

        searchView.setOnClickListener(new com.syvilio.tabscanap.activity.disp.ClickDispatcher(11, this));
        searchView.setOnCloseListener(new SwitchCallbacks(10, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        if (adapter == null) {
            adapter = new CarListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Empty at this point; titles appear only once groupCars has run.
        sideBar.setDataResource(groupTitles);
        sideBar.setOnStrSelectCallBack(new SideBarSelectListener(this));
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Works on a copy so removals never touch allCars. A null or empty keyword keeps every name,
     * because TextUtils.isEmpty is true for both. allCars must be filled before this is called.
     */
    public final void filterCars() {
        ArrayList<String> matched = new ArrayList<>(allCars);
        if (!TextUtils.isEmpty(searchKeyword)) {
            Iterator<String> it = matched.iterator();
            while (it.hasNext()) {
                if (!CommonUtils.matchCarName(it.next(), searchKeyword)) {
                    it.remove();
                }
            }
        }
        groupCars(matched);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (sideBar != null) {
            sideBar.setDataResource(groupTitles);
        }
    }

    /**
     * Builds one SideBean per name, stores its upper-cased pinyin, and files it under the pinyin's
     * first character, or under '#' if that is not A–Z. It then sorts the beans with
     * SideBeanComparator and buckets them. Example: three names whose pinyin start A, A and B give
     * rows [A-header, n1, n2, B-header, n3] and titles [A, B].
     */
    public final void groupCars(List<String> cars) {
        ArrayList<SideBean> sideBeans = new ArrayList<>();

        for (String car : cars) {
            SideBean sideBean = new SideBean();
            sideBean.setItem(car);
            sideBean.setPy(CommonUtils.toPinyin(car).toUpperCase());
            // charAt(0) needs a non-empty pinyin, so every name must convert to at least one
            // character.
            char firstLetter = sideBean.getPy().charAt(0);
            // 不是字母的，统一用#表示
            if (firstLetter < 'A' || firstLetter > 'Z') {
                sideBean.setNotABC(true);
                firstLetter = '#';
            }
            sideBean.setGroup(String.valueOf(firstLetter));
            sideBeans.add(sideBean);
        }
        Collections.sort(sideBeans, new SideBeanComparator(0));

        // LinkedHashMap keeps groups in first-seen order, which after the sort is the comparator's
        // order; with a plain HashMap the headers would come out unordered.
        LinkedHashMap<String, List<SideBean>> map = new LinkedHashMap<>();
        for (SideBean bean : sideBeans) {
            List<SideBean> list = map.get(bean.getGroup());
            if (list == null) {
                list = new ArrayList<SideBean>();
            }
            list.add(bean);
            map.put(bean.getGroup(), list);
        }

        // Cleared in place rather than replaced, because the adapter and side bar hold these exact
        // list objects.
        displayList.clear();
        groupTitles.clear();

        for (String group : map.keySet()) {
            SideBean title = new SideBean();
            title.setPy(group);
            title.setItem(group);
            title.setGroup(group);
            // noBean marks a header row; onBindViewHolder uses it to show the letter instead of a
            // car name.
            title.setNoBean(true);

            groupTitles.add(group);
            displayList.add(title);
            displayList.addAll(map.get(group));
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (sideBar != null) {
            sideBar.setDataResource(groupTitles);
        }
    }

    /**
     * Renders displayList by position. Header rows show only headerText; car rows show only
     * itemText.
     */
    public final class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ItemViewHolder> {
        public final SelectCarDialog dialog = SelectCarDialog.this;

        @NonNull
        @Override
        public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(androidx.appcompat.graphics.drawable.GeneratedCodeHelpers.inflateFromParent(parent, R.layout.item_select_car, parent, false));
        }


        @Override
        public final void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            final SideBean car = displayList.get(position);

            if (car.isNoBean()) {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.itemText.setVisibility(View.GONE);
                holder.headerText.setText(car.getGroup());
            } else {
                holder.headerText.setVisibility(View.GONE);
                holder.itemText.setVisibility(View.VISIBLE);
                holder.itemText.setText(car.getItem());
            }

            // The listener is attached for every row, but itemText is GONE on headers, so only car
            // rows can be tapped. TypedClickListener type 4 receives this adapter and the bean.
            holder.itemText.setOnClickListener(new TypedClickListener(4, this, car));
        }

        @Override
        public final int getItemCount() {
                return displayList.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView itemText;
            public final TextView headerText;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                itemText = itemView.findViewById(R.id.item_car);
                headerText = itemView.findViewById(R.id.head);
            }
        }
    }

    /**
     * Full unfiltered name list that filterCars reads from.
     */
    public List<String> allCars = new ArrayList<>();

    /**
     * Anchors the window to the bottom edge. Width is the dp_400 dimension on tablets and full
     * width otherwise. Height is four fifths of screen height, divided first: a 1920 px screen
     * gives 1920/5 = 384, times 4 = 1536, and 1921 also gives 1536.
     */
    public final void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        if (ResUtils.isTablet()) {
            lp.width = ResUtils.getDimensionPixelSize(R.dimen.dp_400);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // 屏幕高度的 4/5
        lp.height = (ScreenUtils.getScreenHeight() / 5) * 4;
        // Removes decor padding so the sized content reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        adjustWindow();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reapplied on start so the size holds every time the dialog is shown, not just when
        // content is first set.
        adjustWindow();
    }

    /**
     * Each showing collapses the search view to its icon, hides the hint, and scrolls the list
     * back to the first row.
     */
    @Override
    public final void show() {
        super.show();
        if (searchView != null) {
            searchView.setIconified(true);
        }
        if (hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public interface SelectCarCallback {

    }
}
