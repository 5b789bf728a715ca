/*
 * Plain stand-in for the Google Mobile Ads SDK (served only as an AAR; the ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
