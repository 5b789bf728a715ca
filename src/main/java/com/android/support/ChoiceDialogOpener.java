/*
 * Click handler that opens a titled list dialog of items in the menu's context, with taps handled
 * by a ChoiceItemListener built on this opener, which carries the index and TextView it was
 * created with.
 */
package com.android.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.support.r8.ChoiceItemListener;

public final class ChoiceDialogOpener implements View.OnClickListener {
    public final String[] items;
    public final String title;
    public final int index;
    public final TextView textView;
    public final Menu menu;

    public ChoiceDialogOpener(Menu menu, String title, String[] items, int index, TextView textView) {
        this.menu = menu;
        this.title = title;
        this.items = items;
        this.index = index;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.context, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        builder.setTitle(title);
        Dialog dialog = builder.setItems(items, new ChoiceItemListener(this)).create();

        // When the menu needs an overlay, the dialog gets an overlay window type, letting it show
        // outside an Activity window.
        if (menu.overlayRequired) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        dialog.show();
    }
}
