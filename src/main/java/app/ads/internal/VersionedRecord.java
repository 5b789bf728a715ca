package app.ads.internal;

public final class VersionedRecord {
    public final String name;
    public final long timestamp;
    public final Version version;

    public VersionedRecord(final String name, final int code, final String label, final long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.version = new Version(label, code);
    }
}
