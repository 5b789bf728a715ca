package app.ads.internal;

public final class AdSessionState {
    public AdLoader loader;
    public ListWrapper tracker;
    public final SimpleQueue queue = new SimpleQueue();

    public static boolean isAtLeast(int i, int i2) {
        return i >= i2;
    }
}
