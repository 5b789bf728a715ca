/*
 * Plain stand-in for the Google Mobile Ads SDK (served only as an AAR; the ad service is not rebuilt): a request with no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
