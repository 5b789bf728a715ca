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

    public static JSONObject screenSizeInfo = null;
    public static JSONObject cachedDeviceInfo;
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

    public static synchronized void updateScreenSize(Context context) {
        int heightPixels;
        int widthPixels;
        synchronized (DeviceMetrics.class) {
            if (context == null) {
                return;
            }
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
                if (windowManager != null && Build.VERSION.SDK_INT >= 30) {
                    try {
                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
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
            } catch (Throwable th2) {
                Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th2, null, false);
            }
        }
    }

    public static JSONObject getWifiInfo(Context context) throws JSONException {
        // Reuse the cached snapshot while it is younger than the configured interval
        if (cachedWifiInfo != null) {
            ConfigHolder configHolder = (ConfigHolder) ConfigManager.getConfig();
            JSONObject jSONObject;
            synchronized (configHolder) {
                jSONObject = configHolder.config;
            }
            if (SystemClock.elapsedRealtime() - wifiInfoTimestamp < (jSONObject == null ? 0 : Math.max(0, jSONObject.optInt(configHolder.delayKey, 0)))) {
                return JsonUtils.copy(cachedWifiInfo, false);
            }
        }
        WifiInfo connectionInfo = ((WifiManager) context.getSystemService(StringFog.decrypt("", ""))).getConnectionInfo();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put(timestamp, System.currentTimeMillis());
        if (connectionInfo != null) {
            jSONObject2.put(supplicantState, connectionInfo.getSupplicantState());
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                jSONObject2.put(rssi, connectionInfo.getRssi());
                jSONObject2.put(linkSpeed, connectionInfo.getLinkSpeed());
            }
        }
        cachedWifiInfo = jSONObject2;
        wifiInfoTimestamp = SystemClock.elapsedRealtime();
        return JsonUtils.copy(cachedWifiInfo, false);
    }

    public static void putNetworkRate(JSONObject jSONObject) {
        try {
            long totalRxBytes2 = TrafficStats.getTotalRxBytes();
            long currentTimeMillis = System.currentTimeMillis();
            // The received bytes are sampled over a short interval.
            SystemClock.sleep(100);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (totalRxBytes2 != -1) {
                long totalRxBytes3 = TrafficStats.getTotalRxBytes();
                int round = Math.round((1000.0f / ((float) (currentTimeMillis2 - currentTimeMillis))) * ((float) (totalRxBytes3 - totalRxBytes2)));
                jSONObject.put(rxRate, round);
                jSONObject.put(totalRxBytes, totalRxBytes3);
            }
        } catch (Throwable th) {
            Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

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

    public static synchronized JSONObject getScreenSizeInfo() {
        JSONObject jSONObject;
        synchronized (DeviceMetrics.class) {
            if (screenSizeInfo == null) {
                screenSizeInfo = new JSONObject();
                try {
                    screenSizeInfo.put(width, -1);
                    screenSizeInfo.put(height, -1);
                } catch (JSONException unused) {
                }
            }
            jSONObject = screenSizeInfo;
        }
        return jSONObject;
    }

    public static void putScreenSize(int i, int i1) {
        if (i <= 0 || i1 <= 0) {
            return;
        }
        try {
            JSONObject screenSizeInfo = getScreenSizeInfo();
            screenSizeInfo.put(width, i1);
            screenSizeInfo.put(height, i);
        } catch (Throwable th) {
            Logger.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

    public static synchronized void updateScreenSizeFrom(Activity activity) {
        synchronized (DeviceMetrics.class) {
            if (activity != null) {
                updateScreenSize(activity.getApplicationContext());
            }
        }
    }

    public static void putMemoryInfo(Context context, JSONObject jSONObject) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(StringFog.decrypt("", ""))).getMemoryInfo(memoryInfo);
            jSONObject.put(availMemory, memoryInfo.availMem / 1048576);
            jSONObject.put(memThreshold, memoryInfo.threshold / 1048576);
            if (memoryInfo.lowMemory) {
                jSONObject.put(lowMemory, memoryInfo.lowMemory);
            }
            jSONObject.put(totalMemory, memoryInfo.totalMem / 1048576);
        } catch (Throwable th) {
            Logger.log(logTag, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }
    }

    public static void putDeviceInfo(JSONObject jSONObject) {
        JSONObject jSONObject2;
        synchronized (DeviceMetrics.class) {
            jSONObject2 = cachedDeviceInfo;
        }
        JsonUtils.merge(jSONObject, JsonUtils.copy(jSONObject2, false), false);
    }
}
