/*
 * Shows every BrandVer row stored in the database, each with its software name, current version
 * and a delete button. The list is loaded through the DAO session at construction and again in
 * refresh, which swaps in the new list and redraws all rows. Each delete button gets a
 * VersionDeleteListener built with this adapter, the row and 3.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.clicks.VersionDeleteListener;

import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public class TestVersionAdapter extends RecyclerView.Adapter {
    public List<BrandVer> versions;

    public TestVersionAdapter() {
        // The query runs on the calling thread, so building the adapter blocks until the rows are
        // read.
        versions = DatabaseHelper.getDaoSession().getBrandVerDao().queryBuilder().build().list();
    }

    public void refresh() {
        versions = DatabaseHelper.getDaoSession().getBrandVerDao().queryBuilder().build().list();
        // notifyDataSetChanged is needed because the whole list object is replaced, so no finer
        // change events are known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return versions == null ? 0 : versions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestVersionHolder versionHolder = (TestVersionHolder) holder;
        BrandVer brandVer = versions.get(position);
        // The separator after the label is a full-width colon followed by a space.
        versionHolder.diagName.setText(ResUtils.getString(R.string.car_soft) + "： " + brandVer.getBrandName());
        versionHolder.diagVersion.setText(ResUtils.getString(R.string.current_version) + brandVer.getBrandVer());
        versionHolder.delete.setOnClickListener(new VersionDeleteListener(this, brandVer, 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestVersionHolder(androidx.appcompat.graphics.drawable.GeneratedCodeHelpers.inflateFromParent(parent, R.layout.item_test_version, parent, false));
    }

    public class TestVersionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.diag_name)
        TextView diagName;
        @BindView(R.id.diag_version)
        TextView diagVersion;
        @BindView(R.id.delete)
        TextView delete;

        public TestVersionHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // TestVersionHolder_ViewBinding, so those fields must stay non-private.
            ButterKnife.bind(TestVersionHolder.this, itemView);

        }
    }
}
