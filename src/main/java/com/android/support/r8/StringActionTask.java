package com.android.support.r8;

import com.android.support.MxOverlay;

/**
 * Kind 0 copies the text to the clipboard, kind 1 opens it as a URL.
 */
public final class StringActionTask implements Runnable {
    public final String text;
    public final int kind;

    public StringActionTask(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0)
            MxOverlay.copyTextOnUi(text);
        else if (kind == 1)
            MxOverlay.openUrlOnUi(text);
    }
}
