package com.android.support;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point of the mod menu.
 */
public final class Main {
    /**
     * Starts the menu inside the given activity's own windows, so no overlay permission is
     * needed.
     */
    public static void StartWithoutPermission(Context context) {
        new Launcher((Activity) context);
    }
}
