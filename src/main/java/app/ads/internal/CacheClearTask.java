/*
 * When run, this task empties the entries of the MemoryCache it was built with, and takes no lock
 * of its own while clearing.
 */
package app.ads.internal;

public final class CacheClearTask extends BaseTask {
    public final MemoryCache owner;

    public CacheClearTask(MemoryCache memoryCache) {
        this.owner = memoryCache;
    }

    @Override // app.ads.internal.BaseTask
    public final void run() {
        this.owner.entries.clear();
    }
}
