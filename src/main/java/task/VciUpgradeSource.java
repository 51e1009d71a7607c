/*
 * Extracts the firmware zip for the VCI type reported by the native layer into that type's
 * firmware folder. It emits a percentage after each entry and completes once all entries are
 * written. Both paths come from the type string, and each entry is checked to stay inside the
 * folder before anything is written.
 */
package task;

import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * The stage after the firmware download: unpacks the connected VCI's Marstool.zip into its
 * firmware folder, telling the percent of entries done, then completes.
 */
public final class VciUpgradeSource implements ObservableOnSubscribe<Object> {
    public final int kind;

    public VciUpgradeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws IOException {
        String type = Communication.GetVciProductType();
        File dir = new File(ReportLinkOpener.getFirmwareDir(type));
        try (ZipFile zip = new ZipFile(ReportLinkOpener.getFirmwareZipPath(type))) {
            int done = 0;
            // At least 1, so an empty zip cannot divide by zero.
            int total = Math.max(1, zip.size());
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                // Canonical paths resolve ".." parts, so an entry like "../x" that would land
                // outside the folder fails the whole extraction with an IOException.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    throw new IOException("Entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are made here because a zip need not list its directory
                    // entries before their files.
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
                // The count is multiplied before dividing; e.g. 3 of 7 entries gives 300/7 = 42,
                // and the last entry gives 100.
                emitter.onNext(++done * 100 / total);
            }
        }
        // onComplete is reached only after the zip is closed. A thrown IOException skips it and
        // reaches the subscriber as an error.
        emitter.onComplete();
    }
}
