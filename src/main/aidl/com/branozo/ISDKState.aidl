package com.branozo;

// Ad events that CommonMessageService reports to the callback AdMobClient registers.
interface ISDKState {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void OnAdInited();
    void OnAdLoaded(boolean isSucess, String message);
    void OnAdClicked();
    void OnAdRewarded(String userid, int score);
    void OnAdShowed();
    void OnAdShowFailed(String errorMessage);
    void OnAdClosed();
    void OnAdEarned(String currencyCode, double value, int precision, String network);
    void OnAdTimeOut();
}
