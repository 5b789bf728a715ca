package com.branozo;

/**
 * The game's ad listener: Unity's C# implements it and hands it to AdMobClient, and the service
 * hands an implementation of its own to AdMobClientSDK.
 */
public interface IUnityAds {
    void OnAdInited();

    void OnAdLoaded(boolean isSucess, String message);

    void OnAdClicked();

    void OnAdRewarded(String userid, int score);

    void OnAdShowed();

    void OnAdShowFailed(String errorMessage);

    void OnAdClosed();

    void OnAdEarned(String currencyCode, double value, int precision, String network);
}
