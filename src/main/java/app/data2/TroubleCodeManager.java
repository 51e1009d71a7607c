/*
 * Finds trouble codes by exact code in one of three tables of syvilio_dtc.db and reports the
 * converted results to PcbuCallback listeners. Each search uppercases the input, then queries and
 * closes the database on the calling thread. The rows then pass through a flatMap and a map chosen
 * per table. toList collects them, and the single resulting list reaches notifyTroubleResults on
 * the main thread. The three search methods differ only in table and converter classes.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.CloseUtils;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.TroubleCn;
import com.syvilio.tabscanap.database.TroubleCnDao;
import com.syvilio.tabscanap.database.TroubleEn;
import com.syvilio.tabscanap.database.TroubleEnDao;
import com.syvilio.tabscanap.database.TroubleHk;
import com.syvilio.tabscanap.database.TroubleHkDao;
import com.syvilio.tabscanap.util.DatabaseHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import app.callback.AppActionDispatcher;
import app.click.MultiTaskHandler;
import app.click.ResultMapper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.PcbuCallback;
import app.action.ActionDispatcher;
import app.listener.ObdTaskDispatcher;

// Looks up trouble codes in the per-language tables of the DTC database
// and notifies listeners with the results.
public final class TroubleCodeManager extends ListenerRegistry<PcbuCallback> {

    public static final TroubleCodeManager instance = new TroubleCodeManager();

    public final void searchCnTroubles(String searchCondition) {
        // Codes are matched exactly, so the input's case is normalised first: "p0300" becomes
        // "P0300". A null argument throws here.
        searchCondition = searchCondition.toUpperCase();
        SQLiteDatabase database = DatabaseHelper.openDatabase("syvilio_dtc.db");
        QueryBuilder<TroubleCn> builder = new DaoMaster(database).newSession().getTroubleCnDao().queryBuilder();
        builder.where(TroubleCnDao.Properties.Code.eq(searchCondition));
        // Rows are loaded in full before the database is closed, so the Rx chain below works only
        // on the in-memory list.
        List<TroubleCn> list = builder.list();
        CloseUtils.closeIO(database);
        // subscribeOn moves only the Rx steps to an IO thread; the query above has already run on
        // the caller's thread. toList emits one list, which is empty when no row matched.
        Observable.just(list).flatMap(new ObdTaskDispatcher(1))
                .map(new AppActionDispatcher(4))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> notifyTroubleResults(TroubleCodeManager.this, (List) results));
    }

    public final void searchEnTroubles(String searchCondition) {
        // Same steps as searchCnTroubles, against the TroubleEn table with MultiTaskHandler and
        // ResultMapper.
        searchCondition = searchCondition.toUpperCase();
        SQLiteDatabase database = DatabaseHelper.openDatabase("syvilio_dtc.db");
        QueryBuilder<TroubleEn> builder = new DaoMaster(database).newSession().getTroubleEnDao().queryBuilder();
        builder.where(TroubleEnDao.Properties.Code.eq(searchCondition));
        List<TroubleEn> list = builder.list();
        CloseUtils.closeIO(database);
        Observable.just(list).flatMap(new MultiTaskHandler(8))
                .map(new ResultMapper(4))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> notifyTroubleResults(TroubleCodeManager.this, (List) results));
    }

    public final void searchHkTroubles(String searchCondition) {
        // Same steps as searchCnTroubles, against the TroubleHk table, with ActionDispatcher as
        // the map step.
        searchCondition = searchCondition.toUpperCase();
        SQLiteDatabase database = DatabaseHelper.openDatabase("syvilio_dtc.db");
        QueryBuilder<TroubleHk> builder = new DaoMaster(database).newSession().getTroubleHkDao().queryBuilder();
        builder.where(TroubleHkDao.Properties.Code.eq(searchCondition));
        List<TroubleHk> list = builder.list();
        CloseUtils.closeIO(database);
        Observable.just(list).flatMap(new ObdTaskDispatcher(1))
                .map(new ActionDispatcher(5))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> notifyTroubleResults(TroubleCodeManager.this, (List) results));
    }

    /**
     * Every listener receives the same list object, read through snapshotListeners.
     */
    public static void notifyTroubleResults(TroubleCodeManager self, List results) {
        ArrayList<PcbuCallback> snapshot = self.snapshotListeners();
        for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).onCodesLoaded(results);
    }
}
