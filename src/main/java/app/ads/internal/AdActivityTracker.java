/*
 * Holds one process-wide activity tracker and a set of registered listeners. getInstance creates a
 * DefaultActivityTracker on its first call and returns that same object afterwards. Subclasses
 * supply start, isActive and getTopActivity. Callers read the listeners through a copy, so they
 * can iterate while others add or remove.
 */
package app.ads.internal;

import android.app.Activity;
import android.app.Application;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class AdActivityTracker {
    public static AdActivityTracker instance;
    public boolean started = false;
    /**
     * This is a raw HashSet, so adding the same listener twice keeps one entry.
     * ListenerReleaseTask removes entries while holding this tracker's lock.
     */
    public final HashSet listeners = new HashSet();

    static {
        StringFog.decrypt("", "");
    }

    /**
     * The method modifier and the block both lock the class object, so creating instance and
     * reading it happen under one monitor.
     */
    public static synchronized AdActivityTracker getInstance() {
        AdActivityTracker defaultActivityTracker;
        synchronized (AdActivityTracker.class) {
            if (instance == null) {
                instance = new DefaultActivityTracker();
            }
            defaultActivityTracker = instance;
        }
        return defaultActivityTracker;
    }

    /**
     * The copy is taken under the instance lock, so a caller may iterate it while addListener or a
     * removal runs.
     */
    public final synchronized ArrayList getListeners() {
        return new ArrayList(this.listeners);
    }

    public final synchronized void addListener(AdActivityListener adActivityListener) {
        this.listeners.add(adActivityListener);
    }

    public abstract boolean isActive();

    public abstract void start(Application application, Activity activity);

    public abstract Activity getTopActivity();
}
