/*
 * Plain stand-in for the Google Mobile Ads SDK (served only as an AAR; the ad service is not rebuilt). load answers on the main thread: a failure for an empty ad unit id, otherwise an ad
 * served by the AdMob adapter. show plays the ad out on the main thread in the order of a watched
 * ad: shown, impression, paid event, reward, dismissed. Each ad rewards one "reward" and pays 1,000
 * micros of USD; an ad shows once, and a second show fails to show.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.UUID;

public class RewardedAd {
    private static final String ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";
    private final ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString(), ADAPTER);
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId))
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            else
                loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {};
        if (shown) {
            post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            return;
        }
        shown = true;
        post(cb::onAdShowedFullScreenContent);
        post(cb::onAdImpression);
        if (paidListener != null) {
            OnPaidEventListener paid = paidListener;
            post(() -> paid.onPaidEvent(new AdValue("USD", 3, 1000)));
        }
        post(() -> rewardListener.onUserEarnedReward(new RewardItem("reward", 1)));
        post(cb::onAdDismissedFullScreenContent);
    }
}
