/*
 * Deletes each emitted File through FileUtil when it exists; emitted items must be File instances.
 */
package com.syvilio.tabscanap.util;

import java.io.File;

public final class FileCleanupObserver extends ResultObserver {

    @Override
    public void onNext(Object o) {
        File file = (File) o;
        if (file.exists()) {
            FileUtil.deleteFile(file.getPath());
        }
    }

}
