package com.lzy.okgo.callback;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the reply body as destFileDir/destFileName, telling the download's progress. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength(), done = 0, last = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // Progress is posted every 64 KiB and at the end, where OkGo paces it by time; an
                // empty folder or file name gets no default here, unlike OkGo.
                if (done - last >= 65536 || done == total) {
                    last = done;
                    Progress progress = new Progress(done, total);
                    Request.post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
