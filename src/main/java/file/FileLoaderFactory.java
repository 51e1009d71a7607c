/*
 * Turns a File source into a FileResource without reading the file. It accepts every source and
 * ignores width, height and options.
 */
package file;

import androidx.annotation.NonNull;

import engine.Resource;

import java.io.File;
import java.io.IOException;

import load.Options;
import load.ResourceEncoder;

public final class FileLoaderFactory implements ResourceEncoder {

    @Override
    public final Resource buildLoadData(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // source must be a File. Since handles accepts anything, any other type fails here with
        // ClassCastException.
        File file = (File) source;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }
}
