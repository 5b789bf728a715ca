/*
 * Runs a deferred request. On execute it removes itself from the dispatcher's pending list and
 * stops if the dispatcher is disabled. Otherwise it starts a new RequestRunnable, with the same
 * callback and request, on a fresh single-thread executor.
 */
package app.ads.internal;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorTask implements Executable {
    public final AdCallback callback;
    public final RequestRunnable owner;
    public final AdRequest request;

    public ExecutorTask(RequestRunnable requestRunnable, AdCallback adCallback, AdRequest adRequest) {
        this.owner = requestRunnable;
        this.callback = adCallback;
        this.request = adRequest;
    }

    @Override // app.ads.internal.Executable
    public final void execute() {
        TaskQueue taskQueue = this.owner.dispatcher.queue;
        synchronized (taskQueue) {
            // The task leaves the pending list under the queue's lock before the disabled check,
            // so even a dropped task does not stay pending.
            taskQueue.pending.remove(this);
        }
        RequestDispatcher requestDispatcher = this.owner.dispatcher;
        if (requestDispatcher.disabled) {
            Logger.log(RequestDispatcher.TAG, StringFog.decrypt("", ""));
            return;
        }
        RequestRunnable requestRunnable = new RequestRunnable(requestDispatcher, this.callback, this.request);
        String str = LogTags.TAG;
        try {
            // Each call creates its own executor, so each request runs on its own thread instead
            // of a shared pool.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(requestRunnable);
            // The worker finishes this request, then ends.
            executor.shutdown();
        } catch (Throwable th) {
            // A failure to start the executor is reported here and not thrown to the caller.
            ErrorReporter.report(LogTags.TAG, StringFog.decrypt("", ""), th, false);
        }
    }
}
