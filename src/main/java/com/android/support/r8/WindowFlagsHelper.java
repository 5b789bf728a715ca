package com.android.support.r8;

import android.view.WindowManager;

/**
 * Lets an overlay window extend into the display cutout on the short edges (API 28).
 */
public final class WindowFlagsHelper {
    public static void applyFlags(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
