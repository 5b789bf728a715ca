package com.android.support.r8;

import com.android.support.MxOverlay;

import java.util.function.Consumer;

/**
 * Tells the native side when cross-window blur becomes available or goes away.
 */
public final class BlurListener implements Consumer<Boolean> {
    @Override
    public void accept(Boolean available) {
        MxOverlay.applyBlurAvailable(available);
    }
}
