/*
 * The callback and the ad SDK sit in volatile fields because binder calls come in on binder
 * threads, while the timeout runs on the main looper. init must come before load and show: until
 * it has built the SDK, load and show do nothing, readiness is false and the network is "". Every
 * SDK event goes through report, which drops the event when no callback is registered and logs a
 * failed delivery instead of throwing.
 */
package com.branozo;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/**
 * The bound ad service. Main binds it and gets the ISDKController, which drives AdMobClientSDK
 * and passes each of its events on to the ISDKState that AdMobClient registered. A shown ad that
 * reports neither closed nor failed within AD_TIME_LIMIT_MS is reported as timed out.
 */
public class CommonMessageService extends Service {
    private static final String TAG = "CommonMessageService";
    /**
     * 60 seconds; showAd schedules the timeout, and only OnAdClosed and OnAdShowFailed cancel it.
     */
    static final long AD_TIME_LIMIT_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile ISDKState state;
    private volatile AdClientSDK sdk;
    /** Set when a load or a show fails, cleared by the next successful load. */
    private volatile boolean adProgressError;

    /**
     * Lets each callback be written as a lambda, with the RemoteException handled in report alone.
     */
    private interface Event {
        void send(ISDKState state) throws RemoteException;
    }

    private void report(Event event) {
        ISDKState s = state;
        if (s == null)
            return;
        try {
            event.send(s);
        } catch (RemoteException e) {
            Log.w(TAG, "callback failed", e);
        }
    }

    /**
     * Each showAd posts this same Runnable, and removeCallbacks drops every pending post of it, so
     * a single close or failure also cancels the timeouts of earlier shows.
     */
    private final Runnable timeOut = () -> {
        Log.d(TAG, "ad timed out");
        report(ISDKState::OnAdTimeOut);
    };

    private final IUnityAds listener = new IUnityAds() {
        public void OnAdInited() { report(ISDKState::OnAdInited); }

        public void OnAdLoaded(boolean isSucess, String message) {
            // A successful load clears an error that an earlier failed show set.
            adProgressError = !isSucess;
            report(s -> s.OnAdLoaded(isSucess, message));
        }

        public void OnAdClicked() { report(ISDKState::OnAdClicked); }

        public void OnAdRewarded(String userid, int score) { report(s -> s.OnAdRewarded(userid, score)); }

        public void OnAdShowed() { report(ISDKState::OnAdShowed); }

        public void OnAdShowFailed(String errorMessage) {
            handler.removeCallbacks(timeOut);
            adProgressError = true;
            report(s -> s.OnAdShowFailed(errorMessage));
        }

        public void OnAdClosed() {
            handler.removeCallbacks(timeOut);
            report(ISDKState::OnAdClosed);
        }

        public void OnAdEarned(String currencyCode, double value, int precision, String network) {
            report(s -> s.OnAdEarned(currencyCode, value, precision, network));
        }
    };

    private final ISDKController.Stub controller = new ISDKController.Stub() {
        @Override
        public void registerSDKCallBack(ISDKState callback) {
            // A later registration replaces the earlier one; mainDestroy clears it.
            state = callback;
        }

        @Override
        public void init(String appKey) {
            // The SDK is made only once; later init calls pass the new key to the same instance.
            if (sdk == null)
                sdk = AdMobClientSDK.getInstance(Main.getMain(), listener);
            sdk.init(appKey);
        }

        @Override
        public void loadAd(String adTagUrl) {
            AdClientSDK s = sdk;
            if (s != null)
                s.loadAd(adTagUrl);
        }

        @Override
        public boolean isAdReady() {
            AdClientSDK s = sdk;
            return s != null && s.isAdReady();
        }

        @Override
        public String getLoadedNetwork() {
            AdClientSDK s = sdk;
            return s != null ? s.getLoadedNetwork() : "";
        }

        @Override
        public String showAd(String adTagUrl) {
            AdClientSDK s = sdk;
            if (s == null)
                return "";
            // The timeout is armed before the show call, so a close reported during showAd itself
            // still cancels it.
            handler.postDelayed(timeOut, AD_TIME_LIMIT_MS);
            return s.showAd();
        }

        @Override
        public boolean isAdProgressError() {
            return adProgressError;
        }

        @Override
        public void callFunction(Bundle bundle) {
            // Only the "call_from_ad" class has any effect, and only while no SDK exists, so it
            // never initialises a second time.
            if ("call_from_ad".equals(bundle.getString("call_class")) && sdk == null)
                init(bundle.getString("appKey"));
        }

        @Override
        public void mainDestroy() {
            // From here on, events are dropped in report until a callback registers again; the SDK
            // and any pending timeout stay.
            state = null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return controller;
    }
}
