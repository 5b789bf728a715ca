/*
 * Stand-in for the onesdk preferences helper (the maker's separate SDK, not served): the
 * first-request-permission flag in the app's private preferences, true until it is cleared.
 */
package com.branozo.onesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String FIRST_REQUEST_PERMISSION = "first_request_permission";
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getSharedPreferences("onesdk", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public boolean getFirstRequestPermissionFlag() {
        return prefs.getBoolean(FIRST_REQUEST_PERMISSION, true);
    }

    public void putFirstRequestPermissionFlag(boolean flag) {
        prefs.edit().putBoolean(FIRST_REQUEST_PERMISSION, flag).apply();
    }
}
