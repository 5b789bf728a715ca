/*
 * Plain stand-in for the onesdk ASAA manager (the maker's separate SDK, not served): it receives
 * the host activity's lifecycle calls and logs them.
 */
package com.branozo.onesdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ASAAManager {
    private static final String TAG = "ASAAManager";
    private static ASAAManager instance;

    public static synchronized ASAAManager getInstance(Context context) {
        if (instance == null)
            instance = new ASAAManager();
        return instance;
    }

    public void onCreate(Intent intent) { Log.d(TAG, "onCreate " + intent); }
    public void onStart() { Log.d(TAG, "onStart"); }
    public void onResume() { Log.d(TAG, "onResume"); }
    public void onStop() { Log.d(TAG, "onStop"); }
    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent " + intent); }
}
