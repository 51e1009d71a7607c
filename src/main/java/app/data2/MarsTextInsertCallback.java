/*
 * Handles the insert request for one MarsText entry. On success it keeps the returned item in
 * MarsTextState.pendingItem and inserts a local MarsText row. The row holds the given key, value,
 * unit, group and sort plus the returned text, with code and remark left null, and then updating
 * is cleared. On failure pendingItem is cleared and updating drops, so no row is written.
 */
package app.data2;

import com.syvilio.tabscanap.database.MarsText;
import com.syvilio.tabscanap.util.DatabaseHelper;

import callback.RequestCallback;

public final class MarsTextInsertCallback extends RequestCallback {
    public final String key;
    public final String value;
    public final String group;
    public final Integer sort;
    public final String unit;
    public final MarsTextState owner = MarsTextState.instance;

    public MarsTextInsertCallback(String key, String value, String unit, String group, Integer sort) {
        this.key = key;
        this.value = value;
        this.unit = unit;
        this.group = group;
        this.sort = sort;
    }

    @Override
    public void onResult(Object o, String respJson) {
        MarsTextState.MarsTextItem item = (MarsTextState.MarsTextItem) o;
        owner.pendingItem = item;
        DatabaseHelper.getSession().getMarsTextDao().insert(new MarsText(null, key, value, unit, group, null, null, sort, owner.pendingItem.text));
        owner.updating = false;
    }

    @Override
    public void onFailure(String msg) {
        owner.pendingItem = null;
        owner.updating = false;
    }
}
