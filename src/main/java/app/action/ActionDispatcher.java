/*
 * Bundles four unrelated callbacks into one class, with an action code fixed at construction that
 * only subscribe reads. apply maps a TroubleHk record to a PcbuCode, parse hands JSON reading to
 * ReportJsonTransform, and onRefresh asks GarageManager to reload garages. subscribe branches on
 * the code: it refreshes payment or listener state, emits the native communication version, or
 * clears one pending collect log and starts a follow-up task.
 */
package app.action;

import android.util.JsonReader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data2.GarageManager;
import app.listener.AppInitTask;

import com.syvilio.tabscanap.bean.normal.PcbuCode;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.database.CollectLogNewDao;
import com.syvilio.tabscanap.database.TroubleHk;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanap.util.ListenerHub;
import com.syvilio.tabscanap.util.PayUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import reportjson.ReportJsonTransform;

/**
 * Groups several small callbacks; the action index selects the behaviour.
 */
public final class ActionDispatcher implements ObservableOnSubscribe, SwipeRefreshLayout.OnRefreshListener,
        Function, ReportJsonTransform.ObjectParser {
    /**
     * Switched on only in subscribe; apply, parse and onRefresh behave the same for every value.
     */
    public final int action;
    public ActionDispatcher(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object o) {
        // The cast means this mapper may only be given TroubleHk items; anything else throws
        // ClassCastException. Only code, car type, trouble detail and trouble help are copied;
        // other PcbuCode fields keep their defaults.
        TroubleHk troubleHk = (TroubleHk) o;
        PcbuCode pcbuCode = new PcbuCode();
        pcbuCode.setCode(troubleHk.getCode());
        pcbuCode.setCar_type(troubleHk.getCar_type());
        pcbuCode.setTrouble_detail(troubleHk.getTrouble_detail());
        pcbuCode.setTrouble_help(troubleHk.getTrouble_help());
        return pcbuCode;
    }

    @Override
    public final Object parse(JsonReader reader) throws java.io.IOException {
        return ReportJsonTransform.parseObject(reader);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Codes not listed fall to default, so actions 2 and 3 both run the collect-log cleanup.
        switch (action) {
            case 0:
                // When there are no items, only PayUtils.refresh() runs and the emitter is not
                // called at all.
                if (AppInitializer.getItems().size() == 0) {
                    PayUtils.refresh();
                    return;
                } else {
                    ListenerHub.getInstance().refresh();
                    emitter.onComplete();
                    return;
                }
            case 1:
                emitter.onNext(Communication.Version());
                emitter.onComplete();
                return;
            // Same branching as case 0.
            case 4:
                if (AppInitializer.getItems().size() == 0) {
                    PayUtils.refresh();
                    return;
                } else {
                    ListenerHub.getInstance().refresh();
                    emitter.onComplete();
                    return;
                }
            default:
                // limit(1) keeps unique() to one row or null, since greenDAO's unique() fails when
                // a query matches several rows.
                QueryBuilder queryBuilder = DatabaseHelper.getDaoSession().getCollectLogNewDao().queryBuilder();
                queryBuilder.where(CollectLogNewDao.Properties.Status.eq(0));
                queryBuilder.limit(1);
                CollectLogNew collectLogNew = (CollectLogNew) queryBuilder.build().unique();
                if (collectLogNew != null) {
                    FileDeleter.delete(collectLogNew);
                    // The follow-up task is fire-and-forget: subscribeOn puts its work on the IO
                    // scheduler, and the returned Disposable is not kept.
                    Observable.create(new AppInitTask(3)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
                }
                // Completes whether or not a pending log was found; this branch never emits an
                // item.
                emitter.onComplete();
                return;
        }
    }

    @Override
    public final void onRefresh() {
        GarageManager.instance.refreshGarages(true);
    }
}
