package com.android.support.r8;

import android.content.DialogInterface;

import com.android.support.MxOverlay;

/**
 * A dialog button or item of a native request: kind 0 choice cancelled, 1 confirm dismissed,
 * 2 confirm negative, 3 confirm positive, 4 text cancelled, 5 choice selected.
 */
public final class DialogResultListener implements DialogInterface.OnClickListener {
    public final long id;
    public final int kind;

    public DialogResultListener(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MxOverlay.choiceCancelled(id, dialog, which); break;
            case 1: MxOverlay.confirmDismissed(id, dialog, which); break;
            case 2: MxOverlay.confirmNegative(id, dialog, which); break;
            case 3: MxOverlay.confirmPositive(id, dialog, which); break;
            case 4: MxOverlay.textCancelled(id, dialog, which); break;
            case 5: MxOverlay.choiceSelected(id, dialog, which); break;
        }
    }
}
