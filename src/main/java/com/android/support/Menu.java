/*
 * The constructor builds every view once, show adds the window to the activity and starts the
 * focus poll, and onDestroy ends the poll and takes the window down; Launcher calls the last two.
 * Feature rows hand taps to MenuClickListener or ChoiceDialogOpener, with their array position as
 * featNum. The two settings entries use -6 and -100, which lie below every feature position
 * because those start at 0. A choice row reads its current pick from MxOverlay's preferences, so a
 * value stored by either menu shows up when the row is built.
 */
package com.android.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branozo.onesdk.utils.LoadResourceUtil;

/**
 * The Java menu, shown when the GLES 3 overlay is not available: a small window over the
 * activity with a settings button and a scroll view that shows either the feature rows (mods) or
 * the settings (mSettings). The rows come from the string array "menu_features": "Button_<label>"
 * or "Choice_<label>_<item>,<item>,…", each numbered by its position. While stopChecking is false
 * the window is shown only while the activity has focus, checked every CHECK_MS.
 */
public final class Menu {
    /**
     * A change of focus reaches the window's visibility up to this many milliseconds later.
     */
    private static final long CHECK_MS = 500;
    private static final int TEXT = Color.WHITE;

    public final Context context;
    /** True only for a menu drawn over other apps; a Launcher's menu lives in its activity. */
    public boolean overlayRequired;
    /**
     * Read by check on each run: once true, the poll no longer reposts itself and the window keeps
     * whatever visibility it last had. onDestroy sets it.
     */
    public boolean stopChecking;
    /**
     * Holds exactly one of mods or mSettings at a time; the Settings button and the settings
     * entries swap them.
     */
    public final ScrollView scrollView;
    public final LinearLayout mods;
    public final LinearLayout mSettings;

    private final Activity activity;
    private final LinearLayout window;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While the activity lacks window focus, for example under a dialog, the whole menu window is
     * hidden, and it is shown again once focus returns.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (stopChecking)
                return;
            window.setVisibility(activity.hasWindowFocus() ? View.VISIBLE : View.GONE);
            handler.postDelayed(this, CHECK_MS);
        }
    };

    Menu(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // Preferences.context is static, so the most recently built Menu's activity wins; it is
        // set before the rows are built because row reads stored values through
        // MxOverlay.pGetLong.
        Preferences.context = activity;

        mods = column();
        // The array's id is looked up by type and name at run time.
        String[] features = activity.getResources().getStringArray(
                LoadResourceUtil.getInstance().getResourceID("array", "menu_features", activity));
        // A limit of 3 keeps further underscores in the last part: "Choice_Game speed_1x,2x,3x"
        // gives ["Choice", "Game speed", "1x,2x,3x"], and "Button_Refill energy" gives two parts.
        for (int featNum = 0; featNum < features.length; featNum++)
            mods.addView(row(featNum, features[featNum].split("_", 3)));

        mSettings = column();
        mSettings.addView(button("Back to mods", new MenuClickListener(this, -6, "Back to mods")));
        mSettings.addView(button("Stop focus check", new MenuClickListener(this, -100, "Stop focus check")));

        scrollView = new ScrollView(activity);
        scrollView.addView(mods);

        window = column();
        window.setBackgroundColor(0xEE202833);
        // A ScrollView takes a single child, so mods must come out before mSettings goes in; the
        // parent check stops a second tap from adding mSettings twice.
        window.addView(button("Settings", v -> {
            if (mSettings.getParent() == null) {
                scrollView.removeView(mods);
                scrollView.addView(mSettings);
            }
        }));
        window.addView(scrollView);
    }

    private View row(int featNum, String[] parts) {
        // Only a three-part entry whose first part is exactly "Choice" becomes a choice row;
        // anything else becomes a button labelled with its last part.
        if (parts.length == 3 && parts[0].equals("Choice")) {
            String[] items = parts[2].split(",");
            long chosen = MxOverlay.pGetLong(parts[1]);
            // A stored index outside the items, such as 5 with three items or -1, falls back to
            // the first item.
            TextView value = text(items[chosen >= 0 && chosen < items.length ? (int) chosen : 0]);
            LinearLayout row = new LinearLayout(activity);
            row.addView(text(parts[1] + ": "));
            row.addView(value);
            // The whole row takes the tap, and the opener is given the value view so it can show
            // the new pick.
            row.setOnClickListener(new ChoiceDialogOpener(this, parts[1], items, featNum, value));
            return row;
        }
        // "Button_Refill energy" gives the label "Refill energy"; an entry with no underscore is
        // used whole.
        String label = parts[parts.length - 1];
        return button(label, new MenuClickListener(this, featNum, label));
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    private TextView text(String s) {
        TextView view = new TextView(activity);
        view.setText(s);
        view.setTextColor(TEXT);
        return view;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    void show() {
        // TYPE_APPLICATION ties the window to the activity, so no overlay permission is needed.
        // FLAG_NOT_FOCUSABLE keeps focus with the activity; otherwise the menu would take focus
        // itself and check would hide it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        activity.getWindowManager().addView(window, params);
        // The first check runs on a later pass of the main looper, after the window has been
        // added.
        handler.post(check);
    }

    void onDestroy() {
        // removeCallbacks drops a queued check, and the flag stops any check that still runs from
        // posting itself again.
        stopChecking = true;
        handler.removeCallbacks(check);
        try {
            // removeView throws if the window was not added or is already gone, for example after
            // onDestroy without show; the error is ignored so that teardown goes on.
            activity.getWindowManager().removeView(window);
        } catch (Throwable th) {}
    }
}
