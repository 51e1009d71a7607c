/*
 * Bundles three unrelated callbacks behind one owner/payload pair, and each method casts both
 * fields to the types its role needs. onConfirm copies stored coding selections into a fragment's
 * select event and wakes whatever waits on it. apply loads persisted transport events from SQLite
 * and attaches their metadata. subscribe deletes a garage row, reloads the garage list and
 * completes the stream. An instance only works for the method that matches the objects it was
 * built with; any other method fails its casts with ClassCastException.
 */
package app.coding;

import android.database.sqlite.SQLiteDatabase;

import bluetooth.BluetoothSessionHolder;
import app.events.EventDispatcher;
import app.data2.GarageManager;
import dialog.BaseDialog;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import repository.EventRepository;

import com.alibaba.fastjson2.JSON;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.fragment.tech.CodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.GarageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class CodingSessionTask implements BaseDialog.ConfirmCallback, ObservableOnSubscribe, EventRepository.QueryCallback {
    /**
     * Context object for the role: the coding fragment, the event repository or the garage
     * manager.
     */
    public final Object owner;
    /**
     * Data for the role: a CodingData record, a TransportContext or a garage id as a Long.
     */
    public final Object payload;

    public CodingSessionTask(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onConfirm() {
        CodingProgramFragment f = (CodingProgramFragment) this.owner;
        CodingData codingData = (CodingData) this.payload;
        CDispSelectBeanEvent selectEvent = f.selectBeanEvent;
        // Nothing is restored when the fragment has no pending select event.
        if (selectEvent != null) {
            selectEvent.setRecordSecretCode(codingData.getEcuInfo());
            // The stored set data is JSON for an array of integer arrays, one inner array per
            // select item in order; for example, [[0,2],[1]] gives item 0 the list [0,2] and item
            // 1 the list [1].
            Integer[][] selectionSets = JSON.parseObject(codingData.getSetData(), Integer[][].class);
            int i = 0;
            int index = 0;
            // A null or empty parse takes the else branch, which empties the selections of every
            // item.
            if (selectionSets != null && selectionSets.length > 0) {
                while (index < selectionSets.length) {
                    // The item list is read again on each pass. Rows beyond the item count are
                    // skipped, and items beyond the row count keep their old selections.
                    List<CDispSelectBeanEvent.SelectItem> selectItems = f.selectBeanEvent.getSelectItems();
                    if (selectItems != null && selectItems.size() > index) {
                        CDispSelectBeanEvent.SelectItem selectItem = selectItems.get(index);
                        // Default and current selections both receive the same values, built by
                        // two separate toList calls.
                        selectItem.setDefSelects(BluetoothSessionHolder.toList(selectionSets[index]));
                        selectItem.setCurrSelects(BluetoothSessionHolder.toList(selectionSets[index]));
                    }
                    index++;
                }
            } else {
                // no stored selections: clear every item
                List<CDispSelectBeanEvent.SelectItem> items = f.selectBeanEvent.getSelectItems();
                while (i < items.size()) {
                    items.get(i).setDefSelects(new ArrayList());
                    items.get(i).setCurrSelects(new ArrayList());
                    i++;
                }
            }
            // The fragment redraws from the updated model before the global coding flag and the
            // back flag are set. Waiters on the event are released last, so they see the finished
            // state.
            f.refreshSelectItems();
            JNIConstant.isCodingOp = true;
            f.selectBeanEvent.setBackFlag(50331667);
            f.selectBeanEvent.lockAndSignalAll();
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventRepository eventRepository = (EventRepository) this.owner;
        TransportContext carDiagInfo = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // First takes up to the repository's max count of events at the requested context's own
        // priority.
        ArrayList<PersistedEvent> queryEvents = eventRepository.queryEvents(database, carDiagInfo, eventRepository.limits.maxCount());
        // fill the remaining quota from the other categories
        for (Priority eventCategory : Priority.values()) {
            if (eventCategory != carDiagInfo.getPriority()) {
                int maxCount = eventRepository.limits.maxCount() - queryEvents.size();
                if (maxCount <= 0) {
                    break;
                }
                queryEvents.addAll(eventRepository.queryEvents(database, carDiagInfo.withPriority(eventCategory), maxCount));
            }
        }
        HashMap hashMap = new HashMap();
        // Lists every gathered id in a WHERE clause; ids 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(queryEvents.get(i).getId());
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Reads the metadata rows for those ids. The EventDispatcher fills hashMap, which the next
        // loop reads as event id mapped to a set of key/value Records.
        EventRepository.mapCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new EventDispatcher(14, hashMap));
        // Events that have metadata are replaced in place through the iterator, rebuilt with the
        // same id and context plus their metadata. Events without metadata keep their original
        // object.
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent eventEntry = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(eventEntry.getId())) {
                EventInternal.Builder builder = eventEntry.getEvent().toBuilder();
                for (EventRepository.Record metadata : (Set<EventRepository.Record>) hashMap.get(eventEntry.getId())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(PersistedEvent.create(eventEntry.getId(), eventEntry.getTransportContext(), builder.build()));
            }
        }
        return queryEvents;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        GarageManager garageManager = (GarageManager) this.owner;
        Long garageId = (Long) this.payload;
        GarageManager sharedInstance = GarageManager.instance;
        // Removes the garage row by id, then reloads the manager's cached list from storage so it
        // no longer holds the deleted garage. The emitter completes without emitting any item.
        DatabaseHelper.getInstance().getGarageDao().deleteByKey(garageId);
        garageManager.garages = GarageUtils.getGarages();
        emitter.onComplete();
    }
}
