package com.android.gma;

import android.app.Activity;
import android.util.Log;

/**
 * Loads the mod's native library (the menu renderer behind MxOverlay's native methods) once per
 * process, before the splash starts Main and Main starts the menu. A failure is logged; the menu
 * then falls back to its Java form.
 */
public class gma {
    private static final String TAG = "gma";
    private static final String LIBRARY = "gma";
    private static boolean loaded;

    public static synchronized void Start(Activity activity) {
        if (loaded)
            return;
        try {
            System.loadLibrary(LIBRARY);
            loaded = true;
            Log.d(TAG, "loaded lib" + LIBRARY);
        } catch (Throwable th) {
            Log.e(TAG, "lib" + LIBRARY + " not loaded: " + th);
        }
    }
}
