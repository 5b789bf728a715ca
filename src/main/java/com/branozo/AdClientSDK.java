package com.branozo;

/**
 * An ad network as CommonMessageService drives it: initialise, load, ask what is loaded, show.
 */
public abstract class AdClientSDK {
    public abstract void init(String appKey);

    public abstract void loadAd(String adTagUrl);

    public abstract String getLoadedNetwork();

    public abstract boolean isAdReady();

    public abstract String showAd();
}
