package app.coding;

import android.database.sqlite.SQLiteDatabase;

import app.bluetooth.BluetoothSessionHolder;
import app.callbacks.IndexedCallback;
import app.data2.GarageManager;
import app.dialog.BaseDialog;
import app.eventmodel.CarDiagInfo;
import app.eventmodel.EventPayload;
import app.eventstore.EventEntry;
import app.eventstore.EventRecord;
import app.eventstore.EventRepository;
import app.eventtypes.EventCategory;
import app.launcher.ActivityLauncher;

import com.alibaba.fastjson2.b_2;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.fragment.tech.CodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.GarageUtils;

import io.reactivex.rxjava3.internal.operators.observable.a0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * One object serves three callbacks, and each method casts owner and payload to its own pair of
 * types. An instance must be built with the pair that the invoked callback expects, or the cast
 * throws ClassCastException.
 */
public final class CodingSessionTask implements BaseDialog.ConfirmCallback, ActivityLauncher, EventRepository.QueryCallback {
    public final Object owner;
    public final Object payload;

    public CodingSessionTask(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Copies the stored selections of one coding record into the fragment's select event,
     * refreshes the list, then signals the event. Does nothing when no select event is pending.
     */
    @Override
    public final void applyCodingSettings() {
        CodingProgramFragment f = (CodingProgramFragment) this.owner;
        CodingData codingData = (CodingData) this.payload;
        CDispSelectBeanEvent selectEvent = f.selectBeanEvent;
        if (selectEvent != null) {
            selectEvent.setRecordSecretCode(codingData.getEcuInfo());
            // Sets are matched to select items by position: selectionSets[k] goes to item k.
            Integer[][] selectionSets = b_2.j0(codingData.getSetData(), Integer[][].class);
            int i = 0;
            int index = 0;
            if (selectionSets.length > 0) {
                // Sets beyond the number of items are skipped, and items beyond the number of sets
                // keep their old selections.
                while (index < selectionSets.length) {
                    List<CDispSelectBeanEvent.SelectItem> selectItems = f.selectBeanEvent.getSelectItems();
                    if (selectItems != null && selectItems.size() > index) {
                        CDispSelectBeanEvent.SelectItem selectItem = selectItems.get(index);
                        // Default and current selections get separate lists built from the same
                        // set, so later edits to one do not touch the other.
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
            // The list is refreshed first, and the coding flag and back flag are set before the
            // signal, so both are in place when waiters wake.
            f.refreshSelectItems();
            JNIConstant.isCodingOp = true;
            f.selectBeanEvent.setBackFlag(50331667);
            f.selectBeanEvent.lockAndSignalAll();
        }
    }

    /**
     * Gets up to maxCount events, favouring the car's own category, then merges each event's
     * metadata rows into its payload.
     */
    @Override
    public final Object apply(Object obj) {
        EventRepository eventRepository = (EventRepository) this.owner;
        CarDiagInfo carDiagInfo = (CarDiagInfo) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ArrayList<EventEntry> queryEvents = eventRepository.queryEvents(database, carDiagInfo, eventRepository.limits.maxCount());
        // fill the remaining quota from the other categories
        for (EventCategory eventCategory : EventCategory.values()) {
            if (eventCategory != carDiagInfo.category()) {
                // Recomputed on each pass because the list grows after every query.
                int maxCount = eventRepository.limits.maxCount() - queryEvents.size();
                if (maxCount <= 0) {
                    break;
                }
                queryEvents.addAll(eventRepository.queryEvents(database, carDiagInfo.withCategory(eventCategory), maxCount));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds one clause for all ids, e.g. "event_id IN (4,7,9)", so metadata is fetched in a
        // single query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(queryEvents.get(i).id());
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The callback fills hashMap, which is then read as event id to a Set of Metadata.
        EventRepository.consumeCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new IndexedCallback(14, hashMap));
        // set() replaces entries in place, so order is kept. Events without metadata stay as they
        // are.
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            EventEntry eventEntry = (EventEntry) listIterator.next();
            if (hashMap.containsKey(eventEntry.id())) {
                EventPayload.Builder builder = eventEntry.payload().toBuilder();
                for (EventRepository.Metadata metadata : (Set<EventRepository.Metadata>) hashMap.get(eventEntry.id())) {
                    builder.put(metadata.name, metadata.value);
                }
                listIterator.set(new EventRecord(eventEntry.id(), eventEntry.carInfo(), builder.build()));
            }
        }
        return queryEvents;
    }

    /**
     * The garage list is reloaded after the delete and before the emitter completes, so
     * subscribers see the list without the removed entry.
     */
    @Override
    public final void deleteGarageEntry(a0_2.a_2 emitter) {
        GarageManager garageManager = (GarageManager) this.owner;
        Long garageId = (Long) this.payload;
        GarageManager sharedInstance = GarageManager.instance;
        DatabaseHelper.getInstance().getGarageDao().deleteByKey(garageId);
        garageManager.garages = GarageUtils.loadGarages();
        emitter.a();
    }
}
