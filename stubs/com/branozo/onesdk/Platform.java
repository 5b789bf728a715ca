/*
 * Plain stand-in for the onesdk Platform (the maker's separate SDK, not served): the values the
 * game reads (FCM_TOKEN, adClosed), and the advertising-id and launch-tracking calls, which here
 * only log, since neither Google Play services nor a tracking server is reachable.
 */
package com.branozo.onesdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Platform {
    private static final String TAG = "Platform";
    public static String FCM_TOKEN = "";
    public static boolean adClosed;

    public static void StartGoogleAdidRetrive(Context context) {
        Log.d(TAG, "advertising id: Google Play services unavailable");
    }

    public static void initTrack() {
        Log.d(TAG, "initTrack");
    }

    public static void processIntentTrack(Intent intent) {
        Log.d(TAG, "processIntentTrack " + (intent != null ? intent.getData() : null));
    }
}
