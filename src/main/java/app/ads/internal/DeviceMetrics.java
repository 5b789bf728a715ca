/*
 * Collects device figures into JSON objects: screen size, Wi-Fi state, the rate of received
 * traffic, memory, and a cached device-info object. Screen size lives in one shared JSONObject
 * that starts at -1 by -1 and is overwritten whenever an update finds positive dimensions. Wi-Fi
 * data is cached with an elapsed-realtime stamp and reused for a configured interval. Most
 * failures are caught and logged, leaving the target JSON without the failing part. All key
 * strings are set once in the static initializer.
 */
package app.ads.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceMetrics {
    public static final String logTag = StringFog.decrypt("", "");
    public static final String memThreshold;
    public static final String lowMemory;
    public static final String rxRate;
    public static final String totalRxBytes;
    public static final String availMemory;
    public static final String totalMemory;
    public static final String timestamp;
    public static final String width;
    public static final String height;
    public static final String supplicantState;
    public static final String rssi;
    public static final String linkSpeed;
    public static final String statKeyO;
    public static final String statKeyP;
    public static final String statKeyQ;
    public static final String statKeyR;
    public static final String statKeyS;
    public static final String statKeyT;
    public static final String statKeyU;
    public static final String statKeyV;
    public static final String statKeyW;
    public static final String statKeyX;
    public static final String statKeyY;
    public static final String statKeyZ;
    public static final String statKeyJ;

    /**
     * This object is shared and mutable. getScreenSizeInfo returns this same object, so holders
     * see later size updates.
     */
    public static JSONObject screenSizeInfo = null;
    /**
     * putDeviceInfo reads this under the class lock, then merges it into its output.
     */
    public static JSONObject cachedDeviceInfo;
    /**
     * These are written without a lock, so two threads may both refresh. The snapshot and its
     * stamp are replaced as separate writes.
     */
    public static volatile JSONObject cachedWifiInfo;
    public static volatile long wifiInfoTimestamp;

    static {
        memThreshold = StringFog.decrypt("", "");
        lowMemory = StringFog.decrypt("", "");
        rxRate = StringFog.decrypt("", "");
        totalRxBytes = StringFog.decrypt("", "");
        availMemory = StringFog.decrypt("", "");
        totalMemory = StringFog.decrypt("", "");
        width = StringFog.decrypt("", "");
        height = StringFog.decrypt("", "");
        statKeyZ = StringFog.decrypt("", "");
        statKeyY = StringFog.decrypt("", "");
        statKeyX = StringFog.decrypt("", "");
        statKeyW = StringFog.decrypt("", "");
        statKeyV = StringFog.decrypt("", "");
        statKeyU = StringFog.decrypt("", "");
        statKeyT = StringFog.decrypt("", "");
        statKeyS = StringFog.decrypt("", "");
        statKeyR = StringFog.decrypt("", "");
        statKeyQ = StringFog.decrypt("", "");
        statKeyP = StringFog.decrypt("", "");
        statKeyO = StringFog.decrypt("", "");
        timestamp = StringFog.decrypt("", "");
        linkSpeed = StringFog.decrypt("", "");
        rssi = StringFog.decrypt("", "");
        supplicantState = StringFog.decrypt("", "");
        statKeyJ = StringFog.decrypt("", "");
    }

    /**
     * On API 30 and above this prefers the current window bounds. If that call throws or gives no
     * bounds, it falls back to the resource DisplayMetrics, which are used only when both sides
     * are positive. A null context does nothing, and any other error is logged and keeps the
     * previous size.
     */
    public static synchronized void updateScreenSize(Context context) {
        int heightPixels;
        int widthPixels;
        synchronized (DeviceMetrics.class) {
            if (context == null) {
                return;
            }
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
                if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
                            // The arguments go height first, then width, matching putScreenSize.
                            putScreenSize(bounds.height(), bounds.width());
                            return;
                        }
                    } catch (Throwable th) {
                        Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
                    }
                }
                Resources resources = context.getResources();
                if (resources != null) {
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics != null && (heightPixels = displayMetrics.heightPixels) > 0 && (widthPixels = displayMetrics.widthPixels) > 0) {
                        putScreenSize(heightPixels, widthPixels);
                    }
                }
            } catch (Throwable th) {
                Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
            }
        }
    }

    public static JSONObject getWifiInfo(Context context) throws JSONException {
        // Reuse the cached snapshot while it is younger than the configured interval
        if (cachedWifiInfo != null) {
            ConfigHolder configHolder = (ConfigHolder) ConfigManager.getConfig();
            JSONObject config;
            synchronized (configHolder) {
                config = configHolder.config;
            }
            // The interval is the config's delayKey value, clamped to at least 0. With no config
            // it is 0, so the snapshot is never reused. Example: with a delay of 60000 and a
            // snapshot 20000 ms old, 20000 < 60000, so the cached snapshot is returned.
            if (SystemClock.elapsedRealtime() - wifiInfoTimestamp < (config == null ? 0 : Math.max(0, config.optInt(configHolder.delayKey, 0)))) {
                return JsonUtils.copy(cachedWifiInfo, false);
            }
        }
        WifiInfo connectionInfo = ((WifiManager) context.getSystemService(StringFog.decrypt("", ""))).getConnectionInfo();
        JSONObject wifiInfo = new JSONObject();
        // The snapshot records wall-clock time, while its age is measured in elapsed realtime, so
        // changes to the clock do not alter expiry.
        wifiInfo.put(timestamp, System.currentTimeMillis());
        if (connectionInfo != null) {
            wifiInfo.put(supplicantState, connectionInfo.getSupplicantState());
            // Signal strength and link speed are added only when the association is COMPLETED.
            // Otherwise only the supplicant state is recorded.
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                wifiInfo.put(rssi, connectionInfo.getRssi());
                wifiInfo.put(linkSpeed, connectionInfo.getLinkSpeed());
            }
        }
        cachedWifiInfo = wifiInfo;
        wifiInfoTimestamp = SystemClock.elapsedRealtime();
        return JsonUtils.copy(cachedWifiInfo, false);
    }

    /**
     * This blocks the calling thread for about 100 ms. The rate is in bytes per second: 5000 bytes
     * received over 100 ms gives 1000/100 × 5000 = 50000.
     */
    public static void putNetworkRate(JSONObject json) {
        try {
            long rxBytesBefore = TrafficStats.getTotalRxBytes();
            long timeBefore = System.currentTimeMillis();
            // The received bytes are sampled over a short interval.
            SystemClock.sleep(100);
            long timeAfter = System.currentTimeMillis();
            // If the first sample is UNSUPPORTED, the device has no counters and nothing is
            // written.
            if (rxBytesBefore != TrafficStats.UNSUPPORTED) {
                long rxBytesAfter = TrafficStats.getTotalRxBytes();
                int rate = Math.round((1000.0f / ((float) (timeAfter - timeBefore))) * ((float) (rxBytesAfter - rxBytesBefore)));
                json.put(rxRate, rate);
                json.put(totalRxBytes, rxBytesAfter);
            }
        } catch (Throwable th) {
            Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

    /**
     * Bytes become whole mebibytes by integer division, so 1610612736 bytes gives 1536. Any
     * failure is logged and yields 0.
     */
    public static int getAvailableMemoryMb(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(StringFog.decrypt("", ""))).getMemoryInfo(memoryInfo);
            return (int) (memoryInfo.availMem / 1048576);
        } catch (Throwable th) {
            Logger.log(logTag, StringFog.decrypt("", "") + th.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * The shared object is created lazily with width and height set to -1, so readers see -1 until
     * putScreenSize stores positive values.
     */
    public static synchronized JSONObject getScreenSizeInfo() {
        JSONObject info;
        synchronized (DeviceMetrics.class) {
            if (screenSizeInfo == null) {
                screenSizeInfo = new JSONObject();
                try {
                    screenSizeInfo.put(width, -1);
                    screenSizeInfo.put(height, -1);
                } catch (JSONException unused) {
                }
            }
            info = screenSizeInfo;
        }
        return info;
    }

    /**
     * Non-positive sizes are ignored, so a bad reading never replaces a stored one. This method
     * takes no lock itself; the update methods call it while holding the class lock.
     */
    public static void putScreenSize(int heightPixels, int widthPixels) {
        if (heightPixels <= 0 || widthPixels <= 0) {
            return;
        }
        try {
            JSONObject screenSizeInfo = getScreenSizeInfo();
            screenSizeInfo.put(width, widthPixels);
            screenSizeInfo.put(height, heightPixels);
        } catch (Throwable th) {
            Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

    /**
     * Goes through the application context to the same path as updateScreenSize. A null activity
     * does nothing.
     */
    public static synchronized void updateScreenSizeFrom(Activity activity) {
        synchronized (DeviceMetrics.class) {
            if (activity != null) {
                updateScreenSize(activity.getApplicationContext());
            }
        }
    }

    /**
     * Values are in mebibytes. The low-memory flag is written only when true, so a missing key
     * means false. A failure partway keeps the keys already written.
     */
    public static void putMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(StringFog.decrypt("", ""))).getMemoryInfo(memoryInfo);
            json.put(availMemory, memoryInfo.availMem / 1048576);
            json.put(memThreshold, memoryInfo.threshold / 1048576);
            if (memoryInfo.lowMemory) {
                json.put(lowMemory, memoryInfo.lowMemory);
            }
            json.put(totalMemory, memoryInfo.totalMem / 1048576);
        } catch (Throwable th) {
            Logger.log(logTag, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }
    }

    /**
     * The reference is read under the class lock, then JsonUtils.copy of it is merged into json
     * outside the lock.
     */
    public static void putDeviceInfo(JSONObject json) {
        JSONObject deviceInfo;
        synchronized (DeviceMetrics.class) {
            deviceInfo = cachedDeviceInfo;
        }
        JsonUtils.merge(json, JsonUtils.copy(deviceInfo, false), false);
    }
}
