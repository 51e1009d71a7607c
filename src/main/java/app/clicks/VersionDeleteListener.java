package app.clicks;

import android.view.View;

import com.syvilio.tabscanap.adapter.obdgopro.TestVersionAdapter;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.util.DatabaseHelper;

/** A row's delete button: removes its BrandVer from the local database and reloads the list. */
public final class VersionDeleteListener implements View.OnClickListener {
    private final TestVersionAdapter adapter;
    private final BrandVer brandVer;

    /** The kind the adapter passes selects nothing here: the row is found by its BrandVer. */
    public VersionDeleteListener(TestVersionAdapter adapter, BrandVer brandVer, int kind) {
        this.adapter = adapter;
        this.brandVer = brandVer;
    }

    @Override
    public void onClick(View view) {
        DatabaseHelper.getDaoSession().getBrandVerDao().delete(brandVer);
        adapter.refresh();
    }
}
