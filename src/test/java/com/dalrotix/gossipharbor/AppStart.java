package com.dalrotix.gossipharbor;

import com.branozo.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not one of the tests): the app on a GLES 3 device under
 * Robolectric, from the launcher intent to SplashActivity and Main with CommonMessageService
 * bound, until the player leaves and the app's exit path ends the process. Its log goes to
 * standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        AppRun run = new AppRun().gles3();
        run.service();
        run.launch().finish();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run.finish();
        Thread.sleep(5000);
        throw new AssertionError("the app did not exit");
    }
}
