/*
 * Groups a loader, a tracker wrapper and a queue made with the object. isAtLeast is inclusive:
 * isAtLeast(5, 5) is true.
 */
package app.ads.internal;

public final class AdSessionState {
    public AdLoader loader;
    public ListWrapper tracker;
    public final SimpleQueue queue = new SimpleQueue();

    public static boolean isAtLeast(int value, int minimum) {
        return value >= minimum;
    }
}
