package requestqueue;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * The app's request queue: Volley's RequestQueue, which runs its cache and network dispatchers
 * once started.
 */
public class RequestScheduler extends RequestQueue {
    public RequestScheduler(Cache cache, Network network) {
        super(cache, network);
    }
}
