/*
 * Robolectric tests of the launch path. They cover SplashActivity forwarding its intent to Main,
 * the Unity command line chosen from the device's Vulkan feature, binding and unbinding
 * CommonMessageService, asking for the notification permission once, and the Firebase token
 * reaching Platform. Each test starts activities through AppRun, and tearDown destroys them.
 */
package com.branozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.branozo.onesdk.Platform;
import com.dalrotix.gossipharbor.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppRun run = new AppRun();

    @After
    public void tearDown() {
        run.finish();
    }

    @Test
    public void splashForwardsCallClassAndDataToMainAndItsButtonOpensMainAgain() {
        // Both the call_class extra and the data URI must reach the intent that starts Main.
        Intent launch = new Intent(run.app, SplashActivity.class)
                .putExtra("call_class", "call_from_ad")
                .setData(Uri.parse("game://open/level"));
        SplashActivity splash = run.splash(launch);

        Intent toMain = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Main.class.getName(), toMain.getComponent().getClassName());
        assertEquals("call_from_ad", toMain.getStringExtra("call_class"));
        assertEquals(Uri.parse("game://open/level"), toMain.getData());

        // The close button is looked up by its resource name; clicking it starts Main a second
        // time, and the check that follows confirms no third start.
        splash.findViewById(splash.getResources().getIdentifier("splash_close_button", "id", splash.getPackageName())).performClick();
        Intent again = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Main.class.getName(), again.getComponent().getClassName());
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    /**
     * Clears the system features first, so a Vulkan version set by an earlier call cannot leak
     * into this one. It then starts Main with "-batch" for Unity and reads the command line from
     * the UnityPlayer at the root of the content view.
     */
    private String commandLine(Integer vulkanVersion) {
        PackageManager pm = run.app.getPackageManager();
        shadowOf(pm).clearSystemAvailableFeatures();
        if (vulkanVersion != null) {
            FeatureInfo vulkan = new FeatureInfo();
            vulkan.name = PackageManager.FEATURE_VULKAN_HARDWARE_VERSION;
            vulkan.version = vulkanVersion;
            shadowOf(pm).addSystemAvailableFeature(vulkan);
        }
        Main main = run.main(new Intent(run.app, Main.class).putExtra("unity", "-batch"));
        ViewGroup content = main.findViewById(android.R.id.content);
        return ((UnityPlayer) content.getChildAt(0)).getCommandLine();
    }

    @Test
    public void unityCommandLineFollowsTheDevicesVulkanSupport() {
        // 0x401000 meets VKQuality's 1.1 threshold, so the recommendation is 1 and Vulkan is
        // forced. 0x400000 is older, gives 4, and forces GLES. With no feature, starting the query
        // returns -2 and no flag is added.
        assertEquals("-batch -force-vulkan", commandLine(0x401000));
        assertEquals("-batch -force-gles", commandLine(0x400000));
        assertEquals("-batch", commandLine(null));
    }

    @Test
    public void serviceIsBoundOncePerConnectionAndUnboundOnDestroy() {
        CommonMessageService service = run.service();
        Main main = run.launch();
        // A second bind call after launch must not add a connection; the count stays at one.
        main.bindCommonMessageService();
        assertEquals(1, shadowOf(run.app).getBoundServiceConnections().size());
        assertNotNull(main.isdkController);

        // Destroying Main must release that single connection.
        run.finish();
        assertEquals(1, shadowOf(run.app).getUnboundServiceConnections().size());
    }

    @Test
    public void notificationPermissionIsAskedOnlyOnce() {
        run.service();
        Main main = run.launch();
        assertNotNull(main.getISDKController());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A later Main in the same app must not ask again, so its last requested permission stays
        // null.
        Main next = run.main(new Intent(run.app, Main.class));
        next.getISDKController();
        assertNull(shadowOf(next).getLastRequestedPermission());
    }

    @Test
    public void fcmTokenReachesPlatform() {
        // FCM_TOKEN is static and outlives a test, so it is reset first; assertSame then demands
        // the very token object, not an equal string.
        Platform.FCM_TOKEN = "";
        run.launch();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(32, token.length());
        assertSame(token, Platform.FCM_TOKEN);
    }
}
