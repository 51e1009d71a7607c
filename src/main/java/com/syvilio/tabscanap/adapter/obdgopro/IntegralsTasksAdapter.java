/*
 * Builds the points page as at most one sign-in row followed by one row per task. setData swaps
 * both lists and refreshes all rows. The signs row exists only while signs is non-null, and every
 * position after it is shifted by signRows() to index tasks. The sign-in row is a LinearLayout
 * made in code, the task rows are inflated, and getItemViewType tells them apart by position.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.IntegralsSign;
import com.syvilio.tabscanap.bean.net.IntegralsTask;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The points page's list: the sign-ins of the last 7 days first (when known), then the tasks. A
 * task not yet done has a button that reports it and opens its page (IntegralTaskClickListener).
 */
public class IntegralsTasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SIGNS = 0;
    private static final int TYPE_TASK = 1;

    public final Context context;
    public List<IntegralsSign> signs;
    /**
     * Owned by the adapter: setData copies into it, so later edits to the caller's list do not
     * show here.
     */
    public final List<IntegralsTask> tasks = new ArrayList<>();

    public IntegralsTasksAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IntegralsSign> signs, List<IntegralsTask> tasks) {
        this.signs = signs;
        this.tasks.clear();
        // A null task list leaves the adapter with no tasks instead of failing.
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    private int signRows() {
        // An empty but non-null signs list still gives the row, with no day cells in it.
        return signs == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return signRows() + tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With signs present and 3 tasks, the count is 4: position 0 is the signs row and position
        // 2 is task 1.
        return position < signRows() ? TYPE_SIGNS : TYPE_TASK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SIGNS) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These padding values are raw pixels, not dp.
            row.setPadding(16, 16, 16, 16);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_points_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskHolder) {
            IntegralsTask task = tasks.get(position - signRows());
            TaskHolder h = (TaskHolder) holder;
            h.name.setText(task.name);
            h.integral.setText("+" + task.integral);
            h.button.setText(task.finished ? R.string.task_done : R.string.task_go);
            h.button.setEnabled(!task.finished);
            // A finished task gets a disabled button with no listener, so only open tasks react to
            // a tap.
            h.button.setOnClickListener(task.finished ? null : new IntegralTaskClickListener(task.finished, task, this));
            return;
        }
        // One cell a day, oldest first; a signed day is green, the others grey.
        LinearLayout row = (LinearLayout) holder.itemView;
        // The row may be a recycled one, so its old cells are removed before the new ones are
        // added.
        row.removeAllViews();
        for (IntegralsSign sign : signs) {
            TextView day = new TextView(context);
            // A width of 0 with weight 1 splits the row equally among the days.
            day.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            day.setGravity(android.view.Gravity.CENTER);
            day.setPadding(0, 12, 0, 12);
            // For a date string of year-month-day form, characters 5 to 9 are the month and day; a
            // null or shorter string is shown as it is.
            day.setText(sign.date == null || sign.date.length() < 10 ? sign.date : sign.date.substring(5, 10));
            day.setBackgroundColor(ResUtils.getColor(sign.signed ? R.color.account_sign_done : R.color.account_sign_open));
            day.setSelected(sign.signed);
            row.addView(day);
        }
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView integral;
        final TextView button;

        TaskHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.task_name);
            integral = itemView.findViewById(R.id.task_integral);
            button = itemView.findViewById(R.id.task_button);
        }
    }
}
