/*
 * One class plays several callback roles, and the type fixed at construction picks the behaviour
 * in each one. In subscribe, type 0 emits the communication library's version, type 1 unpacks a
 * firmware zip while emitting percent progress, and any other type clears stored software versions
 * for the current serial number and broadcasts the change. In apply, type 4 maps a trouble code
 * row, type 7 rethrows a lock timeout, and other types advance a Cursor. onLoadMore pages one of
 * two lists, and parse ignores type.
 */
package app.callback;

import android.content.Intent;
import android.database.Cursor;
import android.util.JsonReader;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.normal.PcbuCode;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.database.SoftwareProductVersionDao;
import com.syvilio.tabscanap.database.TroubleCn;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;

import app.data2.GoodsAppraiseListManager;
import app.shop.OrderHistoryLoader;

import eventstore.EventStore;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import report.ReportThread;
import reportjson.ReportJsonTransform;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppActionDispatcher implements ObservableOnSubscribe, AutoLoadRecyclerView.LoadMoreListener, Function,
        EventStore.StoreFunction, ReportJsonTransform.ObjectParser {

    /**
     * Not checked against a known set: any value that a method does not list runs that method's
     * fallback branch.
     */
    public final int type;

    public AppActionDispatcher(int type) {
        this.type = type;
    }

    /**
     * Builds the target file for a zip entry and throws IOException when its canonical path is
     * neither the base directory nor inside it. Names such as ../x that resolve above the base are
     * therefore refused before anything is written.
     */
    private static File resolveEntry(String baseDir, String entryName) throws IOException {
        File file = new File(baseDir + File.separator + entryName);
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        // The trailing separator stops a sibling from matching: with base /d/fw, the path /d/fw2/a
        // starts with /d/fw but not with /d/fw/.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return file;
    }

    @Override
    public final void onLoadMore() {
        // Type 2 pages the goods appraisal list and every other type pages order history. Each one
        // bumps the page number before loading, so the load asks for the following page.
        if (type == 2) {
            GoodsAppraiseListManager manager = GoodsAppraiseListManager.instance;
            manager.page++;
            manager.loadNextPage();
        } else {
            OrderHistoryLoader.INSTANCE.setPage(OrderHistoryLoader.INSTANCE.getPage() + 1);
            OrderHistoryLoader.INSTANCE.loadOrders();
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 4:
                // Copies code, car type, detail and help text from the trouble row into a new
                // PcbuCode; no other fields are set.
                TroubleCn troubleCn = (TroubleCn) o;
                PcbuCode pcbuCode = new PcbuCode();
                pcbuCode.setCode(troubleCn.getCode());
                pcbuCode.setCar_type(troubleCn.getCar_type());
                pcbuCode.setTrouble_detail(troubleCn.getTrouble_detail());
                pcbuCode.setTrouble_help(troubleCn.getTrouble_help());
                return pcbuCode;
            // Wraps the incoming Throwable in a lock timeout message and throws it, so a stream
            // mapping through this function fails instead of producing a value.
            case 7:
                Throwable exception = (Throwable) o;
                throw new RuntimeException("Timed out while trying to acquire the lock.", exception);
            default:
                // Returns whether the cursor moved to a next row, which is false once the rows run
                // out.
                return ((Cursor) o).moveToNext();
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Reads one JSON object. Keys may come in any order, unknown keys are skipped, and a
        // repeated key keeps its last value.
        jsonReader.beginObject();
        Integer importance = null;
        String name = null;
        List frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(ReportJsonTransform.parseObject(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = arrayList;
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Names every absent field in one message: with only name present, missing becomes "
        // importance frames" and the error reads "Missing required properties: importance frames".
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = missing.concat(" frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ReportThread(name, importance.intValue(), frames);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (type) {
            case 0:
                emitter.onNext(Communication.Version());
                emitter.onComplete();
                break;
            case 1:
                try {
                    // Both paths are derived from the connected VCI product type: the zip is
                    // unpacked into the firmware folder and then deleted.
                    String unzipDir = com.bumptech.glide.manager.TagLogger.firmwareFolder(Communication.GetVciProductType());
                    String zipPath = com.bumptech.glide.manager.ReportLinkOpener.getFirmwareZipPath(Communication.GetVciProductType());
                    try (ZipFile zipFile = new ZipFile(zipPath)) {
                    // The zip's length on disk is the denominator for progress. For example, after
                    // entries totalling 512 compressed bytes of a 2048-byte zip, 512 * 100 / 2048
                    // emits 25.
                    long fileLength = FileUtils.getFileLength(zipPath);
                    Enumeration entries = zipFile.entries();
                    int unpackedSize = 0;
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        // The running total adds each entry's compressed size, summed in long
                        // before the cast back to int.
                        unpackedSize = (int) (((long) unpackedSize) + zipEntry.getCompressedSize());
                        String entryName = zipEntry.getName();
                        if (zipEntry.isDirectory()) {
                            // Directory names end with a slash, which is cut off before resolving;
                            // mkdirs then creates the directory and any missing parents.
                            resolveEntry(unzipDir, entryName.substring(0, entryName.length() - 1)).mkdirs();
                        } else {
                            File file = resolveEntry(unzipDir, entryName);
                            // Parent directories are created for a new file so that createNewFile
                            // and the output stream have somewhere to write; an existing file is
                            // overwritten from its start.
                            if (!file.exists()) {
                                file.getParentFile().mkdirs();
                            }
                            file.createNewFile();
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                                 InputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry))) {
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = bufferedInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            fileOutputStream.close();
                            bufferedInputStream.close();
                            }
                        }
                        // progress in percent
                        emitter.onNext((int) ((((long) unpackedSize) * 100) / fileLength));
                    }
                    zipFile.close();
                    }
                    // The zip is deleted only after every entry is unpacked; an IOException skips
                    // the delete and goes to onError instead of onComplete.
                    FileUtils.delete(zipPath);
                    emitter.onComplete();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }

            default:
                // Deletes every stored software version row whose SN code matches the current
                // serial number, then resets that serial's NetLastTime preference to 0 and
                // broadcasts hasNetCar as true.
                QueryBuilder<SoftwareProductVersion> queryBuilder = DatabaseHelper.getDaoSession().getSoftwareProductVersionDao().queryBuilder();
                queryBuilder.where(SoftwareProductVersionDao.Properties.SnCode.eq(UserUtils.getSerialNumber()));
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                SPUtils.getInstance().put(androidx.constraintlayout.motion.widget.PathAndKeyStrings.prefKey("NetLastTime", UserUtils.getSerialNumber()), 0L);
                Intent intent = new Intent();
                intent.setAction("syvilio.action.NETCAR_CHANGE");
                intent.putExtra("hasNetCar", true);
                Utils.getApp().sendBroadcast(intent);
                break;
        }
    }
}
