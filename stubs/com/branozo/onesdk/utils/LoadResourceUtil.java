/*
 * Stand-in for the onesdk resource helper (the maker's separate SDK, not served): looks a
 * resource id up by its type and name in the calling app's package; 0 when there is none.
 */
package com.branozo.onesdk.utils;

import android.content.Context;

public class LoadResourceUtil {
    private static final LoadResourceUtil INSTANCE = new LoadResourceUtil();

    public static LoadResourceUtil getInstance() {
        return INSTANCE;
    }

    public int getResourceID(String type, String name, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getId(Context context, String name) {
        return getResourceID("id", name, context);
    }
}
