package requestfactory;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import requestqueue.RequestScheduler;

/**
 * Builds the app's request queue on a disk cache in the app's cache folder and HTTP through
 * HttpURLConnection, and starts it.
 */
public class RequestSchedulers {
    public static RequestScheduler newScheduler(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestScheduler scheduler = new RequestScheduler(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        scheduler.start();
        return scheduler;
    }
}
