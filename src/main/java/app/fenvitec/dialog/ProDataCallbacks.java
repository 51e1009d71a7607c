/*
 * Bundles several unrelated callbacks in one class, so one object can serve as an RxJava or
 * SQLiteEventStore Function, an ObservableOnSubscribe, a load-more listener, a version extractor
 * and a Crashlytics JSON object parser. Only apply reads the type code given at construction; the
 * other methods act the same for any code. Depending on that code, apply flattens a list into an
 * Observable, reads a Cursor, or turns a crash report into JSON bytes.
 */
package app.fenvitec.dialog;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.AppStoreManager;
import com.syvilio.tabscanap.util.PayUtils;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

import app.data2.CodingDataRepository;

/**
 * Shared callback implementation; {@code type} selects what {@link #apply(Object)} does.
 */
public final class ProDataCallbacks implements AutoLoadRecyclerView.OnLoadMoreListener, ObservableOnSubscribe, Function, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser {
    /**
     * Picks the apply branch: 2, 3 and 4 each have their own case, and any other value falls
     * through to report encoding.
     */
    public final int type;

    public ProDataCallbacks(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        if (i == 2) {
            List list = (List) obj;
            return Observable.fromIterable(list);
        } else if (i == 3) {
            Cursor cursor = (Cursor) obj;
            // Takes column 0 of the next row, or 0L when no row is left; e.g. a cursor whose next
            // row holds 42 yields 42, and an empty cursor yields 0.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
        } else if (i == 4) {
            Cursor cursor2 = (Cursor) obj;
            // True when the query returned at least one row, false for zero rows.
            return Boolean.valueOf(cursor2.getCount() > 0);
        } else {
            CrashlyticsReport report = (CrashlyticsReport) obj;
            DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
            StringWriter stringWriter = new StringWriter();
            try {
                encoder.encode(report, stringWriter);
            } catch (IOException ignored) {
                // a partially written report is still returned
            }
            // The JSON text built so far is returned as UTF-8 bytes.
            return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Reads one JSON object; keys other than filename and contents are skipped, and a repeated
        // key keeps its last value.
        jsonReader.beginObject();
        byte[] bArr = null;
        String str = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                String nextString = jsonReader.nextString();
                if (nextString != null) {
                    str = nextString;
                } else {
                    throw new NullPointerException("Null filename");
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Flag 2 is Base64.NO_WRAP; the contents string is turned from Base64 into raw
                // bytes.
                bArr = Base64.decode(jsonReader.nextString(), 2);
                if (bArr == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        // Collects the names of missing fields; e.g. an object with only filename fails with
        // "Missing required properties: contents".
        String str2 = "";
        if (str == null) {
            str2 = str2.concat(" filename");
        }
        if (bArr == null) {
            str2 = str2.concat(" contents");
        }
        if (str2.isEmpty()) {
            return new AutoValue_CrashlyticsReport_FilesPayload_File(str, bArr);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }

    @Override
    public final String extract(Context context) {
        // Gives the package that installed this app, passed through safeValue, or an empty string
        // when the package manager reports none.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
        return "";
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Completes only when the initializer list has entries, after asking the store manager to
        // update; with an empty list it calls onEmptyList and the emitter gets no terminal event.
        if (AppInitializer.getList().size() == 0) {
            PayUtils.onEmptyList();
        } else {
            AppStoreManager.getInstance().update();
            emitter.onComplete();
        }
    }

    @Override
    public final void onLoadMore() {
        CodingDataRepository codingDataRepository = CodingDataRepository.INSTANCE;
        // The shared singleton's page counter is raised first, so loadPage runs with the new
        // value.
        codingDataRepository.page++;
        codingDataRepository.loadPage();
    }
}
