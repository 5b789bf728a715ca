/*
 * Stand-in for the Android games VKQuality library, which is not served as a jar. It answers from
 * what the device itself reports: the Vulkan hardware version among the system's available
 * features. StartVkQualityWithFlags starts the query (0, or -2 when the device has no Vulkan),
 * GetVkQuality gives the recommendation (-1 before the start succeeded, 1 for Vulkan 1.1 or
 * newer, 4 for an older Vulkan driver), and StopVkQuality ends it.
 */
package com.google.android.games.vkquality;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

public class VKQuality {
    private static final int VULKAN_1_1 = 0x401000;
    private final Context context;
    private int vulkanVersion = -1;

    public VKQuality(Context context) {
        this.context = context;
    }

    public int StartVkQualityWithFlags(String customDataFilename, int flags) {
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            for (FeatureInfo feature : features) {
                if (PackageManager.FEATURE_VULKAN_HARDWARE_VERSION.equals(feature.name)) {
                    vulkanVersion = feature.version;
                    return 0;
                }
            }
        }
        return -2;
    }

    public int GetVkQuality() {
        if (vulkanVersion < 0)
            return -1;
        return vulkanVersion >= VULKAN_1_1 ? 1 : 4;
    }

    public void StopVkQuality() {
        vulkanVersion = -1;
    }
}
