package com.branozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.IBinder;
import android.os.Looper;

import com.dalrotix.gossipharbor.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, for the tests and for AppStart: the launcher intent to
 * SplashActivity, the intent it starts to Main, CommonMessageService bound as the system binds
 * it. Activities started here are destroyed by finish().
 */
public final class AppRun {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The ad SDK keeps its first activity and listener for the process; each run is a new one. */
    public AppRun() {
        try {
            Field instance = AdMobClientSDK.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A device reporting OpenGL ES 3.0, which the mod menu's overlay needs. */
    public AppRun gles3() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        return this;
    }

    /** Registers the service's binder the way the system hands it to bindService. */
    public CommonMessageService service() {
        Intent intent = new Intent(app, CommonMessageService.class);
        CommonMessageService service = Robolectric.buildService(CommonMessageService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CommonMessageService.class), binder);
        return service;
    }

    public SplashActivity splash(Intent launch) {
        return start(SplashActivity.class, launch);
    }

    /** The launcher intent into SplashActivity, then the intent it starts into Main. */
    public Main launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash(launcher);
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(Main.class.getName(), toMain.getComponent().getClassName());
        return main(toMain);
    }

    public Main main(Intent intent) {
        return start(Main.class, intent);
    }

    private ActivityController<?> mainController() {
        for (int i = started.size() - 1; ; i--)
            if (started.get(i).get() instanceof Main)
                return started.get(i);
    }

    /** Delivers an intent to the running Main, as its single task does. */
    public void newIntent(Intent intent) {
        mainController().newIntent(intent);
        idle();
    }

    public void mainFocus(boolean hasFocus) {
        mainController().windowFocusChanged(hasFocus);
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void finish() {
        for (ActivityController<?> controller : started)
            if (!controller.get().isDestroyed())
                controller.pause().stop().destroy();
        started.clear();
    }
}
