package com.android.support.r8;

import android.content.DialogInterface;

import com.android.support.ChoiceDialogOpener;
import com.android.support.Preferences;

/**
 * A tapped item of a Java menu choice: shown in the opener's TextView and recorded under the
 * choice's title.
 */
public final class ChoiceItemListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogOpener opener;

    public ChoiceItemListener(ChoiceDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        opener.textView.setText(opener.items[which]);
        Preferences.changeFeatureInt(opener.title, opener.index, which);
    }
}
