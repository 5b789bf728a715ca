package com.branozo;

import android.os.Bundle;
import com.branozo.ISDKState;

// The ad controller that Main gets by binding CommonMessageService.
interface ISDKController {
    void registerSDKCallBack(ISDKState callback);
    void init(String appKey);
    void loadAd(String adTagUrl);
    boolean isAdReady();
    String getLoadedNetwork();
    String showAd(String adTagUrl);
    boolean isAdProgressError();
    void callFunction(in Bundle bundle);
    void mainDestroy();
}
