/*
 * Robolectric tests that drive AdMobClient the way the game does. Each test starts the app through
 * AppRun, builds a client around a listener that appends every callback to events, and calls the
 * private init by reflection. It then checks the events list and the client's status strings. The
 * main looper is idled after every call so that callbacks posted to it, such as the ad SDK's
 * initialization answer, run before the assertions. tearDown destroys each activity the run
 * started.
 */
package com.branozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalrotix.gossipharbor.SplashActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Constructing AppRun clears AdMobClientSDK's static instance, so each test starts with a
     * fresh ad SDK.
     */
    private final AppRun run = new AppRun();
    /**
     * Tests compare the whole list, so both the order and the number of callbacks matter.
     */
    private final List<String> events = new ArrayList<>();
    /** The game's listener, as Unity's C# hands it to AdMobClient. */
    private final IUnityAds game = new IUnityAds() {
        public void OnAdInited() { events.add("inited"); }
        public void OnAdLoaded(boolean ok, String message) { events.add("loaded " + ok); }
        public void OnAdClicked() { events.add("clicked"); }
        public void OnAdRewarded(String userid, int score) { events.add("rewarded " + userid + " " + score); }
        public void OnAdShowed() { events.add("showed"); }
        public void OnAdShowFailed(String message) { events.add("show failed " + message); }
        public void OnAdClosed() { events.add("closed"); }
        // The precision argument is not recorded; the tests expect 2500 micros to arrive here as
        // 0.0025.
        public void OnAdEarned(String currency, double value, int precision, String network) {
            events.add("earned " + currency + " " + value + " " + network);
        }
    };

    @After
    public void tearDown() {
        run.finish();
    }

    /** The game calls init by name, as Unity's C# does, although it is private. */
    private static void init(AdMobClient client, String appKey) throws ReflectiveOperationException {
        Method init = AdMobClient.class.getDeclaredMethod("init", String.class);
        init.setAccessible(true);
        // A failure inside init comes out as InvocationTargetException, which the declared
        // ReflectiveOperationException covers.
        init.invoke(client, appKey);
        // Idling runs whatever init posted to the main looper, so OnAdInited has arrived by the
        // time the caller reads events.
        AppRun.idle();
    }

    /**
     * The service binder is registered before launch, so Main finds it when it binds, and the
     * client wraps that Main.
     */
    private AdMobClient started() throws ReflectiveOperationException {
        run.service();
        Main main = run.launch();
        AdMobClient client = new AdMobClient(main, game);
        init(client, "app-key");
        return client;
    }

    @Test
    public void initLoadAndShowDeliverTheListenersEventsInOrder() throws ReflectiveOperationException {
        AdMobClient client = started();
        client.loadAd("ca-app-pub-test/rewarded");
        AppRun.idle();
        assertTrue(client.isAdReady());
        // The ad is read from the SDK before it is shown, because once it is closed the client
        // reports no ad and an empty network, and the test still needs it for the late paid event.
        RewardedAd ad = (RewardedAd) field(AdMobClientSDK.class, "_rewardedAd").get(AdMobClientSDK.getInstance(null, null));
        String network = client.getLoadedNetwork();
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", network);

        assertEquals(network, client.showAd("ca-app-pub-test/rewarded"));
        AppRun.idle();
        // After a load and a show, the listener sees the show, then the earned value, then the
        // reward, then the close.
        assertEquals(List.of("inited", "loaded true", "showed", "earned USD 0.001 " + network,
                "rewarded reward 1", "closed"), events);
        assertFalse(client.isAdReady());
        assertEquals("", client.getLoadedNetwork());

        // A paid event may still arrive after the ad was dismissed.
        events.clear();
        ((OnPaidEventListener) field(RewardedAd.class, "paidListener").get(ad)).onPaidEvent(new AdValue("USD", 3, 2500));
        // The value is 2500 micros, which the listener reports as 0.0025 with the network name of
        // the ad that was already closed.
        assertEquals(List.of("earned USD 0.0025 " + network), events);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void showWithoutAnAdFailsAsOwnAd() throws ReflectiveOperationException {
        AdMobClient client = started();
        // With nothing loaded, showAd returns an empty network and the listener hears "OwnAd" as
        // the failure message.
        assertEquals("", client.showAd("ca-app-pub-test/rewarded"));
        assertEquals(List.of("inited", "show failed OwnAd"), events);
    }

    @Test
    public void adProgressStatusTellsTheControllerAndFailedLoads() throws ReflectiveOperationException {
        Main main = run.launch();
        AdMobClient client = new AdMobClient(main, game);
        // With no service bound there is no controller, so the status names a null controller; the
        // test pins only its start.
        assertTrue(client.adProgressStatus().startsWith("true_controller-null_e-"));

        run.service();
        Main bound = run.main(new Intent(run.app, Main.class));
        client = new AdMobClient(bound, game);
        init(client, "app-key");
        // Once bound and initialized, the status carries the load-error flag, which starts out
        // false.
        assertEquals("true_adProgressError-false", client.adProgressStatus());
        // An empty ad unit id makes the load fail and sets the flag; the successful load that
        // follows clears it again.
        client.loadAd("");
        AppRun.idle();
        assertEquals("true_adProgressError-true", client.adProgressStatus());
        client.loadAd("ca-app-pub-test/rewarded");
        AppRun.idle();
        assertEquals("true_adProgressError-false", client.adProgressStatus());
    }

    @Test
    public void timedOutAdStartsSplashASecondLater() throws Exception {
        AdMobClient client = started();
        // Starts made during launch are cleared first, so only a start caused by the timeout can
        // be seen.
        shadowOf(run.app).clearNextStartedActivities();
        client.isdkState.OnAdTimeOut();
        AppRun.idle();
        assertNull(shadowOf(run.app).getNextStartedActivity());
        // Nothing is started at once; advancing the main looper's clock by one second runs the
        // delayed start of SplashActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SplashActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callFromAdInitialisesTheSdkWithTheAppKey() throws Exception {
        run.service();
        AdMobClient client = new AdMobClient(run.launch(), game);
        // Here init is not called by reflection, so the key it would store is set directly before
        // the intent arrives.
        client.appKey = "app-key";
        run.newIntent(new Intent(run.app, Main.class).putExtra("call_class", "call_from_ad"));
        // Polls wall time as well as the looper, up to 100 rounds of 20 ms (about two seconds),
        // and stops at the first event.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            AppRun.idle();
        }
        assertEquals(List.of("inited"), events);
    }

    @Test
    public void consentForPurposeOneReadsTheTcfString() throws ReflectiveOperationException {
        AdMobClient client = started();
        // commit writes synchronously, so the value can be read at once; "1011" grants the first
        // purpose, while "0111" on the next line denies it.
        PreferenceManager.getDefaultSharedPreferences(run.app).edit().putString("IABTCF_PurposeConsents", "1011").commit();
        assertTrue(client.hasConsentForPurposeOne());
        PreferenceManager.getDefaultSharedPreferences(run.app).edit().putString("IABTCF_PurposeConsents", "0111").commit();
        assertFalse(client.hasConsentForPurposeOne());
    }
}
