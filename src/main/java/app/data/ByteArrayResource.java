/*
 * Holds a byte array as a resource. Its size is the array length, and recycle does nothing, so the
 * array is simply left for garbage collection.
 */
package app.data;

import androidx.annotation.NonNull;

import util.Preconditions;

import engine.Resource;

/**
 * Resource wrapping a byte[].
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array fails here, which lets get and getSize use the array without checks.
        Preconditions.checkNotNull(data);
        this.data = data;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
