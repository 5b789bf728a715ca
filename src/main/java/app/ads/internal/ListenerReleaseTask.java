/*
 * Empties a ListenerRegistry. It copies the entries, clears the map, then for each entry nulls the
 * listener and binding and removes it from the global AdActivityTracker listener set.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerReleaseTask extends BaseTask {
    public final ListenerRegistry registry;

    public ListenerReleaseTask(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }

    @Override // app.ads.internal.BaseTask
    public final void run() {
        // The values are copied before clearing, so the loop walks the removed entries.
        ArrayList entries = new ArrayList(this.registry.entries.values());
        this.registry.entries.clear();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            listenerEntry.listener = null;
            listenerEntry.binding = null;
            AdActivityTracker instance = AdActivityTracker.getInstance();
            // This is the same lock that AdActivityTracker's synchronized methods use, so the
            // removal does not interleave with addListener or getListeners.
            synchronized (instance) {
                instance.listeners.remove(listenerEntry);
            }
        }
    }
}
