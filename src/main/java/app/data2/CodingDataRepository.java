/*
 * Keeps a paged list of coding data records from the backend, newest first, and tells registered
 * CodingDataListeners when it changes, fails or is empty. reset clears the list and asks for page
 * 0. loadPage sends one GET at a time, guarded by requesting, and its callback appends rows and
 * sets loading to show whether another page may follow. deleteCodingData and the static
 * saveCodingData use the sets path. saveCodingData also keeps a local database row, keyed by check
 * code, until the server accepts the upload.
 */
package app.data2;

import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.database.CodingDataDao;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import config.ApiConfig;
import config.ApiPaths;

import listener.CodingDataListener;
import org.greenrobot.greendao.query.QueryBuilder;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CodingDataRepository extends ListenerRegistry<CodingDataListener> {
    public static final CodingDataRepository INSTANCE = new CodingDataRepository();

    /**
     * Page index sent with each list request; reset puts it back to 0.
     */
    public int page = 0;
    /**
     * True while a list request is in flight; loadPage returns at once while it is set, so
     * overlapping calls send no second request.
     */
    public boolean requesting;
    /**
     * Means more rows may come: true after reset and after a full page, false after a short page,
     * a completion or a failure.
     */
    public boolean loading;
    public final ArrayList<CodingData> items = new ArrayList<>();

    public void reset() {
        loading = true;
        page = 0;
        items.clear();
        // Clearing before the request means listeners see only rows from this load.
        loadPage();
    }

    public void loadPage() {
        if (requesting) return;
        requesting = true;
        // The query asks for newest first by createdDate, 15 rows per page, filtered to the
        // current goods id.
        HashMap<String, Object> params = androidx.appcompat.widget.ParamAndSqlHelpers.paramMap("sort", "createdDate,desc");
        params.put("pageSize", 15);
        params.put("page", page);
        params.put("goodsId", JNIConstant.GoodsId);
        String baseUrl = ApiConfig.baseUrl;
        BackendApi.get(ApiPaths.brushHideSetsListPath, params, CodingData.class, new RequestCallback() {
            @Override
            public void onListResult(String respJson, List list) {
                requesting = false;
                // A partial page ends paging: 7 rows gives 7 % 15 = 7, so loading becomes false;
                // 15 rows gives 0, so loading stays true, and an empty list also leaves it true.
                loading = !(list.size() > 0 && list.size() % 15 > 0);
                items.addAll(list);
                notifyUpdated();
            }

            @Override
            public void onSuccess() {
                requesting = false;
                loading = false;
                // If rows are already held the list is redrawn; if none are held, each listener
                // gets onEmpty instead of onUpdated.
                if (items.size() > 0) {
                    notifyUpdated();
                } else {
                    for (CodingDataListener listener : snapshotListeners()) {
                        listener.onEmpty();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                requesting = false;
                loading = false;
                // On failure an existing list gets onError, so it can stay on screen; an empty one
                // is reported as empty.
                if (items.size() > 0) {
                    notifyError();
                } else {
                    for (CodingDataListener listener : snapshotListeners()) {
                        listener.onEmpty();
                    }
                }
            }
        }).execute();
    }

    public void notifyUpdated() {
        for (CodingDataListener listener : snapshotListeners()) {
            listener.onUpdated();
        }
    }

    public void notifyError() {
        for (CodingDataListener listener : snapshotListeners()) {
            listener.onError();
        }
    }

    public void deleteCodingData(final Long id) {
        String baseUrl = ApiConfig.baseUrl;
        // Deletes one record by the id appended to the path. Both success paths show the same
        // toast and notify listeners, and items is left unchanged here.
        BackendApi.delete(ApiPaths.brushHideSetsPath + "/" + id, new RequestCallback() {
            @Override
            public void onResult(Object o, String respJson) {
                ResUtils.showToast(R.string.del_sucess);
                notifyUpdated();
            }

            @Override
            public void onSuccess() {
                ResUtils.showToast(R.string.del_sucess);
                notifyUpdated();
            }

            @Override
            public void onFailure(String msg) {
                ResUtils.showToast(R.string.del_error);
                notifyError();
            }
        }).execute();
    }

    public static void saveCodingData(CodingData item) {
        QueryBuilder<CodingData> qb = DatabaseHelper.getSession().getCodingDataDao().queryBuilder();
        // Stores the record locally only if no row has the same check code; unique() expects at
        // most one such row.
        qb.where(CodingDataDao.Properties.CheckCode.eq(item.getCheckCode()));
        CodingData cached = qb.build().unique();
        if (cached == null) {
            DatabaseHelper.getSession().getCodingDataDao().insert(item);
        }

        // The upload carries goods id, ECU info, set data, type and status; the check code is not
        // sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", item.getGoodsId());
        params.put("ecuInfo", item.getEcuInfo());
        params.put("setData", item.getSetData());
        String baseUrl = ApiConfig.baseUrl;
        params.put("type", item.getType());
        params.put("status", item.getStatus());
        BackendApi.postJson(ApiPaths.brushHideSetsPath, params, String.class, new RequestCallback() {
            @Override
            public void onResult(Object o, String respJson) {
                // Once the server accepts, every local row with this check code is deleted, so the
                // rows left in the table are those whose upload has not succeeded.
                QueryBuilder<CodingData> qb = DatabaseHelper.getSession().getCodingDataDao().queryBuilder();
                qb.where(CodingDataDao.Properties.CheckCode.eq(item.getCheckCode()));
                qb.buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }).execute();
    }
}
