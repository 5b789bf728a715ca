package com.android.support;

import android.content.Context;
import android.util.Log;

/**
 * The menu's settings, in the same "MxMenu" preferences that MxOverlay's p* helpers read, so the
 * native side reads the Java menu's changes as its own.
 */
public final class Preferences {
    /**
     * The context the preference helpers fall back to when no overlay exists.
     */
    public static Context context;

    /**
     * Stores value under the feature's key; featNum names the feature's row in the log.
     */
    public static void changeFeatureInt(String featureKey, int featNum, int value) {
        Log.d("Preferences", "feature " + featNum + " " + featureKey + " = " + value);
        MxOverlay.pSetLong(featureKey, value);
    }
}
