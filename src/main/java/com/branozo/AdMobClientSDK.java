/*
 * Runs rewarded ads directly through the Google Mobile Ads SDK and keeps at most one loaded
 * RewardedAd in _rewardedAd. Each ad moves through load, then show, and the field is cleared when
 * the ad is dismissed or fails to show, which lets the next loadAd proceed. SDK callbacks are
 * translated into IUnityAds listener calls. Loading and showing are posted to the activity's UI
 * thread.
 */
package com.branozo;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobClientSDK extends AdClientSDK {
    private RewardedAd _rewardedAd;
    private boolean _loading;
    private final Activity _activity;
    private final IUnityAds _listener;
    private static AdMobClientSDK instance;
    private final String TAG = "AdMobClientSDK";
    /**
     * Created lazily. Later calls ignore their arguments and return the first instance.
     */
    public static AdMobClientSDK getInstance(Activity activity, IUnityAds unityCallback) {
        if (instance == null)
            instance = new AdMobClientSDK(activity,unityCallback);
        return instance;
    }

    public AdMobClientSDK(Activity activity, IUnityAds unityCallback) {
        this._activity = activity;
        this._listener = unityCallback;
    }

    public void init(String appKey){
        Log.d(TAG,"init");
        // The listener hears OnAdInited only when the SDK's initialization completion callback
        // runs.
        MobileAds.initialize(_activity, initializationStatus -> {
            _listener.OnAdInited();
        });
    }

    public void loadAd(String adTagUrl){
        Log.d(TAG,"loadAd");
        // While an ad is held or loading, a new load is skipped, so an unshown ad is never replaced.
        if (_rewardedAd != null || _loading)
            return;
        // Set before posting to the UI thread, so a second call arriving before the load starts is
        // also skipped. Both load callbacks clear it.
        _loading = true;
        _activity.runOnUiThread(() -> {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(_activity, adTagUrl,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            _loading = false;
                            _rewardedAd = rewardedAd;
                            // On success, the message passed on is the ad's response info as text.
                            _listener.OnAdLoaded(true,rewardedAd.getResponseInfo().toString());
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            _loading = false;
                            Log.d(TAG, loadAdError.getMessage());
                            _listener.OnAdLoaded(false,loadAdError.getMessage());
                        }
                    });
        });
    }

    public String getLoadedNetwork(){
        if (_rewardedAd == null || _rewardedAd.getResponseInfo() == null)
            return "";
        // Gives the class name of the mediation adapter that served the held ad.
        return _rewardedAd.getResponseInfo().getMediationAdapterClassName();
    }

    public boolean isAdReady(){
        Log.d(TAG,"isAdReady");
        // True from a successful load until the ad is dismissed or fails to show.
        return _rewardedAd != null;
    }


    public String showAd(){
        if (_rewardedAd == null){
            // Failure is reported at once, and "" matches the no-ad case of getLoadedNetwork.
            _listener.OnAdShowFailed("[Chocolate]Ad is not ready.");
            return "";
        }

        _rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                _rewardedAd = null;
                Log.w(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                _listener.OnAdShowFailed(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                _rewardedAd = null;
                Log.d(TAG, "Ad was dismissed.");
                _listener.OnAdClosed();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad was onAdImpression.");
                _listener.OnAdShowed();
            }

            @Override
            public void onAdClicked() {
                // Called when the ad is clicked.
                Log.d(TAG, "Ad was onAdClicked.");
                _listener.OnAdClicked();
            }
        });

        // Captured locally so the posted lambda and the return value keep using this ad even if a
        // callback clears the field first.
        RewardedAd ad = _rewardedAd;
        _activity.runOnUiThread(() -> {
             ad.setOnPaidEventListener(adValue -> {
                 // Converts micros to whole currency units: for example, 1500000 micros becomes
                 // 1.5.
                 double valueMicros =  adValue.getValueMicros() / 1000000.0;
                _listener.OnAdEarned(adValue.getCurrencyCode(), valueMicros, adValue.getPrecisionType(), ad.getResponseInfo().getMediationAdapterClassName());
            });

            ad.show(_activity, rewardItem -> {
                _listener.OnAdRewarded(rewardItem.getType(),rewardItem.getAmount());
            });
        });

        // Returns the adapter name right away, before the posted show has run.
        return  ad.getResponseInfo().getMediationAdapterClassName();
    }
}
