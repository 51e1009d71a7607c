/*
 * Wraps a non-null File as a Resource whose value is that same File object.
 */
package file;

import checks.Preconditions;

import engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        // Returns the runtime class of the stored object, which is File or a subclass of it.
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length.
        return 1;
    }
}
