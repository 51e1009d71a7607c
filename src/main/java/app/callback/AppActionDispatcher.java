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

import io.reactivex.rxjava3.internal.operators.observable.a0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import t7.b0_2;

/**
 * One object serving several interfaces; type picks the branch in onLoadMore, apply and h, so each
 * instance is built for one use.
 */
public final class AppActionDispatcher implements tb.p_2, AutoLoadRecyclerView.LoadMoreListener, wb.o_2, m5.o_2.a_2, u7.a_2.a_3 {

    public final int type;

    public AppActionDispatcher(int type) {
        this.type = type;
    }

    /**
     * Rejects entry names whose canonical path leaves baseDir: with base /data/x, "../y" resolves
     * to /data/y and throws.
     */
    private static File resolveEntry(String baseDir, String entryName) throws IOException {
        File file = new File(baseDir + File.separator + entryName);
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        // The trailing separator stops a sibling such as /data/xy from passing as inside /data/x.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return file;
    }

    @Override
    public final void onLoadMore() {
        if (type == 2) {
            GoodsAppraiseListManager manager = GoodsAppraiseListManager.instance;
            // The page is advanced before loading, so the load requests the new page.
            manager.page++;
            manager.loadNextPage();
        } else {
            OrderHistoryLoader.page++;
            OrderHistoryLoader.loadOrders();
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 4:
                // Copies code, car type, detail and help from the trouble row; other PcbuCode
                // fields are left unset.
                TroubleCn troubleCn = (TroubleCn) o;
                PcbuCode pcbuCode = new PcbuCode();
                pcbuCode.setCode(troubleCn.getCode());
                pcbuCode.setCar_type(troubleCn.getCar_type());
                pcbuCode.setTrouble_detail(troubleCn.getTrouble_detail());
                pcbuCode.setTrouble_help(troubleCn.getTrouble_help());
                return pcbuCode;
            case 7:
                Throwable exception = (Throwable) o;
                throw new n5.a_2("Timed out while trying to acquire the lock.", exception);
            default:
                // Every other type treats the input as a Cursor and returns whether another row
                // exists.
                return ((Cursor) o).moveToNext();
        }
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        // Parses one object; unknown keys are skipped, and name, importance and frames are all
        // required.
        jsonReader.beginObject();
        Integer importance = null;
        String name = null;
        b0_2 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(u7.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = new b0_2<>(arrayList);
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
        String missing;
        // Every missing field is listed: with name and importance absent the message is "Missing
        // required properties: name importance".
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = androidx.activity.d_2.d(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new t7.q_2(name, importance.intValue(), frames);
    }

    @Override
    public final void h(a0_2.a_2 emitter) {
        switch (type) {
            case 0:
                emitter.c(Communication.Version());
                emitter.a();
                break;
            case 1:
                try {
                    String unzipDir = com.bumptech.glide.manager.g_2.K(Communication.GetVciProductType());
                    String zipPath = com.bumptech.glide.manager.g_2.M(Communication.GetVciProductType());
                    ZipFile zipFile = new ZipFile(zipPath);
                    long fileLength = FileUtils.getFileLength(zipPath);
                    Enumeration entries = zipFile.entries();
                    int unpackedSize = 0;
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        // The running total adds each entry's uncompressed size, summed in long
                        // before the cast back to int.
                        unpackedSize = (int) (((long) unpackedSize) + zipEntry.getSize());
                        String entryName = zipEntry.getName();
                        if (zipEntry.isDirectory()) {
                            // Directory names end in a separator, so the last character is dropped
                            // before the directories are made.
                            resolveEntry(unzipDir, entryName.substring(0, entryName.length() - 1)).mkdirs();
                        } else {
                            File file = resolveEntry(unzipDir, entryName);
                            if (!file.exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // Any existing file at this path is overwritten.
                            file.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            InputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                            // Copies the entry in 8 KiB chunks until read returns -1.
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
                        // progress in percent
                        emitter.c((int) ((((long) unpackedSize) * 100) / fileLength));
                    }
                    zipFile.close();
                    // The archive is deleted only after every entry is unpacked.
                    FileUtils.deleteFile(zipPath);
                    emitter.a();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.b(e);
                    return;
                }

            default:
                vc.g_2<SoftwareProductVersion> queryBuilder = DatabaseHelper.getDaoSession().getSoftwareProductVersionDao().queryBuilder();
                queryBuilder.f(SoftwareProductVersionDao.Properties.SnCode.a(UserUtils.getSerialNumber()));
                queryBuilder.c().b();
                // Resets the stored NetLastTime value for this serial number to 0.
                SPUtils.getInstance().put(androidx.constraintlayout.motion.widget.a_2.c("NetLastTime", UserUtils.getSerialNumber()), 0L);
                Intent intent = new Intent();
                // Tells listeners the network car data changed, with hasNetCar set to true.
                intent.setAction("syvilio.action.NETCAR_CHANGE");
                intent.putExtra("hasNetCar", true);
                Utils.getContext().sendBroadcast(intent);
                break;
        }
    }
}
