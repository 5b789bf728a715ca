package com.android.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

/**
 * Starts the GLES 3 menu overlay in activity mode and ties it to the activity's life: hidden
 * while the activity is stopped, shown when it starts again, destroyed with it. When there is no
 * overlay, or its renderer fails (LauncherResetTask), the Java menu takes its place.
 */
public final class Launcher implements Application.ActivityLifecycleCallbacks {
    public MxOverlay mx;
    private final Activity activity;
    private Menu menu;

    Launcher(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        mx = MxOverlay.create(activity, false, new LauncherResetTask(this));
        if (mx == null)
            onOverlayCleared(this);
    }

    /**
     * Shows the Java menu, the fallback that MxOverlay announces when it fails.
     */
    public static void onOverlayCleared(Launcher launcher) {
        if (launcher.menu == null && !launcher.activity.isDestroyed()) {
            launcher.menu = new Menu(launcher.activity);
            launcher.menu.show();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mx != null && activity == this.activity)
            mx.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mx != null && activity == this.activity)
            mx.setVisibility(View.GONE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != this.activity)
            return;
        if (mx != null)
            mx.onDestroy();
        if (menu != null)
            menu.onDestroy();
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
