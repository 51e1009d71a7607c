/*
 * Works like MarsTextInsertCallback for the save request, but uses MarsTextState.currentItem and
 * saving. On success the returned item becomes currentItem and a MarsText row is inserted with
 * key, value, unit, group, code, remark and the returned text, with sort left null; then saving is
 * cleared. On failure currentItem is cleared and saving drops without a database write.
 */
package app.data2;

import com.syvilio.tabscanap.database.MarsText;
import com.syvilio.tabscanap.util.DatabaseHelper;

import callback.RequestCallback;

public final class MarsTextSaveCallback extends RequestCallback {
    public final String key;
    public final String value;
    public final String group;
    public final String unit;
    public final String code;
    public final String remark;
    public final MarsTextState owner = MarsTextState.instance;

    public MarsTextSaveCallback(String key, String value, String unit, String group, String code, String remark) {
        this.key = key;
        this.value = value;
        this.unit = unit;
        this.group = group;
        this.code = code;
        this.remark = remark;
    }

    @Override
    public void onResult(Object o, String respJson) {
        MarsTextState.MarsTextItem item = (MarsTextState.MarsTextItem) o;
        owner.currentItem = item;
        DatabaseHelper.getSession().getMarsTextDao().insert(new MarsText(null, key, value, unit, group, code, remark, null, owner.currentItem.text));
        owner.saving = false;
    }

    @Override
    public void onFailure(String msg) {
        owner.currentItem = null;
        owner.saving = false;
    }
}
