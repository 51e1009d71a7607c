package report;

/**
 * Small replacement for the binary-image record of a Firebase Crashlytics report (not served by
 * the registry): a loaded library's base address, name, size and build id.
 */
public final class BinaryImage {
    public final long baseAddress;
    public final String name;
    public final long size;
    public final String uuid;

    private BinaryImage(Builder builder) {
        this.baseAddress = builder.baseAddress;
        this.name = builder.name;
        this.size = builder.size;
        this.uuid = builder.uuid;
    }

    public static final class Builder {
        public long baseAddress;
        public String name;
        public long size;
        public String uuid;

        public BinaryImage build() {
            if (name == null) {
                throw new IllegalStateException("Missing required properties: name");
            }
            return new BinaryImage(this);
        }
    }
}
